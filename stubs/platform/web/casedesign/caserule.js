/*
 * STAND-IN: what the stand-in platform's case type screens share (stubs/platform): the rule form
 * of a record of kind "caseType" (saving keeps its kind; a Run button starts a case of the type),
 * its stages read from JSON, and opening the rules that its stages and steps name.
 */
PR.caseRule = {};

/** Starts the rule form of the case type named by the page's id parameter. */
PR.caseRule.init = function (onSave) {
	PR.rule.persist = function (rec) {
		rec.updatedBy = PR.dev.operator.name;
		rec.updated = PR.now();
		rec = PR.save(rec);
		PR.dev.refresh();
		return rec;
	};
	var render = PR.rule.render;
	PR.rule.render = function () {
		render();
		var run = document.createElement('button');
		run.type = 'button';
		run.className = 'pzhc pzbutton';
		run.textContent = 'Run';
		run.onclick = function () { PR.dev.createCase(PR.rule.rec); };
		PR.$('#ruleToolbar').appendChild(run);
	};
	PR.rule.init(onSave);
	return PR.rule.rec;
};

/** The stages of a case type, each with its processes and their steps. */
PR.caseRule.stages = function (rec) {
	var stages;
	try { stages = JSON.parse(rec.stages || '[]') || []; } catch (e) { stages = []; }
	return stages.map(function (st) {
		st.props = st.props || {};
		st.optional = st.optional || [];
		st.actions = st.actions || [];
		st.stageActions = st.stageActions || [];
		st.processes = (st.processes || []).map(function (p) {
			p.props = p.props || {};
			p.steps = (p.steps || []).map(function (t) { t.props = t.props || {}; t.fields = t.fields || []; return t; });
			return p;
		});
		return st;
	});
};

/** Opens the rule of a type and name in the case type's class, making it when there is none. */
PR.caseRule.openRule = function (type, name) {
	if (!name) { return; }
	var rec = PR.rule.rec;
	var ruleName = name.replace(/[^A-Za-z0-9_-]/g, '');
	var rule = PR.find({ kind: 'rule', type: type, name: ruleName, className: rec.className });
	if (!rule) {
		rule = PR.save({ kind: 'rule', type: type, category: PR.dev.categoryOf(type), name: ruleName, label: name,
			className: rec.className, ruleset: rec.ruleset, version: rec.version, status: 'editable', availability: 'Available',
			createdBy: PR.dev.operator.name, updatedBy: PR.dev.operator.name, updated: PR.now() });
		PR.dev.refresh();
	}
	PR.dev.openRule(rule);
};
