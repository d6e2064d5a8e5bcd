/*
 * STAND-IN: the strategy canvas of the stand-in platform (stubs/platform). The palette menu places
 * a shape (clicking its item puts it on the canvas; a click on the canvas right after moves it
 * there); hovering a shape shows its anchors, and pressing an anchor and releasing over another
 * shape draws a connector. Double-click (or Properties) opens a shape's or connector's
 * properties. The diagram is kept in the rule's "shapes" and "edges" fields (JSON) on Save, with
 * its pages and classes; shape names must be unique, and shapes that lead nowhere are warned of.
 */
PR.strategy = {};

(function (S) {
	/** Shape types of the palette: the palette group, default name and default caption. */
	S.types = {
		'Proposition Data': { group: 'Import', name: '[Proposition Data]', caption: 'Proposition data' },
		'Data Import': { group: 'Import', name: '[Data Import]', caption: 'Import data' },
		'Filter': { group: 'Arbitration', name: '[Filter]', caption: 'Filter' },
		'Set Property': { group: 'Enrichment', name: '[Set Property]', caption: 'Set property' },
		'Group by': { group: 'Aggregation', name: '[Group By]', caption: 'Group by' },
		'Decision Table': { group: 'Business Rules', name: '[Decision Table]', caption: 'Decision table' },
		'Scorecard': { group: 'Business Rules', name: '[Scorecard]', caption: 'Scorecard' },
		'Adaptive Model': { group: 'Decision Analytics', name: '[Adaptive Model]', caption: 'Adaptive model' }
	};
	/** The rule type a shape type refers to. */
	var referenced = { 'Decision Table': 'Decision Table', 'Scorecard': 'Scorecard', 'Adaptive Model': 'Adaptive Model' };

	S.shapes = [];
	S.edges = [];
	var pending = null;
	var connecting = null;
	var markerFor = null;
	var selected = null;

	function byId(id) { return S.shapes.filter(function (s) { return s.id === id; })[0]; }
	function byName(name) { return S.shapes.filter(function (s) { return s.name === name; })[0]; }
	function nextId(prefix, list) {
		var n = 1;
		while (list.some(function (x) { return x.id === prefix + n; })) { n++; }
		return prefix + n;
	}

	/* ---------- drawing ---------- */

	S.render = function () {
		var canvas = PR.$('#strategy_g');
		canvas.innerHTML = '';
		S.shapes.forEach(function (s) {
			var el = document.createElement('div');
			el.className = 'shape' + (selected === s.id ? ' selected' : '');
			el.id = s.id;
			el.setAttribute('data-type', s.type);
			el.style.left = s.x + 'px';
			el.style.top = s.y + 'px';
			var t = S.types[s.type];
			var caption = t && s.name === t.name ? t.caption : s.name;
			el.innerHTML = '<div class="label" data-label="' + PR.esc(s.name) + '"><span>' + PR.esc(caption) + '</span></div>';
			canvas.appendChild(el);
		});
		var edges = PR.$('#edges');
		edges.innerHTML = S.edges.map(function (e) {
			var from = byId(e.from), to = byId(e.to);
			return '<div class="edge defaultEdge' + (selected === e.id ? ' selected' : '') + '" id="' + PR.esc(e.id) + '"><span>'
				+ PR.esc(from ? from.name : e.from) + ' &#8594; ' + PR.esc(to ? to.name : e.to) + (e.name ? ' (' + PR.esc(e.name) + ')' : '')
				+ '</span></div>';
		}).join('');
	};

	/** Marks a shape or connector selected, leaving the drawing as it is (a double-click spans two clicks). */
	S.select = function (id) {
		selected = id;
		PR.$$('#strategy_g .shape, #edges .edge').forEach(function (el) { el.classList.toggle('selected', el.id === id); });
	};

	function showMarker(shapeEl) {
		var fg = PR.$('#Foreground');
		markerFor = shapeEl.id;
		fg.innerHTML = '<div id="marker" class="marker" style="left: ' + (shapeEl.offsetLeft + shapeEl.offsetWidth + 4) + 'px; top: '
			+ shapeEl.offsetTop + 'px;"><span title="Left">&#9664;</span><span title="Top">&#9650;</span>'
			+ '<span title="Right">&#9654;</span><span title="Bottom">&#9660;</span></div>';
	}

	/* ---------- properties dialogs ---------- */

	function referencedRow(s) {
		return '<table class="grid"><tr><td><label for="pyReferencedRuleName">' + PR.esc(referenced[s.type]) + '</label></td>'
			+ '<td><input id="pyReferencedRuleName" type="text" value="' + PR.esc((s.props || {}).pyReferencedRuleName || '') + '"></td>'
			+ '<td><button type="button" class="openRule" title="Open rule"><span class="iconOpenRule">&#8599;</span></button></td></tr></table>';
	}

	function options(list, value) {
		return list.map(function (o) { return '<option' + (o === value ? ' selected="selected"' : '') + '>' + PR.esc(o) + '</option>'; }).join('');
	}

	/** The fields of a shape type's dialog after its name and page. */
	S.fields = {
		'Proposition Data': function (p) {
			var issues = PR.list({ kind: 'decisionIssue' }).map(function (i) { return i.name; });
			return '<div class="form-row"><label for="pyIssue">Business issue</label><select id="pyIssue">' + options([''].concat(issues), p.pyIssue) + '</select></div>';
		},
		'Filter': function (p) {
			return '<div class="form-row"><label for="pyFilterCondition">Filter condition</label><input id="pyFilterCondition" type="text" value="' + PR.esc(p.pyFilterCondition || '') + '"></div>';
		},
		'Set Property': function (p) {
			return '<table class="grid"><tbody id="actionRows">' + (p.actions || []).map(function (a, i) {
				return actionRow(i + 1, a);
			}).join('') + '</tbody></table><a href="#" data-test-id="2015071603054009744126" class="addRow">Add item</a>';
		},
		'Group by': function (p) {
			return '<div node_type="HEADER"><h2>Aggregators</h2></div><div><a href="#" data-test-id="2015071603054009744126" class="addRow">Add aggregator</a>'
				+ '<table class="grid"><tbody id="aggregatorRows">' + (p.aggregators || []).map(function (a, i) { return aggregatorRow(i + 1, a); }).join('')
				+ '</tbody></table></div><div class="form-row"><label for="pyDeduplicationSelect">Remaining properties</label><select id="pyDeduplicationSelect">'
				+ options(['First of each group', 'Last of each group', 'Ignore'], p.pyDeduplicationSelect) + '</select></div>';
		},
		'Decision Table': function (p, s) {
			return '<div class="form-row"><input type="radio" id="pyDTSourceResult" name="pyDTSource" value="Strategy result"' + (p.pyDTSource ? ' checked="checked"' : '')
				+ '><label for="pyDTSourceResult">Strategy result</label></div>' + referencedRow(s);
		},
		'Scorecard': function (p, s) { return referencedRow(s); },
		'Adaptive Model': function (p, s) { return referencedRow(s); }
	};

	function actionRow(n, a) {
		a = a || {};
		return '<tr id="pyParameters' + n + '"><td><select id="pyActionName' + n + '">' + options(['', 'Set', 'Comment'], a.action) + '</select></td>'
			+ '<td><input id="pyName" type="text" value="' + PR.esc(a.name || '') + '"></td>'
			+ '<td><input id="pyExpression' + n + '" type="text" value="' + PR.esc(a.expression || '') + '"></td></tr>';
	}

	function aggregatorRow(n, a) {
		a = a || {};
		return '<tr id="pyAggregators' + n + '"><td><input id="pyResultProperty" type="text" value="' + PR.esc(a.property || '') + '"></td>'
			+ '<td><select id="pyMethod' + n + '">' + options(['', 'Count', 'Sum', 'Average', 'Min', 'Max', 'First', 'Last'], a.method) + '</select></td>'
			+ '<td><input id="pySourceProperty" type="text" value="' + PR.esc(a.source || '') + '"></td></tr>';
	}

	/** Opens the properties dialog of a shape. */
	S.openShape = function (s) {
		var p = s.props || {};
		var extra = S.fields[s.type] ? S.fields[s.type](p, s) : '';
		var dialog = PR.modal((s.type || 'Results') + ' properties', '<div class="form-row"><label for="pyMOName">Name</label>'
			+ '<input id="pyMOName" type="text" value="' + PR.esc(s.name) + '"></div>'
			+ '<div class="form-row"><label for="pyPageName">Page</label><input id="pyPageName" type="text" value="' + PR.esc(p.pyPageName || '') + '"></div>'
			+ extra + '<div class="modal-ft"><button type="button" class="pzhc" id="shapeSubmit"><div class="pzbtn-mid">Submit</div></button></div>',
			function (f, d) { return S.submitShape(s, d); });
		PR.$('#shapeSubmit', dialog).onclick = function () { PR.$('#ModalButtonSubmit').click(); };
		PR.$$('a.addRow', dialog).forEach(function (a) {
			a.onclick = function (e) {
				e.preventDefault();
				var body = PR.$('#actionRows', dialog) || PR.$('#aggregatorRows', dialog);
				var n = body.children.length + 1;
				body.insertAdjacentHTML('beforeend', body.id === 'actionRows' ? actionRow(n) : aggregatorRow(n));
			};
		});
		var open = PR.$('button.openRule', dialog);
		if (open) {
			open.onclick = function () {
				var name = PR.$('#pyReferencedRuleName', dialog).value;
				var type = referenced[s.type];
				var rule = name ? PR.find({ kind: 'rule', type: type, name: name }) : null;
				if (rule) { PR.dev.openRule(rule); } else { PR.dev.newRule(type, { label: name, className: PR.rule.rec.className }); }
			};
		}
	};

	S.submitShape = function (s, dialog) {
		var f = PR.collect(dialog);
		var name = f.pyMOName || s.name;
		var other = byName(name);
		if (other && other !== s) {
			PR.$('#pyMOName', dialog).insertAdjacentHTML('afterend', '<div class="error">A shape named ' + PR.esc(name) + ' exists</div>');
			return false;
		}
		s.name = name;
		var p = {};
		for (var k in f) {
			if (!/^(pyMOName|pyName|pyActionName\d+|pyExpression\d+|pyMethod\d+|pyResultProperty|pySourceProperty)$/.test(k)) { p[k] = f[k]; }
		}
		p.actions = PR.$$('#actionRows tr', dialog).map(function (tr) {
			return { action: PR.$('select', tr).value, name: PR.$('#pyName', tr).value, expression: PR.$('input[id^=pyExpression]', tr).value };
		});
		p.aggregators = PR.$$('#aggregatorRows tr', dialog).map(function (tr) {
			return { property: PR.$('#pyResultProperty', tr).value, method: PR.$('select', tr).value, source: PR.$('#pySourceProperty', tr).value };
		});
		s.props = p;
		S.render();
	};

	S.openEdge = function (e) {
		PR.modal('Connector properties', '<div class="form-row"><label for="pyConnectorName">Name</label>'
			+ '<input id="pyConnectorName" type="text" data-config="Data-MO-Connector" value="' + PR.esc(e.name || '') + '"></div>', function (f) {
			e.name = f.pyConnectorName;
			S.render();
		});
	};

	/* ---------- placing and connecting ---------- */

	S.place = function (type) {
		var t = S.types[type];
		var n = S.shapes.length;
		var s = { id: nextId('Shape', S.shapes), type: type, name: t.name, x: 20 + 180 * (n % 4), y: 20 + 90 * Math.floor(n / 4), props: {} };
		S.shapes.push(s);
		pending = s;
		S.render();
	};

	S.paletteItems = function () {
		var groups = [];
		var byGroup = {};
		Object.keys(S.types).forEach(function (type) {
			var g = S.types[type].group;
			if (!byGroup[g]) { byGroup[g] = []; groups.push([g, byGroup[g]]); }
			byGroup[g].push([type, function () { S.place(type); }]);
		});
		return groups;
	};

	S.init = function () {
		PR.rule.init(function (rec) {
			var names = {};
			var twice = S.shapes.filter(function (s) { var seen = names[s.name]; names[s.name] = true; return seen; })[0];
			if (twice) {
				PR.rule.message('Shape names must be unique: ' + twice.name, true);
				return false;
			}
			rec.shapes = JSON.stringify(S.shapes);
			rec.edges = JSON.stringify(S.edges);
			rec.pages = JSON.stringify(PR.$$('#pagesAndClasses tr').map(function (tr) {
				return { page: PR.$('#pyPagesAndClassesPage', tr).value, pageClass: PR.$('#pyPagesAndClassesClass', tr).value };
			}).filter(function (p) { return p.page; }));
			S.warn();
		});
		var rec = PR.rule.rec;
		if (!rec) { return; }
		S.shapes = rec.shapes ? JSON.parse(rec.shapes) : [];
		S.edges = rec.edges ? JSON.parse(rec.edges) : [];
		if (!byId('Output')) { S.shapes.push({ id: 'Output', type: '', name: 'Results', x: 760, y: 200, props: {} }); }
		PR.$('#strategyIssue').textContent = rec.pyIssue || '';
		PR.$('#strategyGroup').textContent = rec.pyGroup || '';
		(rec.pages ? JSON.parse(rec.pages) : []).forEach(function (p) { S.addPageRow(p); });
		S.render();

		var canvas = PR.$('#strategy_g');
		PR.menuTrigger(PR.$('.gfw-canvas-palette'), S.paletteItems());
		canvas.addEventListener('mouseover', function (e) {
			var el = e.target.closest('.shape');
			if (el && !connecting && markerFor !== el.id) { showMarker(el); }
		});
		canvas.addEventListener('click', function (e) {
			var el = e.target.closest('.shape');
			if (pending && !el) {
				var r = canvas.getBoundingClientRect();
				pending.x = Math.max(0, Math.round(e.clientX - r.left - 40));
				pending.y = Math.max(0, Math.round(e.clientY - r.top - 15));
			}
			var moved = pending && !el;
			pending = null;
			S.select(el ? el.id : null);
			if (moved) { S.render(); }
		});
		canvas.addEventListener('dblclick', function (e) {
			var el = e.target.closest('.shape');
			if (el) { S.openShape(byId(el.id)); }
		});
		PR.$('#edges').addEventListener('click', function (e) {
			var el = e.target.closest('.edge');
			S.select(el ? el.id : null);
		});
		document.addEventListener('mousedown', function (e) {
			if (e.target.closest && e.target.closest('#marker')) {
				e.preventDefault();
				connecting = markerFor;
			}
		});
		document.addEventListener('mouseup', function (e) {
			var el = e.target.closest ? e.target.closest('#strategy_g .shape') : null;
			if (connecting && el && el.id !== connecting) {
				var edge = { id: nextId('Transition', S.edges), from: connecting, to: el.id, name: '' };
				S.edges.push(edge);
				selected = edge.id;
				S.render();
			}
			connecting = null;
		});
		PR.$('#viewProperties').onclick = function (e) {
			e.preventDefault();
			var edge = S.edges.filter(function (x) { return x.id === selected; })[0];
			if (edge) { S.openEdge(edge); } else if (byId(selected)) { S.openShape(byId(selected)); }
		};
		PR.$('#addPageAndClass').onclick = function (e) { e.preventDefault(); S.addPageRow(); };
		PR.$('#closeStrategy').onclick = function () { PR.closeTab(); };
	};

	/** A row of the pages and classes; a new row's page field has no value yet. */
	S.addPageRow = function (p) {
		var tr = document.createElement('tr');
		tr.innerHTML = '<td><input id="pyPagesAndClassesPage" type="text" data-nosave="true"' + (p ? ' value="' + PR.esc(p.page) + '"' : '') + '></td>'
			+ '<td><input id="pyPagesAndClassesClass" type="text" data-nosave="true"' + (p ? ' value="' + PR.esc(p.pageClass) + '"' : '') + '></td>';
		PR.$('#pagesAndClasses tbody').appendChild(tr);
	};

	/** Warns of shapes, other than the results, that lead to no other shape. */
	S.warn = function () {
		PR.$('#strategyWarnings').innerHTML = S.shapes.filter(function (s) {
			return s.id !== 'Output' && !S.edges.some(function (e) { return e.from === s.id; });
		}).map(function (s) {
			return '<div class="warning" data-test-id="2014121013444904241759">' + PR.esc(s.name) + ' does not lead to another shape</div>';
		}).join('');
	};
})(PR.strategy);
