/*
 * STAND-IN: the create form and the rule form of the stand-in platform (stubs/platform). A rule
 * is a record of kind "draft" from Create and open until its first save, then of kind "rule".
 * Its status follows its ruleset: "editable", or "checkedOut"/"checkedIn" where the ruleset uses
 * check-out.
 */
PR.dev = PR.portal().PR.dev;

/* ---------- create form (new.html) ---------- */

PR.newRule = {};

PR.newRule.init = function () {
	var type = PR.param('type');
	var source = PR.param('saveAs') ? PR.get(PR.param('saveAs')) : null;
	var form = PR.$('#newForm');
	PR.$('#formTitle').textContent = (source ? 'Save ' + source.type + ' as' : 'Create ' + type);
	var branches = PR.list({ kind: 'branch' });
	PR.$('#pySelectedBranchIdentifier').innerHTML = '<option value="">[No branch]</option>'
		+ branches.map(function (b) { return '<option>' + PR.esc(b.name) + '</option>'; }).join('');
	var rulesets = PR.list({ kind: 'ruleset' });
	PR.$('#pyRuleSet').innerHTML = rulesets.map(function (r) { return '<option>' + PR.esc(r.name) + '</option>'; }).join('');
	var versions = {};
	rulesets.forEach(function (r) { versions[r.version] = true; });
	PR.list({ kind: 'rule' }).forEach(function (r) { if (r.version) { versions[r.version] = true; } });
	PR.$('#pyRuleSetVersion').innerHTML = Object.keys(versions).sort().map(function (v) { return '<option>' + PR.esc(v) + '</option>'; }).join('');
	PR.$('#pyClassName').value = PR.param('className') || (source ? source.className : PR.dev.currentClass);
	if (source) {
		PR.setValue(PR.$('#pyLabel'), source.label || source.name);
		PR.$('#pyRuleSet').value = source.ruleset;
		PR.$('#pyRuleSetVersion').value = source.version;
	}
	if (PR.param('label')) { PR.setValue(PR.$('#pyLabel'), PR.param('label')); }
	PR.$$('input, select', form).forEach(function (el) { el.dispatchEvent(new Event('change')); });
	var extra = PR.dev.newFields[type];
	if (extra) { PR.$('#typeFields').innerHTML = extra; }
	var identifier = null;
	function showIdentifier() {
		PR.$('#identifierText').textContent = identifier || PR.newRule.identifierOf(PR.$('#pyLabel').value);
	}
	PR.$('#pyLabel').addEventListener('input', showIdentifier);
	showIdentifier();
	PR.$('#editIdentifier').onclick = function (e) {
		e.preventDefault();
		var d = PR.modal('Edit identifier', '<input id="pyTempRefToFocusKey" type="text" value="' + PR.esc(PR.$('#identifierText').textContent) + '">'
			+ '<button type="button" class="buttonTdButton" id="identifierOk">  OK </button>');
		PR.$('#identifierOk', d).onclick = function () {
			identifier = PR.$('#pyTempRefToFocusKey', d).value;
			showIdentifier();
			PR.closeModal();
		};
	};
	PR.$('#moreConfig').onclick = function (e) { e.preventDefault(); PR.show(PR.$('#advanced')); };
	PR.$('#cancelCreate').onclick = function () { PR.closeTab(); };
	function create(open) {
		var f = PR.collect(form);
		var label = f.pyLabel;
		var name = identifier || PR.newRule.identifierOf(label);
		if (!name) {
			PR.$('#messages').textContent = 'Value cannot be blank: Label';
			return;
		}
		var ruleType = source ? source.type : type;
		var rec = {};
		if (source) {
			for (var k in source) { if (k !== 'id') { rec[k] = source[k]; } }
		}
		for (var f2 in f) { rec[f2] = f[f2]; }
		rec.kind = 'draft';
		rec.type = ruleType;
		rec.category = source ? source.category : (PR.param('category') || PR.dev.categoryOf(ruleType));
		rec.className = f.pyClassName;
		rec.name = name;
		rec.label = label;
		rec.ruleset = f.pyRuleSet;
		rec.version = f.pyRuleSetVersion;
		rec.branch = f.pySelectedBranchIdentifier;
		var rs = PR.find({ kind: 'ruleset', name: rec.ruleset });
		rec.status = rs && rs.checkout === 'true' && !rec.branch ? 'checkedOut' : 'editable';
		rec.checkedOutBy = rec.status === 'checkedOut' ? PR.dev.operator.name : '';
		rec.createdBy = PR.dev.operator.name;
		rec.updatedBy = PR.dev.operator.name;
		rec.availability = rec.availability || 'Available';
		rec = PR.save(rec);
		if (open) {
			PR.setTabTitle(rec.name);
			window.location.href = PR.url(PR.dev.ruleScreens[rec.type] || 'rule.html', { id: rec.id });
		} else {
			PR.rule.persist(rec);
			PR.closeTab();
		}
	}
	PR.$('#createAndOpen').onclick = function () { create(true); };
	PR.$('#createAndClose').onclick = function () { create(false); };
};

