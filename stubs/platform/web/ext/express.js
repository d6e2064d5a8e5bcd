/* STAND-IN: the express jobs' additions to the stand-in developer portal (stubs/platform). */
/*
 * Express's "Switch to Designer Studio" comes back to the developer portal with from=express: the
 * portal then works in the application that Express worked in.
 */
window.addEventListener('load', function () {
	if (PR.param('from') !== 'express') { return; }
	var app = sessionStorage.getItem('PR.express.application');
	if (app) { PR.$('#appMenu').textContent = app; }
});
