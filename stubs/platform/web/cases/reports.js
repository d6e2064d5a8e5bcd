/*
 * STAND-IN: reports of the stand-in platform (stubs/platform). Reports are records of kind
 * "report" (title, name, category, class, columns) in categories (kind "reportCategory"); report
 * definition rules whose "Display in report browser" is checked are listed with them. The
 * report browser lists categories and reports, opens a report in the report editor (a work area
 * tab) or, from All reports, shows it in place with its Actions menu; the editor saves a report
 * and sorts or summarizes its columns. The data of a report are the cases of its class.
 */
PR.reports = {};

PR.reports.all = function () {
	var rds = PR.list({ kind: 'rule', type: 'Report Definition', pyIsCertified: 'true' }).map(function (r) {
		return { id: r.id, title: r.name, name: r.name, category: r.pyCategory, className: r.className, ruleForm: true };
	});
	return PR.list({ kind: 'report' }).concat(rds);
};

PR.reports.categories = function () {
	var cats = {};
	PR.list({ kind: 'reportCategory' }).forEach(function (c) { cats[c.name] = true; });
	PR.reports.all().forEach(function (r) { if (r.category) { cats[r.category] = true; } });
	return Object.keys(cats).sort();
};

/** The cases a report shows: those of its class (all when it has none). */
PR.reports.data = function (r) {
	return PR.list({ kind: 'case' }).filter(function (c) { return !r.className || c.className === r.className || c.caseType === r.caseType; });
};

PR.reports.openEditor = function (params) {
	return PR.openTab(params.title || 'New report', PR.url('cases/page.html', { view: 'editor', id: params.id, className: params.className,
		caseType: params.caseType, reportType: params.reportType }));
};

/* ---------- report browser (ReportBrowser) ---------- */

PR.reports.browser = function (root) {
	var cats = PR.reports.categories();
	root.innerHTML = '<input type="text" id="pySearchText" placeholder="Search reports"> '
		+ '<button type="button" class="pzhc pzbutton" id="addCategory">Add category</button> '
		+ '<button type="button" class="pzhc pzbutton" id="addReport">Add report</button> <a href="#" id="allReports">All reports</a>'
		+ '<table pl_prop=".pzRBAllCategories"><tbody>' + cats.map(function (c, i) {
			return '<tr id="$PD_pzReportBrowser7$ppzRBAllCategories$l' + (i + 1) + '" pl_index="' + (i + 1) + '"><td><a href="#" data-cat="' + PR.esc(c) + '">'
				+ PR.esc(c) + '</a></td><td><a href="#" title="Take action on this category" data-click="[[&quot;showMenu&quot;]]" data-catmenu="'
				+ PR.esc(c) + '">*</a> <a href="#" class="iconUpdate" data-catedit="' + PR.esc(c) + '">e</a></td></tr>';
		}).join('') + '</tbody></table><div class="shortcuts"></div><div class="report-view"></div>';
	var redraw = function () { PR.reports.browser(root); };
	var shortcuts = PR.$('.shortcuts', root);
	var list = function (reports, inPlace) {
		shortcuts.innerHTML = '<table pl_prop=".pzRBShortcuts"><thead><tr><th><div>Title</div></th><th><div>Email notification</div></th><th></th></tr></thead><tbody>'
			+ reports.map(function (r, i) {
				return '<tr id="$PD_pzReportBrowser7$ppzRBShortcuts$l' + (i + 1) + '"><td><a href="#" data-report="' + PR.esc(r.id) + '">' + PR.esc(r.title)
					+ '</a></td><td></td><td><a href="#" title="Take action on this report" data-click="[[&quot;showMenu&quot;]]" data-repmenu="'
					+ PR.esc(r.id) + '">*</a></td></tr>';
			}).join('') + '</tbody></table>';
		PR.$$('[data-report]', shortcuts).forEach(function (a) {
			var r = PR.reports.all().filter(function (x) { return x.id === a.getAttribute('data-report'); })[0];
			a.onclick = function (e) {
				e.preventDefault();
				if (inPlace) { PR.reports.view(PR.$('.report-view', root), r); } else { PR.reports.openEditor(r); }
			};
		});
		PR.$$('[data-repmenu]', shortcuts).forEach(function (a) {
			var id = a.getAttribute('data-repmenu');
			PR.menuTrigger(a, [['Edit', function () { PR.reports.openEditor(PR.get(id)); }],
				['Delete', function () {
					PR.modal('Delete report', '<div>Delete this report?</div>', function () { PR.remove(id); redraw(); });
				}]]);
		});
	};
	PR.$$('[data-cat]', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			list(PR.reports.all().filter(function (r) { return r.category === a.getAttribute('data-cat'); }), false);
		};
	});
	PR.$$('[data-catmenu]', root).forEach(function (a) {
		var name = a.getAttribute('data-catmenu');
		PR.menuTrigger(a, [['Delete', function () {
			PR.modal('Delete category', '<div>Delete this category?</div>', function () {
				PR.list({ kind: 'reportCategory', name: name }).forEach(function (c) { PR.remove(c.id); });
				redraw();
			});
		}]]);
	});
	var categoryDialog = function (cat) {
		PR.modal(cat ? 'Edit category' : 'Add category', '<label for="pyCategoryName">Name</label><input type="text" id="pyCategoryName" value="'
			+ PR.esc(cat ? cat.name : '') + '"><label for="pyOwnerType">Type</label><select id="pyOwnerType"><option>Private</option><option>Shared</option></select>',
			function (f) {
				if (!f.pyCategoryName) { return false; }
				PR.save({ id: cat ? cat.id : undefined, kind: 'reportCategory', name: f.pyCategoryName, ownerType: f.pyOwnerType });
				redraw();
			});
	};
	PR.$('#addCategory', root).onclick = function () { categoryDialog(null); };
	PR.$$('[data-catedit]', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			categoryDialog(PR.find({ kind: 'reportCategory', name: a.getAttribute('data-catedit') }) || { name: a.getAttribute('data-catedit') });
		};
	});
	PR.$('#addReport', root).onclick = function () {
		PR.modal('Create New Report', '<span>Create New Report</span><label for="pyClassName">Case type</label><select id="pyClassName">'
			+ PR.cases.types().map(function (t) { return '<option value="' + PR.esc(t.name) + '">' + PR.esc(t.name) + '</option>'; }).join('')
			+ '</select><label for="pyVersion">Report type</label><select id="pyVersion"><option>List</option><option>Summary</option></select>', function (f) {
			var ct = PR.find({ kind: 'caseType', name: f.pyClassName }) || {};
			PR.reports.openEditor({ className: ct.className, caseType: f.pyClassName, reportType: f.pyVersion });
		});
	};
	PR.$('#allReports', root).onclick = function (e) { e.preventDefault(); list(PR.reports.all(), true); };
	PR.$('#pySearchText', root).addEventListener('keydown', function (e) {
		if (e.key === 'Enter') {
			var q = this.value.toLowerCase();
			list(PR.reports.all().filter(function (r) { return String(r.title).toLowerCase().indexOf(q) >= 0; }), false);
		}
	});
};

