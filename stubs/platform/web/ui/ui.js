/*
 * STAND-IN: the user-interface rule forms of the stand-in platform (stubs/platform). Section and
 * Harness forms keep their design (layouts, cells, embedded sections, containers, screen layout)
 * as JSON in the field pyModel and draw it in their sectionDisplay-IFRAME (canvas.html). The
 * properties of a cell, layout or container open in a panel: a modal dialog with General,
 * Presentation and Actions tabs that keeps what is submitted. The Actions tab adds the actions
 * that the action page objects fill in; Navigation entries use the same tab.
 */
var UI = {};

/* ---------- small html helpers ---------- */

UI.text = function (id, attrs) {
	return '<input type="text" id="' + id + '" ' + (attrs || '') + '>';
};

UI.select = function (id, options, attrs) {
	return '<select id="' + id + '" ' + (attrs || '') + '>' + options.map(function (o) {
		return '<option value="' + PR.esc(o) + '">' + PR.esc(o) + '</option>';
	}).join('') + '</select>';
};

UI.check = function (id, label, attrs) {
	return '<span><input type="checkbox" id="' + id + '" ' + (attrs || '') + '><label for="' + id + '">' + PR.esc(label) + '</label></span>';
};

UI.radios = function (name, values) {
	return values.map(function (v) {
		var id = name + v.replace(/[^A-Za-z0-9]/g, '');
		return '<input type="radio" id="' + id + '" name="' + name + '" value="' + PR.esc(v) + '"><label class="radio" for="' + id + '">' + PR.esc(v) + '</label>';
	}).join(' ');
};

UI.row = function (label, html) {
	return '<div class="form-row"><label>' + PR.esc(label) + '</label>' + html + '</div>';
};

/* ---------- properties panels ---------- */

/** The control kinds the Change link offers (their link texts). */
UI.controls = ['Currency', 'Date/Time', 'Decimal', 'Password', 'Phone', 'Rich text editor', 'Signature capture',
	'Text area', 'Text input', 'URL', 'Autocomplete', 'Checkbox', 'Dropdown', 'Radio buttons', 'Attachments', 'Button',
	'Email', 'Link', 'Icon/Image', 'Integer', 'Number', 'Text, formatted', 'Text, hidden', "Text, plain ('label')",
	'Revert to property default'];

/** A control type reduced to a key: its letters, lower case ('Text Input' and 'Text input' both give textinput). */
UI.key = function (type) {
	var k = String(type || '').toLowerCase().replace(/[^a-z]/g, '');
	var same = { iconimage: 'icon', datetime: 'datetime', datetimeproperties: 'datetime', textformatted: 'formattedtext',
		textplainlabel: 'label', checkbox: 'checkbox', radiobuttons: 'radiobuttons' };
	return same[k] || k;
};

UI.visibilityFields = function () {
	return UI.row('Visibility', UI.select('pyVisible', ['Always', 'Condition (when rule)', 'Condition (expression)', 'If not blank', 'If not zero'])
		+ UI.text('pyCondition') + UI.check('pyIsClientWhen', 'Run visibility condition on client'));
};

UI.controlGeneral = function (item) {
	var key = UI.key(item.type);
	return (key === 'label' || key === 'paragraph' ? '' : UI.row('Property', UI.text('pyValue', 'name="$PpyCell$ppyTable$ppyRows$l1$pyValue"')))
		+ UI.row('Label', UI.text('pyLabelFieldValue', 'name="$PpyCell$ppyLabelFieldValue"') + UI.check('pyUseLabelDesc', 'Use property default'))
		+ UI.row('Control', '<span class="control-type">' + PR.esc(item.type) + '</span> <a href="#" class="change-control">Change</a>'
			+ '<div class="control-list" style="display: none;">' + UI.controls.map(function (c) { return '<a href="#" class="control-choice">' + PR.esc(c) + '</a>'; }).join(' ') + '</div>')
		+ UI.row('Default value', UI.text('pyDefaultValue'))
		+ UI.visibilityFields()
		+ UI.row('Reserve space', UI.check('pyLabelReserveSpace', 'Reserve space for label') + UI.check('pyReserveSpace', 'Reserve space when hidden'))
		+ UI.row('Required', UI.check('pyRequired', 'Required') + UI.select('pyRequiredNew', ['Never', 'Always', 'Condition (expression)', 'Condition (when rule)']))
		+ UI.row('Disable', UI.select('pyDisabledNew', ['Never', 'Always', 'Condition (expression)', 'Condition (when rule)']) + UI.text('pyDisabledWhen'))
		+ UI.row('Tooltip', '<table><tr><td id="SL_InputTooltip">' + UI.text('pyTooltip') + '</td></tr></table>')
		+ UI.row('Tour ID', UI.text('pyTourID'));
};

