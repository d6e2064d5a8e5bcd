/*
 * STAND-IN: the design canvas of the stand-in platform's Section and Harness forms (stubs/platform),
 * shown in their sectionDisplay-IFRAME. It draws the form's design (UI.model of the parent page)
 * with a palette whose items are dragged with the mouse (press on an item, release over the
 * canvas) onto layouts, containers and panels. Clicking a cell, layout title or tab selects it
 * (div#DVHighlight marks it, relative to div#PEGA_HARNESS); the gear span#openPropPanelSPAN, or a
 * double click, opens its properties panel in the parent page.
 */
var CANVAS = {};

CANVAS.host = parent.UI;

CANVAS.palette = {
	Basic: ['Label', 'Formatted Text', 'Text Input', 'Text Area', 'Icon', 'Icon / Image', 'Button', 'Checkbox', 'Check Box', 'Radio Buttons',
		'Link', 'DateTime', 'Date & Time', 'Dropdown'],
	Layout: ['Dynamic layout', 'Dynamic Layout', 'Layout', 'Columns', 'Column Layout', 'Smart Layout', 'Repeating dynamic layout', 'Repeating Layout',
		'Table', 'Tree Grid', 'Tree', 'Hierarchical list', 'Hierarchical table', 'Column repeat', 'Tabbed repeat', 'Layout group', 'Layout Group', 'Tab',
		'Accordion', 'Embedded section', 'Section', 'Dynamic container', 'Dynamic Container', 'Screen Layout'],
	Legacy: ['Freeform tables', 'Free Form Layout', 'Legacy tabs', 'Legacy accordion'],
	Advanced: ['Paragraph', 'AutoComplete', 'Smart Label', 'ListToList', 'Chart', 'Data Field', 'Menu', 'Rich Text Editor', 'Signature Capture',
		'Address Map', 'Information Mashup']
};

CANVAS.items = [];
CANVAS.lists = [];
CANVAS.selected = null;
CANVAS.dragging = null;

CANVAS.drawPalette = function () {
	var links = function (names) {
		return names.map(function (n) { return '<a title="' + PR.esc(n) + '">' + PR.esc(n) + '</a>'; }).join('');
	};
	PR.$('#palette').innerHTML = '<ul class="palette-groups"><li title="Basic">Basic</li><li title="Layout">Layout</li><li title="Advanced">Advanced</li></ul>'
		+ '<div class="palette-items" data-group="Basic" style="display: none;">' + links(CANVAS.palette.Basic) + '</div>'
		+ '<div class="palette-items" data-group="Layout" style="display: none;">' + links(CANVAS.palette.Layout)
		+ '<div title="Click to expand Legacy structures" class="legacy-head"><i>+</i><h6>Legacy structures</h6></div>'
		+ '<div class="legacy" style="display: none;">' + links(CANVAS.palette.Legacy) + '</div></div>'
		+ '<div class="palette-items" data-group="Advanced" style="display: none;">' + links(CANVAS.palette.Advanced) + '</div>';
};

/* ---------- drawing ---------- */

CANVAS.render = function () {
	var model = CANVAS.host.model;
	CANVAS.items = [];
	CANVAS.lists = [];
	CANVAS.num = 0;
	PR.$('#DVRender').innerHTML = CANVAS.list(model.layouts, '', '');
	CANVAS.highlight();
};

/** A list of layouts; attrs and hint for a drop area (div#dragSection-DIV). */
CANVAS.list = function (list, attrs, hint) {
	var n = CANVAS.lists.push(list) - 1;
	return '<div class="layout-list" data-list="' + n + '" ' + attrs + '>' + hint + list.map(CANVAS.layout).join('') + '</div>';
};

CANVAS.itemAttr = function (obj) {
	return 'data-item="' + (CANVAS.items.push(obj) - 1) + '"';
};

CANVAS.layoutTitle = function (l) {
	if (l.kind === 'Dynamic layout') {
		return 'Dynamic Layout (' + ((l.props && l.props.pyLayoutFormatDynamic) || 'Default') + ')';
	}
	return l.kind;
};

