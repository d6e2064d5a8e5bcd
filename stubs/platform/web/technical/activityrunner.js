/*
 * STAND-IN: how the stand-in platform (stubs/platform) runs an activity's saved steps, for its
 * activity status window and its services' run windows. Property-Set, Page-New, Page-Copy,
 * Page-Remove and Obj-Save are run; other methods, and steps with preconditions or repeats, are
 * listed as not run.
 */
var TECH = TECH || {};

/** Runs an activity record's steps; returns the steps' results and the pages they left. */
TECH.runActivity = function (rec, pages) {
	var steps = JSON.parse(rec.steps || '[]');
	var classes = {};
	JSON.parse(rec.pagesAndClasses || '[]').forEach(function (p) { classes[p[0]] = p[1]; });
	var PRIMARY = 'Primary';
	pages = pages || {};
	pages[PRIMARY] = pages[PRIMARY] || { pxObjClass: rec.className };

	function pageOf(name) {
		name = name || PRIMARY;
		if (!pages[name]) { pages[name] = { pxObjClass: classes[name] || rec.className }; }
		return pages[name];
	}

	/* A value: a quoted literal, a property of the same page (.Name), or plain text. */
	function valueOf(page, expr) {
		var m = /^"(.*)"$/.exec(expr);
		if (m) { return m[1]; }
		if (/^\.\w+$/.test(expr)) { return page[expr.substring(1)] || ''; }
		return expr;
	}

	var results = steps.map(function (s, i) {
		var result = 'Done';
		var page;
		if ((s.whenEnabled && s.when && s.when.length) || (s.loop && s.loop.type)) {
			return { step: i + 1, method: s.method, page: s.page, result: 'Not run by the stand-in: it does not evaluate preconditions or repeats' };
		}
		switch (s.method) {
		case 'Property-Set':
			page = pageOf(s.page);
			s.props.forEach(function (p) { if (p[0]) { page[p[0].replace(/^\./, '')] = valueOf(page, p[1]); } });
			break;
		case 'Page-New':
			pages[s.page || PRIMARY] = { pxObjClass: s.params.NewClass || classes[s.page] || rec.className };
			break;
		case 'Page-Copy':
			pages[s.params.CopyInto] = JSON.parse(JSON.stringify(pageOf(s.params.CopyFrom)));
			break;
		case 'Page-Remove':
			delete pages[s.page];
			break;
		case 'Obj-Save':
			page = pageOf(s.page);
			var obj = { kind: 'object', pageName: s.page || PRIMARY, savedBy: rec.name };
			for (var k in page) { obj[k] = page[k]; }
			result = 'Saved ' + PR.save(obj).id;
			break;
		default:
			result = 'Not run by the stand-in';
		}
		return { step: i + 1, method: s.method, page: s.page, result: result };
	});
	return { steps: results, pages: pages };
};
