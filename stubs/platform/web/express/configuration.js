/*
 * STAND-IN: the Configuration screen of the stand-in Express application (stubs/platform): the
 * application's data types, each with an Edit button that opens its records for editing.
 */
(function () {
	APP.screens.configuration = function (content) {
		content.innerHTML = '<h2>Configuration</h2><h3>Data types</h3><table class="grid data-config">' + EX.dataTypes().map(function (dt) {
			return '<tr id="' + PR.esc(dt.id) + '"><td><span>' + PR.esc(dt.label) + '</span></td><td>' + EX.fields(dt).length + ' fields</td>'
				+ '<td><button type="button" class="pzhc" data-id="' + PR.esc(dt.id) + '"><div class="pzbtn-mid">Edit</div></button></td></tr>';
		}).join('') + '</table>';
		PR.$$('button[data-id]', content).forEach(function (b) {
			b.onclick = function () { APP.show('editDataType', { id: b.getAttribute('data-id') }); };
		});
	};

	APP.screens.editDataType = function (content, params) {
		var dt = PR.get(params.id);
		content.innerHTML = '<h2>Edit ' + PR.esc(dt.label) + '</h2><div class="records-grid"></div>';
		EX.records(PR.$('.records-grid', content), dt);
	};
})();
