/*
 * STAND-IN: the script of the stand-in Express portal's top document (stubs/platform). The studio
 * bar's links open the slider: case types (new, open, delete), data types (new, with their data
 * model), users (people, roles) and settings (theme, tools); the designers open in the work area's
 * tabs. The application views menu launches views and opens "Channels and interfaces". The edit
 * toggle and the preview icons change how the application frame is shown.
 */
EX.app();

EX.slider = (function () {
	var S = {};

	function header(title) {
		return '<div class="slider-hd"><h2>' + PR.esc(title) + '</h2><i data-test-id="express-slider-close" class="close" title="Close">x</i></div>';
	}

	/* The slider's Done closes it, as its close icon does. */
	function footer() {
		return '<div string_type="field" style="display: block;"><div data-click="closeSlider" class="done-btn">Done</div></div>'
			+ '<button type="button" class="pzhc pzbutton" id="sliderDone">Done</button>';
	}

	function open(html) {
		var slider = PR.$('#slider');
		slider.innerHTML = html;
		PR.show(slider);
		PR.$('[data-test-id=express-slider-close]', slider).onclick = S.close;
		PR.$$('[data-click=closeSlider], #sliderDone', slider).forEach(function (b) { b.onclick = S.close; });
		return slider;
	}

	S.close = function () {
		var slider = PR.$('#slider');
		slider.innerHTML = '';
		PR.hide(slider);
	};

	/* ---------- case types ---------- */

	S.cases = function () {
		var types = PR.list({ kind: 'caseType' });
		var slider = open(header('Case types')
			+ '<button type="button" data-test-id="express-slider-cases-new">New</button>'
			+ '<div id="newCaseType" style="display: none;"><input id="pyLabel" type="text" placeholder="Case type name">'
			+ '<button type="button" data-test-id="2015110311072506437892">Next</button><div class="error"></div></div>'
			+ '<ul class="case-types">' + types.map(function (t) {
				return '<li data-id="' + PR.esc(t.id) + '"><a href="#">' + PR.esc(t.name) + '</a> <i class="actions" title="Actions">&#8942;</i></li>';
			}).join('') + '</ul><div id="deleteConfirm"></div>' + footer());
		PR.$('[data-test-id=express-slider-cases-new]', slider).onclick = function () { PR.show(PR.$('#newCaseType', slider)); };
		PR.$('[data-test-id="2015110311072506437892"]', slider).onclick = function () {
			var name = PR.$('#pyLabel', slider).value.trim();
			if (!name) { PR.$('#newCaseType .error', slider).textContent = 'Value cannot be blank'; return; }
			if (PR.find({ kind: 'caseType', name: name })) {
				PR.$('#newCaseType .error', slider).textContent = 'A case type named ' + name + ' already exists';
				return;
			}
			var op = PR.operator();
			var ct = PR.save({ kind: 'caseType', type: 'Case Type', name: name, label: name, className: EX.className(name, 'Work'),
				parent: '', ruleset: EX.app(), version: '01-01-01', status: 'editable', availability: 'Available', stages: '[]',
				views: '{}', express: 'true', application: EX.app(), createdBy: op.name, updatedBy: op.name, updated: PR.now() });
			S.close();
			EX.openTab(name, 'casetype.html', { id: ct.id, isNew: 'true' });
		};
		PR.$$('li[data-id]', slider).forEach(function (li) {
			var ct = types.filter(function (t) { return t.id === li.getAttribute('data-id'); })[0];
			PR.$('a', li).onclick = function (e) {
				e.preventDefault();
				S.close();
				EX.openTab(ct.name, 'casetype.html', { id: ct.id });
			};
			PR.menuTrigger(PR.$('i', li), [['Delete case type', function () { S.confirmDelete(ct); }]]);
		});
	};

	S.confirmDelete = function (ct) {
		var box = PR.$('#deleteConfirm');
		box.innerHTML = '<div node_name="pzDeleteCaseTypeWarnMessage">Deleting the case type ' + PR.esc(ct.name)
			+ ' also deletes its cases.</div><button type="button" class="pzhc"><div class="pzbtn-mid">OK</div></button>';
		PR.$('button', box).onclick = function () {
			PR.list({ kind: 'case', caseType: ct.name }).forEach(function (c) { PR.remove(c.id); });
			PR.remove(ct.id);
			S.cases();
		};
	};

	/* ---------- data types ---------- */

	var FIELD_TYPES = ['Text', 'Integer', 'Decimal', 'Date only', 'Date & time', 'Boolean', 'Currency', 'Email', 'Phone', 'Picklist', 'URL'];

	S.data = function () {
		var types = EX.dataTypes();
		var slider = open(header('Data')
			+ '<button type="button" data-test-id="express-slider-data-new">New</button>'
			+ '<div id="newDataType" style="display: none;"><div class="sources"><span data-source="local">Stored locally</span> '
			+ '<span data-source="external">Connected to an external system</span></div>'
			+ '<input type="text" name="$PNewDataType$ppyLabel" placeholder="Data type name">'
			+ '<button type="button" data-click="[[&quot;runDataTransform&quot;,[&quot;AddDataType&quot;]]]">Next</button><div class="error"></div></div>'
			+ '<ul class="data-types">' + types.map(function (t) {
				return '<li data-id="' + PR.esc(t.id) + '"><a href="#">' + PR.esc(t.label) + '</a></li>';
			}).join('') + '</ul>' + footer());
		var source = 'local';
		PR.$('[data-test-id=express-slider-data-new]', slider).onclick = function () { PR.show(PR.$('#newDataType', slider)); };
		PR.$$('.sources span', slider).forEach(function (s) {
			s.onclick = function () {
				source = s.getAttribute('data-source');
				PR.$$('.sources span', slider).forEach(function (o) { o.className = o === s ? 'selected' : ''; });
			};
		});
		PR.$('[data-click*=AddDataType]', slider).onclick = function () {
			var name = PR.$('input[name*=DataType]', slider).value.trim();
			var err = PR.$('#newDataType .error', slider);
			if (!name) { err.textContent = 'Value cannot be blank'; return; }
			if (PR.find({ kind: 'dataType', label: name })) { err.textContent = 'A data type named ' + name + ' already exists'; return; }
			var dt = PR.save({ kind: 'dataType', label: name, name: name, className: EX.className(name, 'Data'), source: source,
				fields: '[]', express: 'true', application: EX.app(), createdBy: PR.operator().name });
			S.dataModel(dt);
			EX.openTab(name, 'datatype.html', { id: dt.id });
		};
		PR.$$('li[data-id]', slider).forEach(function (li) {
			PR.$('a', li).onclick = function (e) {
				e.preventDefault();
				var dt = PR.get(li.getAttribute('data-id'));
				S.dataModel(dt);
				EX.openTab(dt.label, 'datatype.html', { id: dt.id });
			};
		});
	};

	/** The data model of a data type: its fields, kept as they are typed (rows left blank are not kept). */
	S.dataModel = function (dt) {
		var rows = EX.parse(dt.fields, []);
		var slider = open(header('Data model: ' + dt.label) + '<table class="grid" id="dataFields"></table>'
			+ '<a href="#" id="addField">Add field</a>' + footer());
		function keep() { PR.save({ id: dt.id, fields: JSON.stringify(rows.filter(function (f) { return f.label; })) }); }
		function row(f, i) {
			var n = i + 1;
			return '<tr data-index="' + i + '"><td><input type="text" id="pyLabel' + n + '" value="' + PR.esc(f.label) + '"></td>'
				+ '<td><select id="pyPropertyType' + n + '">' + EX.options(FIELD_TYPES, f.type) + '</select></td>'
				+ '<td><select id="pyFieldMode' + n + '">' + EX.options(['Optional', 'Required', 'Calculated'], f.mode) + '</select></td>'
				+ '<td><a href="#" title="Configure field ' + n + '">&#9881;</a></td></tr>';
		}
		function render() {
			PR.$('#dataFields', slider).innerHTML = rows.map(row).join('');
			PR.$$('#dataFields tr', slider).forEach(function (tr) {
				var f = rows[+tr.getAttribute('data-index')];
				PR.$('input', tr).onchange = function () { f.label = this.value.trim(); keep(); };
				PR.$('select[id^=pyPropertyType]', tr).onchange = function () { f.type = this.value; keep(); };
				PR.$('select[id^=pyFieldMode]', tr).onchange = function () { f.mode = this.value; keep(); };
				PR.$('a[title^="Configure field"]', tr).onclick = function (e) {
					e.preventDefault();
					PR.modal('Configure field', '<div class="form-row"><input type="checkbox" id="pyTempModeCalc"'
						+ (f.mode === 'Calculated' ? ' checked="checked"' : '') + '><label for="pyTempModeCalc">Calculated</label></div>',
						function (v) { f.mode = v.pyTempModeCalc === 'true' ? 'Calculated' : (f.mode === 'Calculated' ? 'Optional' : f.mode); keep(); render(); });
				};
			});
		}
		PR.$('#addField', slider).onclick = function (e) {
			e.preventDefault();
			rows.push({ label: '', type: 'Text', mode: 'Optional' });
			render();
		};
		render();
	};

	/* ---------- users and settings ---------- */

	S.users = function () {
		var slider = open(header('Users') + '<ul><li><a href="#" id="peopleLink">People</a></li><li><a href="#" id="rolesLink">Roles</a></li></ul>' + footer());
		PR.$('#peopleLink', slider).onclick = function (e) { e.preventDefault(); EX.openTab('People', 'people.html'); };
		PR.$('#rolesLink', slider).onclick = function (e) { e.preventDefault(); EX.openTab('Roles', 'roles.html'); };
	};

	S.settings = function () {
		var slider = open(header('Settings') + '<div data-tabs="settings">'
			+ '<div role="tab" data-tab="Theme"><h3>Theme</h3></div><div role="tab" data-tab="Mobile app"><h3>Mobile app</h3></div></div>'
			+ '<div class="tab-panel" data-tab="Theme" style="display: block;"><ul><li><a href="#" id="themeLink">Theme</a></li>'
			+ '<li><a href="#" id="toolsLink">Tools</a></li></ul></div>'
			+ '<div class="tab-panel" data-tab="Mobile app" style="display: none;"><p>The application runs as a mobile app on the views of '
			+ 'Channels and interfaces.</p></div>' + footer());
		PR.$('#themeLink', slider).onclick = function (e) { e.preventDefault(); EX.openTab('Theme', 'theme.html'); };
		PR.$('#toolsLink', slider).onclick = function (e) { e.preventDefault(); EX.openTab('Tools', 'tools.html'); };
	};

	return S;
})();

