/* STAND-IN: the ui jobs' additions to the stand-in developer portal (stubs/platform). */
(function () {
	var D = PR.dev;

	D.ruleScreens['Section'] = 'ui/section.html';
	D.ruleScreens['Harness'] = 'ui/harness.html';
	D.ruleScreens['Portal'] = 'ui/portal.html';
	D.ruleScreens['Navigation'] = 'ui/navigation.html';
	D.ruleScreens['Guided Tour'] = 'ui/guidedtour.html';
	D.ruleScreens['Skin'] = 'ui/skin.html';
	D.newFields['Section'] = '<div class="form-row"><input type="checkbox" id="pyIsUsingDesignTemplate">'
		+ '<label for="pyIsUsingDesignTemplate">Use a design template</label></div>';

	/* The Application menu's Application skin opens the skin the application names, else the create form of a skin. */
	D.appMenu.push(['Application skin', function () {
		var app = PR.find({ kind: 'application', name: PR.$('#appMenu').textContent }) || {};
		var name = app.pySkinType || '';
		var skin = name ? PR.find({ kind: 'rule', type: 'Skin', name: name }) : null;
		if (skin) {
			D.openRule(skin);
		} else {
			D.newRule('Skin', { label: name });
		}
	}]);
})();
