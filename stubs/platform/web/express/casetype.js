/*
 * STAND-IN: the script of the stand-in Express case type designer (stubs/platform). It edits a
 * record of kind "caseType": stages as JSON ([{name, processes: [{name, condition, steps: [{name,
 * type, ...}]}]}]), views as JSON ({view name: [fields]}), description, urgency, actions and goal
 * and deadline. The stage being renamed and the selected step show their names in inputs; a new
 * step is selected with an empty name. Changes are kept by Save (and by Run, which then starts a
 * case of the type in the application frame).
 */
(function () {
	var ACTIONS = ['Adjust goal and deadline', 'Transfer', 'Edit details', 'Create tasks', 'Change stage', 'Resolve case'];
	var UTILITIES = ['Create case', 'Wait', 'Send email', 'Change stage', 'Create PDF'];
	var rec = PR.get(PR.param('id'));
	var stages = EX.stages(rec);
	var views = EX.views(rec);
	var settings = { label: rec.label || rec.name, description: rec.description || '', urgency: rec.urgency || '10',
		actions: EX.parse(rec.actions, []), sla: EX.parse(rec.sla, {}) };
	var sel = null;
	var renaming = null;
	var target = null;
	var dirty = false;

	function esc(s) { return PR.esc(s); }
	function changed() { dirty = true; PR.$('#saveMessage').textContent = ''; }

	/* ---------- the life cycle ---------- */

	function stepHtml(step, s, p, t) {
		var selected = sel && sel.kind === 'step' && sel.s === s && sel.p === p && sel.t === t;
		return '<table pl_prop_class="Embed-ShapeNode"><tr><td><div data-ui-meta="RULE-HTML-SECTION EMBED-SHAPE"><div id="CT" style="display: block;" data-at="'
			+ s + ',' + p + ',' + t + '">' + (selected
				? '<input type="text" id="pyShapeName" value="' + esc(step.name) + '" placeholder="Step name">'
				: '<a href="#" class="step" title="' + esc(step.name) + '">' + esc(step.name) + '</a>')
			+ ' <i name="deleteStep" class="' + (selected ? 'step-delete' : 'iconDelete') + '" title="Delete step">x</i></div></div></td></tr></table>';
	}

	function stageHtml(st, s) {
		var name = renaming === s
			? '<input type="text" id="pyStageName" value="' + esc(st.name) + '">'
			: '<a href="#" class="stage-name" title="' + esc(st.name) + '">' + esc(st.name) + '</a>';
		var html = '<li class="stage" data-s="' + s + '"><div name="chevrons"><div class="chevron"><div data-ui-meta="RULE-HTML-SECTION EMBED-STAGE">'
			+ '<div id="CT" style="display: block;"><div node_name="pzDisplayStageName">' + name + '</div></div></div></div>'
			+ '<i class="stage-menu" data-click="[[&quot;showMenu&quot;,[&quot;AddProcessToStage&quot;]]]" title="Stage actions">&#9662;</i></div>';
		if (st.processes.length) {
			html += '<table class="processes"><tbody>' + st.processes.map(function (proc, p) {
				return '<tr oaargs="Embed-StageProcess" data-p="' + p + '"><td><div data-node-id="pzDisplayProcessLabel"><a href="#" class="process">'
					+ esc(proc.name) + '</a></div>' + proc.steps.map(function (step, t) { return stepHtml(step, s, p, t); }).join('')
					+ '<a href="#" class="add-step" title="Add step to the process">+ STEP</a></td></tr>';
			}).join('') + '</tbody></table>';
		} else {
			html += '<a href="#" class="add-process" title="Add process to the stage">+ PROCESS</a> '
				+ '<a href="#" class="add-first-step" title="Add step to process">+ STEP</a>';
		}
		return html + '</li>';
	}

	function render() {
		var box = PR.$('#lifecycle');
		if (!stages.length) {
			box.innerHTML = '<button type="button" class="add-life-cycle">Add life cycle</button>';
			PR.$('.add-life-cycle', box).onclick = function () {
				stages = [{ name: 'Create', processes: [{ name: 'Create', steps: [] }] }, { name: 'Review', processes: [] }, { name: 'Resolve', processes: [] }];
				changed();
				render();
			};
		} else {
			box.innerHTML = '<ul id="stages">' + stages.map(stageHtml).join('') + '<li class="stage"><a href="#" class="add-stage">STAGE</a></li></ul>';
			wire(box);
		}
		renderPicker();
		renderDetails();
		renderViews();
	}

	/* The stage being renamed shows its name again once the name is left (Tab, Enter or a click elsewhere). */
	function endRenaming() {
		var s = renaming;
		setTimeout(function () { if (renaming === s) { renaming = null; render(); } }, 300);
	}
	document.addEventListener('mousedown', function (e) {
		if (renaming !== null && e.target.id !== 'pyStageName') { endRenaming(); }
	}, true);

	function wire(box) {
		PR.$('.add-stage', box).onclick = function (e) {
			e.preventDefault();
			stages.push({ name: 'Stage', processes: [] });
			renaming = stages.length - 1;
			changed();
			render();
		};
		PR.$$('li[data-s]', box).forEach(function (li) {
			var s = +li.getAttribute('data-s');
			var st = stages[s];
			var chevron = PR.$('.chevron', li);
			chevron.onclick = function (e) {
				e.preventDefault();
				if (renaming === s) { return; }
				renaming = s;
				sel = { kind: 'stage', s: s };
				render();
			};
			var nameInput = PR.$('#pyStageName', li);
			if (nameInput) {
				nameInput.addEventListener('change', function () {
					if (nameInput.value.trim()) { st.name = nameInput.value.trim(); changed(); }
				});
				nameInput.addEventListener('keydown', function (e) {
					if (e.key === 'Tab' || e.key === 'Enter') { endRenaming(); }
				});
			}
			PR.menuTrigger(PR.$('.stage-menu', li), function () {
				return [['Add process', [['New process', function () {
					st.processes.push({ name: 'Process ' + (st.processes.length + 1), steps: [{ name: 'Step', type: 'Collect information' }] });
					sel = null;
					changed();
					render();
				}]]], ['Delete stage', function () {
					stages.splice(s, 1);
					renaming = null;
					sel = null;
					changed();
					render();
				}]];
			});
			var addProcess = PR.$('.add-process', li);
			if (addProcess) {
				addProcess.onclick = function (e) {
					e.preventDefault();
					st.processes.push({ name: st.name, steps: [] });
					changed();
					render();
				};
				PR.$('.add-first-step', li).onclick = function (e) {
					e.preventDefault();
					st.processes.push({ name: st.name, steps: [] });
					target = { s: s, p: st.processes.length - 1 };
					changed();
					render();
				};
			}
			PR.$$('tr[data-p]', li).forEach(function (tr) {
				var p = +tr.getAttribute('data-p');
				PR.$('.process', tr).onclick = function (e) {
					e.preventDefault();
					sel = { kind: 'process', s: s, p: p };
					render();
				};
				PR.$('.add-step', tr).onclick = function (e) {
					e.preventDefault();
					target = { s: s, p: p };
					renderPicker();
				};
			});
		});
		PR.$$('div[data-at]', box).forEach(function (ct) {
			var at = ct.getAttribute('data-at').split(',').map(Number);
			var step = stages[at[0]].processes[at[1]].steps[at[2]];
			ct.onclick = function (e) {
				if (e.target.tagName === 'I' || e.target.tagName === 'INPUT') { return; }
				e.preventDefault();
				sel = { kind: 'step', s: at[0], p: at[1], t: at[2] };
				render();
			};
			var input = PR.$('#pyShapeName', ct);
			if (input) {
				input.addEventListener('change', function () {
					if (input.value.trim()) { step.name = input.value.trim(); changed(); renderViews(); }
				});
			}
			PR.$('i[name]', ct).onclick = function (e) {
				e.preventDefault();
				stages[at[0]].processes[at[1]].steps.splice(at[2], 1);
				sel = null;
				changed();
				render();
			};
		});
	}

	/* The step types offered for a new step of the process chosen. */
	function renderPicker() {
		var box = PR.$('#picker');
		if (!target) { box.innerHTML = ''; return; }
		var chosen = null;
		box.innerHTML = '<div class="picker"><a href="#" class="quick">Collect information</a> <a href="#" class="quick">Approve/ Reject</a> '
			+ '<span data-test-id="20150513045154067516765" class="more">More</span><div class="more-panel" style="display: none;">'
			+ '<span class="cat">User actions</span> <span class="cat">Utilities</span><div class="cat-items"></div>'
			+ '<button type="button" class="pzhc"><div class="pzbtn-mid">Select</div></button></div></div>';
		function add(type) {
			var steps = stages[target.s].processes[target.p].steps;
			steps.push({ name: '', type: type });
			sel = { kind: 'step', s: target.s, p: target.p, t: steps.length - 1 };
			target = null;
			changed();
			render();
		}
		PR.$$('.quick', box).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); add(a.textContent); };
		});
		PR.$('.more', box).onclick = function () { PR.show(PR.$('.more-panel', box)); };
		PR.$$('.cat', box).forEach(function (c) {
			c.onclick = function () {
				var items = c.textContent === 'Utilities' ? UTILITIES : ['Collect information', 'Approve/ Reject'];
				PR.$('.cat-items', box).innerHTML = items.map(function (i) { return '<span class="item">' + esc(i) + '</span> '; }).join('');
				PR.$$('.item', box).forEach(function (i) {
					i.onclick = function () {
						chosen = i.textContent;
						PR.$$('.item', box).forEach(function (o) { o.className = 'item' + (o === i ? ' selected' : ''); });
					};
				});
			};
		});
		PR.$('.more-panel button', box).onclick = function () { if (chosen) { add(chosen); } };
	}

	/* ---------- the selected item's details ---------- */

	function slaHtml(holder, prefix) {
		var sla = holder.sla || {};
		function part(kind) {
			var v = sla[kind] || {};
			return '<div class="form-row"><b>' + kind + '</b> '
				+ '<input type="text" name="$P' + prefix + '$p' + kind + '$ppyDays" data-sla="' + kind + '.days" value="' + esc(v.days) + '" size="3"> days '
				+ '<input type="text" id="pyHoursMinutesAndSeconds" name="$P' + prefix + '$p' + kind + '$ppyHoursMinutesAndSeconds" data-sla="' + kind + '.time" value="' + esc(v.time) + '" size="8"> '
				+ 'urgency + <input type="text" id="pyEscalationUrgency" name="$P' + prefix + '$p' + kind + '$ppyEscalationUrgency" data-sla="' + kind + '.urgency" value="' + esc(v.urgency) + '" size="3"> '
				+ '<select id="pyStepActionSelect1" name="$P' + prefix + '$p' + kind + '$ppyAction" data-sla="' + kind + '.action">'
				+ EX.options(['', 'Notify assignee', 'Notify manager'], v.action) + '</select></div>';
		}
		return '<div class="form-row"><input type="checkbox" id="pyConsiderSLA"' + (sla.consider ? ' checked="checked"' : '') + '>'
			+ '<label for="pyConsiderSLA">Consider goal and deadline</label></div>' + part('Goal') + part('Deadline');
	}

	function wireSla(box, holder) {
		holder.sla = holder.sla || {};
		PR.$('#pyConsiderSLA', box).onchange = function () { holder.sla.consider = this.checked; changed(); };
		PR.$$('[data-sla]', box).forEach(function (el) {
			el.addEventListener('change', function () {
				var k = el.getAttribute('data-sla').split('.');
				holder.sla[k[0]] = holder.sla[k[0]] || {};
				holder.sla[k[0]][k[1]] = el.value;
				changed();
			});
		});
	}

	function renderDetails() {
		var box = PR.$('#details');
		box.innerHTML = '';
		if (!sel) { return; }
		if (sel.kind === 'stage') {
			var st = stages[sel.s];
			box.innerHTML = '<div class="stage-details"><h3>Stage configuration</h3><input type="radio" name="transition" id="pyStageTransitionresolution"'
				+ (st.resolves ? ' checked="checked"' : '') + '><label for="pyStageTransitionresolution">Resolve the case</label></div>';
			PR.$('#pyStageTransitionresolution', box).onchange = function () { st.resolves = this.checked; changed(); };
			return;
		}
		if (sel.kind === 'process') {
			var proc = stages[sel.s].processes[sel.p];
			var cond = proc.condition || {};
			box.innerHTML = '<div class="process-details"><h3>Process configuration</h3><div class="form-row"><label for="pyConditionSelector">Start</label>'
				+ '<select id="pyConditionSelector">' + EX.options(['Always', 'When condition is met'], cond.field ? 'When condition is met' : 'Always') + '</select> '
				+ '<a href="#" title="Click to configure conditions">Conditions</a></div><div class="condition">'
				+ (cond.field ? esc(cond.field + ' ' + cond.comparator + ' ' + cond.value) : '') + '</div></div>';
			PR.$('a[title^="Click to configure"]', box).onclick = function (e) {
				e.preventDefault();
				var fields = [];
				Object.keys(views).forEach(function (v) { views[v].forEach(function (f) { if (fields.indexOf(f.label) < 0) { fields.push(f.label); } }); });
				PR.$('.condition', box).innerHTML = '<select id="pyActualValue">' + EX.options([''].concat(fields)) + '</select> '
					+ '<select id="pyComparator">' + EX.options(['is equal to', 'is not equal to', 'is greater than', 'is less than']) + '</select> '
					+ '<input type="text" id="pyExpectedValue" value=""> <button type="button" class="pzhc"><div class="pzbtn-mid">OK</div></button>';
				PR.$('.condition button', box).onclick = function () {
					proc.condition = { field: PR.$('#pyActualValue', box).value, comparator: PR.$('#pyComparator', box).value, value: PR.$('#pyExpectedValue', box).value };
					changed();
					renderDetails();
				};
			};
			return;
		}
		var step = stages[sel.s].processes[sel.p].steps[sel.t];
		var approval = step.type === 'Approve/ Reject';
		box.innerHTML = '<div tabgroupid="pyDisplayShapeConfiguration" class="step-details"><h3>Step configuration (' + esc(step.type) + ')</h3>'
			+ '<span id="TABSPAN"><span data-t="General">General</span> <span data-t="Goal &amp; deadline">Goal &amp; deadline</span></span>'
			+ '<div class="step-tab" data-t="General" style="display: block;"><button type="button" class="configure-view">Configure view</button>'
			+ '<div class="form-row"><label for="pyRouteToType">Route to</label><select id="pyRouteToType">'
			+ EX.options(['Current user', 'Specific user', 'Work queue'], step.routeType) + '</select></div>'
			+ '<div class="form-row"><label for="pyRouteToUser">User</label><input type="text" id="pyRouteToUser" name="pyRouteToUser" value="' + esc(step.routeUser) + '"></div>'
			+ (approval ? '<div class="form-row"><label for="pyApproveStatus">Approve status</label><input type="text" id="pyApproveStatus" value="' + esc(step.approveStatus) + '"></div>'
				+ '<div class="form-row"><label for="pyRejectStatus">Reject status</label><input type="text" id="pyRejectStatus" value="' + esc(step.rejectStatus) + '"></div>' : '')
			+ '</div><div class="step-tab" data-t="Goal &amp; deadline" style="display: none;">' + slaHtml(step, 'StepSLA') + '</div></div>';
		PR.$$('#TABSPAN span[data-t]', box).forEach(function (t) {
			t.onclick = function () {
				PR.$$('.step-tab', box).forEach(function (p) {
					if (p.getAttribute('data-t') === t.getAttribute('data-t')) { PR.show(p); } else { PR.hide(p); }
				});
			};
		});
		PR.$('.configure-view', box).onclick = function () { CV.open(step.name); };
		[['pyRouteToType', 'routeType'], ['pyRouteToUser', 'routeUser'], ['pyApproveStatus', 'approveStatus'], ['pyRejectStatus', 'rejectStatus']].forEach(function (f) {
			var el = PR.$('#' + f[0], box);
			if (el) { el.addEventListener('change', function () { step[f[1]] = el.value; changed(); }); }
		});
		wireSla(box, step);
	}

	/* ---------- the case type's configuration (gear), views and settings ---------- */

	function renderCaseConfig() {
		var box = PR.$('#caseConfig');
		box.innerHTML = '<div class="case-config"><a href="#" data-test-id="20141118053623087260745" title="Collapse">&#9650;</a> '
			+ '<div class="form-row"><label>Case type name</label><input type="text" name="$PCaseTypeStages$ppyLabel" value="' + esc(settings.label) + '"></div>'
			+ '<div class="form-row"><label for="pyDescription">Description</label><input type="text" id="pyDescription" value="' + esc(settings.description) + '"></div>'
			+ '<div class="form-row"><label for="pyInitialCaseUrgency">Initial urgency</label><input type="text" id="pyInitialCaseUrgency" value="' + esc(settings.urgency) + '"></div>'
			+ '<div class="form-row">User actions: ' + settings.actions.map(function (a, i) {
				return '<span>' + esc(a) + ' <i class="iconDelete" data-i="' + i + '" title="Remove action">x</i></span> ';
			}).join('') + '<a href="#" title="Add action">Add action</a><span class="new-action"></span></div>' + slaHtml(settings, 'CaseSLA') + '</div>';
		PR.$('[name="$PCaseTypeStages$ppyLabel"]', box).onchange = function () { settings.label = this.value; changed(); };
		PR.$('#pyDescription', box).onchange = function () { settings.description = this.value; changed(); };
		PR.$('#pyInitialCaseUrgency', box).onchange = function () { settings.urgency = this.value; changed(); };
		PR.$('[data-test-id="20141118053623087260745"]', box).onclick = function (e) { e.preventDefault(); box.innerHTML = ''; };
		PR.$$('i.iconDelete', box).forEach(function (i) {
			i.onclick = function () { settings.actions.splice(+i.getAttribute('data-i'), 1); changed(); renderCaseConfig(); };
		});
		PR.$('a[title="Add action"]', box).onclick = function (e) {
			e.preventDefault();
			PR.$('.new-action', box).innerHTML = '<select id="pyActionName">' + EX.options([''].concat(ACTIONS)) + '</select>';
			PR.$('#pyActionName', box).onchange = function () {
				if (this.value) { settings.actions.push(this.value); changed(); renderCaseConfig(); }
			};
		};
		wireSla(box, settings);
	}

	function renderViews() {
		var names = Object.keys(views);
		EX.steps({ stages: JSON.stringify(stages) }).forEach(function (s) {
			if (s.name && s.type === 'Collect information' && names.indexOf(s.name) < 0) { names.push(s.name); }
		});
		var box = PR.$('#viewList');
		box.innerHTML = '<ul>' + names.map(function (n) { return '<li><span class="view-name">' + esc(n) + '</span></li>'; }).join('') + '</ul><div class="view-edit"></div>';
		PR.$$('.view-name', box).forEach(function (span) {
			span.onclick = function () {
				PR.$$('.view-name', box).forEach(function (o) { o.className = 'view-name' + (o === span ? ' selected' : ''); });
				PR.$('.view-edit', box).innerHTML = '<a href="#">Edit this view</a>';
				PR.$('.view-edit a', box).onclick = function (e) { e.preventDefault(); CV.open(span.textContent); };
			};
		});
	}

	function renderSettings(cat) {
		var box = PR.$('#settingsPanel');
		if (cat === 'General') {
			box.innerHTML = '<div class="form-row"><label>Description</label><input type="text" data-test-id="20141028065329065614304" value="' + esc(settings.description) + '"></div>'
				+ '<div class="form-row"><label>Initial urgency</label><input type="text" data-test-id="20141205032547045611279" value="' + esc(settings.urgency) + '"></div>';
			PR.$('[data-test-id="20141028065329065614304"]', box).onchange = function () { settings.description = this.value; changed(); };
			PR.$('[data-test-id="20141205032547045611279"]', box).onchange = function () { settings.urgency = this.value; changed(); };
		} else if (cat === 'Actions') {
			box.innerHTML = settings.actions.map(function (a, i) {
				return '<div class="form-row">' + esc(a) + ' <button type="button" data-test-id="20141029061306027014850" data-i="' + i + '">Remove</button></div>';
			}).join('') + '<div class="new-action"></div><button type="button" data-test-id="20141029061306027118859">Add action</button>';
			PR.$$('[data-test-id="20141029061306027014850"]', box).forEach(function (b) {
				b.onclick = function () { settings.actions.splice(+b.getAttribute('data-i'), 1); changed(); renderSettings('Actions'); };
			});
			PR.$('[data-test-id="20141029061306027118859"]', box).onclick = function () {
				PR.$('.new-action', box).innerHTML = '<select data-test-id="2014102906123808082498">' + EX.options([''].concat(ACTIONS)) + '</select>';
				PR.$('.new-action select', box).onchange = function () {
					if (this.value) { settings.actions.push(this.value); changed(); renderSettings('Actions'); }
				};
			};
		} else {
			var sla = settings.sla;
			function part(kind, days, urgency) {
				var v = sla[kind] || {};
				return '<div class="form-row"><b>' + kind + '</b> <input type="text" data-test-id="' + days + '" data-sla="' + kind + '.days" value="' + esc(v.days) + '" size="3"> days '
					+ '<input type="text" id="pyHoursMinutesAndSeconds" name="$PCaseSettings$p' + kind + '$ppyHoursMinutesAndSeconds" data-sla="' + kind + '.time" value="' + esc(v.time) + '"> '
					+ 'urgency + <input type="text" data-test-id="' + urgency + '" data-sla="' + kind + '.urgency" value="' + esc(v.urgency) + '" size="3"></div>';
			}
			box.innerHTML = '<div class="form-row"><input type="checkbox" data-test-id="20160331090325009291951" id="considerSettingsSLA"' + (sla.consider ? ' checked="checked"' : '')
				+ '><label for="considerSettingsSLA">Consider goal and deadline</label></div>'
				+ part('Goal', '2014111806015704491823', '201411180609400546112765') + part('Deadline', '20141118060157045532721', '201411200431220620115506');
			PR.$('#considerSettingsSLA', box).onchange = function () { sla.consider = this.checked; changed(); };
			PR.$$('[data-sla]', box).forEach(function (el) {
				el.addEventListener('change', function () {
					var k = el.getAttribute('data-sla').split('.');
					sla[k[0]] = sla[k[0]] || {};
					sla[k[0]][k[1]] = el.value;
					changed();
				});
			});
		}
	}

	/* ---------- the toolbar ---------- */

	function save() {
		var clean = stages.map(function (st) {
			return { name: st.name, resolves: st.resolves, processes: st.processes.map(function (p) {
				return { name: p.name, condition: p.condition, steps: p.steps.filter(function (s) { return s.name; }) };
			}) };
		});
		rec = PR.save({ id: rec.id, stages: JSON.stringify(clean), views: JSON.stringify(views), label: settings.label,
			description: settings.description, urgency: settings.urgency, actions: JSON.stringify(settings.actions),
			sla: JSON.stringify(settings.sla), updatedBy: PR.operator().name, updated: PR.now() });
		dirty = false;
		PR.$('#saveMessage').textContent = 'Saved';
	}

	/** What the Configure view dialog needs of the designer. */
	var CV = {
		open: function (viewName) {
			var others = [];
			Object.keys(views).forEach(function (v) {
				if (v !== viewName) { views[v].forEach(function (f) { if (others.indexOf(f.label) < 0) { others.push(f.label); } }); }
			});
			EX.configureView(viewName, views[viewName] || [], { fields: others, views: Object.keys(views).filter(function (v) { return v !== viewName; }),
				viewFields: function (v) { return views[v] || []; } }, function (fields) {
				views[viewName] = fields;
				changed();
				renderViews();
			});
		}
	};

	window.addEventListener('load', function () {
		PR.$('#ctTitle').textContent = rec.name;
		PR.setTabTitle(rec.name);
		if (PR.param('isNew') === 'true') {
			var tip = PR.$('#tip');
			var tips = ['Your case type ' + rec.name + ' is ready: add its life cycle on the Workflow tab.', 'Configure the views of its steps, then run it.'];
			var at = 0;
			tip.innerHTML = '<div class="picker"><span class="tip-text"></span> <button type="button" data-test-id="2015110311072506437892">Next</button> '
				+ '<button type="button" class="pzhc"><div class="pzbtn-mid">Got it</div></button></div>';
			PR.$('.tip-text', tip).textContent = tips[0];
			PR.$('[data-test-id="2015110311072506437892"]', tip).onclick = function () { at = Math.min(at + 1, tips.length - 1); PR.$('.tip-text', tip).textContent = tips[at]; };
			PR.$('.pzhc', tip).onclick = function () { tip.innerHTML = ''; };
		}
		PR.$('.pi-gear').onclick = function () { PR.switchTab('Workflow', PR.$('[data-tabs]')); renderCaseConfig(); };
		PR.$('#allCaseTypes').onclick = function (e) { e.preventDefault(); EX.top().EX.slider.cases(); };
		PR.$('#saveBtn').onclick = save;
		PR.$('#runBtn').onclick = function () {
			save();
			var c = EX.newCase(rec);
			EX.showInApp({ screen: 'case', id: c.id });
		};
		PR.$('#closeBtn').onclick = function () {
			if (!dirty) { EX.closeTab(); return; }
			var overlay = PR.$('#modalOverlay');
			overlay.innerHTML = '<div class="modal"><p>Discard the changes you have not saved?</p><button type="button" class="pzhc pzbutton">OK</button> '
				+ '<button type="button" class="pzhc pzbutton">Cancel</button></div>';
			overlay.setAttribute('style', 'display: block;');
			PR.$$('button', overlay)[0].onclick = function () { PR.closeModal(); EX.closeTab(); };
			PR.$$('button', overlay)[1].onclick = PR.closeModal;
		};
		PR.$$('.categories span[data-cat]').forEach(function (c) {
			c.onclick = function () { renderSettings(c.getAttribute('data-cat')); };
		});
		render();
	});
})();
