/* STAND-IN: the cases jobs' additions to the stand-in developer portal (stubs/platform). */
document.write('<script src="/prweb/web/cases/cases.js"></' + 'script>');

/* Launch web interface: the end-user portals open in a new window. */
PR.dev.launchMenu.push(['Case Worker', function () { PR.openWindow(PR.url('worker.html'), 'CaseWorker'); }]);
PR.dev.launchMenu.push(['Case Manager', function () { PR.openWindow(PR.url('manager.html'), 'CaseManager'); }]);

/* Create > New > case type: makes the case and opens it in the work area. */
PR.dev.createCase = function (caseType) { PR.cases.openCase(PR.cases.create(caseType).id); };

/* Configure > Case Management > Tools > My Work > Work Entered By Me opens its own window. */
PR.dev.landing.push(['Case Management', 'Tools', 'My Work', 'Work Entered By Me', 'cases/workenteredbyme.html?part=open']);

/* The report definition's rule form. */
PR.dev.ruleScreens['Report Definition'] = 'cases/reportdefinition.html';