CANVAS.layout = function (l) {
	var esc = PR.esc;
	var props = l.props || {};
	if (l.kind === 'Screen Layout') {
		var cell = function (p, span) {
			return l.panels[p] ? '<td panel="' + p + '"' + (span ? ' colspan="3"' : '') + '>' + CANVAS.list(l.panels[p], 'id="dragSection-DIV"', '<i>drag section here</i>') + '</td>' : '';
		};
		return '<table id="screenLayout" class="screen-layout" ' + CANVAS.itemAttr(l) + '><caption><span>' + esc(l.type) + '</span></caption>'
			+ '<tr>' + cell('Top', true) + '</tr><tr>' + cell('Left') + cell('Center') + cell('Right') + '</tr><tr>' + cell('Bottom', true) + '</tr></table>';
	}
	if (l.kind === 'Container') {
		var title = props.pyTitle || 'Container';
		return '<fieldset section_type="CONTAINER" ' + CANVAS.itemAttr(l) + '><legend><span class="layout-title">' + esc(title) + '</span></legend>'
			+ '<table class="container"><tr><td class="titleBarBackgroundExpanded"><div id="DVDragDropCell">' + esc(title) + '</div></td></tr>'
			+ '<tr><td id="center">' + CANVAS.list(l.layouts, 'id="dragSection-DIV"', '<i>drag section here</i>') + '</td></tr></table></fieldset>';
	}
	var num = ++CANVAS.num;
	var legend = '<legend><span id="fieldSetNum">' + num + '</span> <span class="layout-title">' + esc(CANVAS.layoutTitle(l)) + '</span>'
		+ (props.pyTitle ? ' <span class="layout-caption">' + esc(props.pyTitle) + '</span>' : '') + '</legend>';
	if (l.kind === 'Embedded section') {
		return '<fieldset section_type="SECTION" ' + CANVAS.itemAttr(l) + '>' + legend.replace(esc(CANVAS.layoutTitle(l)), esc(l.section))
			+ '<div id="dragSimpleLayout-DIV" class="layout-body"><div pyclassname="' + esc(l.className || '') + '" data-node-id="' + esc(l.section)
			+ '" objclass="Rule-HTML-Section" node_name="' + esc(l.section) + '">Section ' + esc(l.section) + '</div></div></fieldset>';
	}
	var idx = CANVAS.items.push(l) - 1;
	var tabs = '';
	if (l.tabs) {
		tabs = '<div id="TabGroup">' + l.tabs.map(function (t, i) {
			return '<span id="headerTitle" tab_index="' + (i + 1) + '" ' + CANVAS.itemAttr(t) + '>' + esc((t.props && t.props.pyTitle) || t.title) + '</span>';
		}).join(' ') + '</div>';
	}
	var body = l.kind === 'Table' ? CANVAS.grid(l.cells) : (l.cells || []).map(CANVAS.cell).join('');
	return '<fieldset section_type="LAYOUT" data-item="' + idx + '">' + legend + tabs
		+ '<div id="' + (l.kind === 'Table' ? 'EXPAND-INNERDIV' : 'dragSimpleLayout-DIV') + '" class="layout-body" data-cells="' + idx + '">'
		+ body + '<div class="drop-hint">Drop a control here</div></div></fieldset>';
};

/**
 * A Table layout's cells as a grid: a header row (each column's label) and a row of the columns'
 * cells, each followed by a gap whose click selects the grid.
 */
CANVAS.grid = function (cells) {
	return '<table id="GRIDTABLE" class="grid-table"><tr id="GRIDROWCELLS">' + cells.map(function (c) {
		return '<th colspan="2"><span>' + PR.esc(c.label) + '</span></th>';
	}).join('') + '</tr><tr id="GRIDROWCELLS">' + cells.map(function (c) {
		return '<td id="cellTD">' + CANVAS.cell(c) + '</td><td class="grid-gap"></td>';
	}).join('') + '</tr></table>';
};

