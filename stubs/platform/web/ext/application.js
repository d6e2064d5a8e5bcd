/* STAND-IN: the application jobs' additions to the stand-in developer portal (stubs/platform). */
(function () {
	var d = PR.dev;
	var page = function (name) { return 'application/' + name; };

	/** The application the header shows. */
	function currentApp() {
		return PR.find({ kind: 'application', name: PR.$('#appMenu').textContent }) || PR.find({ kind: 'application', name: 'MyApp' });
	}

	/* ---------- Application menu ---------- */
	d.appMenu.push(['Application definition', function () {
		var app = currentApp();
		PR.openTab(app.name, PR.url(page('appdef.html'), { id: app.id }));
	}]);
	d.appMenu.push(['Overview', function () {
		var app = currentApp();
		PR.openTab(app.name + ' overview', PR.url(page('overview.html'), { app: app.name }));
	}]);
	d.appMenu.push(['Channels and interfaces', function () {
		PR.openTab('Channels and interfaces', PR.url(page('channels.html'), { n: new Date().getTime() }));
	}]);
	d.appMenu.push(['New Application', function () {
		PR.openTab('New Application', PR.url(page('newapp.html'), { n: new Date().getTime() }));
	}]);
})();

(function () {
	var d = PR.dev;

	/* ---------- channels ---------- */
	d.ruleScreens['Web Channel'] = 'application/webchannel.html';

	/* ---------- organization and operators ---------- */
	d.landing.push(['Org & Security', 'Organization', 'Organizational Chart', 'application/orgchart.html']);
	d.ruleScreens['Organization'] = 'application/organization.html';
	d.ruleScreens['Operator ID'] = 'application/operator.html';
	d.newFields['Organization'] = '<div class="form-row"><label for="pyOrganization">Organization</label><input type="text" id="pyOrganization"></div>';
	d.newFields['Operator ID'] = '<div class="form-row"><label for="pyUserIdentifier">Operator ID</label><input type="text" id="pyUserIdentifier"></div>';
	d.operatorMenu.push(['Profile', function () { PR.openWindow(PR.url('application/oprprofile.html', { id: d.operator.id }), 'Profile'); }]);
	d.operatorMenu.push(['Operator', function () { PR.openTab(d.operator.name, PR.url('application/operator.html', { id: d.operator.id })); }]);
	d.operatorMenu.push(['Access group', function () {
		var name = PR.get(d.operator.id).accessGroup;
		var group = PR.find({ kind: 'rule', type: 'Access Group', name: name })
			|| PR.save({ kind: 'rule', type: 'Access Group', category: 'Security', className: 'Data-Admin-Operator-AccessGroup', name: name, label: name,
				ruleset: 'MyApp', version: '01-01-01', status: 'editable', availability: 'Available' });
		d.openRule(group);
	}]);

	/* ---------- security ---------- */
	d.createMenu['Security'] = d.createMenu['Security'].concat(['Access Control Policy', 'Access Control Policy Condition', 'Keystore'].filter(function (t) {
		return d.createMenu['Security'].indexOf(t) < 0;
	}));
	d.ruleScreens['Access Group'] = 'application/accessgroup.html';
	d.ruleScreens['Access Control Policy'] = 'application/policy.html';
	d.ruleScreens['Access Control Policy Condition'] = 'application/policycondition.html';
	d.ruleScreens['Authentication Profile'] = 'application/authprofile.html';
	d.ruleScreens['Keystore'] = 'application/keystore.html';
	d.ruleScreens['OAuth 2.0 Client Registration'] = 'application/oauthclient.html';
	d.newFields['Authentication Profile'] = '<div class="form-row"><label for="pyProfileName">Profile name</label><input type="text" id="pyProfileName"></div>'
		+ '<div class="form-row"><label for="pyAuthenticationScheme">Scheme</label><select id="pyAuthenticationScheme">'
		+ '<option>Basic</option><option>NTLM</option><option>OAuth 2.0</option></select></div>';
	d.newFields['OAuth 2.0 Client Registration'] = '<div class="form-row"><label for="pyProfileName">Client name</label><input type="text" id="pyProfileName"></div>';
	d.landing.push(['Org & Security', 'Tools', 'Security', 'Security Event Configuration', 'application/securityevents.html']);

	/* ---------- rulesets ---------- */
	d.ruleScreens['RuleSet'] = 'ruleset.html';
	d.newScreens['RuleSet'] = 'application/newruleset.html';
})();