UI.controlPresentation = function () {
	return UI.row('Edit options', UI.select('pyEditOptions', ['Auto', 'Read-only (always)', 'Read-only (expression)', 'Read-only (when rule)', 'Editable']))
		+ '<div swp=".pyEditOptions">' + UI.row('Text alignment', UI.select('pyTextAlign', ['Left', 'Center', 'Right'])) + '</div>'
		+ UI.row('Read-only format', UI.select('pyFormatType', ['None', 'Date', 'Date/Time', 'Email', 'Number', 'Phone', 'Text', 'True/False', 'URL']))
		+ UI.row('Control format', UI.select('pyStyleName', ['Standard', 'Simple', 'Strong', 'Other', 'BPFormat', 'Heading3'])
			+ UI.text('pyStyleNameOther', 'name="$PpyCell$ppyStyleNameOther"'))
		+ UI.row('Label format', UI.text('pyLabelFormat', 'name="$PpyCell$ppyLabelFormat" pn=".pyLabelFormat"'))
		+ UI.row('Width', UI.text('pyWidth'))
		+ UI.row('Caption position', UI.radios('pyCaptionPosition', ['Left', 'Right']));
};

/** Fields that only some controls have, by control key. */
UI.controlExtras = {
	textinput: function () {
		var rte = ['pyShowIndentation', 'pyShowUndoRedo', 'pyShowCopyPaste', 'pyShowAlignment', 'pyShowSpellChecking', 'pyShowFullScreen',
			'pyShowLink', 'pyShowSubSuperScript', 'pyShowSourceCode', 'pyShowImagePicker', 'pyShowTableEditor'];
		return UI.row('Placeholder', UI.select('pyPlaceholderType', ['None', 'Other']) + UI.text('pyPlaceholder'))
			+ UI.row('Size', '<input type="radio" id="pySpecifySizecustom" name="pySpecifySize" value="custom"><label for="pySpecifySizecustom">Custom</label>'
				+ UI.select('pyWidthUnits', ['px', '%', 'em']))
			+ UI.row('Currency', UI.select('pySymbol', ['Currency', 'Constant', 'Reference']) + UI.select('pyDecimalPlaces', ['0', '1', '2', '3', '4']))
			+ UI.row('Parameters', ['width', 'height', 'OperatorID', 'ImageName'].map(function (p) {
				return UI.text('pyHTMLParams' + p, 'name="$PpyCell$ppyHTMLParams$p' + p + '"');
			}).join(''))
			+ UI.row('Toolbar', rte.map(function (id) { return UI.check(id, id.replace('pyShow', '')); }).join(' '));
	},
	label: function () {
		return UI.row('Value', UI.text('pyValue')) + UI.row('For', UI.text('pyLabelFor'))
			+ UI.row('Link', UI.text('pyAppUrl', 'name="$PpyCell$ppyAppUrl"') + UI.text('pyDivId', 'name="$PpyCell$ppyDivId"')
				+ UI.text('pydisplayAnchor', 'name="$PpyCell$pdisplayAnchor"'));
	},
	dropdown: function () {
		return UI.row('List source', UI.select('pyListSource', ['Data page', 'Clipboard page', 'Report definition', 'Local list', 'Property'])
			+ UI.text('pySourceName') + UI.text('pyListValue', 'name="$PpyCell$ppyListDataSource$ppyDataPage$ppyValue"'))
			+ UI.row('Prompt', UI.text('pyPrompt'))
			+ UI.row('Placeholder', UI.check('pyHasNoSelection', 'Include placeholder') + UI.text('pyNoSelectionText'));
	},
	autocomplete: function () {
		return '<div><span>List source</span></div>'
			+ UI.row('Type', UI.radios('pyACSource', ['Data page', 'Clipboard page']) + UI.select('pyListSource', ['Data page', 'Clipboard page', 'Report definition']))
			+ UI.row('Data page', UI.text('pySourceName'))
			+ '<table class="grid" id="additionalFields"><tbody></tbody></table><a href="#" class="add-field">Add additional fields</a>';
	},
	button: function () {
		return UI.row('Caption', UI.text('pyButtonLabel', 'pyfieldname="pyButtonLabel"'))
			+ UI.row('Image source', UI.select('pyImageSource', ['None', 'Simple Image', 'Property', 'Icon Class']) + UI.text('pyImage'))
			+ UI.row('Image position', '<input type="radio" id="pyActionImagePositionleft" name="pyActionImagePosition" value="left"><label class="radio" for="pyActionImagePositionleft">Left</label>'
				+ '<input type="radio" id="pyActionImagePositionright" name="pyActionImagePosition" value="right"><label class="radio" for="pyActionImagePositionright">Right</label>');
	},
	link: function () {
		return UI.row('Link caption', UI.select('pyLinkButtonCaptionType', ['Text', 'Property Reference'])
			+ UI.text('pyLabel', 'title="Enter either field value or text"'))
			+ UI.row('Image source', UI.select('pyImageSource', ['Simple Image', 'Property', 'Icon Class', 'None'])
				+ '<button type="button" title="Show Image Viewer"><span>...</span></button>');
	},
	icon: function () {
		return UI.row('Source', UI.select('pyIconSource', ['Standard icon', 'Image', 'Property', 'External URL']) + UI.radios('pyIconSize', ['Default', 'Custom']))
			+ UI.row('Icon', UI.select('pyCannedIconNew', ['pi pi-plus', 'pi pi-minus', 'pi pi-check']) + UI.text('pyIconProperty') + UI.text('pyImage') + UI.text('pyExternalUrl'))
			+ '<table><tr><td data-ui-meta="pyWidth">' + UI.text('pyIconWidth') + '</td><td data-ui-meta="pyHeight">' + UI.text('pyIconHeight') + '</td></tr></table>'
			+ '<button type="button" title="Show Image Viewer"><span>...</span></button>';
	},
	paragraph: function () {
		return UI.row('Paragraph', '<table id="SL_Table"><tr><td id="SL_Input">' + UI.text('pyValue')
			+ '</td><td><button type="button" onclick="UI.openRule(this, \'Paragraph\', \'pyValue\')"><span class="iconOpenRule"></span></button></td></tr></table>');
	},
	datetime: function () {
		return UI.row('Years', UI.text('pyPastNumber') + UI.text('pyFutureNumber'));
	},
	other: function () {
		return UI.row('Control', '<input type="text" data-config="SetControlsList" id="pyOtherControl">')
			+ UI.row('Tour', UI.text('pyTourClass', 'name="$PpyCell$ppyHTMLParams$pTourClass"') + UI.text('pyTourName', 'name="$PpyCell$ppyHTMLParams$pTourName"')
				+ UI.check('pyAutoLaunchAlways', 'Launch always', 'name="$PpyCell$ppyHTMLParams$pAutoLaunchAlways"'));
	}
};
UI.controlExtras.textarea = UI.controlExtras.currency = UI.controlExtras.number = UI.controlExtras.decimal
	= UI.controlExtras.integer = UI.controlExtras.richtexteditor = UI.controlExtras.textinput;
