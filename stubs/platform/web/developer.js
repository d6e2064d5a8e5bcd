/*
 * STAND-IN: the developer portal of the stand-in platform (stubs/platform). It builds the header
 * menus, the explorers and the footer from the registries below; the files in ext/ add their
 * job's entries to them (rule forms, landing pages, menus, tools).
 */
PR.dev = {
	/** The +Create menu of App Explorer: category -> rule types. */
	createMenu: {
		'Data Model': ['Data Page', 'Data Set', 'Data Transform', 'Edit Input', 'Edit Validate', 'Property', 'Property Alias'],
		'Decision': ['Adaptive Model', 'Collection', 'Constraints', 'Decision Table', 'Decision Tree', 'Declare Expression', 'Strategy', 'When'],
		'Integration-Resources': ['Service Package'],
		'Integration-Services': ['Service REST', 'Service File'],
		'Organization': ['Operator ID', 'Organization'],
		'Process': ['Correspondence', 'Flow', 'Flow Action', 'Validate'],
		'Reports': ['Report Definition'],
		'Security': ['Access Group', 'Authentication Profile', 'OAuth 2.0 Client Registration'],
		'SysAdmin': ['Class', 'Database', 'Extract', 'RuleSet'],
		'Technical': ['Activity', 'Binary File', 'Function', 'Library', 'Message'],
		'User Interface': ['Guided Tour', 'Harness', 'Navigation', 'Paragraph', 'Portal', 'Section', 'Skin']
	},
	/** Records Explorer categories that list data instances: category -> record types. */
	recordsMenu: {
		'Integration-Resources': ['Email Account', 'Email Listener', 'File Listener'],
		'SysAdmin': ['Dynamic System Settings']
	},
	/** The rule form page of a rule type; rule.html when none is registered. */
	ruleScreens: {},
	/** The create form page of a rule type; new.html when none is registered. */
	newScreens: {},
	/** Extra fields of a rule type's create form: type -> HTML. */
	newFields: {},
	/** The window that a rule type's Actions > Run opens; run.html when none is registered. */
	runScreens: {},
	/** Parts that a rule type's form adds: type -> function(document, rec). */
	formParts: {},
	/** Landing pages of the Configure menu: [path..., page]. */
	landing: [['Application', 'Inventory', 'Relevant Records', 'relevantrecords.html']],
	/** Further items of the header's menus: [title, action] pairs. */
	appMenu: [],
	launchMenu: [],
	operatorMenu: [],
	helpMenu: [],
	/** Explorers other than App, Records, Recent and Favorites: name -> function(panel). */
	explorers: {},
	/** Footer tools: link id -> action. */
	footer: {},
	/** Rules opened in this session, latest first. */
	recent: []
};

/** The category of a rule type in the +Create menu. */
PR.dev.categoryOf = function (type) {
	for (var c in PR.dev.createMenu) {
		if (PR.dev.createMenu[c].indexOf(type) >= 0) { return c; }
	}
	for (var r in PR.dev.recordsMenu) {
		if (PR.dev.recordsMenu[r].indexOf(type) >= 0) { return r; }
	}
	return 'Technical';
};

/** Opens a rule's form in the work area. */
PR.dev.openRule = function (rec) {
	return PR.openTab(rec.name, PR.url(PR.dev.ruleScreens[rec.type] || 'rule.html', { id: rec.id }));
};

/** Notes a rule as opened, for Recent explorer. */
PR.dev.opened = function (id) {
	PR.dev.recent = [id].concat(PR.dev.recent.filter(function (r) { return r !== id; }));
};

/** Opens the create form of a rule type in the work area. */
PR.dev.newRule = function (type, params) {
	var p = { type: type, category: PR.dev.categoryOf(type), className: PR.dev.currentClass };
	for (var k in params || {}) { p[k] = params[k]; }
	return PR.openTab('New ' + type, PR.url(PR.dev.newScreens[type] || 'new.html', p));
};

