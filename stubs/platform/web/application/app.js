/*
 * STAND-IN: helpers shared by the stand-in platform's application pages (stubs/platform/web/application):
 * the application the portal works on, and forms that keep records other than rules.
 */
PR.dev = PR.portal().PR.dev;
PR.app = {};

/** The application the portal's header shows. */
PR.app.current = function () {
	var menu = PR.portal().document.getElementById('appMenu');
	return (menu && PR.find({ kind: 'application', name: menu.textContent })) || PR.find({ kind: 'application', name: 'MyApp' });
};

/**
 * The onSave of a rule form whose record is not a rule (an application, an operator...): the
 * record keeps kind (or takes it), extra(rec) adds what the page keeps elsewhere.
 */
PR.app.keep = function (kind, extra) {
	return function (rec) {
		if (extra && extra(rec) === false) { return false; }
		rec.kind = kind;
		rec.updatedBy = PR.dev.operator.name;
		rec.updated = PR.now();
		PR.rule.rec = PR.save(rec);
		PR.dev.refresh();
		PR.rule.render();
		PR.rule.message('Rule saved');
		return false;
	};
};

/** Text of a list of values, one option each; values may be [value, text] pairs. */
PR.app.options = function (values, selected) {
	return values.map(function (v) {
		var value = Array.isArray(v) ? v[0] : v, text = Array.isArray(v) ? v[1] : v;
		return '<option value="' + PR.esc(value) + '"' + (value === selected ? ' selected' : '') + '>' + PR.esc(text) + '</option>';
	}).join('');
};

/** Shows one of the sections of a page (elements with data-step) and hides the others. */
PR.app.step = function (name) {
	PR.$$('[data-step]').forEach(function (s) {
		if (s.getAttribute('data-step') === name) { PR.show(s); } else { PR.hide(s); }
	});
};

/** A file the stand-in serves for download (api/download?id=), as a URL. */
PR.app.file = function (fileName, content) {
	var rec = PR.save({ kind: 'file', fileName: fileName, content: content, created: PR.now() });
	return '/prweb/api/download?id=' + encodeURIComponent(rec.id);
};