/** The identifier the platform derives from a label: its letters and digits. */
PR.newRule.identifierOf = function (label) {
	return (label || '').replace(/[^A-Za-z0-9_-]/g, '');
};

/* ---------- rule form ---------- */

PR.rule = {};

/** Saves a rule: a draft becomes a rule of its explorers and search. */
PR.rule.persist = function (rec) {
	rec.kind = 'rule';
	rec.updatedBy = PR.dev.operator.name;
	rec.updated = PR.now();
	rec = PR.save(rec);
	PR.dev.refresh();
	return rec;
};

/**
 * Starts a rule form: the page holds #ruleHeader, #ruleToolbar and #ruleBody; the body's fields
 * are the rule's fields. onSave(rec) may add what the page keeps elsewhere.
 */
PR.rule.init = function (onSave) {
	PR.rule.onSave = onSave;
	PR.rule.rec = PR.get(PR.param('id'));
	if (!PR.rule.rec) {
		document.body.innerHTML = '<div class="error">This rule has been deleted.</div>';
		return;
	}
	PR.dev.opened(PR.rule.rec.id);
	PR.fill(PR.$('#ruleBody'), PR.rule.rec);
	PR.rule.render();
	PR.setTabTitle(PR.rule.rec.name);
	/* parts that ext files add to the forms of a type: PR.dev.formParts[type](document, rec) */
	if (PR.dev.formParts[PR.rule.rec.type]) { PR.dev.formParts[PR.rule.rec.type](document, PR.rule.rec); }
};

PR.rule.message = function (text, isError) {
	var m = PR.$('#ruleMessages');
	m.className = isError ? 'error' : 'message';
	m.innerHTML = isError ? '<div node_name="pzRuleFormErrorHeader"><span>Error</span></div>'
		+ '<div data-repeat-source="pxMessageSummary.pxErrors">' + PR.esc(text) + '</div>' : PR.esc(text);
};

function button(html, attrs, onclick) {
	var b = document.createElement('button');
	b.type = 'button';
	for (var k in attrs) { b.setAttribute(k, attrs[k]); }
	b.innerHTML = html;
	b.onclick = onclick;
	return b;
}

