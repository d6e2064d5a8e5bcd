/*
 * STAND-IN: Proposition Management of the stand-in platform (stubs/platform). Business issues
 * (kind decisionIssue) hold groups (kind decisionGroup); each group has a decision data rule
 * (type "Decision Data") whose propositions are its rows. Properties (kind decisionProperty)
 * belong to the top level, an issue or a group, and are the fields of the decision data below
 * that level.
 */
PR.propositions = {};

(function (P) {
	var D = PR.decision;
	var expanded = { 'Top Level': false };

	P.issues = function () { return PR.list({ kind: 'decisionIssue' }); };
	P.groups = function (issue) { return PR.list(issue ? { kind: 'decisionGroup', issue: issue } : { kind: 'decisionGroup' }); };

	/** The properties that the decision data of a group has: those of its level and the levels above. */
	P.propertiesOf = function (group) {
		return PR.list({ kind: 'decisionProperty' }).filter(function (p) {
			return (!p.issue || p.issue === group.issue) && (!p.group || p.group === group.name);
		});
	};

	/* ---------- the hierarchy ---------- */

	function node(name, children, key) {
		var open = expanded[key];
		return '<ul class="node"><li class="expander">' + (children ? '<a href="#" class="' + (open ? 'collapseNode' : 'expandNode') + '" data-key="'
			+ PR.esc(key) + '">' + (open ? '-' : '+') + '</a>' : '') + '</li><li data-ui-meta=".pyName" data-key="' + PR.esc(key) + '"><table><tr><td>'
			+ PR.esc(name) + '</td></tr></table></li></ul>';
	}

	P.render = function () {
		var html = '<li class="gridRow " data-ui-meta="Hierarchy"><div class="crumb"><span>Top Level</span></div>' + node('Top Level', true, 'Top Level');
		if (expanded['Top Level']) {
			html += '<ul class="children">' + P.issues().map(function (i) {
				var key = 'issue:' + i.name;
				return '<li class="gridRow ">' + node(i.name, true, key) + (expanded[key] ? '<ul class="children">' + P.groups(i.name).map(function (g) {
					return '<li class="gridRow ">' + node(g.name, false, 'group:' + i.name + ':' + g.name) + '</li>';
				}).join('') + '</ul>' : '') + '</li>';
			}).join('') + '</ul>';
		}
		PR.$('#hierarchy').innerHTML = html + '</li>';
		PR.$$('#hierarchy a.expandNode, #hierarchy a.collapseNode').forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); expanded[a.getAttribute('data-key')] = !expanded[a.getAttribute('data-key')]; P.render(); };
		});
		PR.$$('#hierarchy li[data-ui-meta=".pyName"]').forEach(function (li) {
			li.onclick = function () { P.showLevel(li.getAttribute('data-key')); };
		});
		PR.menuTrigger(PR.$('#hierarchy .crumb span'), [['New business issue', P.newIssue], ['New group', P.newGroup], ['New property', P.newProperty]], true);
		PR.$('#decisionDataList').innerHTML = P.groups().filter(function (g) { return g.decisionData; }).map(function (g) {
			return '<li>' + PR.esc(g.issue) + ' / ' + PR.esc(g.name) + ': <a href="#" title="Open decision data rule" data-name="' + PR.esc(g.decisionData) + '">'
				+ PR.esc(g.decisionData) + '</a></li>';
		}).join('');
		PR.$$('#decisionDataList a').forEach(function (a) {
			a.onclick = function (e) {
				e.preventDefault();
				var rule = PR.find({ kind: 'rule', type: 'Decision Data', name: a.getAttribute('data-name') });
				if (rule) { PR.dev.openRule(rule); }
			};
		});
		P.renderPropositions();
	};

	/** The level selected: its properties and its class. */
	P.showLevel = function (key) {
		var parts = key.split(':');
		var props = PR.list({ kind: 'decisionProperty' }).filter(function (p) {
			if (parts[0] === 'Top Level') { return !p.issue; }
			if (parts[0] === 'issue') { return p.issue === parts[1] && !p.group; }
			return p.issue === parts[1] && p.group === parts[2];
		});
		PR.$('#levelDetails').innerHTML = '<h3>' + PR.esc(parts[parts.length - 1]) + '</h3><ul>' + props.map(function (p) {
			return '<li>' + PR.esc(p.name) + ' (' + PR.esc(p.type) + ')</li>';
		}).join('') + '</ul>';
		PR.$('#levelClass').textContent = 'MyCo-MyApp-SR' + parts.slice(1).map(function (p) { return '-' + p; }).join('');
	};

	/* ---------- propositions of the decision data ---------- */

	P.renderPropositions = function () {
		var rows = [];
		P.groups().filter(function (g) { return g.decisionData; }).forEach(function (g) {
			var rule = PR.find({ kind: 'rule', type: 'Decision Data', name: g.decisionData });
			D.listOf(rule, 'propositions').forEach(function (p) { rows.push({ group: g, p: p }); });
		});
		PR.$('#propositionRows').innerHTML = rows.map(function (r, i) {
			var attrs = Object.keys(r.p).filter(function (k) { return k !== 'pyName'; });
			return '<tr id="pxResults' + (i + 1) + '" expanded="false"><td class="expandPane"><span>+</span></td><td data-ui-meta=".pyName"><span>' + PR.esc(r.p.pyName)
				+ '</span><table class="attrs" style="display: none;">' + attrs.map(function (k, j) {
					return '<tr id="pyPropositionAttributes' + (j + 1) + '"><td><span>' + PR.esc(k) + '</span></td><td>' + PR.esc(r.p[k]) + '</td></tr>';
				}).join('') + '</table></td><td>' + PR.esc(r.group.issue + ' / ' + r.group.name) + '</td></tr>';
		}).join('');
		PR.$$('#propositionRows td.expandPane span').forEach(function (span) {
			span.onclick = function () {
				var tr = span.closest('tr');
				var open = tr.getAttribute('expanded') !== 'true';
				tr.setAttribute('expanded', open ? 'true' : 'false');
				if (open) { PR.show(PR.$('table.attrs', tr)); } else { PR.hide(PR.$('table.attrs', tr)); }
			};
		});
	};

	/** Adds a proposition to a group's decision data. */
	P.addProposition = function (group, proposition) {
		if (!group.decisionData) {
			PR.save({ kind: 'legacyProposition', group: group.name, name: proposition.pyName });
			return;
		}
		var rule = PR.find({ kind: 'rule', type: 'Decision Data', name: group.decisionData });
		var list = D.listOf(rule, 'propositions');
		list.push(proposition);
		rule.propositions = JSON.stringify(list);
		PR.save(rule);
	};

	/* ---------- dialogs ---------- */

	/** A dialog with the Create and Close buttons of the decisioning items; create returns an error or nothing. */
	function dialog(title, html, create) {
		var d = PR.modal(title, html + '<div class="error" id="itemError"></div><div class="modal-ft"><button type="button" class="buttonTdButton" id="itemCreate">Create</button>'
			+ '<button type="button" class="buttonTdButton" id="itemClose">Close</button></div>', function (f) { return !create(f); });
		PR.$('#itemCreate', d).onclick = function () {
			var error = create(PR.collect(d));
			if (error) { PR.$('#itemError', d).textContent = error; return; }
			PR.closeModal();
			P.render();
		};
		PR.$('#itemClose', d).onclick = PR.closeModal;
		return d;
	}
	function name(f, key) { return (f[key] || '').trim(); }

	P.newIssue = function () {
		dialog('New business issue', '<div class="form-row"><label for="pyDecisioningItemName">Name</label><input id="pyDecisioningItemName" type="text"></div>', function (f) {
			var n = name(f, 'pyDecisioningItemName');
			if (!n) { return 'Value cannot be blank: Name'; }
			if (D.named('decisionIssue', n)) { return 'A business issue named ' + n + ' exists'; }
			PR.save({ kind: 'decisionIssue', name: n });
		});
	};

	P.newGroup = function () {
		var d = dialog('New group', '<div class="form-row"><label for="pyDecisioningItemName">Name</label><input id="pyDecisioningItemName" type="text"></div>'
			+ '<div class="form-row"><label for="pyDecisioningIssue">Business issue</label><select id="pyDecisioningIssue">'
			+ D.options([''].concat(P.issues().map(function (i) { return i.name; }))) + '</select></div>'
			+ '<div class="form-row"><label for="pyIsCreateVersionedProposition">Create versioned proposition data</label><input id="pyIsCreateVersionedProposition" type="checkbox"></div>'
			+ '<div class="form-row" id="decisionDataRow" style="display: none;"><label for="pyDPRuleName">Decision data rule</label><input id="pyDPRuleName" type="text"></div>', function (f) {
			var n = name(f, 'pyDecisioningItemName');
			var issue = f.pyDecisioningIssue;
			if (!n || !issue) { return 'Value cannot be blank: ' + (n ? 'Business issue' : 'Name'); }
			if (PR.find({ kind: 'decisionGroup', issue: issue, name: n })) { return 'The group ' + n + ' exists in ' + issue; }
			/* Versioned proposition data is kept in a decision data rule; otherwise the group holds its propositions itself. */
			var data = f.pyIsCreateVersionedProposition === 'true' ? name(f, 'pyDPRuleName') : '';
			if (f.pyIsCreateVersionedProposition === 'true' && !data) { return 'Value cannot be blank: Decision data rule'; }
			if (data) {
				PR.save({ kind: 'rule', type: 'Decision Data', category: 'Decision', name: data, label: data, className: 'MyCo-MyApp-SR-' + issue + '-' + n,
					ruleset: 'MyApp', version: '01-01-01', status: 'editable', availability: 'Available', updatedBy: D.operator().name, fields: '[]', propositions: '[]' });
			}
			PR.save({ kind: 'decisionGroup', name: n, issue: issue, decisionData: data, versioned: f.pyIsCreateVersionedProposition });
		});
		PR.$('#pyIsCreateVersionedProposition', d).addEventListener('change', function () {
			if (this.checked) { PR.show(PR.$('#decisionDataRow', d)); } else { PR.hide(PR.$('#decisionDataRow', d)); }
		});
	};

	P.newProperty = function () {
		var d = dialog('New property', '<div class="form-row"><label>Name</label><input name="$PAttribute$ppyLabel" type="text"></div>'
			+ '<div class="form-row"><label for="pyStringType">Type</label><select id="pyStringType">' + D.options(['Text', 'Integer', 'Decimal', 'Date', 'True / False']) + '</select></div>'
			+ '<div class="form-row"><label for="pyStrategyIssueValue">Business issue</label><select id="pyStrategyIssueValue">'
			+ D.options(['Top Level'].concat(P.issues().map(function (i) { return i.name; }))) + '</select></div>'
			+ '<div class="form-row"><label for="pyStrategyGroupValue">Group</label><select id="pyStrategyGroupValue"><option></option></select></div>', function (f) {
			var n = name(f, '$PAttribute$ppyLabel');
			if (!n) { return 'Value cannot be blank: Name'; }
			var issue = f.pyStrategyIssueValue === 'Top Level' ? '' : f.pyStrategyIssueValue;
			PR.save({ kind: 'decisionProperty', name: n, type: f.pyStringType, issue: issue, group: issue ? f.pyStrategyGroupValue : '' });
		});
		/* The groups offered are those of the business issue chosen. */
		PR.$('#pyStrategyIssueValue', d).addEventListener('change', function () {
			var issue = this.value;
			PR.$('#pyStrategyGroupValue', d).innerHTML = D.options([''].concat(issue === 'Top Level' ? [] : P.groups(issue).map(function (g) { return g.name; })));
		});
	};

	/** The new proposition dialog of the hierarchy: its name, business issue and group. */
	P.newProposition = function () {
		var d = PR.modal('New proposition', '<div class="form-row"><label for="pyName">Name</label><input id="pyName" type="text"></div>'
			+ '<div class="form-row"><label for="pyIssue">Business issue</label><select id="pyIssue">' + D.options(['Select...'].concat(P.issues().map(function (i) { return i.name; })))
			+ '</select></div><div class="form-row"><label for="pyGroup">Group</label><select id="pyGroup"><option>Select...</option></select></div>'
			+ '<div class="error" id="itemError"></div><button type="button" class="pzhc" id="propositionSubmit"><div class="pzbtn-mid">Submit</div></button>', function (f) {
			var group = PR.find({ kind: 'decisionGroup', issue: f.pyIssue, name: f.pyGroup });
			if (!f.pyName || !group) {
				PR.$('#itemError', d).textContent = 'Value cannot be blank: ' + (f.pyName ? 'Group' : 'Name');
				return false;
			}
			P.addProposition(group, { pyName: f.pyName });
			P.render();
		});
		PR.$('#pyIssue', d).addEventListener('change', function () {
			PR.$('#pyGroup', d).innerHTML = D.options(['Select...'].concat(P.groups(this.value).map(function (g) { return g.name; })));
		});
		PR.$('#propositionSubmit', d).onclick = function () { PR.$('#ModalButtonSubmit').click(); };
	};

	P.init = function () {
		P.render();
		PR.menuTrigger(PR.$('#addMenu'), [['New business issue', P.newIssue], ['New group', P.newGroup], ['New property', P.newProperty]]);
		PR.$('#refreshHierarchy').onclick = P.render;
		PR.$('#newProposition').onclick = P.newProposition;
		PR.$('#convertGroups').onclick = function (e) { e.preventDefault(); PR.openTab('Convert groups', PR.url('decision/convert.html')); };
		PR.$('#showContext').onclick = function (e) { e.preventDefault(); PR.show(PR.$('#propertiesLocation')); };
		PR.$('.disclose').onclick = function () { PR.show(PR.$('#propertiesLocation')); };
	};
})(PR.propositions);