/** A report shown in place, with its Actions menu (page.Chart). */
PR.reports.view = function (root, r) {
	var rows = PR.reports.data(r);
	root.innerHTML = '<span class="report_title">' + PR.esc(r.title) + '</span> <button type="button" class="pzhc pzbutton" id="reportActions">Actions</button>'
		+ '<div class="export"></div><table class="report-data"><thead><tr><th><div>ID</div></th><th><div>Label</div></th><th><div>Status</div></th></tr></thead><tbody>'
		+ rows.map(function (c) { return '<tr><td>' + PR.esc(c.caseId) + '</td><td>' + PR.esc(c.label) + '</td><td>' + PR.esc(c.status) + '</td></tr>'; }).join('')
		+ '</tbody></table>';
	PR.menuTrigger(PR.$('#reportActions', root), [
		['Export to Excel', function () { PR.$('.export', root).textContent = 'Exported to Excel: ' + r.title + ' (' + rows.length + ' rows)'; }],
		['Export to PDF', function () { PR.$('.export', root).textContent = 'Exported to PDF: ' + r.title; }],
		['Refresh', function () { PR.reports.view(root, r); }]]);
};

/* ---------- report editor (ReportEditor) ---------- */

PR.reports.COLUMNS = [['ID', 'caseId'], ['Label', 'label'], ['Status', 'status']];

