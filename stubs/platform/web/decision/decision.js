/*
 * STAND-IN: shared script of the decision pages of the stand-in platform (stubs/platform): the
 * developer portal's registries (when the page is in its work area), options of select boxes, and
 * grids of records.
 */
PR.decision = {};

(function (D) {
	/* Rule forms and landing pages in the developer portal reach its registries. */
	var portal = PR.portal();
	if (portal !== window && portal.PR && portal.PR.dev) { PR.dev = portal.PR.dev; }

	/** The options of a select box, the one equal to value selected. */
	D.options = function (list, value) {
		return list.map(function (o) {
			return '<option' + (o === value ? ' selected="selected"' : '') + '>' + PR.esc(o) + '</option>';
		}).join('');
	};

	/** A JSON list field of a record. */
	D.listOf = function (rec, field) {
		return rec && rec[field] ? JSON.parse(rec[field]) : [];
	};

	/** Finds a record of a kind by name. */
	D.named = function (kind, name) {
		return PR.find({ kind: kind, name: name });
	};

	/**
	 * Starts a portal of its own (decision analytics, decision manager): the header, a left menu
	 * that stays shown, the work area, and the registries that rule forms and create forms opened
	 * in its tabs read from the portal (PR.dev).
	 */
	D.portal = function (title, items) {
		var op = PR.operator();
		PR.dev = {
			operator: op, currentClass: 'MyCo-MyApp-Work', createMenu: { 'Data Model': ['Property'], 'Decision': ['Strategy', 'Decision Table', 'Adaptive Model'] },
			recordsMenu: {}, ruleScreens: { 'Adaptive Model': 'decision/adaptivemodel.html', 'Strategy': 'decision/strategy.html', 'Decision Data': 'decision/decisiondata.html' },
			newScreens: {}, newFields: {}, runScreens: {}, formParts: {}, recent: [],
			categoryOf: function (type) {
				for (var c in PR.dev.createMenu) { if (PR.dev.createMenu[c].indexOf(type) >= 0) { return c; } }
				return 'Technical';
			},
			openRule: function (rec, params) {
				var p = { id: rec.id };
				for (var k in params || {}) { p[k] = params[k]; }
				return PR.openTab(rec.name, PR.url(PR.dev.ruleScreens[rec.type] || 'rule.html', p));
			},
			newRule: function (type, params) {
				var p = { type: type, category: PR.dev.categoryOf(type), className: PR.dev.currentClass };
				for (var k in params || {}) { p[k] = params[k]; }
				return PR.openTab('New ' + type, PR.url('new.html', p));
			},
			opened: function () {},
			refresh: function () {}
		};
		PR.$('#header').innerHTML = '<div data-test-id="2014101912034700464268" class="logo">' + PR.esc(title) + '</div>'
			+ '<span class="operator" title="' + PR.esc(op.fullName || op.name) + '">' + PR.esc(op.fullName || op.name) + '</span>'
			+ '<a href="/prweb/logoff" id="logoff">Log off</a>';
		var menu = PR.menu(items, 'pyNavigationLeft');
		menu.setAttribute('data-static', 'true');
		PR.show(menu);
		PR.$('#leftnav').appendChild(menu);
	};

	/** The operator logged in. */
	D.operator = function () {
		return PR.dev ? PR.dev.operator : PR.operator();
	};
})(PR.decision);