UI.controlExtras.formattedtext = function () { return ''; };

UI.layoutGeneral = function (item) {
	return UI.row('Title', UI.text('pyTitle', 'name="$PpyLayout$ppyTitle" data-ctl="Text"') + UI.check('pyIncludeTitleIcon', 'Include icon with title'))
		+ UI.row('Header type', UI.select('pyContainerTypeUpgrade', ['Bar', 'Collapsible', 'Fieldset'], 'data-ctl="Dropdown"'))
		+ UI.row('Caption', UI.radios('pyCaption', ['None', 'Header', 'Label']))
		+ UI.row('Layout format', UI.select('pyLayoutFormatDynamic', ['Default', 'Other', 'Stacked', 'Inline', 'Inline grid double', 'Inline grid triple'])
			+ UI.text('pyLayoutOtherFormat', 'name="$PpyLayout$ppyLayoutOtherFormat"'))
		+ UI.row('Container format', UI.select('pyContainerFormat', ['None', 'Default', 'Other']) + UI.text('pyContainerOtherFormat', 'name="$PpyLayout$ppyContainerOtherFormat"'))
		+ UI.row('Label', UI.check('pyIncludeHeader', 'Include header') + UI.text('pyLabelFor'))
		+ UI.row('Template region', UI.check('pyIsRegion', 'Use as template region') + UI.text('pyRegionName'))
		+ UI.row('Page context', UI.select('pyPageContext', ['Use current page context', 'Use data page', 'Use clipboard page', 'Use page defined by property'])
			+ UI.text('pyUsingPage') + UI.text('pyDPName'))
		+ UI.visibilityFields()
		+ (item.kind === 'Table' || item.kind === 'Repeating dynamic layout' ? UI.gridFields() : '')
		+ (item.kind === 'Columns' ? UI.row('Template', ['Two Column (Sidebar - Main)', 'Two Column (Main - Sidebar)', 'Three Column (Sidebar - Main - Sidebar)'].map(function (c) {
			return '<span class="column-template">' + PR.esc(c) + '</span>';
		}).join(' ') + '<img class="pzbtn-extimg" alt="more">') : '');
};

UI.gridFields = function () {
	return UI.row('Source', UI.select('pySourceType', ['Property', 'Data Page', 'Report Definition']) + UI.text('pyPageListProperty'))
		+ UI.row('Report definition', UI.text('pyRDName') + UI.text('pyRDAppliesTo'))
		+ UI.row('Row editing', UI.select('pyEditMode', ['None', 'Inline', 'Master-Detail']) + UI.text('pyEditAction'))
		+ ['Display grid header', 'Display grid footer', 'Allow column resizing', 'Allow column sorting ( Additional settings on column )',
			'Allow filtering ( Additional settings on column )'].map(function (l, i) {
			return '<div class="form-row"><span><label>' + PR.esc(l) + '</label><input type="checkbox" id="pyGridOption' + i + '"></span></div>';
		}).join('');
};

