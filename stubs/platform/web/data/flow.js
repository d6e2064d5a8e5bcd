/*
 * STAND-IN: the flow canvas of the stand-in platform (stubs/platform). Shapes are dragged from the
 * palette onto the canvas; hovering a shape shows its anchors, and pressing an anchor and
 * releasing over another shape draws a connector; a selected connector shows its end handles.
 * Double-click (or Properties) opens a shape's or connector's properties; Delete removes the
 * selected one. The diagram is kept in the rule's "shapes" and "edges" fields (JSON) on Save;
 * Run starts a case that moves along the connectors (flowrun.html).
 */
PR.flow = {};

(function (F) {
	/** Shape types of the palette: default label and id prefix. */
	F.types = {
		'Assignment': '[Assignment]', 'Decision': '[Decision]', 'Subprocess': '[Subprocess]', 'Utility': '[Utility]',
		'Start': 'Start', 'End': 'End', 'Approval': 'Approval', 'Change stage': 'Change stage', 'Send email': 'Send email',
		'Persist case': 'Persist case', 'Create case': 'Create case', 'Wait': 'Wait', 'Push notification': 'Push notification to mobile device'
	};
	F.smart = ['Approval', 'Change stage', 'Send email', 'Persist case', 'Create case', 'Wait', 'Push notification'];

	F.prefix = function (type) {
		return type === 'End' ? 'END' : type.replace(/ (.)/g, function (m, c) { return c.toUpperCase(); }).replace(/ /g, '');
	};

	/* ---------- properties dialogs ---------- */

	var status = '<div class="disclose" title="Disclose Status">Status</div>'
		+ '<div class="form-row"><label for="pyWorkStatus">Work status</label><input id="pyWorkStatus" type="text"></div>';
	var ruleField = '<div class="form-row"><label><span>Rule</span></label><span><input id="pyImplementation" type="text"> '
		+ '<span class="iconOpenRule" title="Open rule">&#8599;</span></span></div>';
	function select(id, options) {
		return '<select id="' + id + '">' + options.map(function (o) { return '<option>' + PR.esc(o) + '</option>'; }).join('') + '</select>';
	}
	function row(label, html) { return '<div class="form-row"><label>' + label + '</label>' + html + '</div>'; }
	function caseTypes() { return PR.list({ kind: 'caseType' }).map(function (c) { return c.name; }); }

	/** The fields of each shape type's properties dialog (after its name). */
	F.fields = {
		'Assignment': function () {
			return row('Assignment type', select('pyImplementation', ['Worklist', 'WorkBasket']))
				+ row('Route to', select('pyRouteTo', ['Current user', 'Operator', 'Work queue', 'Custom']))
				+ row('Operator', '<input id="pyOperator" type="text">')
				+ row('Router', '<input id="pyImplementation" name="pyRouter" title="Router activity" type="text">')
				+ '<div class="disclose" title="Assignment details">Assignment details</div>'
				+ row('Work status', '<input id="pyWorkStatus" type="text">');
		},
		'Decision': function () {
			return row('Type', select('pyDecisionClass', ['Boolean Expression', 'Decision Table', 'Decision Tree', 'Map Value', 'Fork']))
				+ row('Audit note', '<input id="pyAuditNote" type="text">');
		},
		'Utility': function () { return ruleField + status; },
		'Subprocess': function () { return ruleField; },
		'End': function () { return status; },
		'Wait': function () {
			return row('Wait type', select('pyWaitType', ['Timer', 'Case dependency']))
				+ row('Cases of type', select('pyDependentOnOther', caseTypes()))
				+ row('Reach status', '<input id="pyDependencyStatus" type="text">');
		},
		'Send email': function () {
			return row('Send to', select('pyEmailType', ['Email address', 'Party']))
				+ row('Parties', select('pyPartyRole', ['Owner', 'Customer', 'Interested']))
				+ row('To', '<input id="pyTo" type="text">') + row('Subject', '<input id="pySubject" type="text">')
				+ row('Message', select('pyMessageType', ['Custom', 'Correspondence']))
				+ '<table><tr><td><input id="pyCorrespondence" type="text"></td><td><button type="button" class="openCorr">Open</button></td></tr></table>';
		},
		'Create case': function () {
			return '<label class="radio"><input type="radio" name="pySubCaseType" id="pySubCaseTypeTopCase" value="TopCase">Create case</label>'
				+ '<label class="radio"><input type="radio" name="pySubCaseType" id="pySubCaseTypeSubCase" value="SubCase">Create child case(s)</label>'
				+ '<label><input type="radio" name="pySubCaseType" id="pySubCaseTypeMultipleCases" value="MultipleCases">Multiple child cases</label>'
				+ row('Case type', select('pyTopCaseClassNameOther', caseTypes())) + row('Child case type', select('pyCaseTypeOther', caseTypes()));
		},
		'Push notification': function () {
			return row('Recipient', select('pyNotifyType', ['Application', 'Acess Group', 'Individual']))
				+ row('To', '<input id="pyAssignedOperator" type="text">') + row('Message', '<input id="pyAlertMessage" type="text">')
				+ row('Badge count', '<input id="pyBadgeCount" type="text">') + row('Sound alert', '<input id="pySoundAlert" type="checkbox">');
		},
		'Approval': function () {
			return row('Approval', select('pyStepApprovalType', ['Single', 'Cascading']))
				+ row('Based on', select('pyApprovalType', ['Reporting structure', 'Authority matrix']))
				+ row('Decision table', '<input id="pyDecisionTable" type="text">') + row('List', '<input id="pyApprovalList" type="text">')
				+ row('Approver', '<input id="pyApprover" type="text">') + status;
		},
		'Change stage': function () {
			return '<label class="radio"><input type="radio" name="pyChangeStagesOption" id="pyChangeStagesOptiongoto" value="goto">Select a stage</label>'
				+ row('Stage', select('pyGotoStageOther', PR.list({ kind: 'stage' }).map(function (s) { return s.name; })))
				+ row('Audit note', '<input id="pyAuditNote" type="text">');
		}
	};

	/** The fields of a dialog by name, else id (so two fields may share an id). */
	function collect(dialog) {
		var rec = {};
		PR.$$('input, select', dialog).forEach(function (el) {
			var key = el.name || el.id;
			if (el.type === 'radio') { if (el.checked) { rec[key] = el.value; } } else if (el.type === 'checkbox') { rec[key] = el.checked ? 'true' : 'false'; } else { rec[key] = el.value; }
		});
		return rec;
	}

	/** A properties dialog: the platform's modal with Submit (also a pzbtn-mid label) and Done. */
	F.modal = function (title, html, values, onSubmit) {
		var dialog = PR.modal(title, html);
		PR.fill(dialog, values);
		var submit = PR.$('#ModalButtonSubmit', dialog.parentNode);
		submit.innerHTML = '<div class="pzbtn-mid">Submit</div>';
		var done = document.createElement('button');
		done.type = 'button';
		done.className = 'buttonTdButton';
		done.textContent = '  Done ';
		submit.parentNode.appendChild(done);
		submit.onclick = done.onclick = function () {
			onSubmit(collect(dialog), dialog);
			PR.closeModal();
			F.render();
		};
		PR.$$('.disclose', dialog).forEach(function (d) { d.onclick = function () {}; });
		return dialog;
	};

	F.shapeProps = function (id) {
		var s = F.shape(id);
		var values = {};
		for (var k in s.props || {}) { values[k] = s.props[k]; }
		values.pyMOName = s.label;
		var extra = F.fields[s.type] ? F.fields[s.type]() : '';
		var dialog = F.modal(s.type + ' properties', row('Name', '<input id="pyMOName" type="text">') + extra, values, function (f) {
			s.label = f.pyMOName || s.label;
			delete f.pyMOName;
			s.props = f;
		});
		var open = PR.$('.iconOpenRule', dialog);
		if (open) {
			open.onclick = function () { PR.data.openOrCreate(s.type === 'Subprocess' ? 'Flow' : 'Activity', PR.$('#pyImplementation', dialog).value, PR.rule.rec.className); };
		}
		var corr = PR.$('.openCorr', dialog);
		if (corr) {
			corr.onclick = function () { PR.data.openOrCreate('Correspondence', PR.$('#pyCorrespondence', dialog).value, PR.rule.rec.className); };
		}
	};

	F.edgeProps = function (id) {
		var e = F.edge(id);
		var values = {};
		for (var k in e.props || {}) { values[k] = e.props[k]; }
		values.pyMOName = e.label;
		var html = row('Name', '<input id="pyMOName" type="text">')
			+ row('Condition', select('pyConditionType', ['Always', 'When', 'Expression', 'Result', 'Likelihood']))
			+ row('When / expression', '<input pn=".pyExpression" id="pyConditionText" name="pyConditionText" type="text">')
			+ '<div><label>Flow action</label><table id="SL_Table"><tr><td><input pn=".pyExpression" id="pyFlowActionName" name="pyFlowActionName" type="text"></td>'
			+ '<td><span class="iconOpenRule" title="Open flow action">&#8599;</span></td></tr></table></div>'
			+ row('Likelihood', '<input id="pyLikelihood" type="text">')
			+ '<label><input type="radio" name="pyPropertiesOrModel" id="pyPropertiesOrModelSet Properties" value="Set Properties">Set properties</label>'
			+ '<label><input type="radio" name="pyPropertiesOrModel" id="pyPropertiesOrModelApply Data Transform" value="Apply Data Transform">Apply data transform</label>'
			+ row('Data transform', '<input id="pyModelName" type="text">')
			+ '<table><tr><td><input id="pyPropertiesName" name="pyPropertiesName" type="text"></td><td><input id="pyPropertiesValue" name="pyPropertiesValue" type="text"></td>'
			+ '<td><a href="#" class="iconDelete" title="Delete">x</a></td></tr></table>';
		var dialog = F.modal('Connector properties', html, values, function (f) {
			e.label = f.pyMOName;
			delete f.pyMOName;
			e.props = f;
		});
		PR.$('#SL_Table .iconOpenRule', dialog).onclick = function () {
			PR.data.openOrCreate('Flow Action', PR.$('#pyFlowActionName', dialog).value, PR.rule.rec.className);
		};
		PR.$('a.iconDelete', dialog).onclick = function (ev) {
			ev.preventDefault();
			PR.setValue(PR.$('#pyPropertiesName', dialog), '');
			PR.setValue(PR.$('#pyPropertiesValue', dialog), '');
		};
	};

	/* ---------- model ---------- */

	F.shape = function (id) { return F.shapes.filter(function (s) { return s.id === id; })[0]; };
	F.edge = function (id) { return F.edges.filter(function (e) { return e.id === id; })[0]; };

	F.addShape = function (type, x, y, label) {
		var s = { id: F.prefix(type) + (F.next++), type: type, label: label || F.types[type], x: Math.round(x), y: Math.round(y), props: {} };
		F.shapes.push(s);
		return s;
	};

	F.addEdge = function (from, to, label) {
		var e = { id: 'Transition' + (F.nextEdge++), from: from, to: to, label: label || '', props: {} };
		F.edges.push(e);
		return e;
	};

	F.remove = function (sel) {
		if (!sel) { return; }
		if (sel.kind === 'edge') {
			F.edges = F.edges.filter(function (e) { return e.id !== sel.id; });
		} else {
			F.shapes = F.shapes.filter(function (s) { return s.id !== sel.id; });
			F.edges = F.edges.filter(function (e) { return e.from !== sel.id && e.to !== sel.id; });
		}
		F.selected = null;
		F.render();
	};

	/* ---------- drawing ---------- */

	F.render = function () {
		var bg = PR.$('#Background');
		bg.innerHTML = '';
		var lines = '';
		F.shapes.forEach(function (s) {
			var el = document.createElement('div');
			el.id = s.id;
			el.className = 'shape type' + s.type.replace(/ (.)/g, function (m, c) { return c.toUpperCase(); });
			el.innerHTML = (s.type === 'Wait' ? '<div class="icon"></div><div class="sleeper"></div>' : '')
				+ '<div class="label" data-label="' + PR.esc(s.label) + '"><span>' + PR.esc(s.label) + '</span></div>';
			bg.appendChild(el);
			el.style.left = (s.x - el.offsetWidth / 2) + 'px';
			el.style.top = (s.y - el.offsetHeight / 2) + 'px';
		});
		F.edges.forEach(function (e) {
			var a = F.shape(e.from);
			var b = F.shape(e.to);
			if (!a || !b) { return; }
			lines += '<line x1="' + a.x + '" y1="' + a.y + '" x2="' + b.x + '" y2="' + b.y + '" stroke="#456" stroke-width="2"></line>';
			var el = document.createElement('div');
			el.id = e.id;
			el.className = 'edge';
			el.setAttribute('data-from', e.from);
			el.setAttribute('data-to', e.to);
			el.style.left = ((a.x + b.x) / 2) + 'px';
			el.style.top = ((a.y + b.y) / 2) + 'px';
			el.innerHTML = '<div class="label" ns="shape" data-label="' + PR.esc(e.label) + '"><span>' + PR.esc(e.label) + '</span></div>';
			bg.appendChild(el);
		});
		PR.$('#flowLines').innerHTML = lines;
		F.select(F.selected);
	};

	/** Marks the selected shape or connector; a selected connector shows its end handles. */
	F.select = function (sel) {
		F.selected = sel && (sel.kind === 'edge' ? F.edge(sel.id) : F.shape(sel.id)) ? sel : null;
		PR.$$('#Background .selected').forEach(function (el) { el.classList.remove('selected'); });
		PR.$$('#Foreground .handle').forEach(function (h) { h.parentNode.removeChild(h); });
		if (!F.selected) { return; }
		PR.$('#' + F.selected.id).classList.add('selected');
		if (F.selected.kind === 'edge') {
			var e = F.edge(F.selected.id);
			[['Handle_Tail', F.shape(e.from), F.shape(e.to)], ['Handle_Head', F.shape(e.to), F.shape(e.from)]].forEach(function (h) {
				var el = document.createElement('div');
				el.id = h[0];
				el.className = 'handle';
				el.style.left = (h[1].x + (h[2].x - h[1].x) * 0.25 - 5) + 'px';
				el.style.top = (h[1].y + (h[2].y - h[1].y) * 0.25 - 5) + 'px';
				PR.$('#Foreground').appendChild(el);
			});
		}
	};

	/** Shows the anchors of a hovered shape. */
	F.showAnchors = function (id) {
		F.anchorsFor = id;
		PR.$$('#Foreground .anchor').forEach(function (a) { a.parentNode.removeChild(a); });
		var el = PR.$('#' + id);
		var s = F.shape(id);
		var w = el.offsetWidth / 2 + 8;
		var h = el.offsetHeight / 2 + 8;
		[['Top', 0, -h], ['Right', w, 0], ['Bottom', 0, h], ['Left', -w, 0]].forEach(function (p) {
			var a = document.createElement('div');
			a.id = 'Anchor_' + p[0];
			a.className = 'anchor';
			a.style.left = (s.x + p[1] - 5) + 'px';
			a.style.top = (s.y + p[2] - 5) + 'px';
			PR.$('#Foreground').appendChild(a);
		});
	};

	/* ---------- mouse and keys ---------- */

	function shapeAt(target) {
		var el = target && target.closest ? target.closest('.shape') : null;
		return el ? el.id : null;
	}

	F.bind = function () {
		var canvas = PR.$('#processFlow_g');
		canvas.addEventListener('mouseover', function (e) {
			var id = shapeAt(e.target);
			if (id && id !== F.anchorsFor) { F.showAnchors(id); }
		});
		document.addEventListener('mousedown', function (e) {
			var t = e.target.closest ? e.target : e.target.parentNode;
			if (t.closest('.anchor')) {
				F.connecting = F.anchorsFor;
				e.preventDefault();
			} else if (t.closest('.handle')) {
				F.reconnecting = { edge: F.selected.id, end: t.closest('.handle').id === 'Handle_Head' ? 'to' : 'from' };
				e.preventDefault();
			} else {
				var li = t.closest('li.menu-item');
				var title = li ? li.querySelector('.menu-item-title').textContent : null;
				if (title && F.types[title] && !li.querySelector('ul')) {
					F.dragging = title;
					e.preventDefault();
				}
			}
		});
		document.addEventListener('mouseup', function (e) {
			var target = shapeAt(e.target);
			if (F.dragging) {
				var r = canvas.getBoundingClientRect();
				if (e.clientX >= r.left && e.clientX <= r.right && e.clientY >= r.top && e.clientY <= r.bottom) {
					var s = F.addShape(F.dragging, e.clientX - r.left, e.clientY - r.top);
					F.selected = { kind: 'shape', id: s.id };
					F.justActed = true;
					F.render();
				}
				F.dragging = null;
			} else if (F.connecting) {
				if (target && target !== F.connecting) {
					var edge = F.addEdge(F.connecting, target);
					F.selected = { kind: 'edge', id: edge.id };
					F.justActed = true;
					F.render();
				}
				F.connecting = null;
			} else if (F.reconnecting) {
				var re = F.edge(F.reconnecting.edge);
				if (target && re) {
					re[F.reconnecting.end] = target;
					F.justActed = true;
					F.render();
				}
				F.reconnecting = null;
			}
		});
		canvas.addEventListener('click', function (e) {
			if (F.justActed) { F.justActed = false; return; }
			var edgeEl = e.target.closest('.edge');
			var id = shapeAt(e.target);
			F.select(edgeEl ? { kind: 'edge', id: edgeEl.id } : (id ? { kind: 'shape', id: id } : null));
		});
		canvas.addEventListener('dblclick', function (e) {
			var edgeEl = e.target.closest('.edge');
			var id = shapeAt(e.target);
			if (edgeEl) { F.edgeProps(edgeEl.id); } else if (id) { F.shapeProps(id); }
		});
		document.addEventListener('keydown', function (e) {
			if ((e.key === 'Delete' || e.key === 'Backspace') && !/INPUT|TEXTAREA|SELECT/.test(document.activeElement.tagName)) {
				F.remove(F.selected);
			}
		});
		PR.$('[data-test-id=toolbar-properties]').onclick = function () {
			if (F.selected && F.selected.kind === 'edge') { F.edgeProps(F.selected.id); } else if (F.selected) { F.shapeProps(F.selected.id); }
		};
		PR.$('#draftMode').onclick = function (e) {
			e.preventDefault();
			var on = PR.rule.rec.draft === 'true';
			PR.rule.rec.draft = on ? 'false' : 'true';
			this.setAttribute('title', on ? 'Turn Draft Mode ON' : 'Turn Draft Mode OFF');
		};
		PR.$('#likelihood').onclick = function (e) { e.preventDefault(); F.showLikelihood = !F.showLikelihood; };
		var palette = F.smart.map(function (t) { return [t, function () {}]; });
		PR.menuTrigger(PR.$('.gfw-canvas-palette'), ['Assignment', 'Decision', 'Subprocess', 'Utility', 'Start', 'End']
			.map(function (t) { return [t, function () {}]; }).concat([['Smart Shapes', palette]]));
	};

	/* ---------- the form ---------- */

	F.init = function () {
		/* Run starts a case of this flow in a work area tab. */
		PR.rule.run = function () {
			var c = { kind: 'flowCase', flow: PR.rule.rec.id, flowName: PR.rule.rec.name, createdBy: PR.dev.operator.name, created: PR.now() };
			F.store(c);
			c = PR.save(c);
			PR.openTab(PR.rule.rec.name + ' (' + c.id + ')', PR.url('data/flowrun.html', { id: c.id }));
		};
		PR.rule.init(F.store);
		var rec = PR.rule.rec;
		if (!rec) { return; }
		F.shapes = rec.shapes ? JSON.parse(rec.shapes) : [];
		F.edges = rec.edges ? JSON.parse(rec.edges) : [];
		F.next = Number(rec.nextShape || 1);
		F.nextEdge = Number(rec.nextEdge || 1);
		if (!rec.shapes) {
			var start = F.addShape('Start', 80, 80);
			var task = F.addShape('Assignment', 260, 80, 'Assignment');
			var end = F.addShape('End', 440, 80);
			F.addEdge(start.id, task.id);
			F.addEdge(task.id, end.id);
		}
		if (rec.draft === 'true') { PR.$('#draftMode').setAttribute('title', 'Turn Draft Mode OFF'); }
		F.bind();
		F.render();
	};

	/** Puts the diagram into the record that Save keeps. */
	F.store = function (rec) {
		rec.shapes = JSON.stringify(F.shapes);
		rec.edges = JSON.stringify(F.edges);
		rec.nextShape = String(F.next);
		rec.nextEdge = String(F.nextEdge);
	};
})(PR.flow);