/** Draws the header and the toolbar for the rule's status. */
PR.rule.render = function () {
	var rec = PR.rule.rec;
	PR.$('#ruleHeader').innerHTML = '<span class="type">' + PR.esc(rec.type) + ':</span> <a href="#" title="Click to edit" id="ruleLabel">' + PR.esc(rec.label || rec.name) + '</a>'
		+ ' [' + PR.esc(rec.className) + '] <a href="#" id="rulesetLink" data-click="[[&quot;openRuleByClassAndName&quot;,[&quot;Rule-RuleSet-Name&quot;,&quot;' + PR.esc(rec.ruleset) + '&quot;]]]">' + PR.esc(rec.ruleset) + '</a>'
		+ ' <select id="pyRuleSetVersion" data-nosave="true"><option>' + PR.esc(rec.version) + '</option></select>'
		+ (rec.branch ? ' Branch: <span id="ruleBranch">' + PR.esc(rec.branch) + '</span>' : '')
		+ ' <span data-click="[[&quot;pzRuleAvailability&quot;]]" id="ruleAvailability">' + PR.esc(rec.availability || 'Available') + '</span>'
		+ ' <span id="ruleStatus">' + PR.esc(rec.status) + (rec.checkedOutBy ? ' by ' + PR.esc(rec.checkedOutBy) : '') + '</span>'
		+ '<div id="ruleMessages"></div>';
	PR.$('#ruleLabel').onclick = function (e) {
		e.preventDefault();
		var d = PR.modal('Label', '<input id="pyLabel" type="text" value="' + PR.esc(rec.label) + '">'
			+ '<button type="button" class="buttonTdButton" id="labelOk">  OK </button>');
		PR.$('#labelOk', d).onclick = function () { rec.label = PR.$('#pyLabel', d).value; PR.closeModal(); PR.rule.render(); };
	};
	PR.$('#rulesetLink').onclick = function (e) {
		e.preventDefault();
		PR.openTab(rec.ruleset, PR.url('ruleset.html', { name: rec.ruleset }));
	};
	PR.$('#ruleAvailability').onclick = function () {
		PR.modal('Availability', '<select id="pyRuleAvailable"><option>Available</option><option>Not Available</option><option>Blocked</option><option>Withdrawn</option><option>Final</option></select>',
			function (f) { rec.availability = f.pyRuleAvailable; PR.rule.rec = PR.save(rec); PR.rule.render(); });
	};
	var bar = PR.$('#ruleToolbar');
	bar.innerHTML = '';
	bar.className = 'toolbar';
	var editable = rec.status !== 'checkedIn';
	if (editable) {
		bar.appendChild(button('Save', { 'data-click': '[["runScript",["pzRuleFormToolbarSave"]]]', accesskey: 'S', 'class': 'pzhc pzbutton' }, PR.rule.save));
	}
	var saveMenu = button('&#9660;', { 'data-click': '[["pzRuleFormToolbarSaveMenu"]]', title: 'Save options' });
	bar.appendChild(saveMenu);
	PR.menuTrigger(saveMenu, [['Save As', function () { PR.rule.saveAs(false); }], ['Specialize by class or ruleset', function () { PR.rule.saveAs(true); }]]);
	if (rec.status === 'checkedOut') {
		bar.appendChild(button('Check in', { 'class': 'pzhc pzbutton' }, PR.rule.checkIn));
		bar.appendChild(button('<div class="pzbtn-mid">Discard</div>', { name: 'pzRuleFormToolbarDeleteCheckOut', title: 'Discard your changes and delete this check out' }, PR.rule.discard));
	}
	if (rec.status === 'checkedIn') {
		bar.appendChild(button('Check out', { title: 'Check out for editing' }, PR.rule.checkOut));
		bar.appendChild(button('Private edit', { 'data-test-id': 'RF_PRIVATEEDIT_BTN' }, PR.rule.privateEdit));
		var other = button('&#8943;', { title: 'Other options' });
		bar.appendChild(other);
		PR.menuTrigger(other, [['Check out to branch', PR.rule.checkOutToBranch]]);
	}
	if (rec.kind === 'rule' && rec.status !== 'checkedOut') {
		bar.appendChild(button('Delete', { 'class': 'pzhc pzbutton' }, PR.rule.remove));
	}
	var actions = button('Actions', { 'class': 'pzhc pzbutton' });
	bar.appendChild(actions);
	PR.menuTrigger(actions, function () {
		return [['Run', PR.rule.run], ['Refresh', function () { window.location.reload(); }], ['View versions', PR.rule.versions],
			['View siblings', PR.rule.siblings], ['Add to favorites', PR.rule.favorite], ['Trace', PR.rule.trace]];
	});
};

PR.rule.save = function () {
	var rec = PR.rule.rec;
	var fields = PR.collect(PR.$('#ruleBody'));
	for (var k in fields) { rec[k] = fields[k]; }
	if (PR.rule.onSave && PR.rule.onSave(rec) === false) { return; }
	PR.rule.rec = PR.rule.persist(rec);
	PR.rule.render();
	PR.rule.message('Rule saved');
};

PR.rule.saveAs = function (specialize) {
	PR.openTab('Save as ' + PR.rule.rec.name, PR.url('new.html', { saveAs: PR.rule.rec.id, specialize: specialize ? 'true' : 'false' }));
};

PR.rule.checkIn = function () {
	PR.modal('Check in', '<label for="pyCheckInComment">Comment</label><textarea id="pyCheckInComment"></textarea>', function (f) {
		var rec = PR.rule.rec;
		rec.status = 'checkedIn';
		rec.checkedOutBy = '';
		rec.checkInComment = f.pyCheckInComment;
		rec.snapshot = '';
		PR.rule.rec = PR.rule.persist(rec);
		PR.rule.render();
		PR.rule.message('Checked in');
	});
};

PR.rule.checkOut = function () {
	var rec = PR.rule.rec;
	var copy = {};
	for (var k in rec) { if (k !== 'snapshot') { copy[k] = rec[k]; } }
	rec.snapshot = JSON.stringify(copy);
	rec.status = 'checkedOut';
	rec.checkedOutBy = PR.dev.operator.name;
	PR.rule.rec = PR.save(rec);
	PR.rule.render();
};

PR.rule.discard = function () {
	var rec = PR.rule.rec;
	var saved = rec.snapshot ? JSON.parse(rec.snapshot) : null;
	if (!saved) {
		PR.remove(rec.id);
		PR.closeTab();
		return;
	}
	saved.snapshot = '';
	PR.rule.rec = PR.save(saved);
	window.location.reload();
};

