/* STAND-IN: the tools jobs' additions to the stand-in developer portal (stubs/platform): the footer's
   tools (tracer, clipboard, Live UI, issues, version), the help menus, the system landing pages, the
   system management launch entry, and the forms of the system records. */
PR.tools = {};

/* ---------- footer ---------- */

PR.dev.footer.tracerLink = function () { PR.openWindow(PR.url('tracer.html'), 'Tracer'); };
PR.dev.footer.clipboardLink = function () { PR.openWindow(PR.url('tools/clipboard.html'), 'Clipboard'); };
PR.dev.footer.alertsLink = function () { PR.openWindow(PR.url('tools/alerts.html'), 'Alerts'); };
PR.dev.footer.liveUILink = function () { PR.tools.toggleLiveUI(); };
PR.dev.footer.versionLink = function () { PR.tools.about(); };

/** The about dialog: the platform's version and the button that opens the system information. */
PR.tools.about = function () {
	var info = PR.get('system-info') || {};
	var d = PR.modal('About', '<div>Version <span data-test-id="2016021013594700656567">' + PR.esc(info.version) + '</span></div>'
		+ '<button type="button" class="pzhc pzbutton" id="systemInformation">System Information</button>');
	PR.$('#systemInformation', d).onclick = function () {
		PR.closeModal();
		PR.openWindow(PR.url('tools/sysinfo.html'), 'SystemInformation');
	};
};

/* ---------- help ---------- */

PR.dev.helpMenu.push(['About', PR.tools.about]);


/* ---------- launch ---------- */

PR.dev.launchMenu.push(['System Management', function () { PR.openWindow(PR.url('tools/sysmgmt.html'), 'SystemManagement'); }]);

/* ---------- landing pages ---------- */

PR.dev.landing.push(['System', 'Operations', 'System Operations', 'tools/sysops.html']);
PR.dev.landing.push(['System', 'Operations', 'Agents', 'tools/agents.html']);
PR.dev.landing.push(['System', 'Settings', 'Search', 'tools/search.html']);
PR.dev.landing.push(['System', 'Tenants', 'Tenant Management', 'tools/tenants.html']);
PR.dev.landing.push(['Order Management', 'Product Class Mappings', 'tools/mappings.html?type=ProductClass']);
PR.dev.landing.push(['Order Management', 'Dependency Mappings', 'tools/mappings.html?type=Dependency']);
PR.dev.landing.push(['Order Management', 'PONR Mappings', 'tools/mappings.html?type=PONR']);

/* ---------- rule forms ---------- */

PR.dev.ruleScreens['Dynamic System Settings'] = 'tools/dss.html';
PR.dev.ruleScreens['Extract'] = 'tools/extract.html';
PR.dev.ruleScreens['Test Case'] = 'tools/testcase.html';

/** Writes a line to one of the stand-in's log files (tools/logfiles.html shows them). */
PR.tools.log = function (file, text) {
	PR.save({ kind: 'logEntry', log: file, time: PR.now(), line: PR.now() + ' ' + (PR.dev.operator ? PR.dev.operator.name : '') + ' ' + text });
};

/*
 * Test cases of a flow: Add new shows Create test case, which opens a new test case of the flow
 * in a tab of its own.
 */
PR.dev.formParts.Flow = function (doc, rec) {
	var part = doc.createElement('div');
	part.className = 'test-cases';
	part.innerHTML = '<h3>Test cases</h3><button type="button" class="pzhc"><div class="pzbtn-mid">Add new</div></button>'
		+ '<div class="create-test" style="display: none;"><button type="button" class="pzhc"><div class="pzbtn-mid">Create test case</div></button></div>';
	doc.body.appendChild(part);
	var buttons = part.querySelectorAll('button');
	buttons[0].onclick = function () { PR.show(part.querySelector('.create-test')); };
	buttons[1].onclick = function () {
		var tested = PR.get(rec.id);
		var tc = PR.save({ kind: 'draft', type: 'Test Case', category: 'Technical', className: tested.className,
			name: tested.name + 'Test', label: tested.name + ' test', ruleset: tested.ruleset, version: tested.version,
			status: 'editable', testedRule: tested.id, createdBy: PR.dev.operator.name, updatedBy: PR.dev.operator.name });
		PR.openTab(tc.name, PR.url('tools/testcase.html', { id: tc.id }));
	};
};

/* ---------- Live UI ---------- */

/*
 * While Live UI is on, hovering an element of the portal or of its frames marks it and names the
 * rules it comes from (the sections named by data-ui-meta around it, and its property); clicking
 * it selects it, and the info panel and the ancestors overlay open those rules.
 */
PR.tools.liveUI = false;

PR.tools.toggleLiveUI = function () {
	PR.tools.liveUI = !PR.tools.liveUI;
	PR.$('#liveUILink').setAttribute('aria-pressed', PR.tools.liveUI ? 'true' : 'false');
	var bar = PR.tools.bar();
	if (PR.tools.liveUI) { PR.show(bar); PR.tools.watchDocs(); } else { PR.hide(bar); bar.innerHTML = ''; }
};