UI.layoutPresentation = function () {
	return UI.row('Float', UI.select('pyFloatLayout', ['None', 'Left', 'Right']))
		+ UI.row('Mode', UI.select('pyLayoutMode', ['Inline', 'Block']))
		+ UI.row('Width', UI.check('pyLayoutAutoWidth', 'Auto'))
		+ UI.row('Control format', UI.select('pyStyleName', ['Standard', 'Simple', 'Strong', 'Other', 'BPFormat', 'Heading3'])
			+ UI.text('pyStyleNameOther', 'name="$PpyLayout$ppyStyleNameOther"'));
};

/** The tabs of an item's panel: [name, html] pairs. */
UI.panelTabs = function (item) {
	if (item.kind === 'Container') {
		return [['General', UI.row('Title', UI.text('pyTitle')) + UI.row('Format', UI.select('pyContainerType', ['Standard', 'Custom header', 'No header', 'No format']))
			+ UI.visibilityFields()]];
	}
	if (item.kind === 'Embedded section') {
		return [['General', UI.row('Use section', UI.text('pyInclude', 'name="$PSectionBody$ppyInclude"'))
			+ UI.row('Section', '<input type="text" id="pySectionIncludeName" name="$PSectionIncludePage$ppySectionName" onchange_custom="pzSetIncludeFromValue">'
				+ '<button type="button" onclick="UI.openRule(this, \'Section\', \'$PSectionIncludePage$ppySectionName\')"><span class="iconOpenRule"></span></button>')
			+ UI.row('Page context', UI.select('pyPageContext', ['Use current page context', 'Use data page', 'Use clipboard page']) + UI.text('pyUsingPage'))
			+ UI.row('Authentication', UI.text('pyAuthenticationProfile'))
			+ UI.visibilityFields()],
			['Presentation', UI.check('pyDisplayAdvancedOptions', 'Advanced presentation options') + UI.row('Cell size', UI.text('pyWidth') + UI.text('pyHeight'))]];
	}
	if (item.kind === 'Tab') {
		return [['General', UI.row('Title', UI.select('pyTitleType', ['Text', 'Property', 'Field Value']) + UI.text('pyTitle')) + UI.visibilityFields()]];
	}
	if (item.kind === 'Layout group' || item.kind === 'Legacy tabs') {
		return [['General', UI.row('Format', UI.select('pyContainerType', ['Sub', 'Standard', 'Other']))
			+ UI.row('Tab position', UI.select('pyTabPosition', ['Top', 'Bottom', 'Left', 'Right']))]];
	}
	if (item.kind === 'Section') {
		return [['General', UI.visibilityFields()]];
	}
	if (item.kind === 'Dynamic container') {
		return [['General', UI.dynamicContainerFields()]];
	}
	if (item.kind) {
		return [['General', UI.layoutGeneral(item)], ['Presentation', UI.layoutPresentation()]];
	}
	var extra = UI.controlExtras[UI.key(item.type)] || UI.controlExtras.other;
	return [['General', UI.controlGeneral(item) + extra()], ['Presentation', UI.controlPresentation()]];
};

/** The html of tabbed panels: headers are li with span#TABANCHOR, panels div[role=tabpanel]. */
UI.tabsHtml = function (tabs) {
	return '<div data-tabs="true" class="panel-tabs"><ul class="tab-headers">' + tabs.map(function (t) {
		return '<li role="tab" data-tab="' + t[0] + '"><span id="TABANCHOR"><span>' + PR.esc(t[0]) + '</span></span><a tabtitle="' + t[0] + '"></a></li>';
	}).join('') + '</ul>' + tabs.map(function (t, i) {
		return '<div class="tab-panel" role="tabpanel" data-tab="' + t[0] + '" style="' + (i ? 'display: none;' : 'display: block;') + '">' + t[1] + '</div>';
	}).join('') + '</div>';
};

/** The title of an item's panel. */
UI.panelTitle = function (item) {
	if (item.kind) { return item.kind + ' properties'; }
	return (item.type || 'Cell') + ' properties';
};

/**
 * Opens the properties panel of an item (a cell, layout, container or tab of the design): the
 * fields show its kept values; Submit keeps them, with the actions, and draws the design again.
 * A cell's panel has the heading Cell Properties above its tabs.
 */