PR.rule.privateEdit = function () {
	var d = PR.modal('Private edit', 'This rule is not checked out. A private copy lets you edit it.'
		+ '<button type="button" title="Continue with private edit" id="continuePrivate">Continue with private edit</button>');
	PR.$('#continuePrivate', d).onclick = function () {
		PR.closeModal();
		PR.rule.rec.status = 'checkedOut';
		PR.rule.rec.checkedOutBy = PR.dev.operator.name;
		PR.rule.rec.privateEdit = 'true';
		PR.rule.render();
	};
};

PR.rule.checkOutToBranch = function () {
	var options = PR.list({ kind: 'branch' }).map(function (b) { return '<option>' + PR.esc(b.name) + '</option>'; }).join('');
	PR.modal('Check out to branch', '<select id="pySelectedBranchIdentifier">' + options + '</select>', function (f) {
		var rec = PR.rule.rec;
		var copy = {};
		for (var k in rec) { if (k !== 'id' && k !== 'snapshot') { copy[k] = rec[k]; } }
		copy.branch = f.pySelectedBranchIdentifier;
		copy.ruleset = rec.ruleset + '_Branch_' + copy.branch;
		copy.status = 'editable';
		copy.checkedOutBy = '';
		copy = PR.rule.persist(copy);
		window.location.href = PR.url(PR.dev.ruleScreens[copy.type] || 'rule.html', { id: copy.id });
	});
};

PR.rule.remove = function () {
	PR.modal('Delete', 'Delete ' + PR.esc(PR.rule.rec.name) + '?', function () {
		PR.remove(PR.rule.rec.id);
		PR.dev.refresh();
		PR.closeTab();
	});
};

/** Rules with this one's type, class and name: its versions. */
PR.rule.sameName = function () {
	var rec = PR.rule.rec;
	return PR.list({ kind: 'rule', type: rec.type, name: rec.name });
};

PR.rule.versions = function () {
	var links = PR.rule.sameName().map(function (r) {
		return '<li><a href="#" data-click="[[&quot;openRuleByClassAndName&quot;]]" data-rule="' + PR.esc(r.id) + '">' + PR.esc(r.version) + '</a> '
			+ PR.esc(r.ruleset) + ' ' + PR.esc(r.className) + '</li>';
	}).join('');
	PR.rule.listPanel('Versions of ' + PR.rule.rec.name, links);
};

PR.rule.siblings = function () {
	var rec = PR.rule.rec;
	var links = PR.list({ kind: 'rule', name: rec.name }).map(function (r) {
		return '<li><a href="#" data-click="[[&quot;openRuleByClassAndName&quot;]]" data-rule="' + PR.esc(r.id) + '">' + PR.esc(r.name) + '</a> '
			+ PR.esc(r.type) + ' ' + PR.esc(r.className) + '</li>';
	}).join('');
	PR.rule.listPanel('Siblings of ' + rec.name, links);
};

/** Shows a list of rule links under the toolbar. */
PR.rule.listPanel = function (title, items) {
	var panel = PR.$('#rulePanel') || document.createElement('div');
	panel.id = 'rulePanel';
	PR.$('#ruleToolbar').parentNode.insertBefore(panel, PR.$('#ruleToolbar').nextSibling);
	panel.innerHTML = '<h3>' + PR.esc(title) + '</h3><ul>' + items + '</ul>';
	PR.$$('a[data-rule]', panel).forEach(function (a) {
		a.onclick = function (e) { e.preventDefault(); PR.dev.openRule(PR.get(a.getAttribute('data-rule'))); };
	});
};

PR.rule.favorite = function () {
	PR.modal('Add to favorites', '<label>Label</label><input id="pyFavoriteLabel" type="text" value="' + PR.esc(PR.rule.rec.name) + '">', function (f) {
		PR.save({ kind: 'favorite', rule: PR.rule.rec.id, operator: PR.dev.operator.name, label: f.pyFavoriteLabel });
		PR.rule.message('Added to favorites');
	});
};

/** Opens the rule's run window; ext files register a page for a rule type in PR.dev.runScreens. */
PR.rule.run = function () {
	PR.openWindow(PR.url(PR.dev.runScreens[PR.rule.rec.type] || 'run.html', { id: PR.rule.rec.id }), 'Run');
};

PR.rule.trace = function () {
	PR.openWindow(PR.url('tracer.html', { rule: PR.rule.rec.id }), 'Tracer');
};
