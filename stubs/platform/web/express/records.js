/*
 * STAND-IN: the records grid of an Express data type (stubs/platform), on the data type's Records
 * tab and on the application's Configuration screen. Records are of kind "dataRecord" (dataType,
 * values as JSON by field label). "Add record" opens an editor row whose inputs are named after the
 * fields and numbered by editor row (Name1, Amount1, ...); what is typed is kept as it changes, and
 * the row's Save (reached with Tab Tab Enter from its last input) shows it as a record.
 */
EX.records = function (root, dt) {
	var fields = EX.fields(dt);
	function cap(s) { return s.charAt(0).toUpperCase() + s.substring(1); }
	function display(rec) {
		var values = EX.parse(rec.values, {});
		return '<tr class="record" data-id="' + PR.esc(rec.id) + '">' + fields.map(function (f) {
			return '<td>' + PR.esc(values[f.label]) + '</td>';
		}).join('') + '<td></td></tr>';
	}
	root.innerHTML = '<table class="grid records"><thead><tr>' + fields.map(function (f) { return '<th>' + PR.esc(f.label) + '</th>'; }).join('')
		+ '<th></th></tr></thead><tbody>' + PR.list({ kind: 'dataRecord', dataType: dt.id }).map(display).join('') + '</tbody></table>'
		+ '<a href="#" class="add-record">Add record</a> <a href="#" class="export" data-click="[[&quot;DownloadDataRecords&quot;]]">Export records</a>';
	var body = PR.$('tbody', root);
	PR.$('.add-record', root).onclick = function (e) {
		e.preventDefault();
		var n = PR.$$('tr.editor', body).length + 1;
		var tr = document.createElement('tr');
		tr.id = 'RecordEditor' + n;
		tr.className = 'editor';
		tr.innerHTML = fields.map(function (f) {
			return '<td><input type="text" id="' + PR.esc(cap(f.label) + n) + '" name="' + PR.esc(f.label) + '" value=""></td>';
		}).join('') + '<td><input type="hidden" id="pyRecordDirtyCheck" value=""><a href="#" class="cancel">Cancel</a> '
			+ '<button type="button" class="save">Save</button></td>';
		body.appendChild(tr);
		var values = {};
		var rec = null;
		PR.$$('input[type=text]', tr).forEach(function (input) {
			input.addEventListener('change', function () {
				values[input.name] = input.value;
				rec = PR.save({ id: rec ? rec.id : undefined, kind: 'dataRecord', dataType: dt.id, values: JSON.stringify(values) });
			});
		});
		PR.$('.cancel', tr).onclick = function (ev) {
			ev.preventDefault();
			if (rec) { PR.remove(rec.id); }
			body.removeChild(tr);
		};
		PR.$('.save', tr).onclick = function () {
			PR.$$('input[type=text]', tr).forEach(function (input) { values[input.name] = input.value; });
			rec = PR.save({ id: rec ? rec.id : undefined, kind: 'dataRecord', dataType: dt.id, values: JSON.stringify(values) });
			tr.outerHTML = display(rec);
		};
	};
	PR.$('.export', root).onclick = function (e) {
		e.preventDefault();
		var lines = [fields.map(function (f) { return f.label; }).join(',')].concat(PR.list({ kind: 'dataRecord', dataType: dt.id }).map(function (r) {
			var v = EX.parse(r.values, {});
			return fields.map(function (f) { return v[f.label] || ''; }).join(',');
		}));
		var file = PR.save({ kind: 'expressExport', fileName: dt.label + '.csv', content: lines.join('\n') });
		window.location.href = '/prweb/api/download?id=' + encodeURIComponent(file.id);
	};
};
