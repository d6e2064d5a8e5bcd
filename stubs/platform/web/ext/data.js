/* STAND-IN: the data jobs' additions to the stand-in developer portal (stubs/platform). */
/*
 * Data model and process rules: properties and field rules, data types and data pages (the Data
 * explorer), data transforms, class-to-table mappings, flows, flow actions and validates. Their
 * pages are in data/.
 */
document.write('<script src="/prweb/web/data/data.js"></script>');
PR.data = PR.data || {};

(function () {
	var dev = PR.dev;
	dev.createMenu['Data Model'].push('Field Value', 'Property Qualifier');

	var screens = {
		'Property': 'property.html', 'Field Value': 'fieldvalue.html', 'Edit Input': 'javacode.html', 'Edit Validate': 'javacode.html',
		'Data Page': 'datapage.html', 'Data Transform': 'datatransform.html', 'Database': 'database.html', 'Class': 'dataclass.html',
		'Flow': 'flow.html', 'Flow Action': 'flowaction.html', 'Validate': 'validate.html'
	};
	for (var type in screens) { dev.ruleScreens[type] = 'data/' + screens[type]; }
	dev.landing.push(['Data Model', 'Classes and Properties', 'Database Class Mappings', 'data/dbmappings.html']);
	dev.runScreens['Data Page'] = 'data/runpage.html';
	dev.runScreens['Data Transform'] = 'data/runtransform.html';

	dev.newFields['Field Value'] = '<div class="form-row"><label for="pyFieldName">Field name</label><input id="pyFieldName" type="text"></div>';
	/* The class's right-click menu also offers Create properties. */
	var classMenu = dev.createMenuItems;
	dev.createMenuItems = function () {
		return classMenu().concat([['Create properties', function () {
			PR.openTab('Create properties', PR.url('data/createproperties.html', { className: dev.currentClass }));
		}]]);
	};

	/* A property alias names the property it stands for. */
	dev.formParts['Property Alias'] = function (doc, rec) {
		PR.$('.tab-panel', doc).insertAdjacentHTML('beforeend', '<div class="form-row"><label for="pyTargetProperty">Property</label>'
			+ '<input id="pyTargetProperty" type="text" value="' + PR.esc(rec.pyTargetProperty || '') + '"></div>');
	};
	dev.newFields['Database'] = '<div class="form-row"><label for="pyRWDatabase">Database name</label><input id="pyRWDatabase" type="text"></div>';
})();

/* ---------- Data explorer: data types, their data pages; Add data type ---------- */

PR.dev.explorers.Data = function (panel) {
	panel.innerHTML = '<div node_name="pzDataExplorer"><div class="explorer-bar">'
		+ '<button type="button" name="pzDataExplorer_pyDisplayHarness_1" data-test-id="2015013110400707787312" title="Manage data types">'
		+ '<i class="pi pi-caret-down">&#9660;</i></button></div><table id="dataobject"><tbody></tbody></table></div>';
	PR.menuTrigger(PR.$('button', panel), [['Add data type', PR.data.addDataType], ['Refresh', PR.dev.refresh]]);
	var body = PR.$('#dataobject tbody', panel);
	PR.list({ kind: 'dataType' }).forEach(function (dt) {
		var tr = document.createElement('tr');
		tr.innerHTML = '<td colspan="2"><ul class="rowContent depth1" oaargs="' + PR.esc(dt.className) + '"><li><a class="expandNode" href="#">+</a> '
			+ '<a role="link" href="#">' + PR.esc(dt.label) + '</a></li></ul></td>';
		body.appendChild(tr);
		PR.$('a[role=link]', tr).onclick = function (e) { e.preventDefault(); PR.data.openDataType(dt); };
		var open = false;
		PR.$('a.expandNode', tr).onclick = function (e) {
			e.preventDefault();
			if (open) { return; }
			open = true;
			var at = tr;
			PR.list({ kind: 'rule', type: 'Data Page', pyClassName: dt.className }).forEach(function (dp) {
				var row = document.createElement('tr');
				var uses = PR.list({ kind: 'rule', pyDataObject: dp.name }).length;
				row.innerHTML = '<td><a href="#" title="' + PR.esc(dp.name) + '">' + PR.esc(dp.label || dp.name) + '</a></td>'
					+ '<td><a href="#" title="Number of places this data page is used">' + uses + '</a></td>';
				PR.$('a', row).onclick = function (e2) { e2.preventDefault(); PR.dev.openRule(PR.get(dp.id)); };
				at.parentNode.insertBefore(row, at.nextSibling);
				at = row;
			});
		};
	});
};

