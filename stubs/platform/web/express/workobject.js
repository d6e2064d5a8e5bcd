/*
 * STAND-IN: a case of the stand-in Express application (stubs/platform), of kind "case": its
 * header, status and urgency, its case type's life cycle, and its current assignment, whose form
 * shows the fields of the step's view. Submit (or Approve, or "No, advance the case") keeps the
 * values typed and moves the case to its next step; after the last one it is resolved.
 */
(function () {
	function fieldHtml(f, i) {
		if (f.type === 'Field group (list)') {
			var subs = f.subFields || [];
			return '<div class="form-row group-list"><label>' + PR.esc(f.label) + '</label><table class="grid"><tr>' + subs.map(function (s) {
				return '<th>' + PR.esc(s.label) + '</th>';
			}).join('') + '</tr><tr>' + subs.map(function (s) {
				return '<td><input type="text" name="' + PR.esc(f.label + '.' + s.label) + '" value=""></td>';
			}).join('') + '</tr></table></div>';
		}
		if (f.type === 'Field group') {
			var dt = f.dataClass ? PR.find({ kind: 'dataType', label: f.dataClass }) : null;
			var fields = (dt ? EX.fields(dt) : []).concat(f.fields || []);
			return '<fieldset class="group" data-class="' + PR.esc(f.dataClass) + '" data-source="' + PR.esc(f.dataPage) + '"><legend>'
				+ PR.esc(f.label) + '</legend>' + fields.map(function (s, j) {
				return fieldHtml({ label: f.label + '.' + s.label, type: s.type, mode: s.mode, shown: s.label }, i + '_' + j);
			}).join('') + '</fieldset>';
		}
		var id = 'caseField' + i;
		var input = f.type === 'Boolean' ? '<input type="checkbox" id="' + id + '" name="' + PR.esc(f.label) + '">'
			: '<input type="text" id="' + id + '" name="' + PR.esc(f.label) + '" value=""' + (f.mode === 'Read-Only' ? ' readonly' : '') + '>';
		return '<div class="form-row"><label for="' + id + '">' + PR.esc(f.shown || f.label) + (f.mode === 'Required' ? ' *' : '') + '</label>' + input + '</div>';
	}

	APP.screens['case'] = function (content, params) {
		var c = PR.get(params.id);
		var ct = PR.find({ kind: 'caseType', name: c.caseType }) || { name: c.caseType, stages: '[]' };
		var steps = EX.steps(ct);
		var names = (c.steps || '').split(',').filter(function (s) { return s; });
		var at = +c.step;
		var resolved = c.status.indexOf('Resolved') === 0;
		var step = resolved ? null : (steps.filter(function (s) { return s.name === names[at]; })[0] || { name: names[at] || 'Collect information', type: 'Collect information' });
		var view = step ? (EX.views(ct)[step.name] || null) : null;
		var stages = EX.stages(ct);

		var html = '<div class="case-header"><h1 class="header-title">' + PR.esc(c.caseType) + '</h1> <span class="case_id">(' + PR.esc(c.caseId) + ')</span> '
			+ '<a href="#" title="Edit case type">Edit case type</a> <a href="#" title="View case lifecycle">View case lifecycle</a> '
			+ '<button type="button" class="pzhc pzbutton">Actions</button></div>'
			+ '<div data-ui-meta=".pyStatusWork"><div class="field-item dataLabelRead heading_2_dataLabelRead">' + PR.esc(c.status) + '</div>'
			+ '<div class="field-item dataValueRead"><span>' + PR.esc(c.status) + '</span></div></div>'
			+ '<div class="urgency"><span>Urgency</span><div><span data-ctl="Text">' + PR.esc(c.urgency) + '</span></div></div>'
			+ '<div class="case-lifecycle">' + stages.map(function (st) {
				return '<div node_name="pyStageName"><a href="#">' + PR.esc(st.name) + '</a><div node_name="pyStageProcessesList">'
					+ (st.processes || []).map(function (p) {
						return (p.steps || []).map(function (s) { return '<span>' + PR.esc(s.name) + '</span> '; }).join('');
					}).join('') + '</div></div>';
			}).join('') + '</div>';
		if (resolved) {
			html += '<div data-node-id="pyConfirmMessage"><div string_type="label">Thank you! The case ' + PR.esc(c.caseId) + ' is resolved.</div></div>'
				+ '<button type="button" class="pzhc pzbutton">Done</button> <button type="button" data-test-id="201507161318530264285765">OK</button>';
		} else {
			html += '<div class="assignment"><span class="assignment_title">' + PR.esc(step.name) + '</span> <a href="#" title="Edit form">Edit form</a>';
			if (step.type === 'Approve/ Reject') {
				html += '<div><button type="button" class="pzhc pzbutton">Approve</button> <button type="button" class="pzhc pzbutton">Reject</button></div>';
			} else if (view) {
				html += '<form class="case-form">' + view.map(fieldHtml).join('') + '</form><button type="button" class="pzhc pzbutton">Submit</button>';
			} else {
				html += '<p>This step has no view yet.</p><button type="button" class="pzhc pzbutton">Yes, configure the view</button> '
					+ '<button type="button" class="pzhc pzbutton">No, advance the case</button>';
			}
			html += '</div>';
		}
		content.innerHTML = html;

		function advance(status) {
			var values = EX.parse(c.values, {});
			PR.$$('.case-form input', content).forEach(function (i) { values[i.name] = i.type === 'checkbox' ? String(i.checked) : i.value; });
			var next = at + 1;
			var done = next >= names.length;
			PR.save({ id: c.id, values: JSON.stringify(values), step: String(next), status: done ? 'Resolved-Completed' : (status || 'Open') });
			APP.show('case', { id: c.id });
		}
		function button(text) {
			return PR.$$('button', content).filter(function (b) { return b.textContent === text; })[0];
		}
		[['Submit', null], ['Approve', null], ['No, advance the case', null], ['Reject', 'Resolved-Rejected']].forEach(function (b) {
			var el = button(b[0]);
			if (!el) { return; }
			el.onclick = b[1] ? function () { PR.save({ id: c.id, status: b[1] }); APP.show('case', { id: c.id }); } : function () { advance(); };
		});
		[button('Done'), button('OK')].forEach(function (b) { if (b) { b.onclick = function () { APP.show('dashboard'); }; } });
		function openDesigner() { EX.openTab(ct.name, 'casetype.html', { id: ct.id }); }
		PR.$('a[title="Edit case type"]', content).onclick = function (e) { e.preventDefault(); openDesigner(); };
		var yes = button('Yes, configure the view');
		if (yes) { yes.onclick = openDesigner; }
		PR.$('a[title="View case lifecycle"]', content).onclick = function (e) { e.preventDefault(); PR.$('.case-lifecycle', content).classList.toggle('selected'); };
		var edit = PR.$('a[title="Edit form"]', content);
		if (edit) { edit.onclick = function (e) { e.preventDefault(); openDesigner(); }; }
		PR.$$('[node_name=pyStageName] > a', content).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); a.classList.toggle('selected'); };
		});
		PR.menuTrigger(button('Actions'), [
			['Edit details', function () { PR.$('.assignment', content) && PR.$('.assignment', content).classList.add('selected'); }],
			['Change stage', function () { advance(); }],
			['Resolve case', function () { PR.save({ id: c.id, status: 'Resolved-Completed' }); APP.show('case', { id: c.id }); }]
		]);
	};
})();
