/*
 * STAND-IN: the Configure view dialog of the stand-in Express case type designer (stubs/platform).
 * The left panel offers the case type's other fields, its other views and the data types; the
 * Fields tab edits the view's fields in the table bodyTbl_right (label, type, mode; a field group
 * takes a data type and, opened, fields of its own; a list of field groups shows its sub-fields
 * in its row); the Layout tab orders them by dragging. Submit hands the fields back.
 */
EX.configureView = function (viewName, initial, sources, onSubmit) {
	var TYPES = ['Text', 'Integer', 'Decimal', 'Date only', 'Date & time', 'Boolean', 'Currency', 'Email', 'Phone', 'Picklist',
		'Data reference', 'Field group', 'Field group (list)'];
	var MODES = ['Optional', 'Required', 'Read-Only', 'Calculated (read-only)'];
	var fields = JSON.parse(JSON.stringify(initial));
	var path = null;
	var tab = 'Fields';
	var dragging = null;
	/* The group whose type was chosen last asks for its data type; other groups without one show a new type. */
	var pending = null;
	var esc = PR.esc;

	function isGroup(f) { return f.type === 'Field group' || f.type === 'Field group (list)'; }
	function page() { return path === null ? fields : fields[path].fields; }
	function newField() { return { label: '', type: 'Text', mode: 'Optional' }; }

	var dialog = PR.modal('Configure view: ' + viewName, '<div class="cv"><div class="cv-left"></div><div class="cv-right">'
		+ '<div class="cv-tabs"><h2 data-t="Fields">Fields</h2><h2 data-t="Layout">Layout</h2></div><div class="cv-crumb"></div>'
		+ '<div class="cv-pane"></div></div></div><div class="cv-overlay"></div>', function () {
		function clean(list) {
			return list.filter(function (f) { return f.label; }).map(function (f) {
				var c = { label: f.label, type: f.type, mode: f.mode };
				if (f.dataClass) { c.dataClass = f.dataClass; }
				if (f.dataPage) { c.dataPage = f.dataPage; c.params = f.params; }
				if (f.choices) { c.choices = f.choices; }
				if (f.type === 'Field group') { c.fields = clean(f.fields || []); }
				if (f.type === 'Field group (list)') { c.subFields = clean(f.subFields || []); }
				return c;
			});
		}
		onSubmit(clean(fields));
	});

	function left() {
		var box = PR.$('.cv-left', dialog);
		var inView = fields.map(function (f) { return f.label; });
		var sections = [['Fields', sources.fields.filter(function (f) { return inView.indexOf(f) < 0; })], ['Views', sources.views],
			['Data types', EX.dataTypes().map(function (d) { return d.label; })]];
		box.innerHTML = sections.map(function (sec) {
			return '<div class="cv-section"><span class="sec">' + esc(sec[0]) + '</span><table class="sec-body" data-sec="' + esc(sec[0]) + '" style="display: none;">'
				+ sec[1].map(function (name, i) {
					return '<tr pl_index="' + (i + 1) + '"><td><div><span>' + esc(name) + '</span></div></td><td><i title="Add to view ">+</i></td></tr>';
				}).join('') + '</table></div>';
		}).join('');
		PR.$$('.sec', box).forEach(function (s) {
			s.onclick = function () { PR.show(s.nextSibling); };
		});
		PR.$$('.sec-body', box).forEach(function (t) {
			var sec = t.getAttribute('data-sec');
			PR.$$('i[title]', t).forEach(function (i) {
				i.onclick = function () {
					var name = i.closest('tr').querySelector('span').textContent;
					if (sec === 'Fields') {
						fields.push({ label: name, type: 'Text', mode: 'Optional' });
					} else if (sec === 'Views') {
						sources.viewFields(name).forEach(function (f) { fields.push(JSON.parse(JSON.stringify(f))); });
					} else {
						fields.push({ label: name, type: 'Field group', mode: 'Optional', dataClass: name, fields: [] });
					}
					render();
				};
			});
		});
	}

	function rowHtml(f, i, prefix, sub) {
		var name = prefix + '$l' + (i + 1);
		var html = '<div><input type="text" id="pyLabel" name="' + name + '$ppyLabel" value="' + esc(f.label) + '" placeholder="Enter field here ..."></div>'
			+ '<select id="pyPropertyType" name="' + name + '$ppyPropertyType">' + EX.options(sub ? TYPES.slice(0, 11) : TYPES, f.type) + '</select> '
			+ '<select id="pyFieldMode" name="' + name + '$ppyFieldMode">' + EX.options(MODES, f.mode) + '</select> ';
		if (f.type === 'Picklist') {
			html += '<a href="#" class="choices" data-click="[[&quot;ConfigurePicklistOptions&quot;]]">Choices' + (f.choices ? ': ' + esc(f.choices.join(', ')) : '') + '</a> ';
		}
		if (f.type === 'Data reference') {
			html += '<select id="pyDataClass">' + EX.options([''].concat(EX.dataTypes().map(function (d) { return d.label; })), f.dataClass) + '</select> ';
		}
		if (isGroup(f) && !sub) {
			html += f.dataClass ? '<span class="data-class">' + esc(f.dataClass) + '</span> '
				: f === pending ? '<input type="text" id="pyDataClassLabel" value="" placeholder="Data type"><div class="suggest"></div> '
				: '<span class="data-class">(new data type)</span> ';
			html += '<a href="#" class="change-type" title="Click to change the data type">&#9998;</a>' + (f.dataPage ? ' from ' + esc(f.dataPage) : '') + ' ';
			if (f.type === 'Field group') {
				html += '<a href="#" class="open">Open</a> (' + (f.fields || []).length + ' fields)';
			} else {
				html += '<div class="subs"><table><tbody>' + (f.subFields || []).map(function (s, j) {
					return '<tr id="' + name + '$ppySubFields$l' + (j + 1) + '" data-sub="' + j + '"><td>' + rowHtml(s, j, name + '$ppySubFields', true) + '</td></tr>';
				}).join('') + '</tbody></table><a href="#" class="add-sub">Add field to ' + esc(f.label) + '</a></div>';
			}
		}
		return html;
	}

	function fieldsPane(pane) {
		var list = page();
		pane.innerHTML = '<table id="bodyTbl_right"><tbody>' + list.map(function (f, i) {
			var name = '$PSectionPage$ppyEmbeddedFields';
			return '<tr id="' + name + '$l' + (i + 1) + '" oaargs="Embed-Fields" data-i="' + i + '"><td full_base_ref="SectionPage.pyEmbeddedFields(' + (i + 1) + ')">'
				+ '<div data-ui-meta="pgRef .pyEmbeddedFields(' + (i + 1) + ')">' + rowHtml(f, i, name, false) + '</div></td></tr>';
		}).join('') + '</tbody></table><a href="#" class="add-field">Add field</a>';
		PR.$('.add-field', pane).onclick = function (e) { e.preventDefault(); list.push(newField()); render(); };
		PR.$$('tr[data-i]', pane).forEach(function (tr) {
			var f = list[+tr.getAttribute('data-i')];
			wireRow(tr, f, tr.querySelector('td > div'));
			PR.$$('tr[data-sub]', tr).forEach(function (str) { wireRow(str, f.subFields[+str.getAttribute('data-sub')], str.querySelector('td')); });
			var open = PR.$('.open', tr);
			if (open) {
				open.onclick = function (e) { e.preventDefault(); f.fields = f.fields || []; path = list.indexOf(f); render(); };
			}
			var addSub = PR.$('.add-sub', tr);
			if (addSub) {
				addSub.onclick = function (e) { e.preventDefault(); f.subFields = f.subFields || []; f.subFields.push(newField()); render(); };
			}
			var suggest = PR.$('#pyDataClassLabel', tr);
			if (suggest) {
				var offer = function () {
					var typed = suggest.value.toLowerCase();
					PR.$('.suggest', tr).innerHTML = EX.dataTypes().map(function (d) { return d.label; }).filter(function (l) {
						return l.toLowerCase().indexOf(typed) >= 0;
					}).map(function (l) { return '<span class="match-highlight">' + esc(l) + '</span>'; }).join(' ');
					PR.$$('.match-highlight', tr).forEach(function (m) {
						m.onclick = function () { f.dataClass = m.textContent; render(); };
					});
				};
				suggest.addEventListener('input', offer);
				suggest.addEventListener('keydown', function (e) { if (e.key === 'ArrowDown') { offer(); } });
			}
			var change = PR.$('.change-type', tr);
			if (change) { change.onclick = function (e) { e.preventDefault(); dataPage(f); }; }
			var choices = PR.$('.choices', tr);
			if (choices) { choices.onclick = function (e) { e.preventDefault(); picklist(f); }; }
		});
	}

	function wireRow(tr, f, own) {
		var label = own.querySelector('#pyLabel');
		label.addEventListener('change', function () { f.label = label.value.trim(); });
		own.querySelector('#pyPropertyType').onchange = function () {
			f.type = this.value;
			if (f.type === 'Field group') { f.fields = f.fields || []; }
			if (f.type === 'Field group (list)') { f.subFields = f.subFields || []; }
			pending = isGroup(f) ? f : pending;
			render();
		};
		own.querySelector('#pyFieldMode').onchange = function () { f.mode = this.value; };
		var dataClass = own.querySelector('#pyDataClass');
		if (dataClass) { dataClass.onchange = function () { f.dataClass = this.value; }; }
	}

	/* A field group's data can come from a data page (one per data type, D_<type>List). */
	function dataPage(f) {
		var box = PR.$('.cv-overlay', dialog);
		var pages = EX.dataTypes().map(function (d) { return 'D_' + d.label.replace(/[^A-Za-z0-9]/g, '') + 'List'; });
		box.innerHTML = '<div class="picker"><div class="form-row"><input type="checkbox" id="pyTempAutoPopulate"><label for="pyTempAutoPopulate">Populate from a data page</label></div>'
			+ '<div class="form-row"><label for="pyTempDataPageName">Data page</label><select id="pyTempDataPageName">' + EX.options([''].concat(pages), f.dataPage) + '</select></div>'
			+ '<table pl_prop=".pzRuleParameters"><tr pl_index="1"><td>Parameter</td><td><input type="text" id="pyValue" value=""></td></tr></table>'
			+ '<button type="button" onclick="EX.doOverlayAction(this)">Submit</button></div>';
		EX.doOverlayAction = function () {
			if (PR.$('#pyTempAutoPopulate', box).checked) {
				f.dataPage = PR.$('#pyTempDataPageName', box).value;
				f.params = PR.$('#pyValue', box).value;
			}
			box.innerHTML = '';
			render();
		};
	}

	function picklist(f) {
		var box = PR.$('.cv-overlay', dialog);
		var n = 1;
		box.innerHTML = '<div class="picker"><div class="choice-list"><input type="text" id="pyLocalizedValue1" value=""></div>'
			+ '<a href="#" class="add-choice">+ Add choice</a> <button type="button" class="buttonTdButton">Submit</button></div>';
		PR.$('.add-choice', box).onclick = function (e) {
			e.preventDefault();
			n++;
			PR.$('.choice-list', box).insertAdjacentHTML('beforeend', '<input type="text" id="pyLocalizedValue' + n + '" value="">');
		};
		PR.$('.buttonTdButton', box).onclick = function () {
			f.choices = PR.$$('.choice-list input', box).map(function (i) { return i.value.trim(); }).filter(function (v) { return v; });
			box.innerHTML = '';
			render();
		};
	}

	function layoutPane(pane) {
		var list = page();
		pane.innerHTML = list.filter(function (f) { return f.label; }).map(function (f) {
			return '<div class="lf" data-i="' + list.indexOf(f) + '"><div class="handle" title="Drag to move">&#8942;</div><div string_type="field"><span>'
				+ esc(f.label) + '</span></div></div>';
		}).join('');
		PR.$$('.lf', pane).forEach(function (row) {
			var handle = PR.$('.handle', row);
			handle.addEventListener('mousedown', function (e) { e.preventDefault(); dragging = +row.getAttribute('data-i'); });
			handle.addEventListener('mouseup', function () {
				var to = +row.getAttribute('data-i');
				if (dragging !== null && dragging !== to) {
					var moved = list.splice(dragging, 1)[0];
					list.splice(to, 0, moved);
				}
				dragging = null;
				render();
			});
		});
	}

	function render() {
		left();
		var crumb = PR.$('.cv-crumb', dialog);
		crumb.innerHTML = path === null ? '' : '<a href="#" class="back">' + esc(viewName) + '</a> &gt; ' + esc(fields[path].label);
		if (path !== null) { PR.$('.back', crumb).onclick = function (e) { e.preventDefault(); path = null; render(); }; }
		var pane = PR.$('.cv-pane', dialog);
		if (tab === 'Layout') { layoutPane(pane); } else { fieldsPane(pane); }
	}

	PR.$$('.cv-tabs h2', dialog).forEach(function (h) {
		h.onclick = function () { tab = h.getAttribute('data-t'); render(); };
	});
	if (!fields.length) { fields.push(newField()); }
	render();
	return dialog;
};