/** The class App Explorer shows. */
PR.dev.currentClass = 'MyCo-MyApp-Work';

/* ---------- explorers ---------- */

PR.dev.showExplorer = function (name) {
	PR.$$('#leftnav [role=tab]').forEach(function (t) {
		t.setAttribute('aria-selected', t.getAttribute('data-explorer') === name ? 'true' : 'false');
	});
	var panel = PR.$('#explorer');
	panel.innerHTML = '';
	panel.setAttribute('data-explorer', name);
	(PR.dev.explorers[name] || function (p) { p.innerHTML = '<div class="empty">No items</div>'; })(panel);
};

/** Draws the shown explorer again, with what has been saved since. */
PR.dev.refresh = function () {
	var name = PR.$('#explorer').getAttribute('data-explorer');
	if (name) { PR.dev.showExplorer(name); }
};

/** A row of a flat explorer tree: ul.rowContent holding one li. */
PR.dev.treeRow = function (depth, html) {
	var ul = document.createElement('ul');
	ul.className = 'rowContent depth' + depth;
	ul.innerHTML = '<li>' + html + '</li>';
	return ul;
};

/** The classes the operator has pinned in App Explorer. */
PR.dev.pinned = function () {
	return PR.list({ kind: 'pinnedClass', operator: PR.dev.operator.name });
};

PR.dev.pin = function (className) {
	if (!PR.find({ kind: 'pinnedClass', operator: PR.dev.operator.name, className: className })) {
		PR.save({ kind: 'pinnedClass', operator: PR.dev.operator.name, className: className });
	}
};

/** The dialog of the pinned classes' Edit button: a row per class, added and deleted. */
PR.dev.editPinned = function () {
	var row = function (className) {
		var n = PR.$$('tr', dialog).length + 1;
		PR.$('tbody', dialog).insertAdjacentHTML('beforeend', '<tr id="$PpyPinnedClasses$l' + n + '"><td><input id="pyClassName' + n
			+ '" type="text" value="' + PR.esc(className) + '"></td><td><a href="#" title="Delete item">&#10005;</a></td></tr>');
	};
	var dialog = PR.modal('Pinned classes', '<div id="modaldialog_con"><table><tbody></tbody></table><a href="#" title="Add item ">Add item</a></div>',
		function () {
			var kept = PR.$$('tr input', dialog).map(function (i) { return i.value; }).filter(function (c) { return c; });
			var unknown = kept.filter(function (c) { return !PR.find({ kind: 'class', name: c }); });
			if (unknown.length) {
				PR.$('#modaldialog_con', dialog).insertAdjacentHTML('beforeend', '<div class="error">No class named ' + PR.esc(unknown.join(', ')) + '</div>');
				return false;
			}
			PR.dev.pinned().forEach(function (p) { if (kept.indexOf(p.className) < 0) { PR.remove(p.id); } });
			kept.forEach(PR.dev.pin);
			PR.dev.showExplorer('App');
		});
	PR.dev.pinned().forEach(function (p) { row(p.className); });
	PR.$('a[title="Add item "]', dialog).onclick = function (e) { e.preventDefault(); row(''); };
	dialog.addEventListener('click', function (e) {
		if (e.target.getAttribute('title') === 'Delete item') { e.preventDefault(); e.target.closest('tr').remove(); }
	});
};

/**
 * Makes an explorer's manage button open its menu, whose item titles sit one level deeper than in
 * other menus: two levels under their anchors.
 */
PR.dev.manageMenu = function (button, items) {
	button.setAttribute('data-menu-trigger', 'true');
	button.onclick = function (e) {
		e.preventDefault();
		e.stopPropagation();
		var ul = PR.menu(items);
		PR.$$('a.menu-item-anchor', ul).forEach(function (a) {
			a.innerHTML = '<span class="menu-item-label">' + a.innerHTML + '</span>';
		});
		PR.openMenu(ul, button);
	};
};

