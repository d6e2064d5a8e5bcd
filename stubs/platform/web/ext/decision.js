/* STAND-IN: the decision jobs' additions to the stand-in developer portal (stubs/platform). */
/*
 * Decision rules (strategies, scorecards, collections, adaptive models, event strategies, decision
 * data, text analyzers and social-media data sets), the decisioning landing pages, and the launch
 * of the decision analytics portal. Their pages are in decision/.
 */
(function () {
	var dev = PR.dev;
	dev.createMenu['Decision'].push('Decision Data', 'Event Strategy', 'Scorecard', 'Text Analyzer');

	var screens = {
		'Strategy': 'strategy.html', 'Scorecard': 'scorecard.html', 'Collection': 'collection.html', 'Adaptive Model': 'adaptivemodel.html',
		'Event Strategy': 'eventstrategy.html', 'Decision Data': 'decisiondata.html', 'Text Analyzer': 'textanalyzer.html', 'Data Set': 'dataset.html'
	};
	for (var type in screens) { dev.ruleScreens[type] = 'decision/' + screens[type]; }
	dev.runScreens['Data Set'] = 'decision/datasetrun.html';

	function select(id, values, attrs) {
		return '<select id="' + id + '"' + (attrs || '') + '>' + values.map(function (v) { return '<option>' + PR.esc(v) + '</option>'; }).join('') + '</select>';
	}
	/* A strategy belongs to a business issue and a group of the proposition hierarchy, as they are now. */
	Object.defineProperty(dev.newFields, 'Strategy', { enumerable: true, get: function () {
		var issues = PR.list({ kind: 'decisionIssue' }).map(function (i) { return i.name; });
		var groups = PR.list({ kind: 'decisionGroup' }).map(function (g) { return g.name; });
		return '<div class="form-row"><label for="pyIssue">Business issue</label>' + select('pyIssue', [''].concat(issues)) + '</div>'
			+ '<div class="form-row"><label for="pyGroup">Group</label>' + select('pyGroup', [''].concat(groups)) + '</div>';
	} });
	dev.newFields['Data Set'] = '<div class="form-row"><label for="pyDataSetType">Type</label>'
		+ select('pyDataSetType', ['Database Table', 'Facebook', 'Twitter', 'YouTube'], ' data-test-id="20150417121843058015323"') + '</div>';

	dev.landing.push(['Decisioning', 'Decisions', 'Proposition Management', 'decision/propositions.html']);
	dev.landing.push(['Decisioning', 'Decisions', 'Customer Movie', 'decision/customermovie.html']);
	dev.landing.push(['Decisioning', 'Infrastructure', 'Services', 'decision/services.html']);
	dev.landing.push(['Decisioning', 'Infrastructure', 'Revision Management', 'decision/revisions.html']);
	dev.landing.push(['Decisioning', 'Monitoring', 'Adaptive Models Management', 'decision/admmanagement.html']);
	dev.landing.push(['Decisioning', 'Monitoring', 'Visual Business Director', 'decision/vbd.html']);

	dev.launchMenu.push(['Decision Analytics', function () { PR.openWindow(PR.url('decision/analytics.html'), 'DecisionAnalytics'); }]);
})();