CANVAS.cell = function (c) {
	var esc = PR.esc;
	var key = CANVAS.host.key(c.type);
	var label = c.label;
	var inner;
	if (key === 'label') {
		inner = '<div class="field-item dataLabelWrite">' + esc(label) + '</div>';
	} else if (key === 'button') {
		inner = '<div class="field-item dataValueWrite"><button type="button"><div>' + esc(label) + '</div></button></div>';
	} else if (key === 'link') {
		inner = '<div class="field-item dataValueWrite"><a href="#">' + esc(label) + '</a></div>';
	} else if (key === 'icon') {
		/* an icon without an image is drawn blank (a.iconBlank); one with an image shows it */
		var image = (c.props || {}).pyImage;
		inner = '<div class="field-item dataValueWrite">' + (image ? '' : '<a class="iconBlank"></a>')
			+ '<img alt="" src="data:image/gif;base64,R0lGODlhAQABAAAAACw=' + (image ? '#' + esc(image) : '') + '"><div>' + esc(label) + '</div></div>';
	} else {
		var control = key === 'dropdown' ? '<select disabled="disabled"></select>'
			: key === 'radiobuttons' ? '<label class="radio">Option 1</label>'
			: key === 'paragraph' || key === 'formattedtext' ? '<span class="formatted">' + esc(label) + '</span>'
			: key === 'checkbox' ? '<input type="checkbox" disabled="disabled">'
			: '<input type="text" disabled="disabled">';
		inner = '<label class="dataLabelWrite">' + esc(label) + '</label><div class="field-item dataValueWrite"><div>' + control + '</div></div>';
	}
	return '<div id="simpleItem" class="cell" ' + CANVAS.itemAttr(c) + '>' + inner + '</div>';
};

/* ---------- selection ---------- */

CANVAS.elementOf = function (obj) {
	var i = CANVAS.items.indexOf(obj);
	return i < 0 ? null : PR.$('[data-item="' + i + '"]');
};

/** Marks the selected item with the highlight (offsets from the harness) and shows the gear. */
CANVAS.highlight = function () {
	var h = PR.$('#DVHighlight');
	var gear = PR.$('#openPropPanelSPAN');
	var el = CANVAS.selected ? CANVAS.elementOf(CANVAS.selected) : null;
	if (!el) {
		CANVAS.selected = null;
		h.setAttribute('style', 'display: none;');
		gear.setAttribute('style', 'display: none;');
		return;
	}
	var hr = PR.$('#PEGA_HARNESS').getBoundingClientRect();
	var r = el.getBoundingClientRect();
	h.setAttribute('style', 'display: block; left: ' + Math.round(r.left - hr.left) + 'px; top: ' + Math.round(r.top - hr.top) + 'px; width: '
		+ Math.round(r.width) + 'px; height: ' + Math.round(r.height) + 'px;');
	gear.removeAttribute('style');
};

CANVAS.select = function (obj) {
	CANVAS.selected = obj;
	CANVAS.highlight();
};

/** Removes an item from the list or layout that holds it. */
CANVAS.remove = function (obj) {
	CANVAS.lists.concat(CANVAS.items.filter(function (l) { return l.cells; }).map(function (l) { return l.cells; })).forEach(function (list) {
		var i = list.indexOf(obj);
		if (i >= 0) { list.splice(i, 1); }
	});
	CANVAS.selected = null;
	CANVAS.host.changed();
};

/* ---------- dropping ---------- */

CANVAS.groupOf = function (title) {
	return CANVAS.palette.Layout.indexOf(title) >= 0 || CANVAS.palette.Legacy.indexOf(title) >= 0 ? 'Layout' : 'Control';
};

/** The layout a layout palette item makes. */
CANVAS.newLayout = function (title) {
	var same = { 'Dynamic Layout': 'Dynamic layout', 'Layout': 'Dynamic layout', 'Smart Layout': 'Dynamic layout', 'Column Layout': 'Columns',
		'Repeating Layout': 'Repeating dynamic layout', 'Tree Grid': 'Table', 'Tree': 'Table', 'Free Form Layout': 'Freeform tables' };
	var kind = same[title] || title;
	if (['Layout group', 'Layout Group', 'Tab', 'Legacy tabs', 'Accordion', 'Legacy accordion', 'Tabbed repeat'].indexOf(title) >= 0) {
		return { kind: 'Layout group', props: {}, cells: [], tabs: [{ kind: 'Tab', title: 'Tab 1', props: {} }, { kind: 'Tab', title: 'Tab 2', props: {} }] };
	}
	return { kind: kind, props: {}, cells: [] };
};

