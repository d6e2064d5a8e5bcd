/*
 * STAND-IN: the rich text editor of the stand-in platform's screens (stubs/platform). A toolbar
 * (Source, Insert rule), the edited body in an iframe titled "Rich Text Editor, <name>" whose body
 * is editable, and the source textarea shown instead of the iframe in source mode.
 */
var editorCount = 0;

/**
 * Puts an editor into a container and returns it: getHTML() and setHTML(html) read and write its
 * content in either mode.
 */
PR.rte = function (container, html) {
	var name = 'PEGACKEDITOR' + (editorCount++);
	container.innerHTML = '<div class="cke" id="cke_' + name + '"><div class="cke_toolbar">'
		+ '<a href="#" title="Source" class="cke_button">Source</a>'
		+ '<span class="cke_button insertrule_icon" title="Insert rule">&#8853; Rule</span></div>'
		+ '<iframe title="Rich Text Editor, ' + name + '" class="cke_wysiwyg_frame"></iframe>'
		+ '<textarea title="Rich Text Editor, ' + name + '" class="cke_source" data-nosave="true" style="display: none;"></textarea></div>';
	var frame = PR.$('iframe', container);
	var source = PR.$('textarea', container);
	var doc = frame.contentDocument;
	doc.open();
	doc.write('<!DOCTYPE html><html><head><title>' + name + '</title></head><body contenteditable="true" style="min-height: 100px;">'
		+ (html || '') + '</body></html>');
	doc.close();
	/* keys sent to the body without a click go to the end of the text */
	function caretToEnd() {
		var d = frame.contentDocument;
		var selection = d.getSelection();
		if (selection.rangeCount && d.body.contains(selection.getRangeAt(0).startContainer)) { return; }
		var range = d.createRange();
		range.selectNodeContents(d.body);
		range.collapse(false);
		selection.removeAllRanges();
		selection.addRange(range);
	}
	frame.contentWindow.addEventListener('focus', caretToEnd);
	doc.body.addEventListener('focus', caretToEnd);
	var editor = { sourceMode: false };
	/** Puts the typing caret into the body, as a click would. */
	editor.focus = function () {
		frame.contentWindow.focus();
		frame.contentDocument.body.focus();
		caretToEnd();
	};
	editor.getHTML = function () {
		return editor.sourceMode ? source.value : frame.contentDocument.body.innerHTML;
	};
	editor.setHTML = function (value) {
		if (editor.sourceMode) { source.value = value; } else { frame.contentDocument.body.innerHTML = value; }
	};
	PR.$('a[title=Source]', container).onclick = function (e) {
		e.preventDefault();
		if (editor.sourceMode) {
			frame.contentDocument.body.innerHTML = source.value;
			PR.hide(source);
			PR.show(frame);
		} else {
			source.value = frame.contentDocument.body.innerHTML;
			PR.hide(frame);
			PR.show(source);
		}
		editor.sourceMode = !editor.sourceMode;
	};
	PR.$('.insertrule_icon', container).onclick = function () {
		var types = ['Paragraph', 'Correspondence Fragment', 'Property', 'Section'];
		var d = PR.modal('Insert rule', '<div class="form-row"><label for="pyType">Rule type</label><select id="pyType">'
			+ types.map(function (t) { return '<option>' + t + '</option>'; }).join('') + '</select></div>'
			+ '<div class="form-row"><label for="pyName">Name</label><input id="pyName" type="text"></div>'
			+ '<button type="button" class="buttonTdButton" id="insertRuleSave">  Save </button>');
		var type = PR.$('#pyType', d);
		var nameField = PR.$('#pyName', d);
		function offerNames() {
			nameField.setAttribute('data-values', PR.list({ kind: 'rule', type: type.value }).map(function (r) { return r.name; }).join(','));
		}
		type.onchange = offerNames;
		offerNames();
		PR.$('#insertRuleSave', d).onclick = function () {
			var ref = '<span class="rule-reference" data-rule-type="' + PR.esc(type.value) + '">{' + PR.esc(type.value) + ': '
				+ PR.esc(nameField.value) + '}</span>';
			editor.setHTML(editor.getHTML() + ref);
			PR.closeModal();
		};
	};
	return editor;
};