PR.cases.views.editor = function (root) {
	var r = PR.param('id') ? PR.get(PR.param('id')) : { className: PR.param('className'), caseType: PR.param('caseType'), reportType: PR.param('reportType') };
	var sort = null;
	var summary = '';
	var hints = ['Drag columns to the report', 'Right-click a column for its menu', 'Save the report to share it'];
	var hint = 0;
	var draw = function () {
		var rows = PR.reports.data(r);
		if (sort) {
			rows.sort(function (a, b) { return String(a[sort[0]] || '').localeCompare(String(b[sort[0]] || '')) * (sort[1] ? -1 : 1); });
		}
		root.innerHTML = '<span class="report_title">' + PR.esc(r.title || 'New report') + '</span> '
			+ '<button type="button" class="pzhc pzbutton" id="editReport">Edit report</button> '
			+ '<button type="button" class="pzhc" id="saveReport"><div class="pzbtn-mid">Save</div></button>'
			+ '<div class="tabs"><span class="textIn">Report</span> <span class="textIn">Chart</span></div>'
			+ '<input type="radio" name="pzRunTimeActualResults" id="pzRunTimeActualResultstrue" checked><label class="standard radioLabel" for="pzRunTimeActualResultstrue">Actual data</label>'
			+ '<input type="radio" name="pzRunTimeActualResults" id="pzRunTimeActualResultsfalse"><label class="standard radioLabel" for="pzRunTimeActualResultsfalse">Simulated data</label>'
			+ '<div><a href="#" id="expandAll">Expand all group headings</a> <a href="#" id="collapseAll">Collapse all group headings</a> '
			+ '<a href="#" id="nextHint">Next hint</a> <a href="#" id="prevHint">Previous hint</a> <span class="hint">' + PR.esc(hints[hint]) + '</span></div>'
			+ '<button type="button" class="pzhc" id="changeLogic"><div class="pzbtn-mid">Change Logic</div></button>'
			+ '<div class="logic" style="display: none;"><label for="pyFilterLogic">Logic</label><input type="text" id="pyFilterLogic">'
			+ '<button type="button" name="pzReportConfigApplyCancel_1" class="logic-close"><div class="pzbtn-mid">Apply Changes</div></button>'
			+ '<button type="button" name="pzReportConfigApplyCancel_2" class="logic-close"><div class="pzbtn-mid">Cancel</div></button></div>'
			+ '<button type="button" class="pzhc" id="editChart"><div class="pzbtn-mid">Edit chart</div></button><div class="chart-state"></div>'
			+ '<table class="report-data"><thead><tr>' + PR.reports.COLUMNS.map(function (c) {
				return '<th><div>' + c[0] + '</div><a href="#" id="pui_colmenu" data-col="' + c[1] + '" data-menu-trigger="true">v</a></th>';
			}).join('') + '</tr></thead><tbody>' + rows.map(function (c) {
				return '<tr>' + PR.reports.COLUMNS.map(function (col) { return '<td>' + PR.esc(c[col[1]]) + '</td>'; }).join('') + '</tr>';
			}).join('') + '</tbody></table><div class="summary">' + PR.esc(summary) + '</div>'
			+ '<div class="summarize" style="display: none;"><select id="pyFunction"><option>Count</option></select>'
			+ '<button type="button" class="pzhc" id="summarizeSubmit"><div class="pzbtn-mid">Submit</div></button></div>';
		PR.$('#editReport', root).onclick = function () { PR.$('.tabs', root).setAttribute('data-editing', 'true'); };
		PR.$('#expandAll', root).onclick = function (e) { e.preventDefault(); };
		PR.$('#collapseAll', root).onclick = function (e) { e.preventDefault(); };
		PR.$('#nextHint', root).onclick = function (e) { e.preventDefault(); hint = (hint + 1) % hints.length; draw(); };
		PR.$('#prevHint', root).onclick = function (e) { e.preventDefault(); hint = (hint + hints.length - 1) % hints.length; draw(); };
		PR.$('#changeLogic', root).onclick = function () { PR.show(PR.$('.logic', root)); };
		PR.$$('.logic-close', root).forEach(function (b) { b.onclick = function () { PR.hide(PR.$('.logic', root)); }; });
		PR.$('#editChart', root).onclick = function () { PR.$('.chart-state', root).textContent = 'Editing chart'; };
		PR.$$('a[data-col]', root).forEach(function (a) {
			var col = a.getAttribute('data-col');
			a.onclick = function (e) {
				e.preventDefault();
				e.stopPropagation();
				var ul = PR.menu([['Sort', [['Ascending', function () { sort = [col, false]; draw(); }], ['Descending', function () { sort = [col, true]; draw(); }]]],
					['Summarize', function () { PR.show(PR.$('.summarize', root)); PR.$('#summarizeSubmit', root).setAttribute('data-col', col); }]]);
				PR.openMenu(ul, a);
				PR.$$('a', ul).forEach(function (x) { if (x.textContent === 'Summarize') { x.setAttribute('data-click', 'pzSummarizeColumnFA'); } });
			};
		});
		PR.$('#summarizeSubmit', root).onclick = function () {
			summary = 'Count of ' + this.getAttribute('data-col') + ': ' + PR.reports.data(r).length;
			draw();
		};
		PR.$('#saveReport', root).onclick = function () {
			PR.modal('Save report', '<label for="pyStreamName">Name</label><input type="text" id="pyStreamName" value="' + PR.esc(r.name) + '">'
				+ '<label for="pyReportTitle">Title</label><input type="text" id="pyReportTitle" value="' + PR.esc(r.title) + '">'
				+ '<label for="pyDescription">Description</label><input type="text" id="pyDescription" value="' + PR.esc(r.description) + '">'
				+ '<label for="pyOwnerType">Category type</label><select id="pyOwnerType"><option>Private</option><option>Shared</option></select>'
				+ '<label for="pyCategoryName">Category</label><select id="pyCategoryName">' + PR.reports.categories().map(function (c) {
					return '<option' + (c === r.category ? ' selected' : '') + '>' + PR.esc(c) + '</option>';
				}).join('') + '</select>', function (f) {
				if (!f.pyStreamName || !f.pyReportTitle) { return false; }
				r = PR.save({ id: r.id, kind: 'report', name: f.pyStreamName, title: f.pyReportTitle, description: f.pyDescription,
					ownerType: f.pyOwnerType, category: f.pyCategoryName, className: r.className || '', caseType: r.caseType || '', reportType: r.reportType || 'List' });
				PR.setTabTitle(r.title);
				draw();
			});
		};
	};
	draw();
};