/** Opens a data type in the work area. */
PR.data.openDataType = function (dt) {
	return PR.openTab(dt.label, PR.url('data/datatype.html', { id: dt.id }));
};

/**
 * The Add data type dialog: a new data type's label and description, and (under Advanced) its
 * parent class, which with the label gives the new class's name. Submit saves the data type and
 * its class, and opens it.
 */
PR.data.addDataType = function () {
	var wrapper = PR.$('#modalWrapper') || document.body.appendChild(document.createElement('div'));
	wrapper.id = 'modalWrapper';
	wrapper.className = 'modal';
	wrapper.setAttribute('role', 'dialog');
	wrapper.setAttribute('style', 'display: block; position: fixed; top: 60px; left: 300px; z-index: 60;');
	wrapper.innerHTML = '<div class="modal-hd"><span id="modaldialog_hd_title">Add data type</span>'
		+ '<button id="container_close" class="iconClose" title="Close" type="button">x</button></div>'
		+ '<label class="radio"><input type="radio" name="pyDataTypeAddToAppMode" id="pyDataTypeAddToAppModeNEW" value="NEW" checked="checked">New Data Type</label> '
		+ '<label class="radio"><input type="radio" name="pyDataTypeAddToAppMode" id="pyDataTypeAddToAppModeEXISTING" value="EXISTING">Existing Data Type</label>'
		+ '<div class="form-row"><label for="pyLabel">Label</label><input id="pyLabel" type="text"></div>'
		+ '<div class="form-row"><label for="pyDescription">Description</label><textarea id="pyDescription"></textarea></div>'
		+ '<div class="field-item dataValue">Class: <span id="newClassName"></span></div>'
		+ '<h2 id="advancedHeader">Advanced</h2><div id="advanced"></div>'
		+ '<div class="modal-ft"><button id="ModalButtonSubmit" class="pzhc pzbutton" type="button">Submit</button>'
		+ '<button id="ModalButtonCancel" class="pzhc pzbutton" type="button">Cancel</button></div>';
	var parent = PR.find({ kind: 'class', application: 'MyApp', name: '~-Data' });
	var parentClass = parent ? parent.name : 'MyCo-MyApp-Data';
	function showClass() {
		PR.$('#newClassName').textContent = parentClass + '-' + PR.newRuleIdentifier(PR.$('#pyLabel').value);
	}
	PR.$('#pyLabel').addEventListener('input', showClass);
	PR.$('#pyLabel').addEventListener('change', showClass);
	showClass();
	PR.$('#advancedHeader').onclick = function () {
		if (PR.$('#pyDerivesFrom')) { return; }
		PR.$('#advanced').innerHTML = '<div class="form-row"><label for="pyDerivesFrom">Parent</label><input id="pyDerivesFrom" type="text" value="' + PR.esc(parentClass) + '"></div>';
		PR.data.suggestOn(PR.$('#pyDerivesFrom'), PR.data.classValues, function (v) { parentClass = v; showClass(); });
	};
	function close() { wrapper.setAttribute('style', 'display: none;'); wrapper.innerHTML = ''; }
	PR.$('#container_close').onclick = close;
	PR.$('#ModalButtonCancel').onclick = close;
	PR.$('#ModalButtonSubmit').onclick = function () {
		var label = PR.$('#pyLabel').value;
		var className = PR.$('#newClassName').textContent;
		if (!PR.find({ kind: 'class', name: className })) {
			PR.save({ kind: 'class', name: className, application: 'MyApp', parent: parentClass, note: label });
		}
		var dt = PR.save({ kind: 'dataType', label: label, name: PR.newRuleIdentifier(label), className: className,
			description: PR.$('#pyDescription').value, createdBy: PR.dev.operator.name });
		close();
		PR.dev.refresh();
		PR.data.openDataType(dt);
	};
};
