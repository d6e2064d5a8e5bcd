/*
 * STAND-IN: the legacy case designer of the stand-in platform (stubs/platform). It shows the same
 * case type record as the case designer: each stage with its steps (the stage's processes), and,
 * from a stage's "Configure process detail", the process outline: the stages across the top, the
 * shapes of the stage's processes, and the details of the shape chosen.
 */
PR.legacyDesigner = (function () {
	var L = {};
	var stages = [];
	/** The item being edited: {kind: 'stage'|'step', s, p}. */
	var sel = null;
	/** The stage whose process outline shows, or -1 for the stages view. */
	var outline = -1;
	/** The shape chosen in the outline: {p, t}. */
	var shape = null;
	var ROUTES = ['Current operator', 'Operator', 'Workbasket'];

	function esc(s) { return PR.esc(s); }

	/* ---------- stages view ---------- */

	function stepRow(proc, i, j) {
		var editing = sel && sel.kind === 'step' && sel.s === i && sel.p === j;
		return '<tr id="$PCaseTypePage$ppyStages$l' + (i + 1) + '$ppyProcesses$l' + (j + 1) + '" data-p="' + j + '"><td><div>'
			+ (editing ? '<input type="text" id="pyLabel" class="step-name" placeholder="New step" value="' + esc(proc.name) + '">'
				: '<a href="#" class="step-link">' + esc(proc.name) + '</a>')
			+ ' <i class="step-menu" title="Step options">&#9662;</i></div></td></tr>';
	}

	function stageItem(st, i) {
		var editing = sel && sel.kind === 'stage' && sel.s === i;
		var terminal = st.props && st.props.pyStageTransition === 'resolution';
		return '<li class="' + (st.alternate ? 'stage alternate manual' : 'stage') + '" data-s="' + i + '">'
			+ '<div data-click="[[&quot;selectStage&quot;,[&quot;CaseTypeStages.pyStages(' + (i + 1) + ')&quot;]]]" class="stage-head">'
			+ '<div name="BASE_REF"><div class="chevron' + (terminal ? ' terminal' : '') + '">'
			+ '<div node_name="' + (st.alternate ? 'pzStageNameAlt' : 'pzDisplayStageName') + '">'
			+ (editing ? '<input type="text" id="pyStageName" class="stage-name" value="' + esc(st.name) + '">'
				: '<a href="#" class="stage-link" title="' + esc(st.name) + '">' + esc(st.name) + '</a>')
			+ '</div></div></div><i class="stage-menu" title="Stage options">&#9662;</i></div>'
			+ '<div node_name="pzDisplayProcessesList"><table class="processes"><tbody>'
			+ st.processes.map(function (p, j) { return stepRow(p, i, j); }).join('') + '</tbody></table></div>'
			+ '<a href="#" class="add-step">+ Add step</a><br>'
			+ '<a href="#" class="configure-detail">Configure process detail</a></li>';
	}

	function renderStages() {
		var html = '<ul id="stages">';
		stages.forEach(function (st, i) { if (!st.alternate) { html += stageItem(st, i); } });
		html += '<li class="stage"><a href="#" class="add-stage">+ STAGE</a></li>';
		stages.forEach(function (st, i) { if (st.alternate) { html += stageItem(st, i); } });
		html += '</ul><a href="#" class="add-alternate-stage">+ Add alternate stage</a>';
		return html;
	}

	/* ---------- process outline ---------- */

	function shapesOf(st) {
		var list = [];
		st.processes.forEach(function (p, j) { p.steps.forEach(function (t, k) { list.push({ p: j, t: k, step: t }); }); });
		return list;
	}

	function renderOutline() {
		var st = stages[outline];
		var html = '<button type="button" class="pzhc" id="backToStages"><div class="pzbtn-mid">Back to stages</div></button>'
			+ '<ul id="stages">' + stages.map(function (s, i) {
				return s.alternate ? '' : '<li class="' + (i === outline ? 'stage active' : 'stage') + '" data-s="' + i + '"><a href="#" class="outline-stage">'
					+ esc(s.name) + '</a></li>';
			}).join('') + '</ul><div class="outline-steps">';
		shapesOf(st).forEach(function (x) {
			html += '<ul objclass="Embed-ShapeNode" oaargs="Embed-ShapeNode" data-p="' + x.p + '" data-t="' + x.t + '"><li><div>'
				+ '<div id="dragHandle" style="display: inline-block;"></div>'
				+ '<input type="text" id="pyShapeName' + (x.p + 1) + '_' + (x.t + 1) + '" value="' + esc(x.step.name) + '">'
				+ ' <em>' + esc(x.step.type) + '</em></div></li></ul>';
		});
		html += '</div><div id="shapeDetails"></div>';
		return html;
	}

	function detailsHtml(step) {
		var p = step.props;
		return '<div class="panel-title">' + esc(step.name) + '</div>'
			+ '<div class="form-row"><label for="pyRouteTo">Route to</label><select id="pyRouteTo">'
			+ ROUTES.map(function (r) { return '<option>' + r + '</option>'; }).join('') + '</select></div>'
			+ '<div class="form-row"><label for="pyOperator">Operator</label><input type="text" id="pyOperator" data-source="operator:name"></div>'
			+ '<div class="form-row"><label for="pyWorkBasket">Workbasket</label><input type="text" id="pyWorkBasket"></div>'
			+ '<div class="form-row"><label for="pySLA">Service level</label><input type="text" id="pySLA"></div>'
			+ '<div>Assignment details</div><table><tbody><tr><td id="SL_Input">'
			+ '<input type="text" name="$PpyShapeNode$ppyCallParams$pInstructions"></td></tr></tbody></table>'
			+ '<div node_name="pzFlowActionsView"><div>Actions</div><input type="text" id="pyMOName"></div>'
			+ '<table id="bodyTbl_right"><tbody><tr pl_index="1"><td><input type="text" name="$PpyFlowActions$l1$ppyMOName" data-nosave="true" value="'
			+ esc(p.pyMOName || '') + '"></td><td><i title="Open Action " class="open-action">&#8599;</i> '
			+ '<a href="#" class="open-section">Open section</a></td></tr></tbody></table>'
			+ '<div title="Click to expand Notifications" class="notifications">Notifications</div>'
			+ '<div id="notify" style="display: none;"><input type="text" id="pyImplementation">'
			+ ' <input type="text" name="$PpyNotify$pCorrName"></div>';
	}

	function renderDetails() {
		var box = PR.$('#shapeDetails');
		if (!box) { return; }
		if (!shape) { box.innerHTML = ''; return; }
		var step = stages[outline].processes[shape.p].steps[shape.t];
		box.innerHTML = detailsHtml(step);
		PR.fill(box, step.props);
	}

	L.render = function () {
		PR.$('#designer').innerHTML = outline < 0 ? renderStages() : renderOutline();
		renderDetails();
	};

	function select(s) {
		sel = s;
		L.render();
	}

	function menu(items, under) {
		PR.$$('.legacy-menu').forEach(function (w) { w.parentNode.removeChild(w); });
		var ul = PR.menu(items);
		PR.openMenu(ul, under);
		ul.parentNode.classList.add('legacy-menu');
	}

	function onClick(e) {
		var el = e.target.closest('a, i, button, #dragHandle');
		if (!el) { return; }
		e.preventDefault();
		e.stopPropagation();
		var li = el.closest('li[data-s]');
		var s = li ? Number(li.getAttribute('data-s')) : -1;
		var row = el.closest('tr[data-p]');
		var p = row ? Number(row.getAttribute('data-p')) : -1;
		if (el.classList.contains('stage-link')) {
			select({ kind: 'stage', s: s });
		} else if (el.classList.contains('step-link')) {
			select({ kind: 'step', s: s, p: p });
		} else if (el.classList.contains('add-step')) {
			stages[s].processes.push({ name: '', props: {}, steps: [{ name: 'Collect information', type: 'Collect information', props: {}, fields: [] }] });
			select({ kind: 'step', s: s, p: stages[s].processes.length - 1 });
		} else if (el.classList.contains('add-stage') || el.classList.contains('add-alternate-stage')) {
			stages.push({ name: '', alternate: el.classList.contains('add-alternate-stage'), props: {}, processes: [], optional: [], actions: [] });
			select({ kind: 'stage', s: stages.length - 1 });
		} else if (el.classList.contains('configure-detail')) {
			outline = s;
			shape = null;
			select(null);
		} else if (el.classList.contains('stage-menu')) {
			menu([['Delete this stage', function () { stages.splice(s, 1); select(null); }],
				['Configure stage behaviors', function () { select({ kind: 'stage', s: s }); }]], el);
		} else if (el.classList.contains('step-menu')) {
			menu([['Open', function () { PR.caseRule.openRule('Flow', stages[s].processes[p].name); }],
				['Delete this step', function () { stages[s].processes.splice(p, 1); select(null); }]], el);
		} else if (el.id === 'backToStages') {
			outline = -1;
			shape = null;
			L.render();
		} else if (el.classList.contains('outline-stage')) {
			outline = s;
			shape = null;
			L.render();
		} else if (el.id === 'dragHandle') {
			var node = el.closest('ul[objclass]');
			shape = { p: Number(node.getAttribute('data-p')), t: Number(node.getAttribute('data-t')) };
			renderDetails();
		} else if (el.classList.contains('open-action')) {
			PR.caseRule.openRule('Flow Action', PR.$('input', el.closest('tr')).value);
		} else if (el.classList.contains('open-section')) {
			PR.caseRule.openRule('Section', PR.$('input', el.closest('tr')).value);
		}
	}

	/* Names typed into the edited stage, step or shape go to the model as they are typed. */
	function onInput(e) {
		var input = e.target;
		if (input.classList.contains('stage-name')) {
			stages[sel.s].name = input.value;
		} else if (input.classList.contains('step-name')) {
			stages[sel.s].processes[sel.p].name = input.value;
		} else if (input.id && input.id.indexOf('pyShapeName') === 0) {
			var node = input.closest('ul[objclass]');
			stages[outline].processes[Number(node.getAttribute('data-p'))].steps[Number(node.getAttribute('data-t'))].name = input.value;
		} else if (input.closest('#shapeDetails') && shape) {
			var step = stages[outline].processes[shape.p].steps[shape.t];
			var f = PR.collect(PR.$('#shapeDetails'));
			for (var k in f) { step.props[k] = f[k]; }
			if (input.id === 'pyMOName') { PR.setValue(PR.$('#bodyTbl_right input'), input.value); }
		}
	}

	/* A stage or step name is committed when its input is left with a name in it: it shows as a link again. */
	function onLeave(e) {
		var input = e.target;
		if (!input.isConnected || !input.value || !(input.classList.contains('stage-name') || input.classList.contains('step-name'))) { return; }
		setTimeout(function () { if (input.isConnected) { select(null); } }, 0);
	}

	L.init = function () {
		var rec = PR.caseRule.init(function (r) { r.stages = JSON.stringify(stages); });
		if (!rec) { return; }
		stages = PR.caseRule.stages(rec);
		var designer = PR.$('#designer');
		designer.addEventListener('click', onClick);
		designer.addEventListener('input', onInput);
		designer.addEventListener('change', onInput);
		designer.addEventListener('focusout', onLeave);
		PR.$('#advancedOptions').onclick = function () { PR.caseRule.openRule('Service Level Agreement', 'pyCaseTypeDefault'); };
		PR.$('#openProcess').onclick = function () {
			if (sel && sel.kind === 'step') { PR.caseRule.openRule('Flow', stages[sel.s].processes[sel.p].name); }
		};
		PR.$('#caseConfigurationLink').onclick = function (e) { e.preventDefault(); PR.show(PR.$('#caseConfiguration')); };
		PR.$('#caseConfigurationIcon').onclick = function (e) { e.preventDefault(); PR.show(PR.$('#caseConfiguration')); };
		L.render();
	};

	return L;
})();
