/*
 * STAND-IN: what the stand-in platform's Express pages share (stubs/platform). The Express portal
 * (express.html) shows the application in the frame "FormFactoriFrame" (express/app.html) and its
 * designers in the tabs of a work area; this script gives them the current application, its case
 * types' life cycles, its data types' fields, new cases and the tabs they open and close.
 */
var EX = (function () {
	var EX = {};

	EX.parse = function (json, empty) {
		try { return JSON.parse(json || '') || empty; } catch (e) { return empty; }
	};

	/** The Express window: the top document, that holds the frame and the work area. */
	EX.top = function () { return PR.portal(); };

	/** The application worked on: the one switched to, kept for the browser session. */
	EX.app = function () {
		var given = EX.top() === window ? PR.param('application') : null;
		if (given) { sessionStorage.setItem('PR.express.application', given); }
		var app = sessionStorage.getItem('PR.express.application');
		if (!app) {
			app = PR.operator().application || 'MyApp';
		}
		return app;
	};

	/** The application's name as its theme shows it. */
	EX.label = function () {
		var theme = PR.find({ kind: 'expressTheme', application: EX.app() });
		return theme && theme.label ? theme.label : EX.app();
	};

	EX.option = function (v, selected) {
		return '<option value="' + PR.esc(v) + '"' + (v === selected ? ' selected="selected"' : '') + '>' + PR.esc(v) + '</option>';
	};

	EX.options = function (values, selected) {
		return values.map(function (v) { return EX.option(v, selected); }).join('');
	};

	/** A select keeps its choice in the selected attribute too, as the platform re-renders it. */
	document.addEventListener('change', function (e) {
		if (e.target.tagName === 'SELECT') {
			PR.$$('option', e.target).forEach(function (o) {
				if (o.selected) { o.setAttribute('selected', 'selected'); } else { o.removeAttribute('selected'); }
			});
		}
	}, true);

	/* ---------- case types ---------- */

	EX.stages = function (ct) { return EX.parse(ct.stages, []); };
	EX.views = function (ct) { return EX.parse(ct.views, {}); };

	/** The steps of a case type in order: from its stages, else from its list of steps. */
	EX.steps = function (ct) {
		var steps = [];
		EX.stages(ct).forEach(function (st) {
			(st.processes || []).forEach(function (p) {
				(p.steps || []).forEach(function (s) { steps.push({ name: s.name, type: s.type, stage: st.name }); });
			});
		});
		if (!steps.length && ct.steps) {
			ct.steps.split(',').forEach(function (s) { steps.push({ name: s, type: 'Collect information', stage: '' }); });
		}
		return steps;
	};

	EX.className = function (name, kind) {
		return 'MyCo-' + EX.app() + '-' + kind + '-' + name.replace(/[^A-Za-z0-9]/g, '');
	};

	/** Starts a case of a case type; returns its record. */
	EX.newCase = function (ct) {
		var op = PR.operator();
		var c = PR.save({ kind: 'case', caseType: ct.name, label: ct.label || ct.name, className: ct.className || '',
			steps: EX.steps(ct).map(function (s) { return s.name; }).join(','), step: '0', status: 'New',
			urgency: ct.urgency || '10', owner: op.name, createdBy: op.name, created: PR.now(), express: 'true', application: EX.app() });
		return PR.save({ id: c.id, caseId: 'C-' + c.id.replace(/^\D+/, '') });
	};

	/** Shows a screen of the application in the frame FormFactoriFrame. */
	EX.showInApp = function (params) {
		var frame = EX.top().document.getElementById('FormFactoriFrame');
		frame.src = PR.url('express/app.html', params);
	};

	/* ---------- data types ---------- */

	EX.fields = function (dt) {
		return EX.parse(dt.fields, []).filter(function (f) { return f.label; });
	};

	EX.dataTypes = function () {
		return PR.list({ kind: 'dataType', express: 'true' });
	};

	/* ---------- the work area ---------- */

	/** Opens a page of express/ in a tab of the work area. */
	EX.openTab = function (title, page, params) {
		return PR.openTab(title, PR.url('express/' + page, params));
	};

	/**
	 * Closes the tab of this frame. The tab goes at once; its frame is hidden and removed a little
	 * later, so that a driver still inside it is not left in a frame that is gone.
	 */
	EX.closeTab = function () {
		var top = EX.top();
		if (!window.frameElement || top === window) { return; }
		var module = window.frameElement.parentNode;
		var li = top.document.getElementById(module.id.replace('module', 'Tab'));
		if (li) { li.parentNode.removeChild(li); }
		module.id = 'closing' + module.id;
		module.setAttribute('style', 'display: none;');
		var left = top.PR.$$('#workarea ul.tabs > li');
		if (left.length) { top.PR.selectTab(left[left.length - 1].id.replace('Tab', '')); }
		top.setTimeout(function () { if (module.parentNode) { module.parentNode.removeChild(module); } }, 10000);
	};

	return EX;
})();
