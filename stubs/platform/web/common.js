/*
 * STAND-IN: the shared script of the stand-in platform's pages (stubs/platform). It gives the
 * plain pages the behaviour the page objects rely on: menus that open on hover, tabs, modal
 * dialogs, autocomplete lists, the work area's tabs and frames, and saving and reading records
 * through the stand-in server. Calls to the server are synchronous, so a click has done its work
 * when it returns.
 */
var PR = (function () {
	var PR = {};

	/* ---------- server ---------- */

	function encode(params) {
		var parts = [];
		for (var k in params) {
			if (params[k] !== undefined && params[k] !== null) {
				parts.push(encodeURIComponent(k) + '=' + encodeURIComponent(params[k]));
			}
		}
		return parts.join('&');
	}

	/** Calls the server's API and returns its answer. */
	PR.api = function (call, params, post) {
		var xhr = new XMLHttpRequest();
		var body = encode(params || {});
		if (post) {
			xhr.open('POST', '/prweb/api/' + call, false);
			xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
			xhr.send(body);
		} else {
			xhr.open('GET', '/prweb/api/' + call + (body ? '?' + body : ''), false);
			xhr.send();
		}
		if (xhr.status !== 200) {
			throw new Error('Stand-in server: ' + xhr.status + ' ' + xhr.responseText);
		}
		return JSON.parse(xhr.responseText);
	};

	/** The records whose fields equal the filter's (a value starting with ~ is "contains"). */
	PR.list = function (filter) { return PR.api('list', filter); };
	PR.get = function (id) { return PR.api('get', { id: id }); };
	PR.save = function (rec) { return PR.api('save', rec, true); };
	PR.remove = function (id) { return PR.api('delete', { id: id }, true); };
	PR.find = function (filter) { var l = PR.list(filter); return l.length ? l[0] : null; };
	PR.operator = function () { return PR.api('operator'); };

	/** A parameter of this page's URL. */
	PR.param = function (name) {
		var m = new RegExp('[?&]' + name + '=([^&]*)').exec(window.location.search);
		return m ? decodeURIComponent(m[1].replace(/\+/g, ' ')) : null;
	};

	/** A URL of a page with parameters. */
	PR.url = function (page, params) {
		var q = encode(params || {});
		return '/prweb/web/' + page + (q ? '?' + q : '');
	};

	/** The time stamp the stand-in writes on what it saves. */
	PR.now = function () { return new Date().toISOString(); };

	/* ---------- elements ---------- */

	PR.$ = function (sel, root) { return (root || document).querySelector(sel); };
	PR.$$ = function (sel, root) { return Array.prototype.slice.call((root || document).querySelectorAll(sel)); };

	PR.show = function (el) { if (el) { el.setAttribute('style', 'display: block;'); } };
	PR.hide = function (el) { if (el) { el.setAttribute('style', 'display: none;'); } };
	PR.shown = function (el) { return el && (el.getAttribute('style') || '').indexOf('none') < 0; };

	PR.esc = function (s) {
		return String(s === undefined || s === null ? '' : s).replace(/&/g, '&amp;').replace(/</g, '&lt;')
			.replace(/>/g, '&gt;').replace(/"/g, '&quot;').replace(/'/g, '&#39;');
	};

	/** The fields of a page or dialog: inputs, selects and text areas by id, else name. */
	PR.collect = function (root) {
		var rec = {};
		PR.$$('input, select, textarea', root).forEach(function (el) {
			var key = el.id || el.name;
			if (!key || el.type === 'button' || el.type === 'submit' || el.type === 'file' || el.hasAttribute('data-nosave')) {
				return;
			}
			if (el.type === 'checkbox') {
				rec[key] = el.checked ? 'true' : 'false';
			} else if (el.type === 'radio') {
				if (el.checked) { rec[el.name || key] = el.value; }
			} else {
				rec[key] = el.value;
			}
		});
		return rec;
	};

	/** Puts a record's values into the fields of a page or dialog. */
	PR.fill = function (root, rec) {
		if (!rec) { return; }
		PR.$$('input, select, textarea', root).forEach(function (el) {
			var key = el.id || el.name;
			if (el.type === 'radio') {
				if (rec[el.name] !== undefined) { el.checked = rec[el.name] === el.value; syncValue(el); }
				return;
			}
			if (!key || rec[key] === undefined || el.type === 'button' || el.type === 'file') { return; }
			if (el.type === 'checkbox') {
				el.checked = rec[key] === 'true';
			} else {
				el.value = rec[key];
			}
			syncValue(el);
		});
	};

	/*
	 * The value attribute follows a field's value: a text field's when it loses focus, as the
	 * platform re-renders a field then; a check box's or radio's at once.
	 */
	function syncValue(el) {
		if (el.type === 'checkbox' || el.type === 'radio') {
			if (el.checked) { el.setAttribute('checked', 'checked'); } else { el.removeAttribute('checked'); }
		} else if (el.tagName === 'INPUT') {
			el.setAttribute('value', el.value);
		}
	}
	/** Sets a field's value by script, with its value attribute. */
	PR.setValue = function (el, value) { el.value = value; syncValue(el); };
	function syncChecked(e) {
		if (e.target.type === 'checkbox' || e.target.type === 'radio') { syncValue(e.target); }
	}
	document.addEventListener('input', syncChecked, true);
	document.addEventListener('change', syncChecked, true);
	document.addEventListener('focusout', function (e) { syncValue(e.target); }, true);

	/* ---------- menus ---------- */

	var menuCount = 0;

	/**
	 * Builds a menu from items: [title, action] pairs, where action is a function, or an array of
	 * items for a submenu; a third member gives the title's attributes. Returns the menu's ul, hidden.
	 */
	PR.menu = function (items, id) {
		var ul = document.createElement('ul');
		ul.id = id || ('pyNavigation' + (++menuCount) + 'Menu');
		ul.setAttribute('role', 'menu');
		ul.className = 'menu';
		PR.hide(ul);
		items.forEach(function (item) {
			var li = document.createElement('li');
			li.className = 'menu-item menu-item-enabled';
			var a = document.createElement('a');
			a.className = 'menu-item-anchor' + (Array.isArray(item[1]) ? ' menu-item-expand' : '');
			a.setAttribute('role', 'menuitem');
			a.href = '#';
			var span = document.createElement('span');
			span.className = 'menu-item-title';
			span.textContent = item[0];
			for (var k in item[2] || {}) { span.setAttribute(k, item[2][k]); }
			a.appendChild(span);
			li.appendChild(a);
			if (Array.isArray(item[1])) {
				li.appendChild(PR.menu(item[1]));
			} else {
				li.onclickAction = item[1];
			}
			ul.appendChild(li);
		});
		return ul;
	};

	/** Hides every open menu of the document. */
	PR.closeMenus = function () {
		PR.$$('ul[role=menu]').forEach(function (ul) {
			if (!ul.hasAttribute('data-static')) { PR.hide(ul); }
		});
		PR.$$('li.menu-item-active').forEach(function (li) { li.classList.remove('menu-item-active'); });
	};

	/** Opens a menu below an element, closing the others. */
	PR.openMenu = function (ul, under) {
		PR.closeMenus();
		if (!ul.parentNode) {
			var wrapper = document.createElement('div');
			wrapper.className = 'menu-panel-wrapper';
			document.body.appendChild(wrapper);
			wrapper.appendChild(ul);
		}
		PR.show(ul);
		if (under) {
			var r = under.getBoundingClientRect();
			ul.style.position = 'absolute';
			ul.style.left = (r.left + window.scrollX) + 'px';
			ul.style.top = (r.bottom + window.scrollY) + 'px';
		}
	};

	function menuItemOf(el) {
		while (el && el !== document) {
			if (el.tagName === 'LI' && el.classList.contains('menu-item')) { return el; }
			el = el.parentNode;
		}
		return null;
	}

	/* Hovering an item opens its submenu and marks it active. */
	document.addEventListener('mouseover', function (e) {
		var li = menuItemOf(e.target);
		if (!li) { return; }
		Array.prototype.forEach.call(li.parentNode.children, function (sib) {
			if (sib !== li) {
				sib.classList.remove('menu-item-active');
				PR.$$('ul[role=menu]', sib).forEach(PR.hide);
			}
		});
		li.classList.add('menu-item-active');
		var sub = li.querySelector(':scope > ul[role=menu]');
		if (sub) { PR.show(sub); }
	}, true);

	/* Clicking an item runs its action; clicking elsewhere closes the menus. */
	document.addEventListener('click', function (e) {
		var li = menuItemOf(e.target);
		if (li) {
			e.preventDefault();
			if (li.onclickAction) {
				var action = li.onclickAction;
				PR.closeMenus();
				action();
			} else {
				var sub = li.querySelector(':scope > ul[role=menu]');
				li.classList.add('menu-item-active');
				if (sub) { PR.show(sub); }
			}
			return;
		}
		if (!e.target.closest || !e.target.closest('[data-menu-trigger]')) {
			PR.closeMenus();
		}
	});

	/** Makes an element open a menu when clicked (or right-clicked when context is true). */
	PR.menuTrigger = function (el, items, context) {
		el.setAttribute('data-menu-trigger', 'true');
		var ul = null;
		el.addEventListener(context ? 'contextmenu' : 'click', function (e) {
			e.preventDefault();
			e.stopPropagation();
			ul = ul || PR.menu(typeof items === 'function' ? items() : items);
			if (typeof items === 'function') {
				if (ul.parentNode) { ul.parentNode.parentNode.removeChild(ul.parentNode); }
				ul = PR.menu(items());
			}
			PR.openMenu(ul, el);
		});
	};

	/* ---------- tabs of a form ---------- */

	/** Shows the panel of a form tab: headers are [role=tab] with data-tab, panels .tab-panel. */
	PR.switchTab = function (name, root) {
		root = root || document;
		PR.$$('[role=tab][data-tab]', root).forEach(function (t) {
			t.setAttribute('aria-selected', t.getAttribute('data-tab') === name ? 'true' : 'false');
		});
		PR.$$('.tab-panel[data-tab]', root).forEach(function (p) {
			if (p.getAttribute('data-tab') === name) { PR.show(p); } else { PR.hide(p); }
		});
	};
	document.addEventListener('click', function (e) {
		var t = e.target.closest ? e.target.closest('[role=tab][data-tab]') : null;
		if (t) { PR.switchTab(t.getAttribute('data-tab'), t.closest('[data-tabs]') || document); }
	});

	/* ---------- modal dialog ---------- */

	/**
	 * Shows a modal dialog with a title and body HTML; buttons Submit (id ModalButtonSubmit) and
	 * Cancel (id ModalButtonCancel). onSubmit gets the dialog's fields; returning false keeps it
	 * open.
	 */
	PR.modal = function (title, html, onSubmit) {
		var overlay = PR.$('#modalOverlay');
		if (!overlay) {
			overlay = document.createElement('div');
			overlay.id = 'modalOverlay';
			document.body.appendChild(overlay);
		}
		overlay.innerHTML = '<div class="modal" role="dialog"><div class="modal-hd"><span id="modaldialog_hd_title">' + PR.esc(title)
			+ '</span><button id="container_close" class="iconClose" title="Close" type="button">x</button></div>'
			+ '<div class="modal-bd">' + html + '</div><div class="modal-ft">'
			+ '<button id="ModalButtonSubmit" class="pzhc pzbutton" type="button">Submit</button>'
			+ '<button id="ModalButtonCancel" class="pzhc pzbutton" type="button">Cancel</button></div></div>';
		overlay.setAttribute('style', 'display: block;');
		var dialog = overlay.querySelector('.modal');
		overlay.querySelector('#ModalButtonSubmit').onclick = function () {
			if (!onSubmit || onSubmit(PR.collect(dialog), dialog) !== false) { PR.closeModal(); }
		};
		overlay.querySelector('#ModalButtonCancel').onclick = PR.closeModal;
		overlay.querySelector('#container_close').onclick = PR.closeModal;
		return dialog;
	};

	PR.closeModal = function () {
		var overlay = PR.$('#modalOverlay');
		if (overlay) { overlay.setAttribute('style', 'display: none;'); overlay.innerHTML = ''; }
	};

	/* ---------- autocomplete ---------- */

	/*
	 * An input with data-values="a,b,c" or data-source="kind:field" offers the matching values in
	 * a div.autocompleteAG list as it is typed into; clicking one takes it.
	 */
	function offer(input) {
		var values;
		if (input.hasAttribute('data-values')) {
			values = input.getAttribute('data-values').split(',');
		} else {
			var src = input.getAttribute('data-source').split(':');
			values = PR.list({ kind: src[0] }).map(function (r) { return r[src[1] || 'name']; });
		}
		var typed = input.value.toLowerCase();
		var list = document.getElementById('autocompleteList');
		if (!list) {
			list = document.createElement('div');
			list.id = 'autocompleteList';
			list.className = 'autocompleteAG';
			document.body.appendChild(list);
		}
		list.innerHTML = '';
		values.filter(function (v) { return v.toLowerCase().indexOf(typed) >= 0; }).forEach(function (v) {
			var item = document.createElement('span');
			item.textContent = v;
			item.onclick = function () {
				input.value = v;
				syncValue(input);
				input.dispatchEvent(new Event('change', { bubbles: true }));
				PR.hide(list);
			};
			list.appendChild(item);
		});
		var r = input.getBoundingClientRect();
		PR.show(list);
		list.style.position = 'absolute';
		list.style.left = (r.left + window.scrollX) + 'px';
		list.style.top = (r.bottom + window.scrollY) + 'px';
	}
	document.addEventListener('input', function (e) {
		if (e.target.hasAttribute && (e.target.hasAttribute('data-values') || e.target.hasAttribute('data-source'))) {
			offer(e.target);
		}
	});

	/* ---------- the work area (in the portal's top document) ---------- */

	var tabCount = 0;

	/** The document that holds the work area: the portal's. */
	PR.portal = function () {
		var w = window;
		while (w !== w.parent && !w.document.getElementById('workarea')) { w = w.parent; }
		return w;
	};

	/**
	 * Opens a page in a new tab of the work area, or in the tab that already shows the same page.
	 */
	PR.openTab = function (title, url) {
		var win = PR.portal();
		if (win !== window) { return win.PR.openTab(title, url); }
		var area = document.getElementById('workarea');
		/* A tab counts by the page its frame shows now (a create form moves on to the rule form). */
		var existing = PR.$$('li[data-url]', area).filter(function (li) {
			var frame = document.getElementById('PegaGadget' + li.id.replace('Tab', '') + 'Ifr');
			var shown = frame && frame.contentWindow ? frame.contentWindow.location.pathname + frame.contentWindow.location.search : '';
			return (shown.indexOf('/prweb/') === 0 ? shown : li.getAttribute('data-url')) === url;
		})[0];
		if (existing) {
			PR.selectTab(existing.id.replace('Tab', ''));
			return existing.id.replace('Tab', '');
		}
		var n = tabCount++;
		var li = document.createElement('li');
		li.id = 'Tab' + n;
		li.setAttribute('title', title);
		li.setAttribute('data-url', url);
		li.setAttribute('role', 'tab');
		li.innerHTML = '<label class="tab-title">' + PR.esc(title) + '</label><span id="close" class="tab-close" title="Close tab">x</span>';
		li.querySelector('.tab-title').onclick = function () { PR.selectTab(n); };
		li.querySelector('.tab-close').onclick = function (e) { e.stopPropagation(); PR.closeTab(n); };
		PR.$('#workarea ul.tabs').appendChild(li);
		var module = document.createElement('div');
		module.id = 'module' + n;
		module.className = 'module';
		module.innerHTML = '<iframe id="PegaGadget' + n + 'Ifr" name="PegaGadget' + n + 'Ifr" src="' + PR.esc(url) + '"></iframe>';
		PR.$('#workarea .modules').appendChild(module);
		PR.selectTab(n);
		return n;
	};

	/* A portal reloaded by the browser opens again the tabs it had, under the same ids. */
	window.addEventListener('beforeunload', function () {
		if (!document.getElementById('workarea') || window.parent !== window) { return; }
		var tabs = PR.$$('#workarea ul.tabs > li').map(function (li) {
			var n = li.id.replace('Tab', '');
			var frame = document.getElementById('PegaGadget' + n + 'Ifr');
			var shown = frame && frame.contentWindow ? frame.contentWindow.location.pathname + frame.contentWindow.location.search : '';
			return { n: +n, title: li.getAttribute('title'), url: shown.indexOf('/prweb/') === 0 ? shown : li.getAttribute('data-url'),
				selected: li.getAttribute('aria-selected') === 'true' };
		});
		sessionStorage.setItem('PR.tabs ' + location.pathname, JSON.stringify(tabs));
	});
	document.addEventListener('DOMContentLoaded', function () {
		var nav = window.performance && performance.getEntriesByType ? performance.getEntriesByType('navigation')[0] : null;
		var saved = sessionStorage.getItem('PR.tabs ' + location.pathname);
		sessionStorage.removeItem('PR.tabs ' + location.pathname);
		if (!document.getElementById('workarea') || !nav || nav.type !== 'reload' || !saved) { return; }
		var selected = null;
		JSON.parse(saved).forEach(function (t) {
			if (document.getElementById('Tab' + t.n)) { return; }
			var next = Math.max(tabCount, t.n + 1);
			tabCount = t.n;
			PR.openTab(t.title, t.url);
			tabCount = next;
			if (t.selected) { selected = t.n; }
		});
		if (selected !== null && document.getElementById('Tab' + selected)) { PR.selectTab(selected); }
	});

	/** Shows a tab of the work area. */
	PR.selectTab = function (n) {
		PR.$$('#workarea ul.tabs > li').forEach(function (li) {
			li.setAttribute('aria-selected', li.id === 'Tab' + n ? 'true' : 'false');
		});
		PR.$$('#workarea .modules > div.module').forEach(function (m) {
			if (m.id === 'module' + n) { PR.show(m); } else { PR.hide(m); }
		});
	};

	/** Closes a tab of the work area (the selected one without n) and shows the last one left. */
	PR.closeTab = function (n) {
		var win = PR.portal();
		if (win !== window) { return win.PR.closeTab(n); }
		if (n === undefined) {
			var sel = PR.$('#workarea ul.tabs > li[aria-selected=true]');
			if (!sel) { return; }
			n = sel.id.replace('Tab', '');
		}
		var li = document.getElementById('Tab' + n);
		var module = document.getElementById('module' + n);
		if (li) { li.parentNode.removeChild(li); }
		if (module) { module.parentNode.removeChild(module); }
		var left = PR.$$('#workarea ul.tabs > li');
		if (left.length) { PR.selectTab(left[left.length - 1].id.replace('Tab', '')); }
	};

	/** Sets the title of the tab that holds this frame. */
	PR.setTabTitle = function (title) {
		var win = PR.portal();
		if (win === window || !window.frameElement) { return; }
		var module = window.frameElement.parentNode;
		var li = win.document.getElementById(module.id.replace('module', 'Tab'));
		if (li) { li.setAttribute('title', title); li.querySelector('.tab-title').textContent = title; }
	};

	/** Opens a page in a new browser window. */
	PR.openWindow = function (url, name) {
		return window.open(url, name || '_blank', 'width=1200,height=900');
	};

	return PR;
})();