PR.dev.explorers.App = function (panel) {
	var pins = PR.dev.pinned();
	panel.innerHTML = '<div node_name="pzAppExplorer">'
		+ '<div class="explorer-bar"><input name="$PpyDisplayHarness$pWorkPool" type="text" value="' + PR.esc(PR.dev.currentClass) + '">'
		+ '<button type="button" data-click="[[&quot;pzManageAppExplorer&quot;]]" title="Manage App Explorer">&#9660;</button></div>'
		+ '<div node_name="pzAppExplorerTreePinClasses"><div class="explorer-bar">Pinned classes'
		+ ' <button type="button" data-test-id="2015011314461408008697" title="Edit pinned classes">Edit</button></div>'
		+ pins.map(function (p) {
			return '<div node_name="pzAppExplorerPin" bsimplelayout="true"><span><a href="#" title="' + PR.esc(p.className) + '">' + PR.esc(p.className) + '</a></span>'
				+ '<img title="Remove from pinned classes" alt="unpin" src="data:image/gif;base64,R0lGODlhAQABAAAAACw=#unpin"></div>';
		}).join('') + '</div>'
		+ '<div pyclassname="Embed-ExplorerNode-Class" data-node-id="pzAppExplorerNode" data-ui-meta="pzAppExplorerNode" class="classNode">'
		+ '<a title="' + PR.esc(PR.dev.currentClass) + '">' + PR.esc(PR.dev.currentClass)
		+ '<img title="Add to pinned classes" alt="pin" src="data:image/gif;base64,R0lGODlhAQABAAAAACw="></a></div>'
		+ '<div class="tree"></div></div>';
	var input = PR.$('input', panel);
	input.addEventListener('keydown', function (e) {
		if (e.key === 'Enter') { PR.dev.currentClass = input.value; PR.dev.showExplorer('App'); }
	});
	PR.dev.manageMenu(PR.$('button', panel), [['Refresh App Explorer', function () { PR.dev.showExplorer('App'); }]]);
	PR.menuTrigger(PR.$('.classNode', panel), PR.dev.createMenuItems, true);
	PR.$('.classNode img', panel).onclick = function (e) {
		e.preventDefault();
		e.stopPropagation();
		PR.dev.pin(PR.dev.currentClass);
		PR.dev.showExplorer('App');
	};
	PR.$$('[node_name=pzAppExplorerPin]', panel).forEach(function (row, i) {
		PR.$('a', row).onclick = function (e) { e.preventDefault(); PR.dev.currentClass = pins[i].className; PR.dev.showExplorer('App'); };
		PR.$('img', row).onclick = function () { PR.remove(pins[i].id); PR.dev.showExplorer('App'); };
	});
	PR.$('[data-test-id="2015011314461408008697"]', panel).onclick = PR.dev.editPinned;
	var tree = PR.$('.tree', panel);
	var rules = PR.list({ kind: 'rule', className: PR.dev.currentClass });
	var cats = {};
	rules.forEach(function (r) {
		var c = r.category || PR.dev.categoryOf(r.type);
		cats[c] = cats[c] || {};
		(cats[c][r.type] = cats[c][r.type] || []).push(r);
	});
	Object.keys(cats).sort().forEach(function (c) {
		var catRow = PR.dev.treeRow(1, '<div><a class="expandNode" href="#">+</a><span>' + PR.esc(c) + '</span></div>');
		tree.appendChild(catRow);
		var typeRows = [];
		PR.$('a.expandNode', catRow).onclick = function (e) {
			e.preventDefault();
			if (typeRows.length) { return; }
			var after = catRow;
			Object.keys(cats[c]).sort().forEach(function (t) {
				var typeRow = PR.dev.treeRow(2, '<div><a class="expandNode" href="#">+</a><span>' + PR.esc(t) + '</span></div>');
				PR.menuTrigger(typeRow, [['Create', function () { PR.dev.newRule(t); }]], true);
				after.parentNode.insertBefore(typeRow, after.nextSibling);
				after = typeRow;
				typeRows.push(typeRow);
				var ruleRows = [];
				PR.$('a.expandNode', typeRow).onclick = function (e2) {
					e2.preventDefault();
					if (ruleRows.length) { return; }
					var at = typeRow;
					cats[c][t].forEach(function (r) {
						var row = PR.dev.treeRow(3, '<a class="explorer_primary" href="#" title="' + PR.esc(r.name)
							+ '" data-click="[[&quot;openRuleByClassAndName&quot;,[&quot;' + PR.esc(r.className) + '&quot;,&quot;' + PR.esc(r.name) + '&quot;]]]">'
							+ PR.esc(r.name) + '</a>');
						PR.$('a', row).onclick = function (e3) { e3.preventDefault(); PR.dev.openRule(PR.get(r.id)); };
						at.parentNode.insertBefore(row, at.nextSibling);
						at = row;
						ruleRows.push(row);
					});
				};
			});
		};
	});
};