UI.openPanel = function (item, onSaved) {
	var tabs = UI.panelTabs(item).concat([['Actions', UI.actionsHtml()]]);
	var heading = item.kind ? '' : '<div><span>Cell Properties</span></div>';
	var dialog = PR.modal(UI.panelTitle(item), heading + UI.tabsHtml(tabs), function (f, d) {
		UI.keepPanel(item, d);
		(onSaved || UI.changed)();
	});
	UI.fillPanel(item, dialog);
	UI.bindActions(dialog, item.actions || []);
	var change = PR.$('a.change-control', dialog);
	if (change) {
		change.onclick = function (e) { e.preventDefault(); PR.show(PR.$('.control-list', dialog)); };
		PR.$$('a.control-choice', dialog).forEach(function (a) {
			a.onclick = function (e) {
				e.preventDefault();
				UI.keepPanel(item, dialog);
				if (a.textContent !== 'Revert to property default') { item.type = a.textContent; }
				UI.changed();
				UI.openPanel(item, onSaved);
			};
		});
	}
	var add = PR.$('a.add-field', dialog);
	if (add) {
		add.onclick = function (e) {
			e.preventDefault();
			var rows = PR.$('#additionalFields tbody', dialog);
			var n = rows.children.length + 1;
			var tr = document.createElement('tr');
			tr.id = '$PpyCell$ppyAdditionalFields$l' + n;
			tr.innerHTML = '<td><input type="text" id="pyDisplayProperty" name="$PpyAdditionalFields$l' + n + '$pyDisplayProperty"></td>'
				+ '<td><input type="checkbox" id="pyShow' + n + '"></td><td><input type="checkbox" id="pyUseForSearch' + n + '"></td>'
				+ '<td><input type="text" id="pySetValueOnSelect' + n + '"></td>';
			rows.appendChild(tr);
		};
	}
	PR.$$('button[title="Show Image Viewer"]', dialog).forEach(function (b) { b.onclick = UI.imageCatalog; });
	return dialog;
};

/** Puts an item's kept values into its panel's fields. */
UI.fillPanel = function (item, dialog) {
	var props = item.props || {};
	var filled = {};
	for (var k in props) { filled[k] = props[k]; }
	if (!item.kind) {
		filled.pyLabelFieldValue = filled.pyLabelFieldValue || item.label;
		if (UI.key(item.type) === 'link') { filled.pyLabel = filled.pyLabel || item.label; }
		if (UI.key(item.type) === 'button') { filled.pyButtonLabel = filled.pyButtonLabel || item.label; }
		if (UI.key(item.type) === 'label') { filled.pyValue = filled.pyValue || item.label; }
	}
	if (item.kind === 'Embedded section') {
		filled.pyInclude = filled.pyInclude || item.section;
		filled.pySectionIncludeName = filled.pySectionIncludeName || item.section;
	}
	PR.$$('.tab-panel:not([data-tab=Actions])', dialog).forEach(function (p) { PR.fill(p, filled); });
};

/** Keeps what a panel shows: its fields (Actions tab aside), its actions, and the label or title they name. */
UI.keepPanel = function (item, dialog) {
	var props = {};
	PR.$$('.tab-panel:not([data-tab=Actions])', dialog).forEach(function (p) {
		var f = PR.collect(p);
		for (var k in f) { props[k] = f[k]; }
	});
	item.props = props;
	item.actions = UI.collectActions(dialog);
	if (item.kind === 'Embedded section') {
		item.section = props.pySectionIncludeName || props.pyInclude || item.section;
	} else if (!item.kind) {
		var key = UI.key(item.type);
		item.label = (key === 'link' ? props.pyLabel : key === 'button' ? props.pyButtonLabel : key === 'label' ? props.pyValue : '')
			|| props.pyLabelFieldValue || item.label;
	}
};

/**
 * The image catalog a panel opens: a frame pzDisplayModalDialog with a search and images; OK
 * (button#btnOk) puts the chosen image in the panel's image field.
 */
UI.imageCatalog = function () {
	var holder = PR.$('#imageCatalog') || document.createElement('div');
	holder.id = 'imageCatalog';
	holder.className = 'image-catalog';
	holder.innerHTML = '<iframe id="pzDisplayModalDialog" name="pzDisplayModalDialog" src="' + PR.url('ui/images.html') + '"></iframe>'
		+ '<button type="button" id="btnOk">OK</button>';
	document.body.appendChild(holder);
	UI.chosenImage = null;
	PR.$('#btnOk', holder).onclick = function () {
		var field = PR.$('#modalOverlay #pyImage');
		if (field && UI.chosenImage) { field.value = UI.chosenImage; field.setAttribute('value', field.value); }
		holder.parentNode.removeChild(holder);
	};
};

/* ---------- the Actions tab ---------- */

/** The actions of the Add an action menu; the rest are under All actions. */
UI.commonActions = ['Refresh section', 'Set value', 'Post value', 'Run activity', 'Run data transform'];
UI.moreActions = ['Show smart info', 'Open assignment', 'Create work', 'Flow in modal dialog', 'Harness', 'Set focus', 'Run script',
	'Local action', 'Menu', 'Display: Refresh'];