/* ---------- planning: requirements, specifications and the Agile Workbench ---------- */
(function () {
	var d = PR.dev;
	d.landing.push(['Application', 'Profile', 'Requirements', 'application/profile.html?tab=Requirements']);
	d.landing.push(['Application', 'Profile', 'Specifications', 'application/profile.html?tab=Specifications']);

	function options(values, selected) {
		return values.map(function (v) {
			var value = Array.isArray(v) ? v[0] : v, text = Array.isArray(v) ? v[1] : v;
			return '<option value="' + PR.esc(value) + '"' + (value === selected ? ' selected' : '') + '>' + PR.esc(text) + '</option>';
		}).join('');
	}
	var ROWS = { Story: 'pzUserStoryRow', Bug: 'pzBugRow', Feedback: 'pzFeedbackRow' };
	var MARKS = { Story: ['Done', 'Doing', 'To do', 'Rejected'], Bug: ['Done', 'Doing', 'To do', 'Rejected'], Feedback: ['New Story', 'New Bug', 'Rejected'] };
	var panel = null, listType = 'Story', showResolved = false, item = null, recordingStart = null;

	function resolved(w) { return w.status === 'Done' || w.status === 'Rejected'; }

	function build() {
		panel = document.createElement('div');
		panel.id = 'agileWorkbench';
		panel.setAttribute('style', 'display: none;');
		panel.innerHTML = '<div class="hd"><div>Agile Workbench</div>'
			+ '<button type="button" title="Create work item">+</button> <button type="button" title="Refresh">&#8635;</button>'
			+ ' <button type="button" title="Close Agile Workbench">x</button></div>'
			+ '<div class="types"><input type="radio" name="pzItemType" id="pzItemTypeStories" checked><label for="pzItemTypeStories">Stories</label>'
			+ ' <input type="radio" name="pzItemType" id="pzItemTypeBugs"><label for="pzItemTypeBugs">Bugs</label>'
			+ ' <input type="radio" name="pzItemType" id="pzItemTypeFeedback"><label for="pzItemTypeFeedback">Feedback</label>'
			+ ' <span data-click="[[&quot;pzFilterItems&quot;]]" id="agileFilter">Filter</span>'
			+ '<div id="agileFilterPanel" style="display: none;"><label><input type="checkbox" id="pyShowCompleted">Show resolved items</label></div></div>'
			+ '<div id="agileList"></div><div id="agileItem"></div>';
		var wrapper = document.createElement('div');
		wrapper.setAttribute('style', 'position: absolute; top: 40px; right: 0; width: 440px; max-height: calc(100vh - 80px); overflow: auto; background: #fff; z-index: 30;');
		wrapper.appendChild(panel);
		document.body.appendChild(wrapper);
		PR.menuTrigger(PR.$('button[title="Create work item"]', panel), [['Create Story', function () { openItem({ itemType: 'Story' }); }],
			['Create Bug', function () { openItem({ itemType: 'Bug' }); }], ['Create Feedback', function () { openItem({ itemType: 'Feedback' }); }]]);
		PR.$('button[title="Refresh"]', panel).onclick = showList;
		PR.$('button[title="Close Agile Workbench"]', panel).onclick = function () { PR.hide(panel); };
		[['pzItemTypeStories', 'Story'], ['pzItemTypeBugs', 'Bug'], ['pzItemTypeFeedback', 'Feedback']].forEach(function (t) {
			PR.$('#' + t[0], panel).onclick = function () { listType = t[1]; showList(); };
		});
		PR.$('#agileFilter', panel).onclick = function () { PR.show(PR.$('#agileFilterPanel', panel)); };
		PR.$('#pyShowCompleted', panel).onchange = function () { showResolved = PR.$('#pyShowCompleted', panel).checked; showList(); };
		PR.$('.hd > div', panel).onclick = function () { PR.hide(PR.$('#agileFilterPanel', panel)); };
	}

	function showList() {
		var items = PR.list({ kind: 'workItem', itemType: listType }).filter(function (w) { return showResolved || !resolved(w); });
		PR.$('#agileList', panel).innerHTML = items.map(function (w) {
			var state = w.status === 'Done' ? '<img src="/prweb/web/application/pzcheckdone.png" alt="Done" width="12" height="12">'
				: w.status === 'Rejected' ? '<img src="/prweb/web/application/pzcheckrejected.png" alt="Rejected" width="12" height="12">'
				/* a story's status button ends in 1 when Doing, a bug's or feedback's when To do */
				: '<div class="pz-pi-gap"><button type="button" name="pzStatus' + ((w.status === 'Doing') === (w.itemType === 'Story') ? 1 : 2) + '">' + PR.esc(w.status) + '</button></div>';
			return '<div node_name="' + ROWS[w.itemType] + '" class="row">' + state + ' <a href="#" data-item="' + PR.esc(w.id) + '">' + PR.esc(w.name) + '</a>'
				+ ' <span class="dueDate">' + PR.esc(w.dueDate || '') + '</span> <span class="owner">' + PR.esc(w.owner || '') + '</span>'
				+ ' <span class="feature">' + PR.esc(w.feature || '') + '</span> <span class="attachments">' + PR.esc(w.attachmentList || '') + '</span></div>';
		}).join('');
		PR.$$('a[data-item]', panel).forEach(function (a) {
			a.onclick = function (e) { e.preventDefault(); openItem(PR.get(a.getAttribute('data-item'))); };
		});
	}

	function stars(node, count, value) {
		var html = '<span node_name="' + node + '">';
		for (var i = 1; i <= count; i++) { html += '<i data-star="' + i + '" class="' + (i <= value ? 'on' : '') + '">&#9733;</i>'; }
		return html + '</span>';
	}

	function openItem(w) {
		item = w;
		item.attachments = item.attachments ? JSON.parse(item.attachments) : [];
		item.posts = item.posts ? JSON.parse(item.posts) : [];
		item.status = item.status || 'To do';
		var t = item.itemType;
		var box = PR.$('#agileItem', panel);
		box.innerHTML = '<h3>' + (item.id ? PR.esc(t) + ' ' + PR.esc(item.name) : 'New ' + PR.esc(t)) + ' <span class="status">' + PR.esc(item.status) + '</span></h3>'
			+ '<div class="form-row"><label for="pyLabel">Name</label><input type="text" id="pyLabel"></div>'
			+ '<div class="form-row"><label for="pyDescription">Description</label><textarea id="pyDescription"></textarea></div>'
			+ '<div class="form-row"><button type="button" data-click="[[&quot;pzFeatureSelector&quot;]]" id="featureButton">Feature</button> <span id="featureName"></span>'
			+ '<div id="featureSelector" style="display: none;"><table><tbody id="featureRows"></tbody></table>'
			+ '<button type="button" class="pzhc pzbutton">Select</button></div></div>'
			+ (t === 'Feedback' ? '' : '<div class="form-row"><label for="pyOwner">Owner</label><input type="text" id="pyOwner"></div>')
			+ (t === 'Story' ? '<div class="form-row"><label for="pyDueDate">Due date</label><input type="text" id="pyDueDate" readonly>'
				+ ' <span name="$PpyWorkPage$ppyDueDate" class="calendar" title="Choose a date">&#128197;</span>'
				+ '<div id="calendarPopup" style="display: none;"><a href="#" id="todayLink">Today</a></div></div>'
				+ '<div class="form-row"><label for="pyComplexity">Complexity</label><select id="pyComplexity">'
				+ options(['', 'Low', 'Medium', 'High'], item.complexity || '') + '</select></div>' : '')
			+ (t === 'Bug' ? '<div class="form-row">Severity ' + stars('pzStarSeverity', 4, Number(item.severity || 0)) + '</div>'
				: '<div class="form-row">Priority ' + stars('pzStarPriority', 3, Number(item.priority || 0)) + '</div>')
			+ '<div class="form-row"><span data-test-id="2017010901451506879210" id="addAttachment">Add attachment</span>'
			+ '<div id="attachMenu" style="display: none;"><button type="button" data-click="[[&quot;videoCapture&quot;]]">Record video</button>'
			+ ' <button type="button" data-click="[[&quot;screenCapture&quot;]]">Capture screen</button>'
			+ ' <button type="button" data-click="[[&quot;AttachContent&quot;]]">Attach files</button>'
			+ ' <button type="button" data-click="[[&quot;AttachAUrl&quot;]]">Attach a URL</button></div>'
			+ '<div id="recordingBar" style="display: none;">Recording <button type="button" id="fbStop_GI">Stop</button>'
			+ ' <button type="button" id="fbRestart_GI">Restart</button> <button type="button" id="fbCancel_GI">Cancel</button></div>'
			+ '<div id="captureBar" style="display: none;"><button type="button">Capture screen </button></div>'
			+ '<ul id="attachmentList"></ul></div>'
			+ '<div node_name="pyDisplayContextPosts"><span>Start a conversation</span><div id="pulse" style="display: none;">'
			+ '<textarea id="pyMessage"></textarea><button type="button" title="Post your message">Post</button></div><ul id="posts"></ul></div>'
			+ '<div class="toolbar"><span data-click="[[&quot;pzMarkAsNav&quot;]]" id="markAs">Mark as</span>'
			+ (resolved(item) ? '<button type="button" class="pzhc pzbutton">Re-open</button>' : '')
			+ '<button type="button" class="pzhc pzbutton">Save</button> <button type="button" class="pzhc pzbutton">Cancel</button></div>'
			+ '<div id="agileMessages" class="error"></div>';
		PR.fill(box, { pyLabel: item.name || '', pyDescription: item.description || '', pyOwner: item.owner || '', pyDueDate: item.dueDate || '' });
		PR.$('#featureName', box).textContent = item.feature || '';
		wire(box);
		showAttachments();
	}

	function button(box, text) {
		return PR.$$('button.pzbutton', box).filter(function (b) { return b.textContent === text; })[0];
	}

	function wire(box) {
		var t = item.itemType;
		PR.$('#featureButton', box).onclick = function () { featureRows(''); PR.show(PR.$('#featureSelector', box)); };
		button(box, 'Select').onclick = function () {
			var picked = PR.$('#featureRows a.picked', box);
			if (picked) { item.feature = picked.textContent; PR.$('#featureName', box).textContent = item.feature; }
			PR.hide(PR.$('#featureSelector', box));
		};
		var calendar = PR.$('span.calendar', box);
		if (calendar) {
			calendar.onclick = function () { PR.show(PR.$('#calendarPopup', box)); };
			PR.$('#todayLink', box).onclick = function (e) {
				e.preventDefault();
				var now = new Date();
				var pad = function (n) { return (n < 10 ? '0' : '') + n; };
				PR.fill(box, { pyDueDate: now.getFullYear() + '-' + pad(now.getMonth() + 1) + '-' + pad(now.getDate()) });
				PR.hide(PR.$('#calendarPopup', box));
			};
		}
		PR.$$('i[data-star]', box).forEach(function (star) {
			star.onclick = function () {
				var value = Number(star.getAttribute('data-star'));
				if (star.parentNode.getAttribute('node_name') === 'pzStarSeverity') { item.severity = String(value); } else { item.priority = String(value); }
				PR.$$('i[data-star]', star.parentNode).forEach(function (s) { s.className = Number(s.getAttribute('data-star')) <= value ? 'on' : ''; });
			};
		});
		PR.$('#addAttachment', box).onclick = function () { PR.show(PR.$('#attachMenu', box)); };
		PR.$('button[data-click*=videoCapture]', box).onclick = function () {
			PR.hide(PR.$('#attachMenu', box));
			recordingStart = new Date().getTime();
			PR.show(PR.$('#recordingBar', box));
		};
		PR.$('#fbStop_GI', box).onclick = function () {
			var seconds = Math.round((new Date().getTime() - recordingStart) / 1000);
			item.attachments.push({ category: 'Video', subject: 'Screen recording (' + seconds + ' s)' });
			PR.hide(PR.$('#recordingBar', box));
			showAttachments();
		};
		PR.$('#fbRestart_GI', box).onclick = function () { recordingStart = new Date().getTime(); };
		PR.$('#fbCancel_GI', box).onclick = function () { recordingStart = null; PR.hide(PR.$('#recordingBar', box)); };
		PR.$('button[data-click*=screenCapture]', box).onclick = function () { PR.hide(PR.$('#attachMenu', box)); PR.show(PR.$('#captureBar', box)); };
		PR.$('#captureBar button', box).onclick = function () {
			item.attachments.push({ category: 'Screenshot', subject: 'Screen capture' });
			PR.hide(PR.$('#captureBar', box));
			showAttachments();
		};
		PR.$('button[data-click*=AttachContent]', box).onclick = function () {
			PR.hide(PR.$('#attachMenu', box));
			var dlg = PR.modal('Attach files', '<input type="file" id="$PpyAttachmentPage$ppyFile" multiple>', function () {
				Array.prototype.forEach.call(PR.$('input[type=file]', dlg).files, function (f) {
					item.attachments.push({ category: 'File', subject: f.name });
				});
				showAttachments();
			});
		};
		PR.$('button[data-click*=AttachAUrl]', box).onclick = function () {
			PR.hide(PR.$('#attachMenu', box));
			PR.modal('Attach a link', '<div class="form-row"><label for="pyNote">Subject</label><input type="text" id="pyNote"></div>'
				+ '<div class="form-row"><label for="pyURL">URL</label><input type="text" id="pyURL"></div>'
				+ '<div class="form-row"><label for="pyAttachmentCategory">Category</label><select id="pyAttachmentCategory">'
				+ options([['', 'Select...'], 'URL']) + '</select></div><div class="error" id="attachErrors"></div>', function (f) {
				if (!f.pyAttachmentCategory || !f.pyURL) {
					PR.$('#attachErrors').textContent = 'Value cannot be blank: ' + (f.pyURL ? 'Category' : 'URL');
					return false;
				}
				item.attachments.push({ category: f.pyAttachmentCategory, subject: f.pyNote, url: f.pyURL });
				showAttachments();
			});
		};
		PR.$('[node_name=pyDisplayContextPosts] > span', box).onclick = function () { PR.show(PR.$('#pulse', box)); };
		PR.$('button[title="Post your message"]', box).onclick = function () {
			item.posts.push(PR.$('#pyMessage', box).value);
			PR.$('#pyMessage', box).value = '';
			PR.$('#posts', box).innerHTML = item.posts.map(function (p) { return '<li>' + PR.esc(p) + '</li>'; }).join('');
		};
		PR.$('#posts', box).innerHTML = item.posts.map(function (p) { return '<li>' + PR.esc(p) + '</li>'; }).join('');
		PR.menuTrigger(PR.$('#markAs', box), MARKS[t].map(function (m) {
			return [m, function () {
				if (m === 'New Story' || m === 'New Bug') { item.itemType = m.substring(4); item.status = 'To do'; } else { item.status = m; }
				PR.$('h3 .status', box).textContent = item.status;
				if (item.id) { persist(box); openItem(PR.get(item.id)); }
			}];
		}));
		if (button(box, 'Re-open')) { button(box, 'Re-open').onclick = function () { item.status = 'To do'; persist(box); openItem(PR.get(item.id)); }; }
		button(box, 'Save').onclick = function () {
			if (!PR.$('#pyLabel', box).value.trim()) { PR.$('#agileMessages', box).textContent = 'Value cannot be blank: Name'; return; }
			persist(box);
			PR.$('#agileItem', panel).innerHTML = '';
		};
		button(box, 'Cancel').onclick = function () { PR.$('#agileItem', panel).innerHTML = ''; };
	}

	function featureRows() {
		var rows = [];
		function add(parent, depth, hidden) {
			PR.list({ kind: 'feature', parent: parent }).forEach(function (f) {
				rows.push('<tr id="$PpyFeatures$ppxCategoryItems$l' + (rows.length + 1) + '" data-parent="' + PR.esc(parent) + '"'
					+ (hidden ? ' style="display: none;"' : '') + '><td style="padding-left: ' + (depth * 12) + 'px"><i data-feature="' + PR.esc(f.id) + '">&#9656;</i>'
					+ ' <a href="#">' + PR.esc(f.name) + '</a></td></tr>');
				add(f.id, depth + 1, true);
			});
		}
		add('', 0, false);
		var tbody = PR.$('#featureRows', panel);
		tbody.innerHTML = rows.join('');
		PR.$$('i[data-feature]', tbody).forEach(function (i) {
			i.onclick = function () {
				PR.$$('tr[data-parent="' + i.getAttribute('data-feature') + '"]', tbody).forEach(function (tr) { tr.setAttribute('style', 'display: table-row;'); });
			};
		});
		PR.$$('a', tbody).forEach(function (a) {
			a.onclick = function (e) {
				e.preventDefault();
				PR.$$('a.picked', tbody).forEach(function (p) { p.classList.remove('picked'); });
				a.classList.add('picked');
			};
		});
	}

	function showAttachments() {
		PR.$('#attachmentList', panel).innerHTML = item.attachments.map(function (a) {
			return '<li>' + PR.esc(a.category) + ': ' + PR.esc(a.subject) + (a.url ? ' ' + PR.esc(a.url) : '') + '</li>';
		}).join('');
	}

	function persist(box) {
		var f = PR.collect(box);
		var rec = { id: item.id, kind: 'workItem', itemType: item.itemType, name: f.pyLabel.trim(), description: f.pyDescription,
			feature: item.feature || '', owner: f.pyOwner || '', dueDate: f.pyDueDate || '', complexity: f.pyComplexity || '',
			priority: item.priority || '', severity: item.severity || '', status: item.status,
			attachments: JSON.stringify(item.attachments), posts: JSON.stringify(item.posts),
			attachmentList: item.attachments.map(function (a) { return a.category + ': ' + a.subject; }).join('; '),
			updatedBy: d.operator.name, updated: PR.now() };
		item.id = PR.save(rec).id;
		listType = item.itemType;
		PR.$('#' + { Story: 'pzItemTypeStories', Bug: 'pzItemTypeBugs', Feedback: 'pzItemTypeFeedback' }[listType], panel).checked = true;
		showList();
	}

	d.footer.agileLink = function () {
		if (!panel) { build(); }
		if (PR.shown(panel)) { PR.hide(panel); return; }
		PR.show(panel);
		showList();
	};
})();

