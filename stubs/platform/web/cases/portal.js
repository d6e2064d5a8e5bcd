/*
 * STAND-IN: the end-user portals of the stand-in platform (stubs/platform): the case manager
 * portal (manager.html: left menu, work area tabs whose frames show cases/page.html views and
 * cases) and the case worker portal (worker.html: left menu, one content area drawn in place).
 */
PR.portals = {};

/** A menu that stays shown: the portals' left navigation. */
PR.portals.staticMenu = function (items) {
	var ul = PR.menu(items, 'pyNavigationLeft');
	ul.setAttribute('data-static', 'true');
	PR.show(ul);
	return ul;
};

PR.portals.about = function () {
	var box = document.createElement('div');
	box.setAttribute('node_name', 'pzModalAboutHelp');
	box.id = 'aboutHelp';
	box.className = 'modal';
	box.innerHTML = '<a href="#" class="iconClose">x</a><h2>About your application</h2>'
		+ '<span>Not for customer distribution.</span><span>Copyright 2014</span><button type="button" class="pzhc pzbutton">Show QR</button>';
	document.body.appendChild(box);
	PR.$('a.iconClose', box).onclick = function (e) { e.preventDefault(); box.parentNode.removeChild(box); };
};

PR.portals.notifications = function () {
	PR.modal('Notification preferences', '<div node_name="pzOperatorNotificationPrefs"><div string_type="label">Case types</div>'
		+ '<div class="label item-2">Select the cases</div>' + PR.cases.types().map(function (t, i) {
			return '<input type="checkbox" id="pyIsInstant' + i + '"><label for="pyIsInstant' + i + '">' + PR.esc(t.name) + '</label>';
		}).join('') + '</div>');
};

/** The operator menu of both portals. */
PR.portals.operatorItems = function (profile, bulk) {
	return [['Profile', profile], ['Bulk actions', bulk], ['About your application', PR.portals.about],
		['Notification preferences', PR.portals.notifications],
		['Switch portal', [['Case Manager', function () { window.location.href = PR.url('manager.html'); }],
			['Case Worker', function () { window.location.href = PR.url('worker.html'); }]]],
		['Log off', function () { window.location.href = '/prweb/logoff'; }]];
};

/** The next open assignment of the operator. */
PR.portals.next = function () {
	return PR.list({ kind: 'case', owner: PR.cases.op().name }).filter(PR.cases.isOpen)[0];
};

PR.portals.header = function (title) {
	var h = PR.$('#header');
	h.innerHTML = '<img src="/prweb/web/cases/py-logo.png" alt="logo" class="logo" width="60" height="20"> <div>' + PR.esc(title) + '</div>'
		+ '<a href="#" id="createLink">Create</a> <input id="pySearchText" type="text" title="Enter text to search" placeholder="Search">'
		+ ' <a href="#" id="getNext"><i class="pi pi-arrow-right"></i></a> <a href="#" id="getNextText">Get next</a>'
		+ ' <div swp=".pyNotificationIcon"><i class="icons bell">!</i></div>'
		+ ' <span class="operator"><i class="icons avatar" data-test-id="px-opr-image-ctrl" id="operatorMenu" title="' + PR.esc(PR.cases.op().fullName) + '">&#9679;</i></span>';
	PR.$('#pySearchText').addEventListener('keydown', function (e) {
		if (e.key === 'Enter') {
			var c = PR.find({ kind: 'case', caseId: this.value.toUpperCase() });
			if (c) { PR.cases.openCase(c.id); }
		}
	});
	PR.$$('#getNext, #getNextText').forEach(function (a) {
		a.onclick = function (e) { e.preventDefault(); var c = PR.portals.next(); if (c) { PR.cases.openCase(c.id); } };
	});
};

/* ---------- case manager portal ---------- */

PR.portals.manager = function () {
	PR.portals.header('Case Manager');
	var view = function (title, v) { return function () { PR.openTab(title, PR.url('cases/page.html', { view: v })); }; };
	PR.$('#leftnav').appendChild(PR.portals.staticMenu([['My Work', view('My Work', 'worklist')], ['Dashboard', view('Dashboard', 'dashboard')],
		['My Teams', view('My Teams', 'teams')], ['Pulse', view('Pulse', 'pulse')], ['Tags', view('Tags', 'tags')], ['Reports', view('Reports', 'reports')]]));
	PR.menuTrigger(PR.$('#createLink'), function () {
		return PR.cases.types().map(function (t) { return [t.name, function () { PR.cases.openCase(PR.cases.create(t).id); }]; });
	});
	PR.menuTrigger(PR.$('#operatorMenu'), PR.portals.operatorItems(view('Profile', 'profile'), view('Bulk actions', 'bulk')));
	view('Dashboard', 'dashboard')();
};

/* ---------- case worker portal ---------- */

PR.portals.worker = function () {
	PR.portals.header('Case Worker');
	var content = PR.$('#content');
	var show = function (v, id) {
		content.innerHTML = '';
		var root = content.appendChild(document.createElement('div'));
		({
			case: function () { PR.cases.renderCase(root, id); },
			team: function () { PR.cases.team(root, id); },
			worklist: function () { PR.cases.worklist(root); },
			cases: function () { PR.cases.myCases(root); },
			calendar: function () { PR.cases.calendar(root); },
			pulse: function () { PR.cases.pulse(root, 'all'); },
			teams: function () { PR.cases.teams(root); },
			tags: function () { PR.cases.tags(root); },
			profile: function () { PR.cases.profile(root); },
			bulk: function () { PR.cases.bulk(root, function () { show('worklist'); }); }
		})[v]();
	};
	PR.cases.inline = show;
	var to = function (v) { return function () { show(v); }; };
	PR.$('#leftnav').appendChild(PR.portals.staticMenu([
		['New', PR.cases.types().map(function (t) { return [t.name, function () { show('case', PR.cases.create(t).id); }]; })],
		['My Work', to('worklist')], ['Cases', to('cases')], ['Calendar', to('calendar')], ['Pulse', to('pulse')],
		['My Teams', to('teams')], ['Tags', to('tags')]]));
	PR.$('#createLink').onclick = function (e) { e.preventDefault(); };
	PR.menuTrigger(PR.$('#operatorMenu'), PR.portals.operatorItems(to('profile'), to('bulk')));
	show('worklist');
};