/** The fields of an action, by name; n is the action's row number. */
UI.actionFields = function (name, n) {
	var p = '$PpyActions$l' + n + '$';
	switch (name) {
	case 'Refresh section':
	case 'Display: Refresh':
		return UI.row('Target', UI.select('pyTarget', ['Current section', 'Other section', 'Harness']))
			+ UI.row('Section', UI.text('pySection', 'name="' + p + 'pySection"')) + UI.row('Class', UI.text('pyActivityClass', 'name="' + p + 'pyActivityClass"'))
			+ UI.row('', UI.check('pyDisableSubmit' + n, 'Disable submit on refresh'));
	case 'Set value':
		return '<div data-ui-meta="SETVALUE">' + UI.row('Set', '<input type="text" id="pyName" name="' + p + 'ppyNameValuePairs$l1$ppyName" value="">'
			+ ' equal to <input type="text" id="pyValue" name="' + p + 'ppyNameValuePairs$l1$ppyValue" value="">') + '</div>';
	case 'Run activity':
		return '<table><tr><td><input type="text" id="pyActivity" name="' + p + 'pyActivity"></td>'
			+ '<td><button type="button" onclick="UI.openRule(this, \'Activity\', \'pyActivity\')"><span class="iconOpenRule"></span></button></td></tr></table>';
	case 'Run data transform':
		return '<table id="SL_Table"><tr><td id="SL_Input"><input type="text" id="pyName" name="' + p + 'ppyPreDataTransform$ppyName" pn=".pyPreDataTransform.pyName"></td>'
			+ '<td><button type="button" onclick="UI.openRule(this, \'Data Transform\', \'pyName\')"><span class="iconOpenRule"></span></button></td></tr></table>'
			+ '<table class="params"></table>';
	case 'Show smart info':
		return UI.row('Section', UI.text('pySectionName', 'name="' + p + 'pySectionName"')) + UI.row('Format', UI.text('pyFormat', 'name="' + p + 'ppyFormat"'));
	case 'Open assignment':
		return UI.row('Key', UI.text('pyInsKey'));
	case 'Create work':
		return UI.row('Class', UI.text('pyClassName')) + UI.row('Flow', UI.text('pyFlowName'));
	case 'Flow in modal dialog':
		return UI.row('Flow', UI.text('pySelectedFlow')) + UI.row('', UI.check('pyOverrideTemplate', 'Override default modal template'));
	case 'Harness':
		return UI.row('Target', UI.select('pyTarget', ['Replace current', 'New document', 'Modal dialog']))
			+ UI.row('Tab name', UI.text('pyTitle')) + UI.row('Class', UI.text('pyActivityClass'))
			+ '<table><tr><td><input type="text" id="pyHarnessName" name="' + p + 'pyHarnessName"></td>'
			+ '<td><button type="button" onclick="UI.openRule(this, \'Harness\', \'pyHarnessName\', \'pyActivityClass\')"><span class="iconOpenRule"></span></button></td></tr></table>'
			+ UI.row('Read-only', '<input type="radio" id="pyReadOnlyYes" name="' + p + 'pyReadOnly" value="Yes"><label for="pyReadOnlyYes">Yes</label>'
				+ '<input type="radio" id="pyReadOnlyNo" name="' + p + 'pyReadOnly" value="No"><label for="pyReadOnlyNo">No</label>');
	case 'Set focus':
		return '<div data-ui-meta="SETITEMFOCUS">' + UI.row('Target', '<input type="text" name="' + p + 'ppyProperty">') + '</div>';
	case 'Run script':
		return UI.row('Function', UI.text('pyFunctionName')) + '<table class="script-params"></table><a href="#" title="Add a row" class="add-param">+</a>';
	case 'Local action':
		return UI.row('Local action', UI.text('pyLocalAction')) + UI.row('Target', UI.select('pyLATarget', ['Replace current', 'Modal dialog', 'Overlay']));
	case 'Menu':
		return '<table><tr><td id="SL_Input"><input type="text" isns_class="Rule-Navigation" id="pyNavigationName"></td></tr></table>'
			+ UI.row('Format', '<input type="text" name="' + p + 'ppyFormat" validationtype="required">');
	}
	return '';
};

UI.actionsHtml = function () {
	return '<table pl_prop_class="Embed-Control-Mode-Behaviors" class="grid actions-grid"><tbody class="action-rows"></tbody></table>'
		+ '<a href="#" class="add-action">Add an action</a> <a href="#" class="add-event">Add an event</a>'
		+ '<div class="action-menu" style="display: none;">' + UI.commonActions.map(function (a) { return '<a href="#" class="action-choice">' + PR.esc(a) + '</a>'; }).join(' ')
		+ ' <a href="#" class="all-actions">All actions</a><div class="more-actions" style="display: none;">'
		+ UI.moreActions.map(function (a) { return '<a href="#" class="action-choice">' + PR.esc(a) + '</a>'; }).join(' ') + '</div></div>'
		+ '<div node_name="pzEventMenu_ControlProps" class="event-menu" style="display: none;">'
		+ ['Click', 'Double click', 'Change', 'Hover', 'Focus', 'Blur'].map(function (ev) { return '<a href="#" class="event-choice">' + ev + '</a>'; }).join(' ')
		+ '</div><div class="events"></div>';
};