/** The right-click menu of a class: Create > category > type. */
PR.dev.createMenuItems = function () {
	return [['Create', Object.keys(PR.dev.createMenu).sort().map(function (c) {
		return [c, PR.dev.createMenu[c].map(function (t) { return [t, function () { PR.dev.newRule(t); }]; })];
	})]];
};

PR.dev.explorers.Records = function (panel) {
	panel.innerHTML = '<div node_name="pzRulesExplorerTree"><div class="explorer-bar">'
		+ '<button type="button" data-click="[[&quot;pzManageRules&quot;]]" title="Manage records">&#9660;</button></div>'
		+ '<table id="bodyTbl_gbl"><tbody><tr><td class="tree"></td></tr></tbody></table></div>';
	PR.menuTrigger(PR.$('button', panel), [['Refresh records', function () { PR.dev.showExplorer('Records'); }]]);
	var tree = PR.$('.tree', panel);
	var cats = {};
	[PR.dev.createMenu, PR.dev.recordsMenu].forEach(function (menu) {
		for (var c in menu) { cats[c] = (cats[c] || []).concat(menu[c]); }
	});
	Object.keys(cats).sort().forEach(function (c) {
		var catRow = PR.dev.treeRow(1, '<a href="#" class="category"><span>' + PR.esc(c) + '</span></a>');
		tree.appendChild(catRow);
		var open = false;
		PR.$('a', catRow).onclick = function (e) {
			e.preventDefault();
			if (open) { return; }
			open = true;
			var at = catRow;
			cats[c].forEach(function (t) {
				var row = PR.dev.treeRow(2, '<a href="#" class="recordType">' + PR.esc(t) + '</a>');
				PR.$('a', row).onclick = function (e2) {
					e2.preventDefault();
					PR.openTab(t, PR.url('instances.html', { type: t, category: c }));
				};
				at.parentNode.insertBefore(row, at.nextSibling);
				at = row;
			});
		};
	});
};

/** Lists rules by id as links that open them. */
PR.dev.ruleLinks = function (panel, ids) {
	var recs = ids.map(PR.get).filter(function (r) { return r; });
	panel.innerHTML = recs.length ? '' : '<div class="empty">No items</div>';
	recs.forEach(function (r) {
		var row = PR.dev.treeRow(1, '<a href="#" class="explorer_primary" title="' + PR.esc(r.name) + '">' + PR.esc(r.name) + '</a> <span class="type">' + PR.esc(r.type) + '</span>');
		PR.$('a', row).onclick = function (e) { e.preventDefault(); PR.dev.openRule(r); };
		panel.appendChild(row);
	});
};

PR.dev.explorers.Recent = function (panel) { PR.dev.ruleLinks(panel, PR.dev.recent); };

PR.dev.explorers.Favorites = function (panel) {
	PR.dev.ruleLinks(panel, PR.list({ kind: 'favorite', operator: PR.dev.operator.name }).map(function (f) { return f.rule; }));
};

/* ---------- search ---------- */

