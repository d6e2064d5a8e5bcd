/* STAND-IN: the technical jobs' additions to the stand-in developer portal (stubs/platform). */

PR.dev.ruleScreens['Activity'] = 'technical/activity.html';
PR.dev.runScreens['Activity'] = 'technical/activityrun.html';

PR.dev.ruleScreens['Function'] = 'technical/function.html';
PR.dev.newFields['Function'] = '<div class="form-row"><label for="pyLibraryName">Library name</label><input type="text" id="pyLibraryName"></div>';
PR.dev.ruleScreens['Message'] = 'technical/message.html';
PR.dev.ruleScreens['Binary File'] = 'technical/binaryfile.html';
PR.dev.newFields['Binary File'] = '<div class="form-row"><label for="pyApplicationName">App name</label><input type="text" id="pyApplicationName"></div>'
	+ '<div class="form-row"><label for="pyFileType">File type</label><input type="text" id="pyFileType"></div>';

PR.dev.ruleScreens['Connect REST'] = 'technical/connectrest.html';
PR.dev.landing.push(['Integration', 'Connectors', 'Create REST Integration', 'technical/restintegration.html']);

PR.dev.landing.push(['Integration', 'Connectors', 'Create SOAP Integration', 'technical/soapwizard.html']);
PR.dev.landing.push(['Integration', 'Connectors', 'Connector and Metadata Wizard', 'technical/soapwizard.html']);
PR.dev.ruleScreens['XML Stream'] = 'technical/xmlstream.html';
PR.dev.ruleScreens['Connect SOAP'] = 'technical/connectsoap.html';
PR.dev.createMenu['Integration-Connectors'] = ['Connect REST', 'Connect SOAP'];

PR.dev.landing.push(['Integration', 'Services', 'Service Wizard', 'technical/servicewizard.html']);
PR.dev.ruleScreens['Service Package'] = 'technical/servicepackage.html';
PR.dev.newFields['Service Package'] = '<div class="form-row"><label for="pyServicePackage">Service package name</label><input type="text" id="pyServicePackage"></div>';
PR.dev.ruleScreens['Service REST'] = 'technical/servicerest.html';
PR.dev.runScreens['Service REST'] = 'technical/servicerun.html';
PR.dev.ruleScreens['Service File'] = 'technical/servicefile.html';
PR.dev.runScreens['Service File'] = 'technical/servicerun.html';
PR.dev.runScreens['Service SOAP'] = 'technical/servicerun.html';
(function () {
	var service = '<div class="form-row"><label for="pyCusPackage">Customer package name</label><input type="text" id="pyCusPackage"></div>'
		+ '<div class="form-row"><label for="pyCusClass">Customer class name</label><input type="text" id="pyCusClass"></div>';
	PR.dev.newFields['Service File'] = service;
	PR.dev.newFields['Service REST'] = service
		+ '<div class="form-row"><label for="pyCusMethod">Customer method name</label><input type="text" id="pyCusMethod" data-test-id="2017060502102801731376"></div>';
})();
PR.dev.ruleScreens['File Listener'] = 'technical/filelistener.html';
PR.dev.newFields['File Listener'] = '<div class="form-row"><label for="pyListenerName">Listener name</label><input type="text" id="pyListenerName"></div>';

PR.dev.landing.push(['Integration', 'Email', 'Email Accounts', 'technical/emailaccounts.html']);
PR.dev.landing.push(['Integration', 'Email', 'Email Wizard', 'technical/emailwizard.html']);
PR.dev.newScreens['Email Account'] = 'technical/newemailaccount.html';
PR.dev.ruleScreens['Email Account'] = 'technical/emailaccount.html';

PR.dev.ruleScreens['Decision Table'] = 'technical/decisiontable.html';
PR.dev.runScreens['Decision Table'] = 'technical/dtrun.html';
PR.dev.ruleScreens['Decision Tree'] = 'technical/decisiontree.html';
PR.dev.ruleScreens['When'] = 'technical/when.html';
PR.dev.ruleScreens['Declare Expression'] = 'technical/declareexpression.html';
PR.dev.newFields['Declare Expression'] = '<div class="form-row"><label>Target Property</label><input type="text" id="pyTargetProperty"></div>'
	+ '<div class="form-row"><label>Page Context</label><input type="text" id="pyPageContext"></div>';

/* App Explorer: a property's context menu offers Define expression, a declare expression of it. */
document.addEventListener('contextmenu', function (e) {
	var a = e.target.closest ? e.target.closest('#explorer a.explorer_primary') : null;
	var m = a && /openRuleByClassAndName","([^"]*)","([^"]*)"/.exec((a.getAttribute('data-click') || '').replace(/&quot;/g, '"').replace(/\[|\]/g, ''));
	var property = m && PR.find({ kind: 'rule', type: 'Property', className: m[1], name: m[2] });
	if (!property) { return; }
	e.preventDefault();
	PR.openMenu(PR.menu([['Define expression', function () {
		var n = PR.dev.newRule('Declare Expression', { className: property.className });
		var frame = document.getElementById('PegaGadget' + n + 'Ifr');
		frame.addEventListener('load', function fillTarget() {
			frame.removeEventListener('load', fillTarget);
			var input = frame.contentDocument.getElementById('pyTargetProperty');
			if (input) { input.value = '.' + property.name; input.setAttribute('value', input.value); }
		});
	}]]), a);
});