/** Drops a palette item on an element of the canvas. */
CANVAS.drop = function (title, target) {
	var host = CANVAS.host;
	var listEl = target.closest('[data-list]');
	var list = listEl ? CANVAS.lists[listEl.getAttribute('data-list')] : host.model.layouts;
	if (!Array.isArray(list)) { list = host.model.layouts; }
	var layoutEl = target.closest('fieldset[data-item], table[data-item]');
	var near = layoutEl ? CANVAS.items[layoutEl.getAttribute('data-item')] : null;
	var at = near && list.indexOf(near) >= 0 ? list.indexOf(near) + 1 : list.length;
	if (CANVAS.groupOf(title) === 'Control') {
		var cell = { type: title, label: title, props: {}, actions: [] };
		var bodyEl = target.closest('[data-cells]');
		if (bodyEl) {
			var layout = CANVAS.items[bodyEl.getAttribute('data-cells')];
			var cellEl = target.closest('.cell');
			var pos = cellEl ? layout.cells.indexOf(CANVAS.items[cellEl.getAttribute('data-item')]) + 1 : layout.cells.length;
			layout.cells.splice(pos, 0, cell);
		} else {
			list.splice(at, 0, { kind: 'Dynamic layout', props: {}, cells: [cell] });
		}
		CANVAS.selected = cell;
		host.changed();
	} else if (title === 'Embedded section' || title === 'Section') {
		host.sectionIncludeDialog(list, at);
	} else if (title === 'Dynamic container' || title === 'Dynamic Container') {
		host.dynamicContainerDialog(list, at);
	} else if (title === 'Screen Layout') {
		host.screenLayoutDialog();
	} else {
		var made = CANVAS.newLayout(title);
		list.splice(at, 0, made);
		CANVAS.selected = made;
		host.changed();
	}
};

/* ---------- events ---------- */

document.addEventListener('mousedown', function (e) {
	var item = e.target.closest('#palette a[title]');
	if (item && e.button === 0) {
		e.preventDefault();
		CANVAS.dragging = item.getAttribute('title');
	}
});

document.addEventListener('mouseup', function (e) {
	var title = CANVAS.dragging;
	CANVAS.dragging = null;
	if (title && !e.target.closest('#palette')) {
		CANVAS.drop(title, e.target);
	}
});

document.addEventListener('click', function (e) {
	var t = e.target;
	var menu = PR.$('#contextMenu');
	if (menu && !t.closest('#contextMenu')) { menu.parentNode.removeChild(menu); }
	var group = t.closest('#palette li[title]');
	if (group) {
		PR.$$('.palette-items').forEach(function (g) {
			if (g.getAttribute('data-group') === group.getAttribute('title')) { PR.show(g); } else { PR.hide(g); }
		});
		return;
	}
	if (t.closest('.legacy-head')) {
		PR.show(PR.$('.legacy'));
		return;
	}
	if (t.closest('#palette') || t.closest('#contextMenu') || t === document.body || t === document.documentElement) { return; }
	if (t.closest('#openPropPanelSPAN')) {
		if (CANVAS.selected) { CANVAS.host.openPanel(CANVAS.selected); }
		return;
	}
	if (t.closest('li[title="Delete selected layout or row"]')) {
		if (CANVAS.selected) { CANVAS.remove(CANVAS.selected); }
		return;
	}
	e.preventDefault();
	var el = t.closest('[data-item]');
	CANVAS.select(el ? CANVAS.items[el.getAttribute('data-item')] : null);
});

document.addEventListener('dblclick', function (e) {
	var el = e.target.closest('#DVRender [data-item]');
	if (el) {
		CANVAS.select(CANVAS.items[el.getAttribute('data-item')]);
		CANVAS.host.openPanel(CANVAS.selected);
	}
});

/* Right-clicking a layout or section offers Delete. */
document.addEventListener('contextmenu', function (e) {
	var el = e.target.closest('#DVRender [data-item]');
	if (!el) { return; }
	e.preventDefault();
	var obj = CANVAS.items[el.getAttribute('data-item')];
	var old = PR.$('#contextMenu');
	if (old) { old.parentNode.removeChild(old); }
	var menu = document.createElement('table');
	menu.id = 'contextMenu';
	menu.className = 'context-menu';
	menu.innerHTML = '<tr class="menuItem"><td id="ItemMiddle" role="menuitem">Delete</td></tr>';
	menu.setAttribute('style', 'position: absolute; left: ' + e.pageX + 'px; top: ' + e.pageY + 'px;');
	document.body.appendChild(menu);
	PR.$('#ItemMiddle', menu).onclick = function () {
		menu.parentNode.removeChild(menu);
		CANVAS.remove(obj);
	};
});

window.addEventListener('load', function () {
	CANVAS.drawPalette();
	CANVAS.host.attach(window);
});
