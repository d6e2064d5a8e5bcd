/*
 * STAND-IN: helpers shared by the data model and process pages of the stand-in platform
 * (stubs/platform): field types, property records, the match-highlight suggestion lists, and
 * opening a named rule (or its create form when it does not exist yet).
 */
PR.dev = PR.dev || PR.portal().PR.dev;

PR.data = PR.data || {};

/** Field types of a data model: [value (type:control), shown text]. */
PR.data.fieldTypes = [
	['Text:pxTextInput', 'Text (single line)'], ['Text:pxTextArea', 'Text (paragraph)'], ['TrueFalse:pxCheckbox', 'Boolean'],
	['Decimal:pxCurrency', 'Currency'], ['DateTime:pxDateTime', 'Date & Time'], ['Date:pxDateTime', 'Date only'],
	['Decimal:pxNumber', 'Decimal'], ['Text:pxEmail', 'Email'], ['Integer:pxInteger', 'Integer'], ['Text:pxPhone', 'Phone'],
	['Text:Picklist', 'Picklist'], ['TimeOfDay:pxDateTime', 'Time of day'], ['Page:Attachment', 'Attachment'],
	['Page:pxAddressMap', 'Location'], ['Text:UserReference', 'User reference'], ['Page:', 'Field group'],
	['Page List:', 'Field group (repeating)'], ['Page:DataReference', 'Data reference'], ['Page List:DataReference', 'Data reference (list)']
];

PR.data.typeOptions = function () {
	return PR.data.fieldTypes.map(function (t) { return '<option value="' + PR.esc(t[0]) + '">' + PR.esc(t[1]) + '</option>'; }).join('');
};

/** The text shown for a field type value. */
PR.data.typeText = function (value) {
	var t = PR.data.fieldTypes.filter(function (f) { return f[0] === value; })[0];
	return t ? t[1] : value;
};

/**
 * Saves a Property rule of a class for a field: its mode follows the field type (Page, Page
 * List or Single Value), its UI control the type's control.
 */
PR.data.saveProperty = function (className, label, name, typeValue, pageClass) {
	var parts = (typeValue || 'Text:pxTextInput').split(':');
	var mode = parts[0] === 'Page' || parts[0] === 'Page List' ? parts[0] : 'Single Value';
	var existing = PR.find({ kind: 'rule', type: 'Property', className: className, name: name });
	var rec = existing || { kind: 'rule', type: 'Property', category: 'Data Model', className: className, name: name,
		ruleset: 'MyApp', version: '01-01-01', status: 'editable', availability: 'Available', createdBy: PR.dev.operator.name };
	rec.label = label;
	rec.pyPropertyMode = mode;
	rec.pyStringType = mode === 'Single Value' ? parts[0] : '';
	rec.pyStreamName = parts[1] || '';
	rec.pyPageClass = pageClass || '';
	rec.updatedBy = PR.dev.operator.name;
	rec.updated = PR.now();
	return PR.save(rec);
};

/** Opens the rule of a type with this name, or the create form with the name as its label. */
PR.data.openOrCreate = function (type, name, className) {
	var rec = PR.find({ kind: 'rule', type: type, name: name });
	if (rec) {
		return PR.dev.openRule(rec);
	}
	return PR.dev.newRule(type, { label: name, className: className || PR.dev.currentClass });
};

/**
 * Shows the suggestions for an input below it, in the input's document: rows of a
 * div.oflowDivM, each a span.match-highlight with the value and a span with its note.
 * values are [value, note] pairs; choosing one puts the value in the input and calls onPick.
 */
PR.data.suggest = function (input, values, onPick) {
	var doc = input.ownerDocument;
	var list = doc.getElementById('matchList');
	if (!list) {
		list = doc.createElement('div');
		list.id = 'matchList';
		list.className = 'oflowDivM ';
		list.setAttribute('style', 'position: absolute; background: #fff; border: 1px solid #888; z-index: 300;');
		doc.body.appendChild(list);
	}
	var typed = input.value.toLowerCase();
	list.innerHTML = '';
	values.filter(function (v) { return v[0].toLowerCase().indexOf(typed) >= 0; }).forEach(function (v) {
		var row = doc.createElement('div');
		row.className = 'match-row';
		row.innerHTML = '<span><span class="match-highlight">' + PR.esc(v[0]) + '</span></span> <span>' + PR.esc(v[1] || '') + '</span>';
		row.onclick = function () {
			input.value = v[0];
			input.setAttribute('value', v[0]);
			input.dispatchEvent(new Event('change', { bubbles: true }));
			list.innerHTML = '';
			if (onPick) { onPick(v[0]); }
		};
		list.appendChild(row);
	});
	var r = input.getBoundingClientRect();
	var win = doc.defaultView;
	list.style.left = (r.left + win.scrollX) + 'px';
	list.style.top = (r.bottom + win.scrollY) + 'px';
};