/* ---------- documents, guardrails, distribution ---------- */
(function () {
	var d = PR.dev;
	d.landing.push(['Application', 'Documentation', 'Document application', 'application/document.html']);
	d.landing.push(['Application', 'Quality', 'Guardrails', 'application/guardrails.html']);
	d.landing.push(['Application', 'Distribution', 'Export', 'application/distribution.html']);
	d.landing.push(['Application', 'Distribution', 'Import', 'application/import.html']);
	d.landing.push(['Application', 'Localization', 'Export translations', 'application/translations.html']);
	d.landing.push(['Application', 'Localization', 'Translations in progress', 'application/translationsinprogress.html']);
})();

/* ---------- the application's branches in App Explorer ---------- */
(function () {
	var d = PR.dev;
	var appExplorer = d.explorers.App;
	d.explorers.App = function (panel) {
		appExplorer(panel);
		var app = PR.find({ kind: 'application', name: PR.$('#appMenu').textContent }) || { name: 'MyApp' };
		var box = document.createElement('div');
		box.className = 'branchExplorer';
		box.innerHTML = '<ul class="rowContent depth1"><li id="pzBranchExplorer1"><a class="expandNode" href="#">+</a> <a href="#" class="appName">'
			+ PR.esc(app.name) + '</a> branches<ul class="branchList"></ul></li></ul>';
		panel.appendChild(box);
		var list = PR.$('ul.branchList', box);
		function show() {
			list.innerHTML = '';
			PR.list({ kind: 'branch', application: app.name }).forEach(function (b) {
				var li = document.createElement('li');
				li.innerHTML = '<a href="#" class="branch">' + PR.esc(b.name) + '</a>';
				list.appendChild(li);
				var a = PR.$('a', li);
				a.onclick = function (e) { e.preventDefault(); PR.openTab(b.name, PR.url('application/branch.html', { name: b.name })); };
				PR.menuTrigger(a, [
					['Merge', function () {
						var dlg = PR.modal('Merge branch', 'Merge the rules of branch ' + PR.esc(b.name) + ' into a ruleset version?'
							+ ' <button type="button" data-test-id="20170317081505026423555">Proceed</button>');
						PR.$('button[data-test-id]', dlg).onclick = function () {
							PR.closeModal();
							PR.openTab('Merge ' + b.name, PR.url('application/merge.html', { branch: b.name }));
						};
					}],
					['Package', function () { PR.openWindow(PR.url('application/package.html', { branch: b.name }), 'Package'); }],
					['Remove from application', function () {
						var dlg = PR.modal('Remove branch', 'Remove ' + PR.esc(b.name) + ' from ' + PR.esc(app.name) + '? <button type="button" class="yes">Yes</button>');
						PR.$('button.yes', dlg).onclick = function () { b.application = ''; PR.save(b); PR.closeModal(); show(); };
					}]
				], true);
			});
		}
		PR.$('a.expandNode', box).onclick = function (e) { e.preventDefault(); show(); };
		show();
	};
})();
