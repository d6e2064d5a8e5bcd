/*
 * STAND-IN: the dashboard of the stand-in Express application (stubs/platform). Its widgets sit in
 * two slots and are kept per operator and application in a record of kind "expressDashboard"
 * (slots as JSON). Editing adds widgets to a slot, sets a report widget's report, and Publish
 * keeps the result. The achievements are worked out from what the operator has built.
 */
(function () {
	var WIDGETS = ['Recent cases', 'My worklist', 'Pulse', 'Report widget'];
	var ACHIEVEMENTS = [
		[[1, 'Explore edit mode'], [2, 'Create a case'], [3, 'Personalize your dashboard'], [4, 'Edit a view'],
			[5, 'Configure a case type'], [6, 'Invite a colleague']],
		[[24, 'Add a create case step'], [25, 'Add a wait step']]
	];

	function record() {
		var op = PR.operator().name;
		return PR.find({ kind: 'expressDashboard', application: EX.app(), operator: op })
			|| { kind: 'expressDashboard', application: EX.app(), operator: op, slots: JSON.stringify([[{ type: 'Recent cases' }], [{ type: 'Pulse' }]]) };
	}

	function achieved(index) {
		var op = PR.operator().name;
		var types = PR.list({ kind: 'caseType', express: 'true', createdBy: op });
		function hasStep(type) {
			return types.some(function (ct) { return EX.steps(ct).some(function (s) { return s.type === type; }); });
		}
		switch (index) {
		case 1: return sessionStorage.getItem('PR.express.editing') !== null;
		case 2: return PR.list({ kind: 'case', express: 'true', createdBy: op }).length > 0;
		case 3: return !!PR.find({ kind: 'expressDashboard', application: EX.app(), operator: op });
		case 4: return types.some(function (ct) { return Object.keys(EX.views(ct)).length > 0; });
		case 5: return types.length > 0;
		case 6: return PR.list({ kind: 'expressUser', application: EX.app() }).length > 0;
		case 24: return hasStep('Create case');
		case 25: return hasStep('Wait');
		}
		return false;
	}

	function widgetHtml(w) {
		if (w.type === 'Pulse') {
			return '<div class="widget"><h1 class="header-title">Pulse</h1><div title="Start a conversation"><input type="text" placeholder="Start a conversation"></div></div>';
		}
		if (w.type === 'Recent cases' || w.type === 'My worklist') {
			var cases = PR.list({ kind: 'case', express: 'true', createdBy: PR.operator().name }).reverse();
			if (w.type === 'My worklist') { cases = cases.filter(function (c) { return c.status.indexOf('Resolved') !== 0; }); }
			return '<div class="widget"><h1 class="header-title">' + PR.esc(w.type) + '</h1><ul>' + cases.slice(0, 10).map(function (c) {
				return '<li><a href="#" data-case="' + PR.esc(c.id) + '" data-click="[[&quot;openWorkByHandle&quot;,[&quot;' + PR.esc(c.caseId)
					+ '&quot;]]]">' + PR.esc(c.caseType) + '</a> (' + PR.esc(c.caseId) + ') ' + PR.esc(c.status) + '</li>';
			}).join('') + '</ul></div>';
		}
		var report = w.report ? PR.get(w.report) : null;
		if (!report || !report.id) {
			return '<div class="widget"><h1 class="header-title">Report widget</h1><p>No report chosen</p></div>';
		}
		var cases = PR.list({ kind: 'case', caseType: report.caseType });
		return '<div class="widget"><h1 class="header-title">' + PR.esc(report.title) + '</h1><p>' + cases.length + ' ' + PR.esc(report.caseType) + ' cases</p></div>';
	}

	APP.screens.dashboard = function (content) {
		var rec = record();
		var level = 0;
		content.innerHTML = '<div class="dash-hd"><h2>Dashboard</h2> <a href="#" title="Edit dashboard" class="edit">Edit dashboard</a></div>'
			+ '<div class="achievements"></div><div class="slots"></div>';
		function achievements() {
			var box = PR.$('.achievements', content);
			box.innerHTML = '<span data-test-id="20150921202111080619682" class="prev"' + (level > 0 ? '' : ' style="display: none;"') + '>&lt;</span> '
				+ 'Level ' + (level + 1) + ' <span data-test-id="20150921202327089515874" class="next"'
				+ (level < ACHIEVEMENTS.length - 1 ? '' : ' style="display: none;"') + '>&gt;</span> '
				+ '<a href="#" data-test-id="20150921203321085511397">Refresh</a>'
				+ ACHIEVEMENTS[level].map(function (a) {
					var done = achieved(a[0]);
					return '<div class="achievement" data-click="[[&quot;showAchievement&quot;,[&quot;D_pxAchievements.pxAchievements.pxResults(' + a[0]
						+ ')&quot;]]]"><img src="/prweb/web/express/pzexpress.svg?' + (done ? 'completed' : 'pending') + '" alt=""> '
						+ PR.esc(a[1]) + (done ? ' (completed)' : '') + '</div>';
				}).join('');
			PR.$('.prev', box).onclick = function () { level--; achievements(); };
			PR.$('.next', box).onclick = function () { level++; achievements(); };
			PR.$('[data-test-id="20150921203321085511397"]', box).onclick = function (e) { e.preventDefault(); achievements(); };
		}
		achievements();
		PR.$('.slots', content).innerHTML = EX.parse(rec.slots, [[], []]).map(function (slot, i) {
			return '<div class="slot" data-slot="' + (i + 1) + '">' + slot.map(widgetHtml).join('') + '</div>';
		}).join('');
		PR.$$('a[data-case]', content).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); APP.show('case', { id: a.getAttribute('data-case') }); };
		});
		PR.$('.edit', content).onclick = function (e) { e.preventDefault(); APP.show('editDashboard'); };
	};

	APP.screens.editDashboard = function (content) {
		var rec = record();
		var slots = EX.parse(rec.slots, [[], []]);
		var chooserSlot = null;
		var chosen = [];
		var editing = null;
		function render() {
			content.innerHTML = '<div class="dash-hd"><h2>Edit dashboard</h2> <button type="button" class="pzhc pzbutton">Publish</button> '
				+ '<button type="button" class="pzhc pzbutton">Discard</button></div><div class="chooser"></div><div class="widget-config"></div>'
				+ slots.map(function (slot, i) {
					return '<div class="slot" data-slot="' + (i + 1) + '"><h3>Slot ' + (i + 1) + '</h3>' + slot.map(function (w, j) {
						return '<div><a href="#" data-test-id="WidgetPanelWidgetLink" data-at="' + i + ',' + j + '">' + PR.esc(w.type) + '</a></div>';
					}).join('') + '<a href="#" data-click="[[&quot;showWidgets&quot;,[&quot;pySlots(' + (i + 1) + ')&quot;]]]" class="add-widgets">Add widget(s)</a></div>';
				}).join('');
			PR.$$('button', content)[0].onclick = function () {
				var saved = PR.save({ id: rec.id, kind: rec.kind, application: rec.application, operator: rec.operator, slots: JSON.stringify(slots) });
				rec = saved;
				APP.show('dashboard');
			};
			PR.$$('button', content)[1].onclick = function () { APP.show('dashboard'); };
			PR.$$('.add-widgets', content).forEach(function (a) {
				a.onclick = function (e) {
					e.preventDefault();
					chooserSlot = +a.closest('.slot').getAttribute('data-slot') - 1;
					chosen = [];
					chooser();
				};
			});
			PR.$$('a[data-test-id=WidgetPanelWidgetLink]', content).forEach(function (a) {
				a.onclick = function (e) {
					e.preventDefault();
					var at = a.getAttribute('data-at').split(',');
					editing = slots[+at[0]][+at[1]];
					if (editing.type === 'Report widget') { reportConfig(); }
				};
			});
		}
		function chooser() {
			var box = PR.$('.chooser', content);
			box.innerHTML = '<div class="picker"><h3>Add widgets to slot ' + (chooserSlot + 1) + '</h3>' + WIDGETS.map(function (w) {
				return '<a href="#" class="widget-choice' + (chosen.indexOf(w) >= 0 ? ' selected' : '') + '">' + PR.esc(w) + '</a> ';
			}).join('') + '<br><button type="button" class="buttonTdButton">Add selected</button></div>';
			PR.$$('.widget-choice', box).forEach(function (a) {
				a.onclick = function (e) {
					e.preventDefault();
					var i = chosen.indexOf(a.textContent);
					if (i >= 0) { chosen.splice(i, 1); } else { chosen.push(a.textContent); }
					a.className = 'widget-choice' + (chosen.indexOf(a.textContent) >= 0 ? ' selected' : '');
				};
			});
			PR.$('.buttonTdButton', box).onclick = function () {
				chosen.forEach(function (w) { slots[chooserSlot].push({ type: w }); });
				render();
			};
		}
		function reportConfig() {
			var reports = PR.list({ kind: 'report' });
			var categories = reports.map(function (r) { return r.category; }).filter(function (c, i, all) { return c && all.indexOf(c) === i; });
			var box = PR.$('.widget-config', content);
			var current = editing.report ? PR.get(editing.report) : null;
			var category = current && current.category ? current.category : categories[0];
			box.innerHTML = '<div class="picker"><h3>Report widget</h3><div class="form-row"><label for="pySelectedCategoryInsName">Category</label>'
				+ '<select id="pySelectedCategoryInsName">' + EX.options(categories, category) + '</select></div>'
				+ '<div class="form-row"><label for="pySelectedShortcutInsName">Report</label><select id="pySelectedShortcutInsName"></select></div>'
				+ '<button type="button" class="pzhc"><div class="pzbtn-mid">Save</div></button></div>';
			function reportOptions() {
				var c = PR.$('#pySelectedCategoryInsName', box).value;
				PR.$('#pySelectedShortcutInsName', box).innerHTML = reports.filter(function (r) { return r.category === c; }).map(function (r) {
					return '<option value="' + PR.esc(r.id) + '"' + (current && current.id === r.id ? ' selected="selected"' : '') + '>' + PR.esc(r.title) + '</option>';
				}).join('');
			}
			PR.$('#pySelectedCategoryInsName', box).onchange = reportOptions;
			reportOptions();
			PR.$('button', box).onclick = function () {
				editing.report = PR.$('#pySelectedShortcutInsName', box).value;
				box.innerHTML = '';
			};
		}
		render();
	};
})();