/** Adds an action's row and its fields to an Actions tab. */
UI.addActionRow = function (root, action) {
	var rows = PR.$('.action-rows', root);
	var n = PR.$$('tr.action-row', rows).length + 1;
	var tr = document.createElement('tr');
	tr.id = '$PpyActionSet$ppyActions$l' + n;
	tr.className = 'action-row';
	tr.setAttribute('oaargs', 'Embed-Control-Mode-Behaviors');
	tr.setAttribute('data-action', action.name);
	tr.innerHTML = '<td><span class="expandRowDetails">&#9656;</span> <span>' + PR.esc(action.name) + '</span></td><td><a class="iconDelete" href="#">x</a></td>';
	var details = document.createElement('tr');
	details.className = 'action-details';
	details.innerHTML = '<td colspan="2">' + UI.actionFields(action.name, n) + '</td>';
	rows.appendChild(tr);
	rows.appendChild(details);
	PR.fill(details, action.fields || {});
	PR.$('.expandRowDetails', tr).onclick = function () { PR.shown(details) ? PR.hide(details) : details.removeAttribute('style'); };
	PR.$('a.iconDelete', tr).onclick = function (e) {
		e.preventDefault();
		rows.removeChild(tr);
		rows.removeChild(details);
	};
	var addParam = PR.$('a.add-param', details);
	if (addParam) {
		addParam.onclick = function (e) {
			e.preventDefault();
			var t = PR.$('table.script-params', details);
			var r = t.insertRow(-1);
			var m = t.rows.length;
			r.innerHTML = '<td><input type="text" name="' + tr.id + '$pyParams$l' + m + '$pyName"></td><td><input type="text" name="' + tr.id + '$pyParams$l' + m + '$pyValue"></td>';
		};
	}
};

/** Wires an Actions tab: the menus add action rows; the kept actions are shown. */
UI.bindActions = function (root, actions) {
	actions.forEach(function (a) { UI.addActionRow(root, a); });
	PR.$('a.add-action', root).onclick = function (e) { e.preventDefault(); PR.show(PR.$('.action-menu', root)); };
	PR.$('a.all-actions', root).onclick = function (e) { e.preventDefault(); PR.show(PR.$('.more-actions', root)); };
	PR.$('a.add-event', root).onclick = function (e) { e.preventDefault(); PR.show(PR.$('.event-menu', root)); };
	PR.$$('a.action-choice', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			PR.hide(PR.$('.action-menu', root));
			PR.hide(PR.$('.more-actions', root));
			UI.addActionRow(root, { name: a.textContent, fields: {} });
		};
	});
	PR.$$('a.event-choice', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			PR.hide(PR.$('.event-menu', root));
			PR.$('.events', root).insertAdjacentHTML('beforeend', '<div class="event">' + PR.esc(a.textContent) + '</div>');
		};
	});
};

/** The actions an Actions tab shows: their names and fields. */
UI.collectActions = function (root) {
	return PR.$$('tr.action-row', root).map(function (tr) {
		return { name: tr.getAttribute('data-action'), fields: PR.collect(tr.nextSibling) };
	});
};

/* ---------- opening the rule a field names ---------- */

/**
 * Opens the rule of a type that a field names (the field next to the button, else the page's field
 * with that id or name): the rule's form when it exists, else the create form with its label.
 */
UI.openRule = function (button, type, field, classField) {
	var scope = button.closest('tr') || document;
	var byName = '[name="' + field + '"]';
	var input = PR.$('#' + CSS.escape(field), scope) || PR.$(byName, scope) || PR.$('#' + CSS.escape(field)) || PR.$(byName);
	var name = input ? input.value : '';
	var cls = classField ? (PR.$('#' + classField, button.closest('td[colspan]') || document) || {}).value : '';
	cls = cls || (PR.rule && PR.rule.rec ? PR.rule.rec.className : PR.dev.currentClass);
	var existing = name ? PR.find({ kind: 'rule', type: type, name: name }) : null;
	if (existing) {
		PR.dev.openRule(existing);
	} else {
		PR.dev.newRule(type, { label: name, className: cls });
	}
};

/* ---------- Section and Harness forms ---------- */

/** A new design: a section starts with one empty dynamic layout, a harness with one container. */
UI.newModel = function (kind) {
	if (kind === 'Harness') {
		return { layouts: [{ kind: 'Container', props: {}, layouts: [] }] };
	}
	return { layouts: [{ kind: 'Dynamic layout', props: {}, cells: [] }] };
};

/** Starts a Section or Harness form; the canvas frame draws UI.model. */
UI.initDesigner = function (kind) {
	UI.kind = kind;
	PR.rule.init();
	if (!PR.rule.rec) { return; }
	var kept = PR.$('#pyModel').value;
	UI.model = kept ? JSON.parse(kept) : UI.newModel(kind);
	UI.store();
	if (UI.canvas) { UI.canvas.CANVAS.render(); }
};

/** Called by the canvas when it has loaded. */
UI.attach = function (canvasWindow) {
	UI.canvas = canvasWindow;
	if (UI.model) { canvasWindow.CANVAS.render(); }
};

UI.store = function () {
	var field = PR.$('#pyModel');
	field.value = JSON.stringify(UI.model);
};