/**
 * The rules a search finds. The choices are the search dialog's selects: pyIndices (All, Rules or
 * Data: the types of Records Explorer's data instances), pyText (Full text: name or description,
 * Name, Description), pyMethod (Contains, Exact match, Starts with) and pyApps (Current
 * application leaves out the rules of other applications' rulesets).
 */
PR.dev.searchFind = function (text, choices) {
	var t = text.toLowerCase();
	var current = PR.$('#appMenu').textContent;
	var others = PR.list({ kind: 'application' }).filter(function (a) { return a.name !== current; }).map(function (a) { return a.ruleset; });
	return PR.list({ kind: 'rule' }).filter(function (r) {
		var data = PR.dev.categoryOf(r.type) in PR.dev.recordsMenu;
		if ((choices.pyIndices === 'Rules' && data) || (choices.pyIndices === 'Data' && !data)) { return false; }
		if (choices.pyApps === 'Current application' && others.indexOf(r.ruleset) >= 0) { return false; }
		var fields = choices.pyText === 'Name' ? [r.name] : choices.pyText === 'Description' ? [r.label] : [r.name, r.label];
		return fields.some(function (f) {
			f = (f || '').toLowerCase();
			return choices.pyMethod === 'Exact match' ? f === t : choices.pyMethod === 'Starts with' ? f.indexOf(t) === 0 : f.indexOf(t) >= 0;
		});
	});
};

/** The rows of search results, in the dialog and in the results window: a rule's row and its details. */
PR.dev.searchRows = function (found) {
	return found.map(function (r) {
		return '<tr id="$PpySearchResults$l' + PR.esc(r.id) + '" oaargs="' + PR.esc(r.id) + '">'
			+ '<td title="' + PR.esc(r.type) + '"><a name="pzSearchResultType" href="#">' + PR.esc(r.type) + '</a></td>'
			+ '<td><span>' + PR.esc(r.className) + '</span></td>'
			+ '<td><a href="#" data-click="[[&quot;pySearchResults&quot;]]" data-rule="' + PR.esc(r.id) + '">' + PR.esc(r.name) + '</a>'
			+ ' <span class="expandRowDetails">&#9656;</span></td></tr>'
			+ '<tr class="details"><td data-ui-meta="pyRuleSet">' + PR.esc(r.ruleset) + ' ' + PR.esc(r.version) + '</td>'
			+ '<td data-ui-meta="pxUpdateOperator"><span>' + PR.esc(r.updatedBy) + '</span></td>'
			+ '<td><div data-ui-meta="pyRuleAvailable"><span>' + PR.esc(r.availability) + '</span></div></td></tr>';
	}).join('') || '<tr><td class="empty">No results</td></tr>';
};

PR.dev.search = function (text) {
	var dialog = PR.$('#po0');
	if (!dialog) {
		dialog = document.createElement('div');
		dialog.id = 'po0';
		dialog.className = 'search-results';
		document.body.appendChild(dialog);
	}
	dialog.innerHTML = '<div class="hd">Search results for "' + PR.esc(text) + '" <a href="#" class="close iconClose" title="Close">x</a></div>'
		+ '<select id="pyIndices"><option>All</option><option>Rules</option><option>Data</option></select>'
		+ '<select id="pyText"><option>Full text</option><option>Name</option><option>Description</option></select>'
		+ '<select id="pyMethod"><option>Contains</option><option>Exact match</option><option>Starts with</option></select>'
		+ '<select id="pyApps"><option>Current application</option><option selected>All applications</option></select>'
		+ '<a href="#" class="newWindow">New window</a> <a href="#" class="newWindow">Show results in new window</a>'
		+ '<table class="gridTable " pl_prop="pySearchResults" id="bodyTbl_right"><tbody></tbody></table>';
	function show() {
		PR.$('tbody', dialog).innerHTML = PR.dev.searchRows(PR.dev.searchFind(text, PR.collect(dialog)));
		PR.$$('a[data-rule]', dialog).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); PR.hide(dialog); PR.dev.openRule(PR.get(a.getAttribute('data-rule'))); };
		});
	}
	show();
	PR.$$('select', dialog).forEach(function (s) { s.onchange = show; });
	PR.show(dialog);
	PR.$('a.close', dialog).onclick = function (e) { e.preventDefault(); PR.hide(dialog); };
	PR.$$('a.newWindow', dialog).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			var params = PR.collect(dialog);
			params.q = text;
			PR.openWindow(PR.url('searchresults.html', params), 'SearchResults');
		};
	});
};

