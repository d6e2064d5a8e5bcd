/*
 * STAND-IN: shared script of the decision pages of the stand-in platform (stubs/platform): the
 * developer portal's registries (when the page is in its work area), options of select boxes, and
 * grids of records.
 */
PR.decision = {};

(function (D) {
	/* Rule forms and landing pages in the developer portal reach its registries. */
	var portal = PR.portal();
	if (portal !== window && portal.PR && portal.PR.dev) { PR.dev = portal.PR.dev; }

	/** The options of a select box, the one equal to value selected. */
	D.options = function (list, value) {
		return list.map(function (o) {
			return '<option' + (o === value ? ' selected="selected"' : '') + '>' + PR.esc(o) + '</option>';
		}).join('');
	};

	/** A JSON list field of a record. */
	D.listOf = function (rec, field) {
		return rec && rec[field] ? JSON.parse(rec[field]) : [];
	};

	/** Finds a record of a kind by name. */
	D.named = function (kind, name) {
		return PR.find({ kind: kind, name: name });
	};

	/** The operator logged in. */
	D.operator = function () {
		return PR.dev ? PR.dev.operator : PR.operator();
	};
})(PR.decision);