/** Makes an input offer values (a function returning [value, note] pairs) as it is typed into. */
PR.data.suggestOn = function (input, values, onPick) {
	var show = function () { PR.data.suggest(input, values(), onPick); };
	input.addEventListener('input', show);
	input.addEventListener('keydown', function (e) { if (e.key === 'ArrowDown') { show(); } });
};

/** Class names with a note for each: the kind of class. */
PR.data.classValues = function () {
	return PR.list({ kind: 'class' }).map(function (c) { return [c.name, c.note || (c.name.indexOf('Work') >= 0 ? 'Work class' : 'Data class')]; });
};

/** Data types by label, with their class as the note. */
PR.data.dataTypeValues = function () {
	return PR.list({ kind: 'dataType' }).map(function (d) { return [d.label, d.className]; });
};

/**
 * The fields grid of a class (Create properties, a data type's data model): its properties as
 * rows (label, identifier link that opens the property, type), then the rows added with Add
 * field (label, identifier, type select, data type for references). saveNew() keeps the added
 * rows as properties of the class.
 */
PR.data.fieldsGrid = function (root, className) {
	var grid = {};
	var added = 0;
	function draw() {
		var props = PR.list({ kind: 'rule', type: 'Property', className: className });
		root.innerHTML = '<div class="fields-hd">Fields</div><table class="gridTable "><tbody>'
			+ '<tr><th>Label</th><th>Identifier</th><th>Type</th><th>Data type</th></tr>'
			+ props.map(function (p) {
				return '<tr><td><span>' + PR.esc(p.label || p.name) + '</span></td><td><a href="#" data-rule="' + PR.esc(p.id) + '">' + PR.esc(p.name) + '</a></td>'
					+ '<td>' + PR.esc(p.pyPropertyMode === 'Single Value' ? p.pyStringType : p.pyPropertyMode) + '</td><td>' + PR.esc(p.pyPageClass) + '</td></tr>';
			}).join('') + '</tbody></table><a href="#" class="addField">Add field</a>';
		PR.$$('a[data-rule]', root).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); PR.dev.openRule(PR.get(a.getAttribute('data-rule'))); };
		});
		PR.$('a.addField', root).onclick = function (e) { e.preventDefault(); grid.add(); };
	}
	grid.add = function () {
		var n = ++added;
		var tr = document.createElement('tr');
		tr.className = 'newField';
		tr.innerHTML = '<td><input name="$PpyWorkPage$ppyProperties$l' + n + '$ppyLabel" type="text" value="" data-nosave="true"></td>'
			+ '<td><input id="pyPropertyName" name="identifier' + n + '" type="text" value="" data-nosave="true"></td>'
			+ '<td><select id="$PpyWorkPage$ppyProperties$l' + n + '$ppyPropertyType" data-nosave="true">' + PR.data.typeOptions() + '</select></td>'
			+ '<td><input id="pyDataClassLabel" name="dataType' + n + '" type="text" data-nosave="true"></td>';
		PR.$('table.gridTable tbody', root).appendChild(tr);
		var label = PR.$('input', tr);
		var ident = PR.$('#pyPropertyName', tr);
		var edited = false;
		label.addEventListener('input', function () { if (!edited) { ident.value = PR.newRuleIdentifier(label.value); ident.setAttribute('value', ident.value); } });
		label.addEventListener('change', function () { if (!edited) { ident.value = PR.newRuleIdentifier(label.value); ident.setAttribute('value', ident.value); } });
		ident.addEventListener('input', function () { edited = true; });
		PR.data.suggestOn(PR.$('#pyDataClassLabel', tr), PR.data.dataTypeValues);
		return tr;
	};
	/** The rows added and not saved yet: [label, identifier, type value, data type label]. */
	grid.pending = function () {
		return PR.$$('tr.newField', root).map(function (tr) {
			var inputs = PR.$$('input, select', tr);
			return [inputs[0].value, inputs[1].value, inputs[2].value, inputs[3].value];
		}).filter(function (f) { return f[0] || f[1]; });
	};
	grid.saveNew = function () {
		grid.pending().forEach(function (f) {
			var dt = f[3] ? PR.find({ kind: 'dataType', label: f[3] }) : null;
			PR.data.saveProperty(className, f[0], f[1] || PR.newRuleIdentifier(f[0]), f[2], dt ? dt.className : '');
		});
		draw();
	};
	grid.draw = draw;
	draw();
	return grid;
};

/** The identifier the platform derives from a label: its letters and digits. */
PR.newRuleIdentifier = function (label) {
	return (label || '').replace(/[^A-Za-z0-9_-]/g, '');
};