/* ---------- header, footer and start ---------- */

/** The Configure menu, built from the landing page paths. */
PR.dev.landingItems = function () {
	var root = [];
	PR.dev.landing.forEach(function (entry) {
		var level = root;
		var path = entry.slice(0, entry.length - 1);
		path.forEach(function (title, i) {
			var item = level.filter(function (it) { return it[0] === title; })[0];
			if (i === path.length - 1) {
				if (!item) { level.push([title, function () { PR.openTab(title, PR.url(entry[entry.length - 1])); }]); }
			} else {
				if (!item) { item = [title, []]; level.push(item); }
				level = item[1];
			}
		});
	});
	return root;
};

/** The case types that the Create menu offers under New. */
PR.dev.caseTypeItems = function () {
	return [['New', PR.list({ kind: 'caseType' }).map(function (ct) {
		return [ct.name, function () { PR.dev.createCase(ct); }];
	})]];
};

/** Creates a case of a case type and opens it; ext/cases.js replaces this with the case's screen. */
PR.dev.createCase = function (caseType) {
	var c = PR.save({ kind: 'case', caseType: caseType.name, status: 'New', createdBy: PR.dev.operator.name, created: PR.now() });
	PR.openTab(caseType.name + ' (' + c.id + ')', PR.url('case.html', { id: c.id }));
};

PR.dev.start = function () {
	PR.dev.operator = PR.operator();
	var app = PR.find({ kind: 'application', name: PR.dev.operator.application || 'MyApp' }) || { name: 'MyApp' };
	PR.$('#appMenu').textContent = app.name;
	PR.menuTrigger(PR.$('#studioMenu'), [['Dev Studio', function () {}]]);
	PR.menuTrigger(PR.$('#appMenu'), function () {
		return PR.dev.appMenu.concat([['Switch Application', PR.list({ kind: 'application' }).map(function (a) {
			return [a.name, function () {
				PR.$('#appMenu').textContent = a.name;
				PR.dev.operator = PR.save({ id: PR.dev.operator.id, application: a.name });
			}, { 'data-click': '..' }];
		})]]);
	});
	PR.menuTrigger(PR.$('#configureMenu'), PR.dev.landingItems);
	PR.menuTrigger(PR.$('#createMenu'), PR.dev.caseTypeItems);
	PR.menuTrigger(PR.$('#launchMenu'), function () { return PR.dev.launchMenu; });
	PR.menuTrigger(PR.$('#helpMenu'), function () { return PR.dev.helpMenu; });
	PR.menuTrigger(PR.$('#operatorMenu'), function () {
		return PR.dev.operatorMenu.concat([['Log off', function () { window.location.href = '/prweb/logoff'; }]]);
	});
	PR.$('#expressLink').onclick = function (e) { e.preventDefault(); window.location.href = PR.url('express.html'); };
	PR.$('#pySearchText').addEventListener('keydown', function (e) {
		if (e.key === 'Enter') { PR.dev.search(PR.$('#pySearchText').value); }
	});
	PR.$$('#leftnav [role=tab]').forEach(function (t) {
		t.onclick = function () { PR.dev.showExplorer(t.getAttribute('data-explorer')); };
	});
	PR.$$('#footer a, #footer span').forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			if (PR.dev.footer[a.id]) { PR.dev.footer[a.id](); }
		};
	});
	PR.dev.showExplorer('App');
	if (!PR.$('#workarea ul.tabs > li')) {
		PR.openTab('Home', PR.url('home.html'));
	}
};

window.addEventListener('load', PR.dev.start);
