/* STAND-IN: the casedesign jobs' additions to the stand-in developer portal (stubs/platform). */
/*
 * Case types are records of kind "caseType" (name, label, className, parent, stages as JSON, and
 * the settings of their Settings tab). The Cases explorer lists them as a tree; clicking a row
 * opens the case designer (casedesign/casetype.html), clicking the name link opens the legacy
 * designer (casedesign/oldcasetype.html), and the context menu opens the case type rule or adds a
 * child case type. The rich-text rules, work parties, service levels, surveys and the gallery have
 * their screens in casedesign/ too.
 */
(function () {
	var D = PR.dev;
	var css = document.createElement('link');
	css.rel = 'stylesheet';
	css.href = '/prweb/web/casedesign/casedesign.css';
	document.head.appendChild(css);

	D.ruleScreens['Paragraph'] = 'casedesign/richtext.html';
	D.ruleScreens['Correspondence'] = 'casedesign/richtext.html';
	D.ruleScreens['Correspondence Fragment'] = 'casedesign/richtext.html';
	D.ruleScreens['Work Parties'] = 'casedesign/workparties.html';
	D.ruleScreens['Service Level Agreement'] = 'casedesign/servicelevel.html';
	D.ruleScreens['Survey'] = 'casedesign/survey.html';
	D.newFields['Correspondence'] = '<div class="form-row"><label for="pyCorrType">Correspondence type</label>'
		+ '<input id="pyCorrType" name="$PpyWorkPage$ppyRulePage$ppyCorrType" type="text"></div>';
	['Correspondence Fragment', 'Service Level Agreement', 'Work Parties'].forEach(function (t) {
		if (D.createMenu['Process'].indexOf(t) < 0) { D.createMenu['Process'].push(t); }
	});
	D.landing.push(['Case Management', 'Tools', 'Case Management Gallery', 'casedesign/gallery.html']);
	D.landing.push(['Case Management', 'Surveys', 'Survey Management', 'casedesign/surveys.html']);

	/** The class of a new case type: the work class followed by the name's letters and digits. */
	D.caseTypeClass = function (name) {
		return 'MyCo-MyApp-Work-' + String(name).replace(/[^A-Za-z0-9]/g, '');
	};

	D.openCaseDesigner = function (ct) {
		return PR.openTab(ct.name, PR.url('casedesign/casetype.html', { id: ct.id }));
	};
	D.openLegacyCaseDesigner = function (ct) {
		return PR.openTab(ct.name, PR.url('casedesign/oldcasetype.html', { id: ct.id }));
	};
	D.openCaseTypeRule = function (ct) {
		return PR.openTab(ct.name + ' (rule)', PR.url('casedesign/casetyperule.html', { id: ct.id }));
	};

	/* ---------- the Add case type dialogs ---------- */

	function advancedFields() {
		var rulesets = PR.list({ kind: 'ruleset' });
		return '<div class="form-row"><div title="Disclose Advanced Settings" class="disclose">&#9656; Advanced settings</div></div>'
			+ '<div id="advancedSettings" style="display: none;">'
			+ '<div class="form-row"><label for="pyDerivesFrom">Derives from (directed)</label><input id="pyDerivesFrom" type="text" value="MyCo-MyApp-Work"></div>'
			+ '<div class="form-row"><label for="pyPatternInheritsFrom">Inherits from (pattern)</label><select id="pyPatternInheritsFrom">'
			+ '<option value="MyCo-MyApp-Work">MyCo-MyApp-Work</option><option value="MyCo-MyApp">MyCo-MyApp</option></select></div>'
			+ '<div class="form-row"><label for="pyRuleSetName">Ruleset</label><select id="pyRuleSetName">'
			+ rulesets.map(function (r) { return '<option value="' + PR.esc(r.name) + '">' + PR.esc(r.name) + '</option>'; }).join('') + '</select>'
			+ ' <select id="pyRuleSetVersion">' + rulesets.map(function (r) { return r.version; })
				.filter(function (v, i, all) { return all.indexOf(v) === i; })
				.map(function (v) { return '<option value="' + PR.esc(v) + '">' + PR.esc(v) + '</option>'; }).join('') + '</select></div>'
			+ '</div>';
	}

	function wireAdvanced(dialog) {
		PR.$('.disclose', dialog).onclick = function () { PR.show(PR.$('#advancedSettings', dialog)); };
	}

	/** Makes a case type from a dialog's fields and opens it in the case designer. */
	function createCaseType(f, parent, dialog) {
		var name = (f.pyLabel || '').trim();
		var msg = PR.$('.dialog-error', dialog);
		if (!name) { msg.textContent = 'Value cannot be blank: Name'; return false; }
		if (PR.find({ kind: 'caseType', name: name })) { msg.textContent = 'A case type named ' + name + ' already exists'; return false; }
		var rec = PR.save({
			kind: 'caseType', type: 'Case Type', name: name, label: name, className: D.caseTypeClass(name),
			parent: parent || '', derivesFrom: f.pyDerivesFrom || 'MyCo-MyApp-Work', pattern: f.pyPatternInheritsFrom || 'MyCo-MyApp-Work',
			ruleset: f.pyRuleSetName || 'MyApp', version: f.pyRuleSetVersion || '01-01-01', status: 'editable',
			availability: 'Available', stages: '[]', createdBy: D.operator.name, updatedBy: D.operator.name, updated: PR.now()
		});
		D.refresh();
		D.openCaseDesigner(rec);
	}

	D.addCaseType = function () {
		var d = PR.modal('Add case type', '<div class="form-row"><label for="pyLabel">Name</label><input id="pyLabel" type="text"></div>'
			+ '<div class="form-row"><input type="checkbox" id="pyCreateAsASubcase"><label for="pyCreateAsASubcase">Create as a child case type</label></div>'
			+ '<div class="form-row" id="parentRow" style="display: none;"><label for="pyClassDescription">Parent case type</label>'
			+ '<input id="pyClassDescription" type="text" data-source="caseType:name"></div>'
			+ advancedFields() + '<div class="dialog-error error"></div>',
			function (f, dialog) {
				return createCaseType(f, f.pyCreateAsASubcase === 'true' ? f.pyClassDescription : '', dialog);
			});
		wireAdvanced(d);
		PR.$('#pyCreateAsASubcase', d).onchange = function () {
			if (this.checked) { PR.show(PR.$('#parentRow', d)); } else { PR.hide(PR.$('#parentRow', d)); }
		};
	};

	D.addChildCaseType = function (parent) {
		var others = PR.list({ kind: 'caseType' }).filter(function (c) { return c.name !== parent.name; });
		var d = PR.modal('Add a child case type to ' + parent.name,
			'<div class="form-row"><input type="radio" name="pyTypeCase" id="pyTypeCaseNew" value="new" checked>'
			+ '<label class="radio" for="pyTypeCaseNew">New case type</label>'
			+ ' <input type="radio" name="pyTypeCase" id="pyTypeCaseExists" value="existing">'
			+ '<label class="radio" for="pyTypeCaseExists">Existing case type</label>'
			+ ' <button type="button" class="pzhc" id="childNext"><div class="pzbtn-mid">Next</div></button></div>'
			+ '<div class="form-row"><label for="pyLabel">Name</label><input id="pyLabel" type="text"></div>'
			+ '<div class="form-row"><label for="pyUseExisting">Existing case type</label><select id="pyUseExisting">'
			+ others.map(function (c) { return '<option value="' + PR.esc(c.name) + '">' + PR.esc(c.name) + '</option>'; }).join('')
			+ '</select></div>' + advancedFields() + '<div class="dialog-error error"></div>',
			function (f, dialog) {
				if (f.pyTypeCase === 'existing') {
					var child = PR.find({ kind: 'caseType', name: f.pyUseExisting });
					if (!child) { PR.$('.dialog-error', dialog).textContent = 'Choose a case type'; return false; }
					child.parent = parent.name;
					PR.save(child);
					D.refresh();
					D.openCaseDesigner(PR.get(parent.id));
					return true;
				}
				return createCaseType(f, parent.name, dialog);
			});
		wireAdvanced(d);
		PR.$('#childNext', d).onclick = function () { PR.$('#pyLabel', d).focus(); };
	};

	/* ---------- the Cases explorer ---------- */

	function caseTypeMenu(ct) {
		return [['Open', function () { D.openCaseTypeRule(ct); }], ['Add a child case type', function () { D.addChildCaseType(ct); }]];
	}

	function treeItems(all, parentName, idPrefix) {
		var kids = all.filter(function (c) {
			return parentName === null ? !c.parent || !all.some(function (p) { return p.name === c.parent; }) : c.parent === parentName;
		});
		var ul = document.createElement('ul');
		ul.className = 'case-tree';
		kids.forEach(function (ct, i) {
			var li = document.createElement('li');
			li.id = idPrefix + '$ppxResults$l' + (i + 1);
			li.innerHTML = '<div class="exp-explorer-row"><span class="ct-name"><a href="#" title="' + PR.esc(ct.name) + '">' + PR.esc(ct.name) + '</a></span>'
				+ '<img title="Options" alt="options" src="data:image/gif;base64,R0lGODlhAQABAAAAACw="></div>';
			var row = PR.$('.exp-explorer-row', li);
			var link = PR.$('a', li);
			link.onclick = function (e) { e.preventDefault(); e.stopPropagation(); D.openLegacyCaseDesigner(PR.get(ct.id)); };
			row.onclick = function (e) { if (e.target === row) { D.openCaseDesigner(PR.get(ct.id)); } };
			PR.menuTrigger(link, caseTypeMenu(ct), true);
			PR.menuTrigger(PR.$('img', li), caseTypeMenu(ct));
			var sub = treeItems(all, ct.name, li.id);
			if (sub.children.length) { li.appendChild(sub); }
			ul.appendChild(li);
		});
		return ul;
	}

	D.explorers.Cases = function (panel) {
		panel.innerHTML = '<div node_name="pzCaseExplorer"><div class="explorer-bar">'
			+ '<button type="button" data-click="[[&quot;pzManageCaseTypes&quot;]]" title="Manage case types">&#9660;</button></div>'
			+ '<div>Case Types</div><table class="case-explorer-table"><tbody><tr><td class="case-explorer">'
			+ '<div data-click="[[&quot;openCaseType&quot;,[&quot;Declare_CaseTree&quot;]]]" class="case-tree-root"></div></td></tr></tbody></table>'
			+ '<a href="#" class="add-case-type">+ Add a case type</a></div>';
		D.manageMenu(PR.$('button', panel), [['Refresh case types', function () { D.showExplorer('Cases'); }]]);
		PR.$('a.add-case-type', panel).onclick = function (e) { e.preventDefault(); D.addCaseType(); };
		PR.$('.case-tree-root', panel).appendChild(treeItems(PR.list({ kind: 'caseType' }), null, '$PDeclare_CaseTree'));
	};

	/* ---------- header Create menu: Process > rule types ---------- */

	var caseTypeItems = D.caseTypeItems;
	D.caseTypeItems = function () {
		return caseTypeItems().concat([['Process', ['Service Level Agreement', 'Work Parties', 'Correspondence', 'Correspondence Fragment'].map(function (t) {
			return [t, function () { D.newRule(t); }];
		})]]);
	};
	/* The Process submenu is the platform's "ppyElements" list of create actions. */
	window.addEventListener('load', function () {
		PR.$('#createMenu').addEventListener('click', function () {
			PR.$$('span.menu-item-title').filter(function (s) { return s.textContent === 'Process'; }).forEach(function (s) {
				var sub = s.parentNode.parentNode.querySelector('ul[role=menu]');
				if (!sub) { return; }
				sub.id = sub.id + '$ppyElements';
				PR.$$('a.menu-item-anchor', sub).forEach(function (a) { a.setAttribute('data-click', '[["createNewWork"]]'); });
			});
		});
	});
})();
