/*
 * STAND-IN: the reports of the stand-in Express application (stubs/platform). Reports are records
 * of kind "report" (name, title, category, caseType, className, columns and chart as JSON). "New
 * report" asks for the case type to report on and opens the report definition; "Done editing" asks
 * for the category and keeps the report, which the list then shows.
 */
(function () {
	var CATEGORIES = ['Case Metrics', 'My reports', 'Public reports'];
	var AGGREGATES = ['Count', 'Sum', 'Average', 'Min', 'Max'];

	APP.screens.reports = function (content) {
		var reports = PR.list({ kind: 'report' });
		content.innerHTML = '<h2>Reports</h2><button type="button" class="pzhc pzbutton">New report</button>'
			+ '<table class="grid report-list"><tr><th>Report</th><th>Category</th><th>Case type</th></tr>' + reports.map(function (r) {
				return '<tr><td><a href="#" data-id="' + PR.esc(r.id) + '">' + PR.esc(r.title) + '</a></td><td>' + PR.esc(r.category)
					+ '</td><td>' + PR.esc(r.caseType) + '</td></tr>';
			}).join('') + '</table>';
		PR.$('button', content).onclick = function () {
			var types = PR.list({ kind: 'caseType' }).map(function (ct) { return ct.name; });
			PR.modal('New report', '<div class="form-row"><label for="pyClassName">Report on</label><select id="pyClassName">'
				+ EX.options(types) + '</select></div>', function (v) {
				APP.show('report', { caseType: v.pyClassName });
			});
		};
		PR.$$('a[data-id]', content).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); APP.show('report', { id: a.getAttribute('data-id') }); };
		});
	};

	APP.screens.report = function (content, params) {
		var rec = params.id ? PR.get(params.id) : { kind: 'report', caseType: params.caseType, title: 'New report' };
		var ct = PR.find({ kind: 'caseType', name: rec.caseType }) || { name: rec.caseType };
		var columns = ['Case ID', 'Status', 'Urgency', 'Create date/time', 'Created by'];
		Object.keys(EX.views(ct)).forEach(function (v) {
			EX.views(ct)[v].forEach(function (f) { if (f.label && columns.indexOf(f.label) < 0) { columns.push(f.label); } });
		});
		var chart = EX.parse(rec.chart, null);
		function render() {
			content.innerHTML = '<h2>Report definition: ' + PR.esc(rec.caseType) + '</h2>'
				+ '<div class="form-row"><label for="pyReportTitle">Report name</label><input type="text" id="pyReportTitle" value="' + PR.esc(rec.title) + '"></div>'
				+ '<div class="form-row">Columns: ' + columns.map(PR.esc).join(', ') + '</div>'
				+ '<div class="chart">' + (chart ? 'Chart: ' + PR.esc(chart.title) + ' by ' + PR.esc(chart.groupBy) + ' ('
					+ chart.series.map(function (s) { return PR.esc(s.showAs + ' of ' + s.column); }).join(', ') + ')' : '') + '</div>'
				+ '<button type="button" class="pzhc pzbutton" data-click="[[&quot;showHarness&quot;,[&quot;pxReport_ChartEditor&quot;]]]">Add chart</button> '
				+ '<button type="button" class="pzhc pzbutton">Done editing</button>';
			PR.$('button[data-click*=pxReport_ChartEditor]', content).onclick = editChart;
			PR.$$('button', content)[1].onclick = saveAs;
		}
		function seriesRow(meta) {
			return '<div data-ui-meta="' + meta + '"><select id="pyReportColumnKey">' + EX.options(columns) + '</select>'
				+ '<select id="pyAggregationFunction">' + EX.options(AGGREGATES) + '</select></div>';
		}
		function editChart() {
			var d = PR.modal('Edit chart', '<div class="form-row"><label for="pyTitle">Chart title</label><input type="text" id="pyTitle" value=""></div>'
				+ '<div data-ui-meta=".pyCategories"><label>Group by</label><select id="pyReportColumnKey">' + EX.options(columns) + '</select></div>'
				+ seriesRow('.pySeries') + '<div class="more-series"></div><a href="#" class="add-series">Add series</a>', function (v, dialog) {
				chart = { title: PR.$('#pyTitle', dialog).value, groupBy: PR.$('[data-ui-meta=".pyCategories"] select', dialog).value,
					series: PR.$$('[data-ui-meta=".pySeries"], [data-ui-meta=".pyValues"]', dialog).map(function (s) {
						return { column: PR.$('#pyReportColumnKey', s).value, showAs: PR.$('#pyAggregationFunction', s).value };
					}) };
				rec.title = PR.$('#pyReportTitle', content).value;
				render();
			});
			PR.$('.add-series', d).onclick = function (e) {
				e.preventDefault();
				PR.$('.more-series', d).insertAdjacentHTML('beforeend', seriesRow('.pyValues'));
			};
		}
		function saveAs() {
			var title = PR.$('#pyReportTitle', content).value.trim();
			PR.modal('Save report', '<div class="form-row"><label>Report name</label><span>' + PR.esc(title) + '</span></div>'
				+ '<div class="form-row"><label for="pyCategoryDescription">Category</label><select id="pyCategoryDescription">'
				+ EX.options(CATEGORIES, rec.category) + '</select></div>', function (v) {
				PR.save({ id: rec.id, kind: 'report', name: title.replace(/[^A-Za-z0-9]/g, ''), title: title, category: v.pyCategoryDescription,
					caseType: rec.caseType, className: ct.className || '', reportType: chart ? 'Chart' : 'List', columns: JSON.stringify(columns),
					chart: chart ? JSON.stringify(chart) : '', express: 'true', application: EX.app(), createdBy: PR.operator().name });
				APP.show('reports');
			});
		}
		render();
	};
})();
