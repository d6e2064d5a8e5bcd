/*
 * STAND-IN: the decision table of the stand-in platform (stubs/platform): its model, its XML (what
 * the form saves), its CSV (export and import) and how the run window evaluates it.
 */
var TECH = TECH || {};

TECH.emptyRow = function (t) { return { cells: t.conditions.map(function () { return ''; }), ret: '', setValue: '' }; };

TECH.emptyTable = function () {
	var t = { conditions: [{ property: '', operator: '=', useRange: false, min: '', max: '' }], rows: [], otherwise: '', showSets: false, setProperty: '' };
	t.rows.push(TECH.emptyRow(t));
	return t;
};

TECH.tableToXml = function (t) {
	var doc = document.implementation.createDocument(null, 'DecisionTable', null);
	var root = doc.documentElement;
	root.setAttribute('otherwise', t.otherwise || '');
	root.setAttribute('showSets', t.showSets ? 'true' : 'false');
	root.setAttribute('setProperty', t.setProperty || '');
	t.conditions.forEach(function (c) {
		var el = doc.createElement('Condition');
		['property', 'operator', 'min', 'max'].forEach(function (k) { el.setAttribute(k, c[k] || ''); });
		el.setAttribute('useRange', c.useRange ? 'true' : 'false');
		root.appendChild(el);
	});
	t.rows.forEach(function (r) {
		var row = doc.createElement('Row');
		row.setAttribute('return', r.ret || '');
		row.setAttribute('set', r.setValue || '');
		r.cells.forEach(function (v) {
			var cell = doc.createElement('Cell');
			cell.textContent = v || '';
			row.appendChild(cell);
		});
		root.appendChild(row);
	});
	return new XMLSerializer().serializeToString(doc);
};

TECH.tableFromXml = function (xml) {
	var root = new DOMParser().parseFromString(xml, 'application/xml').documentElement;
	var t = { conditions: [], rows: [], otherwise: root.getAttribute('otherwise') || '', showSets: root.getAttribute('showSets') === 'true',
		setProperty: root.getAttribute('setProperty') || '' };
	Array.prototype.forEach.call(root.children, function (el) {
		if (el.tagName === 'Condition') {
			t.conditions.push({ property: el.getAttribute('property'), operator: el.getAttribute('operator'), useRange: el.getAttribute('useRange') === 'true',
				min: el.getAttribute('min'), max: el.getAttribute('max') });
		} else if (el.tagName === 'Row') {
			t.rows.push({ ret: el.getAttribute('return'), setValue: el.getAttribute('set'),
				cells: Array.prototype.map.call(el.children, function (c) { return c.textContent; }) });
		}
	});
	return t;
};

TECH.compare = function (a, op, b) {
	var numeric = a !== '' && b !== '' && !isNaN(a) && !isNaN(b);
	var x = numeric ? Number(a) : String(a);
	var y = numeric ? Number(b) : String(b);
	switch (op) {
	case '<': return x < y;
	case '<=': return x <= y;
	case '>': return x > y;
	case '>=': return x >= y;
	case '!=': return x !== y;
	default: return x === y;
	}
};

/* Whether a cell's condition holds for a property's value; an empty cell always holds. */
TECH.holds = function (c, cell, value) {
	if (cell === '' || cell === undefined) { return true; }
	if (c.useRange) {
		var m = /^\s*(-?[\d.]+)\s*-\s*(-?[\d.]+)\s*$/.exec(cell);
		return !!m && TECH.compare(m[1], c.min, value) && TECH.compare(value, c.max, m[2]);
	}
	return TECH.compare(value, c.operator, cell);
};

/* The name of a condition's property as the run window shows it: without the leading dot. */
TECH.inputName = function (property) { return (property || '').replace(/^\./, ''); };

/* The return value of the first row whose conditions all hold, else the otherwise value. */
TECH.evaluate = function (t, values) {
	for (var i = 0; i < t.rows.length; i++) {
		var row = t.rows[i];
		var all = t.conditions.every(function (c, j) { return TECH.holds(c, row.cells[j], values[TECH.inputName(c.property)] || ''); });
		if (all) { return { row: i + 1, value: row.ret }; }
	}
	return { row: 0, value: t.otherwise };
};

function csvLine(values) {
	return values.map(function (v) { v = String(v || ''); return /[",\n]/.test(v) ? '"' + v.replace(/"/g, '""') + '"' : v; }).join(',');
}

function csvParse(text) {
	var rows = [];
	var row = [];
	var cell = '';
	var quoted = false;
	for (var i = 0; i < text.length; i++) {
		var ch = text.charAt(i);
		if (quoted) {
			if (ch === '"' && text.charAt(i + 1) === '"') { cell += '"'; i++; } else if (ch === '"') { quoted = false; } else { cell += ch; }
		} else if (ch === '"') {
			quoted = true;
		} else if (ch === ',') {
			row.push(cell); cell = '';
		} else if (ch === '\n' || ch === '\r') {
			if (ch === '\r' && text.charAt(i + 1) === '\n') { i++; }
			row.push(cell); rows.push(row); row = []; cell = '';
		} else {
			cell += ch;
		}
	}
	if (cell !== '' || row.length) { row.push(cell); rows.push(row); }
	return rows.filter(function (r) { return r.join('') !== ''; });
}

/* CSV: a header of "property operator" per condition and Return, then one line a row. */
TECH.tableToCsv = function (t) {
	return [csvLine(t.conditions.map(function (c) { return c.property + ' ' + c.operator; }).concat(['Return']))]
		.concat(t.rows.map(function (r) { return csvLine(r.cells.concat([r.ret])); })).join('\n') + '\n';
};

TECH.tableFromCsv = function (text, old) {
	var lines = csvParse(text);
	if (!lines.length || lines[0][lines[0].length - 1] !== 'Return') { throw new Error('The file is not a decision table export: its header must end in Return'); }
	var header = lines[0].slice(0, -1);
	var t = { conditions: header.map(function (h) {
		var m = /^(\S*)\s*(<=|>=|!=|<|>|=)?$/.exec(h.trim()) || [h, h, '='];
		return { property: m[1], operator: m[2] || '=', useRange: false, min: '', max: '' };
	}), rows: [], otherwise: old.otherwise, showSets: false, setProperty: '' };
	lines.slice(1).forEach(function (l) {
		t.rows.push({ cells: header.map(function (h, j) { return l[j] || ''; }), ret: l[header.length] || '', setValue: '' });
	});
	if (!t.rows.length) { t.rows.push(TECH.emptyRow(t)); }
	return t;
};