/** The design changed: keep it in pyModel (saved with the rule) and draw it again. */
UI.changed = function () {
	UI.store();
	if (UI.canvas) { UI.canvas.CANVAS.render(); }
};

/**
 * The dialog a dropped embedded section opens: its page context, class, data page and section;
 * Submit (data-test-id SectionIncludeModalButtonSubmit) adds it to the list at a position.
 */
UI.sectionIncludeDialog = function (list, at) {
	var d = PR.modal('Embedded section', UI.row('Page context', UI.select('pyPageContext', ['Use current page context', 'Use data page', 'Use clipboard page', 'Use page defined by property']))
		+ UI.row('Applies to', UI.text('pyAppliesToClass', 'value="' + PR.esc(PR.rule.rec.className) + '"'))
		+ UI.row('Page', UI.text('pyUsingPage') + '<select id="ISnsSelect"></select>')
		+ UI.row('Parameters', UI.text('pyDataPageParam1', 'name="$PpyDataPageParams$l1$ppyValue"') + UI.text('pyDataPageParam2', 'name="$PpyDataPageParams$l2$ppyValue"'))
		+ UI.row('User', UI.text('pyValue'))
		+ '<table><tr><td>' + UI.text('pySectionName') + '</td><td data-ui-meta="pzSectionSourceSelect">'
		+ '<button type="button" class="open-section"><span class="iconOpenRule"></span></button></td></tr></table>', function (f) {
		var name = f.pySectionName;
		if (!name) { return false; }
		list.splice(at, 0, { kind: 'Embedded section', section: name, className: f.pyAppliesToClass, props: { pyPageContext: f.pyPageContext, pyUsingPage: f.pyUsingPage } });
		UI.changed();
	});
	PR.$('#ModalButtonSubmit', d.parentNode).setAttribute('data-test-id', 'SectionIncludeModalButtonSubmit');
	PR.$('button.open-section', d).onclick = function () {
		UI.openRule(this, 'Section', 'pySectionName', 'pyAppliesToClass');
	};
	return d;
};

/** The settings of a dynamic container: its purpose (a section), mode, documents and default view. */
UI.dynamicContainerFields = function () {
	var maxDocs = [];
	for (var i = 1; i <= 16; i++) { maxDocs.push(String(i)); }
	return '<table id="workareadialog"><tr><td>' + UI.row('Purpose', UI.text('pyFileName'))
		+ '</td><td><button type="button" onclick="UI.openRule(this, \'Section\', \'pyFileName\')"><span class="iconOpenRule"></span></button></td></tr></table>'
		+ UI.row('Mode', UI.select('pyDCMode', ['Single Document', 'Multi Document']))
		+ UI.row('Maximum documents', UI.select('pyMaxDocs', maxDocs))
		+ UI.row('Default view', UI.select('pyRuleType', ['Section', 'Harness']) + UI.text('pyFileSource'))
		+ UI.row('', UI.check('pyIsDCResponsive', 'Size to content'));
};

/** The dialog a dropped dynamic container opens; its panel shows the same settings. */
UI.dynamicContainerDialog = function (list, at) {
	PR.modal('Dynamic container', UI.dynamicContainerFields(), function (f) {
		list.splice(at, 0, { kind: 'Dynamic container', props: f, cells: [] });
		UI.changed();
	});
};

/** The dialog a dropped screen layout opens: one icon per layout; Submit puts it in place of the design. */
UI.screenLayouts = ['Header', 'Header left', 'Header Right', 'Header Left Right', 'Header Footer', 'Header Footer Left',
	'Header Footer Right', 'Header Footer Left Right'];

UI.screenLayoutDialog = function () {
	var chosen = null;
	var d = PR.modal('Screen layout', UI.screenLayouts.map(function (s) {
		return '<div node_name="pzLayoutIconContainer" class="layout-icon"><img alt="" src="data:image/gif;base64,R0lGODlhAQABAAAAACw=" width="40" height="30"><span>' + PR.esc(s) + '</span></div>';
	}).join(''), function () {
		if (!chosen) { return false; }
		var panels = { Center: [] };
		var low = chosen.toLowerCase();
		if (low.indexOf('header') >= 0) { panels.Top = []; }
		if (low.indexOf('footer') >= 0) { panels.Bottom = []; }
		if (low.indexOf('left') >= 0) { panels.Left = []; }
		if (low.indexOf('right') >= 0) { panels.Right = []; }
		UI.model.layouts = [{ kind: 'Screen Layout', type: chosen, panels: panels, props: {} }];
		UI.changed();
	});
	PR.$$('[node_name=pzLayoutIconContainer]', d).forEach(function (c) {
		PR.$('img', c).onclick = function () {
			PR.$$('[node_name=pzLayoutIconContainer]', d).forEach(function (o) { o.classList.remove('selected'); });
			c.classList.add('selected');
			chosen = PR.$('span', c).textContent;
		};
	});
};
