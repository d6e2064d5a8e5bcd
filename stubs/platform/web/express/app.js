/*
 * STAND-IN: the shell of the stand-in Express application (stubs/platform), in the frame
 * FormFactoriFrame. Screens register in APP.screens[name] = function (content, params) and are
 * shown in #content; the page's screen and id parameters choose the first one (the dashboard
 * without them).
 */
var APP = (function () {
	var APP = { screens: {} };

	APP.show = function (name, params) {
		var content = PR.$('#content');
		content.innerHTML = '';
		PR.closeModal();
		APP.screens[name](content, params || {});
	};

	var TOUR = ['Welcome to your application', 'Design your case types from the studio bar', 'Your dashboard shows your work'];

	function tour(stop) {
		var box = PR.$('#tour');
		if (stop >= TOUR.length) { box.innerHTML = ''; return; }
		var last = stop === TOUR.length - 1;
		box.innerHTML = '<div node_name="pxTourStopContainer" class="overlay"><a href="#" class="iconClose" title="Close">x</a>'
			+ '<h3> ' + PR.esc(TOUR[stop]) + ' </h3><button type="button" class="pzhc"><div class="pzbtn-mid">' + (last ? 'Finish' : 'Next') + '</div></button></div>';
		PR.$('.iconClose', box).onclick = function (e) { e.preventDefault(); box.innerHTML = ''; };
		PR.$('button', box).onclick = function () { tour(stop + 1); };
	}

	function createMenu() {
		var ul = PR.$('.create-menu');
		ul.innerHTML = PR.list({ kind: 'caseType' }).map(function (ct) {
			return '<li><a href="#" role="menuitem" data-id="' + PR.esc(ct.id) + '" data-click="[[&quot;createNewWork&quot;,[&quot;'
				+ PR.esc(ct.className) + '&quot;]]]"><span>' + PR.esc(ct.name) + '</span></a></li>';
		}).join('');
		PR.$$('a[role=menuitem]', ul).forEach(function (a) {
			a.onclick = function (e) {
				e.preventDefault();
				closeCreateMenu();
				var c = EX.newCase(PR.get(a.getAttribute('data-id')));
				APP.show('case', { id: c.id });
			};
		});
		PR.show(ul);
		PR.$('[role=menubar]').classList.add('menu-active');
	}

	function closeCreateMenu() {
		PR.hide(PR.$('.create-menu'));
		PR.$('[role=menubar]').classList.remove('menu-active');
	}

	window.addEventListener('load', function () {
		PR.$('#newMenu').onclick = function (e) {
			e.preventDefault();
			e.stopPropagation();
			if (PR.shown(PR.$('.create-menu'))) { closeCreateMenu(); } else { createMenu(); }
		};
		PR.menuTrigger(PR.$('#operatorMenu'), [
			['Start tour', function () { tour(0); }],
			['Log off', function () { window.top.location.href = '/prweb/logoff'; }]
		]);
		PR.$('img[title="Watch welcome video"]').onclick = function () {
			PR.modal('Welcome to Express', '<p>Build an application in minutes: case types, data types, reports and a dashboard.</p>');
		};
		var nav = PR.menu([
			['Dashboard', function () { APP.show('dashboard'); }],
			['Reports', function () { APP.show('reports'); }],
			['Configuration', function () { APP.show('configuration'); }]
		], 'appNavMenu');
		nav.setAttribute('data-static', 'true');
		PR.$('#appNav').appendChild(nav);
		PR.show(nav);
		APP.show(PR.param('screen') || 'dashboard', { id: PR.param('id') });
	});

	return APP;
})();
