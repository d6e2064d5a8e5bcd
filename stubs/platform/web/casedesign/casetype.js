/*
 * STAND-IN: the case designer of the stand-in platform (stubs/platform). It edits a record of kind
 * "caseType": its life cycle (stages, their processes and the processes' steps, kept as JSON in
 * the record's "stages" field) on the Workflow tab, and its settings on the Settings tab. The item
 * clicked in the life cycle is shown with its name in an input and its configuration below; Save
 * writes the record, Run starts a case of the type.
 */
PR.caseDesigner = (function () {
	var C = {};
	var stages = [];
	var calculations = [];
	var parties = [];
	var conditions = [];
	var propagations = [];
	/** The child case types whose data propagation list is expanded, by name. */
	var expanded = {};
	/** The item being edited: {kind: 'stage'|'process'|'step', s, p, t}. */
	var sel = null;
	/** Where the step menu adds a step: {s, p}; p -1 makes the stage's first process. */
	var stepTarget = null;
	var openMenuWrapper = null;

	var QUICK_STEPS = ['Collect information', 'Approve/ Reject', 'Attach content', 'Change stage', 'Create tasks', 'Adjust goal and deadline',
		'Update Case Details', 'Create case', 'Create PDF', 'Persist case', 'Post to pulse', 'Push notification', 'Send email',
		'Update a case', 'Approval', 'Duplicate search', 'Survey'];
	var CATEGORIES = {
		'User actions': ['Collect information', 'Approve/ Reject', 'Attach content', 'Change stage', 'Create tasks', 'Approval', 'Duplicate search', 'Survey'],
		'Utilities': ['Adjust goal and deadline', 'Change stage', 'Create case', 'Create PDF', 'Persist case', 'Post to pulse', 'Push notification',
			'Send email', 'Update a case', 'Update Case Details']
	};
	var FIELD_TYPES = ['Text', 'Integer', 'Decimal', 'Date', 'Date & time', 'Boolean', 'Currency', 'Email', 'Picklist', 'Field group', 'Field group (list)'];
	var FIELD_MODES = ['Optional', 'Required', 'Read-only', 'Calculated (read-only)'];

	function esc(s) { return PR.esc(s); }

	function parse(json) {
		try { return JSON.parse(json || '[]') || []; } catch (e) { return []; }
	}

	function selected() {
		if (!sel) { return null; }
		var st = stages[sel.s];
		if (sel.kind === 'stage') { return st; }
		if (sel.kind === 'action') { return st.stageActions[sel.a]; }
		var proc = st.processes[sel.p];
		return sel.kind === 'process' ? proc : proc.steps[sel.t];
	}

	/* A step left without a name is labelled with its type. */
	function nameBlankStep() {
		var prev = selected();
		if (prev && (sel.kind === 'step' || sel.kind === 'action') && !prev.name) {
			prev.name = prev.type;
			return true;
		}
		return false;
	}

	function select(s) {
		nameBlankStep();
		sel = s;
		C.render();
	}

	/* ---------- life cycle ---------- */

	function stepHtml(step, i, j, k) {
		var editing = sel && sel.kind === 'step' && sel.s === i && sel.p === j && sel.t === k;
		var ref = '$PCaseTypePage$ppyStages$l' + (i + 1) + '$ppyProcesses$l' + (j + 1) + '$ppyShapeNodes$l' + (k + 1);
		return '<div data-ui-meta="RULE-HTML-SECTION EMBED-SHAPE" class="step" data-t="' + k + '">'
			+ '<div id="CT" style="display: block;" sec_baseref="' + ref + '">'
			+ '<div data-ui-meta="Embed-Shape pyShapeName">'
			+ '<a href="#" class="step-link" title="' + esc(step.name) + '" name="' + ref + '$ppyShapeName" style="'
			+ (editing ? 'display: none;' : 'display: inline;') + '">' + esc(step.name) + '</a>'
			+ (editing ? '<input type="text" id="pyShapeName" class="step-name" title="' + esc(step.name) + '" value="' + esc(step.name)
				+ '" placeholder="' + esc(step.type) + '">' : '')
			+ ' <em class="step-type">' + esc(step.type) + '</em></div>'
			+ '<i name="removeStep" data-click="[[&quot;pxRemove&quot;]]" title="Delete step">&#215;</i>'
			+ '</div></div>';
	}

	function processHtml(proc, i, j) {
		var editing = sel && sel.kind === 'process' && sel.s === i && sel.p === j;
		return '<tr pl_index="' + (j + 1) + '" id="$PCaseTypePage$ppyStages$l' + (i + 1) + '$ppyProcesses$l' + (j + 1) + '" data-p="' + j + '"><td>'
			+ '<div data-ui-meta="RULE-HTML-SECTION EMBED-STAGEPROCESS"><div id="CT" style="display: block;">'
			+ '<div data-ui-meta="Embed-StageProcess pzDisplayProcessLabel" node_name="pzDisplayProcessesList">'
			+ '<div id="CT" style="' + (editing ? 'display: none;' : 'display: block;') + '"><a href="#" class="process-link" title="'
			+ esc(proc.name) + '">' + esc(proc.name) + '</a></div>'
			+ (editing ? '<div id="CT" style="display: block;"><input type="text" id="pyLabel" class="process-name" value="' + esc(proc.name) + '"></div>' : '')
			+ '</div>'
			+ '<i name="removeProcess" data-click="[[&quot;pxRemoveProcess&quot;]]" title="Delete process">&#215;</i>'
			+ proc.steps.map(function (step, k) { return stepHtml(step, i, j, k); }).join('')
			+ '<a href="#" class="add-step" data-p="' + j + '">STEP</a>'
			+ '</div></div></td></tr>';
	}

	function actionHtml(action, i, k) {
		var editing = sel && sel.kind === 'action' && sel.s === i && sel.a === k;
		return '<tr id="$PCaseTypePage$ppyStages$l' + (i + 1) + '$ppyLocalActions$l' + (k + 1) + '" data-a="' + k + '"><td>'
			+ (editing ? '<input type="text" id="pyActionLabel" class="action-name" value="' + esc(action.name) + '" placeholder="' + esc(action.type) + '">'
				: '<a href="#" class="action-link" title="' + esc(action.name) + '">' + esc(action.name) + '</a>')
			+ ' <em>' + esc(action.type) + '</em></td></tr>';
	}

	function stageHtml(st, i) {
		var editing = sel && sel.kind === 'stage' && sel.s === i;
		var terminal = st.props && st.props.pyStageTransition === 'resolution';
		/* the shown one of the name's link and input comes first */
		var link = '<div id="CT" style="' + (editing ? 'display: none;' : 'display: block;') + '"><a href="#" class="stage-link" title="'
			+ esc(st.name) + '">' + esc(st.name) + '</a></div>';
		var nameInput = '<div id="CT" style="' + (editing ? 'display: block;' : 'display: none;') + '"><input type="text" id="pyStageName" class="stage-name" value="'
			+ esc(st.name) + '"></div>';
		return '<li class="' + (st.alternate ? 'stage alternate manual' : 'stage') + '" data-s="' + i + '">'
			+ '<div data-ui-meta="RULE-HTML-SECTION EMBED-STAGE" class="stage-box' + (terminal ? ' terminal' : '') + '">'
			+ '<div name="BASE_REF"><div class="' + (st.alternate ? 'alternate_stage' : 'chevron') + '">'
			+ '<div node_name="' + (st.alternate ? 'pzStageNameAlt' : 'pzDisplayStageName') + '">'
			+ (editing ? nameInput + link : link + nameInput)
			+ '</div></div></div>'
			+ '<i class="stage-menu" title="Stage options">&#9662;</i>'
			+ '<i class="add-process" data-click="[[&quot;AddProcessToStage&quot;]]" title="Add process">+</i>'
			+ '<table class="processes"><tbody>' + st.processes.map(function (p, j) { return processHtml(p, i, j); }).join('') + '</tbody></table>'
			+ (st.processes.length ? '' : '<div class="first-process"><a href="#" class="add-first-process" title="Add process to the stage">+ PROCESS</a> '
				+ '<a href="#" class="add-step" data-p="-1">STEP</a></div>')
			+ '<table class="stage-actions"><tbody>' + st.stageActions.map(function (a, k) { return actionHtml(a, i, k); }).join('') + '</tbody></table>'
			+ '<a href="#" class="add-action" title="Add action">ACTION</a>'
			+ '</div></li>';
	}

	C.renderStages = function () {
		var html = '';
		stages.forEach(function (st, i) { if (!st.alternate) { html += stageHtml(st, i); } });
		html += '<li class="stage"><a href="#" class="add-stage">STAGE</a></li>';
		stages.forEach(function (st, i) { if (st.alternate) { html += stageHtml(st, i); } });
		html += '<li class="add-alternate"><a href="#" class="add-alternate-stage">ALTERNATE STAGE</a></li>';
		PR.$('#stages').innerHTML = html;
		if (stages.some(function (st) { return !st.alternate; })) { PR.hide(PR.$('#addLifeCycle')); } else { PR.show(PR.$('#addLifeCycle')); }
	};

	C.render = function () {
		C.renderStages();
		C.renderPanel();
	};

	function closeOwnMenu() {
		if (openMenuWrapper && openMenuWrapper.parentNode) { openMenuWrapper.parentNode.removeChild(openMenuWrapper); }
		openMenuWrapper = null;
	}

	function showMenu(items, under) {
		closeOwnMenu();
		var ul = PR.menu(items);
		PR.openMenu(ul, under);
		openMenuWrapper = ul.parentNode;
	}

	function addStage(alternate) {
		stages.push({ name: '', alternate: !!alternate, props: {}, processes: [], optional: [], actions: [], stageActions: [] });
		select({ kind: 'stage', s: stages.length - 1 });
	}

	function newProcess(s) {
		stages[s].processes.push({ name: '', props: {}, steps: [] });
		select({ kind: 'process', s: s, p: stages[s].processes.length - 1 });
	}

	function openStepMenu(s, p) {
		stepTarget = { s: s, p: p };
		PR.hide(PR.$('#moreStepTypes'));
		PR.show(PR.$('#stepTypeMenu'));
	}

	function addStep(type, name) {
		var t = stepTarget;
		PR.hide(PR.$('#stepTypeMenu'));
		if (!t) { return; }
		var st = stages[t.s];
		if (t.action) {
			st.stageActions.push({ name: name || '', type: type, props: {} });
			stepTarget = null;
			select({ kind: 'action', s: t.s, a: st.stageActions.length - 1 });
			return;
		}
		var p = t.p;
		if (p < 0) {
			st.processes.push({ name: st.name, props: {}, steps: [] });
			p = st.processes.length - 1;
		}
		var proc = st.processes[p];
		proc.steps.push({ name: name || '', type: type, props: {}, fields: [] });
		stepTarget = null;
		select({ kind: 'step', s: t.s, p: p, t: proc.steps.length - 1 });
	}

	function onStagesClick(e) {
		var el = e.target.closest('a, i');
		if (!el) { return; }
		e.preventDefault();
		e.stopPropagation();
		var li = el.closest('li[data-s]');
		var s = li ? Number(li.getAttribute('data-s')) : -1;
		var row = el.closest('tr[data-p]');
		var p = row ? Number(row.getAttribute('data-p')) : -1;
		var stepEl = el.closest('.step');
		var t = stepEl ? Number(stepEl.getAttribute('data-t')) : -1;
		if (el.classList.contains('stage-link')) {
			select({ kind: 'stage', s: s });
		} else if (el.classList.contains('process-link')) {
			select({ kind: 'process', s: s, p: p });
		} else if (el.classList.contains('step-link')) {
			select({ kind: 'step', s: s, p: p, t: t });
		} else if (el.classList.contains('add-step')) {
			openStepMenu(s, Number(el.getAttribute('data-p')));
		} else if (el.classList.contains('action-link')) {
			select({ kind: 'action', s: s, a: Number(el.closest('tr').getAttribute('data-a')) });
		} else if (el.classList.contains('add-action')) {
			openStepMenu(s, -1);
			stepTarget.action = true;
		} else if (el.classList.contains('add-first-process')) {
			openStepMenu(s, -1);
		} else if (el.classList.contains('add-stage')) {
			addStage(false);
		} else if (el.classList.contains('add-alternate-stage')) {
			addStage(true);
		} else if (el.classList.contains('stage-menu')) {
			showMenu([['Delete stage', function () { stages.splice(s, 1); select(null); }],
				['Set as alternate stage', function () { stages[s].alternate = true; C.render(); }]], el);
		} else if (el.classList.contains('add-process')) {
			var add = function () { newProcess(s); };
			showMenu(stages[s].alternate ? [['Add process', add]]
				: [['Add sequential process', [['New process', add]]], ['Add parallel process', [['New process', add]]]], el);
		} else if (el.getAttribute('name') === 'removeProcess') {
			stages[s].processes.splice(p, 1);
			select(null);
		} else if (el.getAttribute('name') === 'removeStep') {
			stages[s].processes[p].steps.splice(t, 1);
			select(null);
		}
	}

	/* Names are typed into the edited item's input: the model, its link and the input's value attribute follow at once. */
	function onStagesInput(e) {
		var input = e.target;
		var obj = selected();
		if (!obj || !input.classList) { return; }
		if (input.classList.contains('action-name')) {
			obj.name = input.value;
			return;
		}
		if (input.classList.contains('stage-name') || input.classList.contains('process-name') || input.classList.contains('step-name')) {
			PR.setValue(input, input.value);
			obj.name = input.value;
			var holder = input.closest('li[data-s]');
			var link = null;
			if (input.classList.contains('stage-name')) { link = PR.$('.stage-link', holder); }
			if (input.classList.contains('process-name')) { link = PR.$('.process-link', input.closest('tr')); }
			if (input.classList.contains('step-name')) {
				link = PR.$('.step-link', input.closest('.step'));
				input.setAttribute('title', input.value);
			}
			if (link) { link.textContent = input.value; link.setAttribute('title', input.value); }
			var title = PR.$('#propertyPanel .panel-title span');
			if (title) { title.textContent = input.value; }
		}
	}

	function buildStepMenu() {
		var menu = PR.$('#stepTypeMenu');
		menu.innerHTML = QUICK_STEPS.map(function (t) { return '<a href="#" class="step-type">' + esc(t) + '</a>'; }).join('')
			+ '<a href="#" class="more-types">More</a>'
			+ '<div id="moreStepTypes" style="display: none;">'
			+ Object.keys(CATEGORIES).concat(['Processes']).map(function (c) { return '<span class="step-category">' + esc(c) + '</span>'; }).join('')
			+ '<div class="step-items"></div>'
			+ '<button type="button" class="pzhc" id="selectStep"><div class="pzbtn-mid">Select</div></button></div>';
		var chosen = null;
		var chosenCategory = null;
		menu.addEventListener('click', function (e) {
			var el = e.target.closest('a, span, button');
			if (!el) { return; }
			e.preventDefault();
			if (el.classList.contains('step-type')) {
				addStep(el.textContent);
			} else if (el.classList.contains('more-types')) {
				chosen = null;
				PR.show(PR.$('#moreStepTypes'));
			} else if (el.classList.contains('step-category')) {
				chosenCategory = el.textContent;
				var items = chosenCategory === 'Processes' ? processNames() : CATEGORIES[chosenCategory];
				PR.$('.step-items', menu).innerHTML = items.map(function (t) { return '<span class="step-item">' + esc(t) + '</span>'; }).join('');
			} else if (el.classList.contains('step-item')) {
				PR.$$('.step-item', menu).forEach(function (x) { x.classList.remove('chosen'); });
				el.classList.add('chosen');
				chosen = el.textContent;
			} else if (el.id === 'selectStep' && chosen) {
				if (chosenCategory === 'Processes') { addStep('User Defined Flows', chosen); } else { addStep(chosen); }
			}
		});
	}

	function processNames() {
		var names = [];
		stages.forEach(function (st) { st.processes.forEach(function (p) { if (names.indexOf(p.name) < 0) { names.push(p.name); } }); });
		return names;
	}

	/* ---------- configuration of the edited item ---------- */

	function optionList(values, current) {
		return values.map(function (v) {
			return '<option' + (v === current ? ' selected' : '') + '>' + esc(v) + '</option>';
		}).join('');
	}

	function rowsHtml(rows, nameId, whenId) {
		return rows.map(function (r, k) {
			return '<tr data-row="' + k + '"><td><input type="text" id="' + nameId + '" value="' + esc(r.name) + '" data-nosave="true" data-col="name"></td>'
				+ '<td><button type="button" class="open-row-rule" title="Open">&#8599;</button></td>'
				+ '<td><input type="text" id="' + whenId + '" value="' + esc(r.when) + '" data-nosave="true" data-col="when"></td>'
				+ '<td><button type="button" class="open-row-when" title="Open when rule">&#8599;</button></td></tr>';
		}).join('');
	}

	function stagePanel(st) {
		return '<div class="panel-title">Stage: <span>' + esc(st.name) + '</span></div>'
			+ '<ul class="ptabs"><li role="tab" title="General" data-ptab="General"><span>General</span></li>'
			+ '<li role="tab" title="Validation" data-ptab="Validation"><span>Validation</span></li></ul>'
			+ '<div class="ptab" data-ptab="General">'
			+ '<div class="form-row"><input type="radio" name="pyStageTransition" id="pyStageTransitionnext" value="next">'
			+ '<label class="radio" for="pyStageTransitionnext">Go to the next stage</label> '
			+ '<input type="radio" name="pyStageTransition" id="pyStageTransitionresolution" value="resolution">'
			+ '<label class="radio" for="pyStageTransitionresolution">Resolve the case</label></div>'
			+ '<div class="form-row"><label for="pyStageWorkStatus">Resolution status</label><input type="text" id="pyStageWorkStatus"></div>'
			+ '<div class="form-row"><input type="checkbox" id="pyCleanupProcess"><label for="pyCleanupProcess">Delete open assignments upon resolution</label></div>'
			+ '<table><tbody><tr><td><label for="pySkipStageWhen">Skip stage when</label></td><td><input type="text" id="pySkipStageWhen"></td>'
			+ '<td><button type="button" class="open-when" title="Open when rule">&#8599;</button></td></tr></tbody></table>'
			+ '<div id="RULE_KEY"><label for="pyFlowName">Optional processes</label>'
			+ '<table class="optional"><tbody>' + rowsHtml(st.optional, 'pyFlowName', 'pyStartWhen') + '</tbody></table>'
			+ '<a href="#" class="add-optional">Add process</a>'
			+ '<div><label>Local actions</label></div><table class="local-actions"><tbody>' + rowsHtml(st.actions, 'pyActionName', 'pyWhen') + '</tbody></table>'
			+ '<a href="#" class="add-local-action">Add local action</a> '
			+ (st.optional.length || st.actions.length ? '<button type="button" class="buttonTdButton" id="stageOk">  OK </button>' : '')
			+ '</div></div>'
			+ '<div class="ptab" data-ptab="Validation"><label for="pyValidate">Entry validation</label><input type="text" id="pyValidate"></div>';
	}

	function processPanel(proc) {
		var others = PR.list({ kind: 'caseType' }).map(function (c) { return c.name; });
		return '<div class="panel-title">Process: <span>' + esc(proc.name) + '</span></div>'
			+ '<div class="form-row"><label for="pyStartWhen">Start when</label><input type="text" id="pyStartWhen"></div>'
			+ '<div class="form-row"><label for="pyCaseTypeOther">Case type</label><select id="pyCaseTypeOther">' + optionList(others) + '</select></div>'
			+ '<button type="button" class="pzhc" id="openProcess"><div class="pzbtn-mid">Open process</div></button>';
	}

	function stepPanel(step) {
		var h = '<div class="panel-title">Step: <span>' + esc(step.name) + '</span> (' + esc(step.type) + ')</div>'
			+ '<ul class="ptabs"><li role="tab" data-ptab="General"><span>General</span></li>'
			+ '<li role="tab" data-ptab="Goal"><span>Goal and deadline</span></li>'
			+ '<li role="tab" data-ptab="Flow"><span>Flow</span></li></ul>';
		if (step.type === 'Collect information') {
			h += '<div class="ptab" data-ptab="General">'
				+ '<button type="button" class="pzhc" id="configureView">Configure view</button> (' + step.fields.length + ' fields)'
				+ '<div class="form-row"><a href="#" class="step-description">Step description goes here</a></div>'
				+ '<div class="description-editor" style="display: none;"><div class="description-rte"></div>'
				+ '<button type="button" class="pzhc" id="descriptionOk"><div class="pzbtn-mid">OK</div></button></div>'
				+ '<div class="form-row"><label for="pyRouteTo">Route to</label><select id="pyRouteTo">'
				+ optionList(['Current user', 'Work queue', 'Specific user'], step.props.pyRouteTo || 'Current user') + '</select></div>'
				+ '<div class="form-row"><label for="pyWorkBasket">Work queue</label><input type="text" id="pyWorkBasket" data-values="default@MyCo,Reviewers@MyCo"></div>'
				+ '<div class="form-row"><label for="pyOperator">User</label><input type="text" id="pyOperator" data-source="operator:name"></div></div>'
				+ '<div class="ptab" data-ptab="Goal"><div class="form-row"><input type="checkbox" id="pyConsiderSLA"><label for="pyConsiderSLA">Consider goal and deadline</label></div>'
				+ '<div class="form-row"><label for="pySLAType">Service level</label><select id="pySLAType"><option>Define new</option><option>Use existing</option></select>'
				+ ' <input type="text" id="pySLA"></div></div>';
		} else if (step.type === 'Approve/ Reject') {
			h += '<div class="ptab" data-ptab="Flow"><div class="form-row"><label for="pyStepApprovalType">Approval flow</label><select id="pyStepApprovalType">'
				+ '<option>Single level</option><option>Cascading</option></select></div>'
				+ '<div class="form-row"><label for="pyPostRejectionActions">When rejected</label><select id="pyPostRejectionActions">'
				+ '<option>Continue</option><option>Change Stage</option><option>Resolve</option></select></div>'
				+ '<div class="form-row"><label for="pyRejectStatus">Status</label><input type="text" id="pyRejectStatus" data-values="Resolved-Rejected,Resolved-Completed"></div></div>';
		} else if (step.type === 'Send email') {
			h += '<div class="ptab" data-ptab="General"><div class="form-row"><label for="pyEmailType">Send to</label><select id="pyEmailType">'
				+ '<option>Email address</option><option>Party</option></select></div>'
				+ '<div class="form-row"><label for="pyPartyRole">Party</label><input type="text" id="pyPartyRole" data-values="Customer,Owner"></div>'
				+ '<div class="form-row"><label for="pySubject">Subject</label><input type="text" id="pySubject"></div>'
				+ '<div class="form-row"><label for="pyMessageType">Message</label><select id="pyMessageType"><option>Custom</option><option>Correspondence</option></select></div>'
				+ '<table><tbody><tr><td><input type="text" id="pyCorrespondence"></td><td><button type="button" class="open-correspondence" title="Open">&#8599;</button></td></tr></tbody></table></div>';
		} else if (step.type === 'Create case') {
			h += '<div class="ptab" data-ptab="General">' + ['TopCase:Create a case', 'SubCase:Create a child case', 'MultipleCases:Create multiple child cases'].map(function (o) {
				var parts = o.split(':');
				return '<input type="radio" name="pySubCaseType" id="pySubCaseType' + parts[0] + '" value="' + parts[0] + '"><label for="pySubCaseType' + parts[0] + '">' + parts[1] + '</label> ';
			}).join('') + '<div class="form-row"><label for="pyCaseTypeOther">Case type</label><select id="pyCaseTypeOther">'
				+ optionList(PR.list({ kind: 'caseType' }).map(function (c) { return c.name; })) + '</select></div></div>';
		} else if (step.type === 'Survey') {
			h += '<div class="ptab" data-ptab="General"><div class="form-row"><label for="pySurvey">Survey</label><input type="text" id="pySurvey" data-values="'
				+ esc(PR.list({ kind: 'rule', type: 'Survey' }).map(function (r) { return r.name; }).join(',')) + '"></div></div>';
		}
		return h;
	}

	C.renderPanel = function () {
		var panel = PR.$('#propertyPanel');
		var obj = selected();
		if (!obj) { panel.innerHTML = ''; return; }
		panel.innerHTML = sel.kind === 'stage' ? stagePanel(obj) : sel.kind === 'process' ? processPanel(obj)
			: sel.kind === 'action' ? '<div class="panel-title">Action: <span>' + esc(obj.name) + '</span> (' + esc(obj.type) + ')</div>' : stepPanel(obj);
		PR.fill(panel, obj.props);
		var editor = PR.$('.description-rte', panel);
		if (editor) { C.description = PR.rte(editor, obj.props.description || ''); }
	};

	function onPanelChange(e) {
		var obj = selected();
		if (!obj || !e.target.name && !e.target.id) { return; }
		var rowEl = e.target.closest('tr[data-row]');
		if (rowEl) {
			var list = e.target.id === 'pyFlowName' || e.target.id === 'pyStartWhen' ? obj.optional : obj.actions;
			list[Number(rowEl.getAttribute('data-row'))][e.target.getAttribute('data-col')] = e.target.value;
			return;
		}
		var f = PR.collect(PR.$('#propertyPanel'));
		for (var k in f) { obj.props[k] = f[k]; }
		if (e.target.name === 'pyStageTransition') { C.renderStages(); }
	}

	var openRule = function (type, name) { PR.caseRule.openRule(type, name); };

	function onPanelClick(e) {
		var el = e.target.closest('a, button, li[data-ptab]');
		if (!el) { return; }
		var obj = selected();
		if (el.hasAttribute('data-ptab')) {
			var section = PR.$('.ptab[data-ptab="' + el.getAttribute('data-ptab') + '"]');
			if (section) { section.scrollIntoView(); }
			return;
		}
		e.preventDefault();
		if (el.classList.contains('add-optional')) {
			obj.optional.push({ name: '', when: '' });
			C.renderPanel();
		} else if (el.classList.contains('add-local-action')) {
			obj.actions.push({ name: '', when: '' });
			C.renderPanel();
		} else if (el.id === 'stageOk') {
			C.renderPanel();
		} else if (el.classList.contains('open-row-rule')) {
			var row = el.closest('tr');
			openRule(row.closest('table').classList.contains('optional') ? 'Flow' : 'Flow Action', PR.$('input', row).value);
		} else if (el.classList.contains('open-row-when')) {
			openRule('When', PR.$$('input', el.closest('tr'))[1].value);
		} else if (el.classList.contains('open-when')) {
			openRule('When', PR.$('#pySkipStageWhen').value);
		} else if (el.id === 'openProcess') {
			openRule('Flow', obj.name);
		} else if (el.classList.contains('open-correspondence')) {
			var corr = PR.$('#pyCorrespondence').value;
			var found = PR.find({ kind: 'rule', type: 'Correspondence', name: corr });
			if (found) { PR.dev.openRule(found); } else { PR.dev.newRule('Correspondence', { label: corr }); }
		} else if (el.id === 'configureView') {
			C.configureView(obj);
		} else if (el.classList.contains('step-description')) {
			PR.show(PR.$('.description-editor'));
			C.description.focus();
		} else if (el.id === 'descriptionOk') {
			obj.props.description = C.description.getHTML();
			PR.hide(PR.$('.description-editor'));
		}
	}

	/* ---------- the step's view (its form's fields) ---------- */

	/* A field whose data comes from a data page keeps the page and its parameters on its row. */
	function fieldRow(f, n) {
		return '<tr id="$PpyFields$l' + n + '" data-page="' + esc(f.dataPage || '') + '" data-params="' + esc((f.params || []).join(',')) + '"><td><input type="text" id="pyLabel" name="$PpyFields$l' + n + '$ppyLabel" placeholder="Enter field here ..." value="'
			+ esc(f.label) + '"></td>'
			+ '<td><select id="pyPropertyType' + n + '" name="$PpyFields$l' + n + '$ppyPropertyType">' + optionList(FIELD_TYPES, f.type) + '</select></td>'
			+ '<td><select id="pyFieldMode" name="$PpyFields$l' + n + '$ppyFieldMode">' + optionList(FIELD_MODES, f.mode) + '</select></td>'
			+ '<td><a href="#" title="Click to change the data type" class="change-type">&#8942;</a></td>'
			+ '<td><a href="#" title="Delete this row" class="delete-field">&#215;</a></td></tr>';
	}

	/* The data type overlay: the data page that populates the field, with its two parameters. */
	function dataPageOverlay(tr, d) {
		var box = PR.$('.cv-overlay', d) || d.appendChild(document.createElement('div'));
		box.className = 'cv-overlay';
		box.innerHTML = '<div class="form-row"><input type="checkbox" id="pyTempAutoPopulate"><label for="pyTempAutoPopulate">Populate from a data page</label></div>'
			+ '<div class="form-row"><label for="pyTempDataPageName">Data page</label><select id="pyTempDataPageName" data-nosave="true">'
			+ optionList([''].concat(PR.list({ kind: 'rule', type: 'Data Page' }).map(function (r) { return r.name; })), tr.getAttribute('data-page')) + '</select></div>'
			+ '<table pl_prop=".pzRuleParameters"><tbody>' + [1, 2].map(function (i) {
				return '<tr pl_index="' + i + '"><td>Parameter ' + i + '</td><td><input type="text" id="pyValue" data-nosave="true"></td></tr>';
			}).join('') + '</tbody></table><button type="button" onclick="doOverlayAction(this)">Submit</button>';
		window.doOverlayAction = function () {
			if (PR.$('#pyTempAutoPopulate', box).checked) {
				tr.setAttribute('data-page', PR.$('#pyTempDataPageName', box).value);
				tr.setAttribute('data-params', PR.$$('#pyValue', box).map(function (i) { return i.value; }).filter(String).join(','));
			}
			box.innerHTML = '';
		};
	}

	C.configureView = function (step) {
		var d = PR.modal('Configure view: ' + step.name, '<a href="#" class="add-field">Add field</a>'
			+ '<table id="bodyTbl_right"><tbody>' + step.fields.map(function (f, i) { return fieldRow(f, i + 1); }).join('') + '</tbody></table>',
			function (f, dialog) {
				step.fields = PR.$$('#bodyTbl_right tr', dialog).map(function (tr) {
					var field = { label: PR.$('input', tr).value, type: PR.$$('select', tr)[0].value, mode: PR.$$('select', tr)[1].value };
					if (tr.getAttribute('data-page')) { field.dataPage = tr.getAttribute('data-page'); field.params = tr.getAttribute('data-params').split(','); }
					return field;
				}).filter(function (x) { return x.label; });
				C.renderPanel();
			});
		PR.$('#ModalButtonSubmit').setAttribute('data-click', '[["submitModalDlgParam"]]');
		var body = PR.$('#bodyTbl_right tbody', d);
		PR.$('.add-field', d).onclick = function (e) {
			e.preventDefault();
			body.insertAdjacentHTML('beforeend', fieldRow({ label: '', type: 'Text', mode: 'Optional' }, body.children.length + 1));
		};
		body.addEventListener('click', function (e) {
			if (e.target.classList.contains('delete-field')) { e.preventDefault(); body.removeChild(e.target.closest('tr')); }
			if (e.target.classList.contains('change-type')) { e.preventDefault(); dataPageOverlay(e.target.closest('tr'), d); }
		});
	};

	/* ---------- settings ---------- */

	function initSettings(rec) {
		var body = PR.$('#ruleBody');
		PR.$$('.content-item', body).forEach(function (item) {
			item.onclick = function () {
				PR.$$('.category-panel', body).forEach(function (p) {
					if (p.getAttribute('data-category') === item.getAttribute('data-category')) { PR.show(p); } else { PR.hide(p); }
				});
				startingFlows(rec);
				renderPropagation();
			};
		});
		PR.$$('[data-field]', body).forEach(function (el) { if (rec[el.getAttribute('data-field')] !== undefined) { el.value = rec[el.getAttribute('data-field')]; } });
		renderCalculations();
		/* the calculation being added is only in the page until its OK */
		PR.$('a[title="Add calculation"]').onclick = function (e) {
			e.preventDefault();
			var box = PR.$('#calculationEditor');
			box.innerHTML = '<div class="form-row"><label for="pyPropertyToCalculate">Property to calculate</label>'
				+ '<input type="text" id="pyPropertyToCalculate" data-nosave="true"></div>'
				+ '<table class="grid"><tbody id="calculationRows">' + calcRow(1) + '</tbody></table>'
				+ '<a href="#" id="addCalcProperty">+ Add property</a> <button type="button" class="buttonTdButton" id="calculationOk">OK</button>';
			PR.$('#addCalcProperty').onclick = function (e2) {
				e2.preventDefault();
				PR.$('#calculationRows').insertAdjacentHTML('beforeend', calcRow(PR.$$('#calculationRows tr').length + 1));
			};
			PR.$('#calculationOk').onclick = function () {
				calculations.push({ property: PR.$('#pyPropertyToCalculate').value, from: PR.$$('#calculationRows tr').map(function (tr) {
					return PR.$('select', tr).value + '.' + PR.$('input', tr).value;
				}) });
				box.innerHTML = '';
				renderCalculations();
			};
		};
		renderParties();
		PR.$('a.add-party').onclick = function (e) {
			e.preventDefault();
			var d = PR.modal('Add party', '<div class="form-row"><label for="pyPartyRole">Role</label><input type="text" id="pyPartyRole"></div>'
				+ '<div class="form-row"><label for="pyPartyClass">Type</label><select id="pyPartyClass"><option>Person</option><option>Organization</option>'
				+ '<option>Operator</option><option>Government</option></select></div>'
				+ '<div class="form-row"><label for="pyPartyLabel">Description</label><input type="text" id="pyPartyLabel"></div>'
				+ '<div class="form-row"><label for="pyPartyClassModel">Data transform</label><input type="text" id="pyPartyClassModel"></div>'
				+ '<div class="form-row"><input type="checkbox" id="pyPartyRoleVisibleOnEntry"><label>Display on creation</label>'
				+ ' <input type="checkbox" id="pyRequired"><label>Required</label> <input type="checkbox" id="pyAllowMultiple"><label>Allow multiple</label></div>'
				+ '<button type="button" class="buttonTdButton" id="partyOk">OK</button>');
			PR.$('#partyOk', d).onclick = function () {
				var f = PR.collect(d);
				parties.push({ role: f.pyPartyRole, type: f.pyPartyClass, description: f.pyPartyLabel, dataTransform: f.pyPartyClassModel,
					displayOnCreation: f.pyPartyRoleVisibleOnEntry, required: f.pyRequired, allowMultiple: f.pyAllowMultiple });
				PR.closeModal();
				renderParties();
			};
		};
		renderConditions();
		PR.$('a.add-condition').onclick = function (e) {
			e.preventDefault();
			var d = PR.modal('Add condition', '<div id="modaldialog_con"><div class="form-row"><label>Case type</label>'
				+ '<input type="text" name="$PCaseConfigTemp$ppyLabel" data-source="caseType:name"></div>'
				+ '<div class="form-row"><label for="pyDependencyStatus">Status</label><select id="pyDependencyStatus">' + optionList(['Created', 'Resolved']) + '</select></div>'
				+ '<div class="error"></div><button type="button" class="buttonTdButton" id="conditionOk">OK</button></div>');
			PR.$('#conditionOk', d).onclick = function () {
				var name = PR.$('input', d).value.trim();
				if (!PR.find({ kind: 'caseType', name: name })) { PR.$('.error', d).textContent = 'No case type named ' + name; return; }
				conditions.push({ caseType: name, status: PR.$('#pyDependencyStatus', d).value });
				PR.closeModal();
				renderConditions();
			};
		};
		PR.$('#propagationList').onclick = function (e) {
			var el = e.target.closest('a, i');
			if (!el) { return; }
			e.preventDefault();
			var child = el.closest('[data-child]').getAttribute('data-child');
			if (el.tagName === 'I') {
				expanded[child] = !expanded[child];
				renderPropagation();
			} else if (el.classList.contains('delete-propagation')) {
				propagations.splice(propagations.indexOf(propagationsInto(child)[Number(el.getAttribute('data-row'))]), 1);
				renderPropagation();
			} else if (el.classList.contains('add-propagation')) {
				var d = PR.modal('Propagate data into ' + child, '<div class="form-row"><label for="pyFrom">Propagate</label><input type="text" id="pyFrom"></div>'
					+ '<div class="form-row"><label for="pyTo">Into property</label><input type="text" id="pyTo"></div>'
					+ '<button type="button" class="buttonTdButton" id="propagationOk">  OK </button>');
				PR.$('#propagationOk', d).onclick = function () {
					propagations.push({ child: child, from: PR.$('#pyFrom', d).value, to: PR.$('#pyTo', d).value });
					PR.closeModal();
					renderPropagation();
				};
			}
		};
		startingFlows(rec);
		checkName(PR.$('#pyEmailAccountNameForUIValidation'), { kind: 'rule', type: 'Email Account' }, 'email account');
		PR.$('#mashupLink').onclick = function (e) { e.preventDefault(); PR.show(PR.$('#mashup')); };
		/* the mashup starts a case with the case type's first process */
		PR.$('#generateCode').onclick = function () {
			var flows = processNames();
			PR.$('#mashup .error').textContent = flows.length ? '' : 'Add a process to the case type first';
			PR.$('#pyMashupCode').value = flows.length ? '<iframe src="' + location.origin + '/prweb/PRServlet?action=createNewWork&className='
				+ encodeURIComponent(rec.className) + '&flowName=' + encodeURIComponent(flows[0]) + '"></iframe>' : '';
		};
		checkName(PR.$('#pyCircumstanceProp'), { kind: 'rule', type: 'Property' }, 'property');
		PR.$('#circumstanceList').innerHTML = parse(rec.circumstances).map(function (v, k) { return circumstanceRow(v, k + 1); }).join('');
		PR.$('a[title="Add specialization"]').onclick = function (e) {
			e.preventDefault();
			var list = PR.$('#circumstanceList');
			list.insertAdjacentHTML('beforeend', circumstanceRow('', list.children.length + 1));
		};
	}

	/* A field naming a record keeps only a name that has one (a property's leading dot aside); else it says so and empties. */
	function checkName(input, filter, what) {
		input.addEventListener('change', function () {
			var name = input.value.trim();
			filter.name = name.replace(/^\./, '');
			var ok = !name || PR.find(filter);
			PR.$('.error', input.parentNode).textContent = ok ? '' : 'No ' + what + ' named ' + name;
			if (!ok) { PR.setValue(input, ''); }
		});
	}

	function startingFlows(rec) {
		var flow = PR.$('#pyEmailStartingFlow');
		flow.innerHTML = optionList([''].concat(processNames()), flow.value || rec.pyEmailStartingFlow);
	}

	function renderConditions() {
		PR.$('#conditionList').innerHTML = conditions.map(function (c) {
			return '<tr><td>' + esc(c.caseType) + '</td><td>' + esc(c.status) + '</td></tr>';
		}).join('');
	}

	function propagationsInto(child) {
		return propagations.filter(function (p) { return p.child === child; });
	}

	/* one list per child case type, headed "Into <name>" */
	function renderPropagation() {
		PR.$('#propagationList').innerHTML = PR.list({ kind: 'caseType', parent: PR.rule.rec.name }).map(function (c) {
			return '<div node_name="pzCDCaseHierarchyPropagateList" data-child="' + esc(c.name) + '"><div id="EXPAND-PLUSMINUS"><h2>Into ' + esc(c.name) + '</h2>'
				+ '<i title="Expand or collapse">' + (expanded[c.name] ? '&#9662;' : '&#9656;') + '</i></div>'
				+ '<div style="' + (expanded[c.name] ? 'display: block;' : 'display: none;') + '"><table class="grid"><tbody>'
				+ propagationsInto(c.name).map(function (p, k) {
					return '<tr><td>' + esc(p.from) + '</td><td>' + esc(p.to) + '</td><td><a href="#" class="delete-propagation" data-row="' + k
						+ '" title="Delete this row ' + (k + 1) + ' ">&#215;</a></td></tr>';
				}).join('') + '</tbody></table><a href="#" class="add-propagation">+ Add property</a></div></div>';
		}).join('');
	}

	function circumstanceRow(v, n) {
		return '<tr><td><input type="text" id="pyCircumstanceValue' + n + '" value="' + esc(v) + '" data-nosave="true"></td></tr>';
	}

	function calcRow(n) {
		var classes = [PR.rule.rec.className].concat(PR.list({ kind: 'caseType', parent: PR.rule.rec.name }).map(function (c) { return c.className; }));
		return '<tr><td><select id="pyClass' + n + '" data-nosave="true">' + optionList(classes) + '</select></td>'
			+ '<td><input type="text" id="pyPropertyName' + n + '" data-nosave="true"></td></tr>';
	}

	function renderCalculations() {
		PR.$('#calculationList').innerHTML = calculations.map(function (c) {
			return '<li>' + esc(c.property) + ' = ' + esc(c.from.join(' + ')) + '</li>';
		}).join('');
	}

	function renderParties() {
		PR.$('#partyList').innerHTML = parties.map(function (p) {
			return '<tr><td>' + esc(p.role) + '</td><td>' + esc(p.type) + '</td><td>' + esc(p.description) + '</td></tr>';
		}).join('');
	}

	/* ---------- start ---------- */

	function onSave(rec) {
		if (nameBlankStep()) { C.renderStages(); }
		rec.stages = JSON.stringify(stages);
		rec.calculations = JSON.stringify(calculations);
		rec.parties = JSON.stringify(parties);
		rec.conditions = JSON.stringify(conditions);
		rec.propagations = JSON.stringify(propagations);
		rec.circumstances = JSON.stringify(PR.$$('#circumstanceList input').map(function (i) { return i.value; }).filter(function (v) { return v; }));
		PR.$$('#ruleBody [data-field]').forEach(function (el) { rec[el.getAttribute('data-field')] = el.value; });
	}

	C.init = function () {
		var rec = PR.caseRule.init(onSave);
		if (!rec) { return; }
		stages = PR.caseRule.stages(rec);
		calculations = parse(rec.calculations);
		parties = parse(rec.parties);
		conditions = parse(rec.conditions);
		propagations = parse(rec.propagations);
		buildStepMenu();
		var stagesEl = PR.$('#stages');
		stagesEl.addEventListener('click', onStagesClick);
		stagesEl.addEventListener('input', onStagesInput);
		var panel = PR.$('#propertyPanel');
		panel.addEventListener('change', onPanelChange);
		panel.addEventListener('input', onPanelChange);
		panel.addEventListener('click', onPanelClick);
		/* the tip that the first life cycle brings is only in the page while it shows */
		PR.$('#addLifeCycle').onclick = function () {
			addStage(false);
			PR.$('#gotItTip').innerHTML = 'Name the stages of the life cycle. <button type="button" class="pzhc" id="gotIt"><div class="pzbtn-mid">Got it</div></button>';
			PR.$('#gotIt').onclick = function () { PR.$('#gotItTip').innerHTML = ''; };
		};
		PR.$('#pyLifeCycleTabsLifecycle').onchange = function () { PR.show(PR.$('#lifecycle')); PR.hide(PR.$('#adhoc')); };
		PR.$('#pyLifeCycleTabsAdhoc').onchange = function () { PR.hide(PR.$('#lifecycle')); PR.show(PR.$('#adhoc')); };
		document.addEventListener('click', function (e) {
			if (!e.target.closest('#stepTypeMenu') && !e.target.closest('#stages')) { PR.hide(PR.$('#stepTypeMenu')); }
		});
		/* the configuration of the edited item shows only with the Workflow tab */
		PR.$$('[role=tab][data-tab]').forEach(function (tab) {
			tab.addEventListener('click', function () {
				if (tab.getAttribute('data-tab') === 'Workflow') { C.renderPanel(); } else { PR.$('#propertyPanel').innerHTML = ''; }
			});
		});
		initSettings(rec);
		C.render();
	};

	return C;
})();