/** The rules an element comes from: [kind, name] pairs, nearest first. */
PR.tools.rulesOf = function (el) {
	var rules = [];
	if (el.id && /^(INPUT|SELECT|TEXTAREA)$/.test(el.tagName)) { rules.push(['Property', el.id]); }
	for (var e = el; e && e.getAttribute; e = e.parentNode) {
		var meta = e.getAttribute('data-ui-meta');
		if (meta) { rules.push(['Section', meta]); }
	}
	return rules;
};

/** The Live UI bar of the portal: the hover tip, the info panel icon and the ancestors icon. */
PR.tools.bar = function () {
	var bar = PR.$('#liveUIBar');
	if (!bar) {
		bar = document.createElement('div');
		bar.id = 'liveUIBar';
		bar.className = 'live-ui';
		bar.setAttribute('style', 'display: none;');
		PR.$('#footer').appendChild(bar);
	}
	return bar;
};

PR.tools.hover = function (el) {
	PR.tools.docs(window, []).forEach(function (doc) {
		Array.prototype.forEach.call(doc.querySelectorAll('.live-ui-hover'), function (h) { h.classList.remove('live-ui-hover'); });
	});
	el.classList.add('live-ui-hover');
	var tip = PR.$('#liveUIHover') || document.createElement('span');
	tip.id = 'liveUIHover';
	tip.textContent = (el.id ? el.tagName.toLowerCase() + '#' + el.id + ' ' : '')
		+ PR.tools.rulesOf(el).map(function (r) { return r[0] + ': ' + r[1]; }).join(' | ');
	PR.tools.bar().insertBefore(tip, PR.tools.bar().firstChild);
};

PR.tools.select = function (el) {
	var rules = PR.tools.rulesOf(el);
	var bar = PR.tools.bar();
	PR.$$('#idpanel-info-panel-icon, a.runtime-edit-icon, #liveUIInfo', bar).forEach(function (x) { bar.removeChild(x); });
	var info = document.createElement('span');
	info.id = 'idpanel-info-panel-icon';
	info.title = 'Show the rules of the selected element';
	info.innerHTML = '&#9432;';
	bar.appendChild(info);
	var anc = document.createElement('a');
	anc.href = '#';
	anc.className = 'runtime-edit-icon Ancestors';
	anc.title = 'Toggle immediate ancestors';
	anc.innerHTML = '&#8593;';
	bar.appendChild(anc);
	info.onclick = function () {
		var panel = document.createElement('div');
		panel.id = 'liveUIInfo';
		panel.innerHTML = rules.map(function (r, i) {
			return '<div><span id="RuntimeInfoPanel' + i + '" data-rule="' + PR.esc(r[1]) + '">' + PR.esc(r[0] + ': ' + r[1]) + '</span></div>';
		}).join('');
		bar.appendChild(panel);
		PR.$$('span[data-rule]', panel).forEach(function (s) {
			s.onclick = function () { PR.tools.openRuleNamed(s.getAttribute('data-rule')); };
		});
	};
	anc.onclick = function (e) {
		e.preventDefault();
		var overlay = document.createElement('div');
		overlay.className = 'overlay live-ui';
		overlay.innerHTML = rules.map(function (r) {
			return '<div><a href="#" data-rule="' + PR.esc(r[1]) + '"><span> ' + PR.esc(r[1]) + '</span>'
				+ '<span title="Open rule in Designer Studio">&#8599;</span></a></div>';
		}).join('');
		bar.appendChild(overlay);
		PR.$$('a[data-rule]', overlay).forEach(function (a) {
			a.querySelector('span[title]').onclick = function (e2) {
				e2.preventDefault();
				PR.tools.openRuleNamed(a.getAttribute('data-rule'));
			};
		});
	};
};

PR.tools.openRuleNamed = function (name) {
	var rec = PR.find({ kind: 'rule', name: name });
	if (rec) { PR.dev.openRule(rec); }
};

/** The documents of a window and of its frames. */
PR.tools.docs = function (win, out) {
	try { out.push(win.document); } catch (e) { return out; }
	for (var i = 0; i < win.frames.length; i++) { PR.tools.docs(win.frames[i], out); }
	return out;
};

PR.tools.isOwn = function (el) {
	return el.closest && (el.closest('#footer') || el.closest('.live-ui'));
};

/* The documents of the portal and of its frames are watched while Live UI is on; frames come and go. */
PR.tools.watchDocs = function () {
	if (!PR.tools.liveUI) { return; }
	PR.tools.docs(window, []).forEach(function (doc) {
		if (doc.liveUIWatched) { return; }
		doc.liveUIWatched = true;
		doc.addEventListener('mouseover', function (e) {
			if (PR.tools.liveUI && !PR.tools.isOwn(e.target)) { PR.tools.hover(e.target); }
		}, true);
		doc.addEventListener('click', function (e) {
			if (!PR.tools.liveUI || PR.tools.isOwn(e.target)) { return; }
			e.preventDefault();
			e.stopPropagation();
			PR.tools.select(e.target);
		}, true);
	});
};
setInterval(PR.tools.watchDocs, 200);