/* ---------- the studio bar ---------- */

EX.currentView = function () {
	return sessionStorage.getItem('PR.express.view ' + EX.app()) || EX.app();
};

EX.reloadApp = function () {
	PR.$('#FormFactoriFrame').contentWindow.location.reload();
};

EX.editing = function () { return sessionStorage.getItem('PR.express.editing') === 'true'; };

EX.showEditing = function () {
	if (EX.editing()) {
		PR.hide(PR.$('#editingOff'));
		PR.show(PR.$('#editingOn'));
	} else {
		PR.show(PR.$('#editingOff'));
		PR.hide(PR.$('#editingOn'));
	}
};

window.addEventListener('load', function () {
	function link(id, fn) {
		PR.$(id).onclick = function (e) { e.preventDefault(); fn(); };
	}
	link('#casesLink', EX.slider.cases);
	link('#dataLink', EX.slider.data);
	link('#usersLink', EX.slider.users);
	link('#settingsLink', EX.slider.settings);
	link('#designerLink', function () { window.location.href = PR.url('developer.html', { from: 'express' }); });
	PR.$('#editToggle').onclick = function (e) {
		e.preventDefault();
		sessionStorage.setItem('PR.express.editing', EX.editing() ? 'false' : 'true');
		EX.showEditing();
	};
	EX.showEditing();
	PR.$$('#studioBar .preview i').forEach(function (i) {
		i.onclick = function () { PR.$('#FormFactoriFrame').className = 'preview-' + i.title.toLowerCase(); };
	});
	var viewMenu = PR.$('#appViewMenu');
	viewMenu.textContent = EX.currentView();
	PR.menuTrigger(viewMenu, function () {
		function launch(name) {
			return function () {
				sessionStorage.setItem('PR.express.view ' + EX.app(), name);
				viewMenu.textContent = name;
				EX.showInApp({ view: name });
			};
		}
		return [[EX.app(), launch(EX.app())]].concat(PR.list({ kind: 'appView', application: EX.app() }).map(function (v) {
			return [v.name, launch(v.name)];
		})).concat([['Channels and interfaces', function () { EX.openTab('Channels and interfaces', 'appviews.html'); }]]);
	});
});
