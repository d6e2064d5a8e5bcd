/*
 * STAND-IN: the email account fields of the stand-in platform (stubs/platform), shared by the email
 * account form and the email wizard: sender and receiver settings, their passwords and their
 * connectivity tests. The stand-in reaches no mail server: a connectivity test checks that the
 * settings it would connect with are complete and well formed, and shows each check.
 */
var TECH = TECH || {};

TECH.emailFieldsHtml = function () {
	function row(label, html) { return '<div class="form-row"><label>' + label + '</label>' + html + '</div>'; }
	function text(id, extra) { return '<input type="text" id="' + id + '"' + (extra || '') + '>'; }
	return row('Email provider', '<select id="pyEmailProvider"><option value="">Select email provider</option><option>Gmail</option><option>Microsoft Exchange</option>'
			+ '<option>Yahoo! Mail</option><option>Other</option></select>')
		+ '<h3>Sender</h3>'
		+ row('Host', text('pyHost'))
		+ row('Port', text('pySMTPPort'))
		+ row('Use SMTPS', '<input type="checkbox" id="pyUseSSL">')
		+ row('From', text('pyEmailAddress'))
		+ row('From full name', text('pyFromFullName'))
		+ row('Reply to', text('pyReplyTo'))
		+ row('User ID', text('pySMTPUserName'))
		+ row('Password', '<input type="password" id="pyPassword"> <a href="#" data-test-id="SenderSetPW" name="pyOutboundSetPassword">Set password</a>')
		+ '<button type="button" name="pzEmailSenderInner_test">Test connectivity</button>'
		+ '<h3>Receiver</h3>'
		+ row('Host', text('pyReceiverHost'))
		+ row('Port', text('pyReceiverPort'))
		+ row('Protocol', '<select id="pyReceiverProtocol"><option>IMAP</option><option>POP3</option><option>Microsoft Exchange</option></select>')
		+ row('Use SSL', '<input type="checkbox" id="pyReceiverUseSSL">')
		+ row('User ID', text('pyReceiverUserID'))
		+ row('Password', '<input type="password" id="pyReceiverPassword"> <a href="#" data-test-id="ReceiverSetPW" name="pyInboundSetPassword">Set password</a>')
		+ '<button type="button" name="pzShowRecieverInformation_test">Test connectivity</button>'
		+ '<div id="passwordOverlay" style="display: none;">Set the password, then <button type="button" onclick="doOverlayAction(this)">Submit</button></div>'
		+ '<div id="connectivity"></div>';
};

/* The checks of a connectivity test: [check, passed]. */
TECH.emailChecks = function (root, sender) {
	function v(id) { return (PR.$('#' + id, root).value || '').trim(); }
	var host = sender ? v('pyHost') : v('pyReceiverHost');
	var port = sender ? v('pySMTPPort') : v('pyReceiverPort');
	var user = sender ? v('pySMTPUserName') : v('pyReceiverUserID');
	var password = sender ? v('pyPassword') : v('pyReceiverPassword');
	var checks = [['Host is set', !!host], ['Port is a number from 1 to 65535', /^\d+$/.test(port) && +port >= 1 && +port <= 65535],
		['User ID is set', !!user], ['Password is set', !!password]];
	if (sender) { checks.push(['From is an email address', /^[^@\s]+@[^@\s]+$/.test(v('pyEmailAddress'))]); }
	return checks;
};

TECH.wireEmailFields = function (root) {
	/* Set password shows the password overlay until its Submit; the password is kept on Save. */
	var overlay = PR.$('#passwordOverlay', root);
	PR.$$('a[data-test-id$=SetPW]', root).forEach(function (a) {
		a.onclick = function (e) { e.preventDefault(); PR.show(overlay); };
	});
	window.doOverlayAction = function () { PR.hide(overlay); };
	[['pzEmailSenderInner', true], ['pzShowRecieverInformation', false]].forEach(function (t) {
		PR.$('button[name^=' + t[0] + ']', root).onclick = function () {
			var checks = TECH.emailChecks(root, t[1]);
			var good = checks.every(function (c) { return c[1]; });
			PR.$('#connectivity', root).innerHTML = '<div id="modalWrapper" class="dialog"><div class="modal-hd"><span>' + (t[1] ? 'Sender' : 'Receiver')
				+ ' connectivity</span><button type="button" id="container_close" title="close modal">x</button></div>'
				+ '<table class="grid" pl_prop=".pySteps"><tbody>' + checks.map(function (c) {
					return '<tr><td>' + PR.esc(c[0]) + '</td><td>' + (c[1] ? 'Good' : 'Bad') + '</td></tr>';
				}).join('') + '</tbody></table>'
				+ '<div node_name="pzStatusDetail"><div><span>Status</span> <span>' + (good ? 'Good' : 'Bad') + '</span></div></div></div>';
			PR.$('#container_close', root).onclick = function () { PR.$('#connectivity', root).innerHTML = ''; };
		};
	});
};
