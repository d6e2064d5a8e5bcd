/*
 * STAND-IN: cases of the stand-in platform (stubs/platform). A case is a record of kind "case"
 * made from a case type (kind "caseType"); it walks the case type's steps (field "steps", comma
 * separated, else the steps of its stages, else two default steps) as its operator submits its assignments, and is resolved
 * after the last one. This file also draws the end-user screens that show cases: the case
 * itself, work lists, my cases, bulk actions, pulse, teams, tags, profiles and the dashboard.
 * The screens are drawn into a root element, inside a work area frame (manager portal) or inline
 * (case worker portal).
 */
PR.cases = {};

PR.cases.DEFAULT_STEPS = 'Collect details,Review';

PR.cases.op = function () {
	PR.cases.opRec = PR.cases.opRec || PR.operator();
	return PR.cases.opRec;
};

PR.cases.types = function () { return PR.list({ kind: 'caseType' }); };

PR.cases.stepsOf = function (c) { return (c.steps || PR.cases.DEFAULT_STEPS).split(','); };

/** The steps of a case type: its "steps", else the steps of its stages' processes, else the default. */
PR.cases.typeSteps = function (ct) {
	if (ct.steps) { return ct.steps; }
	var steps = [];
	try {
		JSON.parse(ct.stages || '[]').forEach(function (s) {
			(s.processes || []).forEach(function (p) { (p.steps || []).forEach(function (st) { steps.push(st.name); }); });
		});
	} catch (e) { steps = []; }
	return steps.length ? steps.join(',') : PR.cases.DEFAULT_STEPS;
};

PR.cases.isOpen = function (c) { return (c.status || '').indexOf('Resolved') !== 0; };

PR.cases.title = function (c) { return c.label + ' (' + c.caseId + ')'; };

PR.cases.log = function (c, text) {
	c.history = (c.history ? c.history + '\n' : '') + text + ' by ' + PR.cases.op().name;
	return c;
};

/** Creates a case of a case type (record or name), routed to the current operator. */
PR.cases.create = function (caseType, fields) {
	var ct = typeof caseType === 'string' ? (PR.find({ kind: 'caseType', name: caseType }) || { name: caseType }) : caseType;
	var rec = { kind: 'case', caseType: ct.name, label: ct.name, className: ct.className || '', steps: PR.cases.typeSteps(ct),
		step: '0', status: 'New', urgency: '10', owner: PR.cases.op().name, createdBy: PR.cases.op().name, created: PR.now() };
	for (var k in fields || {}) { rec[k] = fields[k]; }
	var c = PR.save(rec);
	c.caseId = 'C-' + c.id.replace(/^\D+/, '');
	PR.cases.log(c, 'Item created');
	return PR.save({ id: c.id, caseId: c.caseId, history: c.history });
};

/** Moves a case on: completes its current assignment and resolves it after the last step. */
PR.cases.advance = function (c, fields) {
	var steps = PR.cases.stepsOf(c);
	var step = (+c.step || 0) + 1;
	var rec = { id: c.id, step: String(step), history: c.history };
	for (var k in fields || {}) { rec[k] = fields[k]; }
	PR.cases.log(rec, 'Assignment ' + steps[step - 1] + ' completed');
	if (step >= steps.length) {
		rec.status = 'Resolved-Completed';
		rec.owner = '';
	} else {
		rec.status = 'Open';
	}
	return PR.save(rec);
};

PR.cases.resolve = function (c, status) {
	return PR.save(PR.cases.log({ id: c.id, status: status, owner: '', history: c.history }, status));
};

/** Opens a case: in a work area tab, or in the screen itself where the portal shows it inline. */
PR.cases.openCase = function (id) {
	var c = PR.get(id);
	if (PR.cases.inline) { return PR.cases.inline('case', id); }
	return PR.openTab(PR.cases.title(c), PR.url('cases/case.html', { id: id }));
};

PR.cases.openAssignment = function (a) { PR.cases.openCase(a.getAttribute('data-case')); };

/* ---------- the case (misc.WorkObject, CaseWorkerPortal.WorkObject, DMSampleTopOffersDisplayOffers) ---------- */

PR.cases.renderCase = function (root, id) {
	var c = PR.get(id);
	var steps = PR.cases.stepsOf(c);
	var step = +c.step || 0;
	var open = PR.cases.isOpen(c);
	var ct = PR.find({ kind: 'caseType', name: c.caseType }) || {};
	var children = PR.list({ kind: 'case', parent: c.id }).filter(PR.cases.isOpen);
	var attachments = PR.list({ kind: 'attachment', caseId: c.id });
	var h = '<div class="case" data-case="' + PR.esc(c.id) + '">'
		+ '<div class="case-header" data-ui-meta="pyCaseHeader"><h1 class="header-title">' + PR.esc(c.label) + '</h1> '
		+ '<span class="case_id">(' + PR.esc(c.caseId) + ')</span>'
		+ '<div data-ui-meta="pyStatusWork"><label>Status</label> <span data-test-id="2016083016191602341167946">' + PR.esc(c.status) + '</span></div>'
		+ (c.parent ? '<div data-ui-meta="pyCaseBreadCrumb"><a href="#" data-case="' + PR.esc(c.parent) + '" class="parent">' + PR.esc(PR.get(c.parent).caseId) + '</a></div>' : '')
		+ '<button type="button" class="pzhc pzbutton" data-click="pyWorkActionsPerform" id="caseActions">Actions</button> '
		+ '<button type="button" data-test-id="201505111439070710127795" id="caseSave">Save</button> '
		+ '<button type="button" title="Toggle pulse" id="togglePulse">Pulse</button></div>'
		+ '<div class="stages"><a href="#" class="stage">' + PR.esc(ct.stage || 'Processing') + '</a>'
		+ steps.map(function (s, i) {
			return '<div pyclassname="Embed-StageProcessHistory" class="step">'
				+ (open && i === step ? '<img src="/prweb/web/cases/youarehere.gif" alt="">' : '')
				+ '<div class="step_name"><span>' + PR.esc(s) + '</span></div><div>'
				+ (i < step || !open ? '<i class="pi pi-completed-process"></i>' : '') + '</div><label>' + PR.esc(s) + '</label></div>';
		}).join('') + '</div><div class="assignment">';
	if (c.status === 'Pending-Approval') {
		h += '<span class="assignment_title">Approval</span> <a href="#" id="approveLink">Please approve or reject this</a> '
			+ '<button type="button" class="pzhc pzbutton" id="approve">Approve</button> '
			+ '<button type="button" class="pzhc" id="reject"><div class="pzbtn-mid">Reject</div></button>';
	} else if (open) {
		h += '<span class="assignment_title">' + PR.esc(steps[step]) + '</span>'
			+ '<div class="field"><label>Summary</label><input type="text" name="$PpyWorkPage$ppyDescription" value="' + PR.esc(c.description) + '"></div>'
			+ '<div class="field"><label for="pyNote">Note</label><textarea id="pyNote" data-test-id=""></textarea></div>'
			+ (ct.customers ? '<div class="field"><label for="CustomerID">Customer</label><select id="CustomerID"><option></option>'
				+ ct.customers.split(',').map(function (o) { return '<option' + (o === c.customer ? ' selected' : '') + '>' + PR.esc(o) + '</option>'; }).join('')
				+ '</select></div>' : '')
			+ (ct.offers && c.customer ? '<div class="offers">' + ct.offers.split(',').map(function (o) {
				return '<div data-test-id="20141107152331030164538">' + PR.esc(o) + '</div>';
			}).join('') + '</div>' : '')
			+ '<button type="button" class="pzhc pzbutton" data-click="doFormSubmit" title="Complete this assignment" id="caseSubmit">Submit</button>';
	} else {
		h += '<div class="empty">No assignments</div>';
	}
	h += '</div><div param_name="EXPANDEDSubSectionpyCaseAssetsB"><h2>Open assignments</h2>'
		+ children.map(function (ch) {
			return '<a href="#" data-case="' + PR.esc(ch.id) + '" onclick="PR.cases.openAssignment(this); return false;">' + PR.esc(PR.cases.title(ch)) + '</a> ';
		}).join('') + '</div>'
		+ '<div node_name="pyCaseAttachmentsTopWrapper"><h3>Attachments</h3><a href="#" id="attachNew">Add attachment...</a>'
		+ attachments.map(function (a) {
			return ' <a href="#" class="Case_tools" title="' + PR.esc(a.name) + '" data-att="' + PR.esc(a.id) + '">' + PR.esc(a.name) + '</a>';
		}).join('') + '</div>'
		+ '<div node_type="HEADER"><h3>Participants</h3></div><div><a href="#" id="manageParticipants">Manage</a></div>'
		+ '<h2 id="auditTab">Audit</h2><table param_name="CaseHistory" id="audit" style="display: none;"><tbody>'
		+ (c.history || '').split('\n').map(function (e) { return '<tr><td><span>' + PR.esc(e) + '</span></td></tr>'; }).join('')
		+ '</tbody></table><div id="casePulse"></div></div>';
	root.innerHTML = h;
	var redraw = function () { PR.cases.renderCase(root, id); };
	var desc = PR.$('input[name="$PpyWorkPage$ppyDescription"]', root);
	var fields = function () {
		var f = desc ? { description: desc.value } : {};
		var cust = PR.$('#CustomerID', root);
		if (cust) { f.customer = cust.value; }
		return f;
	};
	if (PR.$('#caseSubmit', root)) {
		PR.$('#caseSubmit', root).onclick = function () {
			var f = fields();
			var note = PR.$('#pyNote', root).value;
			var cur = PR.get(id);
			if (note) { PR.cases.log(cur, 'Note: ' + note); }
			PR.cases.advance(cur, f);
			redraw();
		};
	}
	if (PR.$('#CustomerID', root)) {
		PR.$('#CustomerID', root).onchange = function () { PR.save({ id: id, customer: this.value }); redraw(); };
	}
	PR.$('#caseSave', root).onclick = function () { var f = fields(); f.id = id; PR.save(f); redraw(); };
	if (PR.$('#approve', root)) {
		PR.$('#approveLink', root).onclick = function (e) { e.preventDefault(); };
		PR.$('#approve', root).onclick = function () { PR.save(PR.cases.log({ id: id, status: 'Open', history: PR.get(id).history }, 'Approved')); redraw(); };
		PR.$('#reject', root).onclick = function () { PR.cases.resolve(PR.get(id), 'Resolved-Rejected'); redraw(); };
	}
	PR.menuTrigger(PR.$('#caseActions', root), function () {
		return [['Refresh', redraw],
			['Add Work', PR.cases.types().map(function (t) {
				return [t.name, function () { PR.cases.openCase(PR.cases.create(t, { parent: id }).id); redraw(); }];
			})],
			['Change stage', function () { PR.cases.advance(PR.get(id)); redraw(); }],
			['Get Approval', function () { PR.save({ id: id, status: 'Pending-Approval' }); redraw(); }]];
	});
	PR.$$('a.parent, a.stage', root).forEach(function (a) {
		a.onclick = function (e) { e.preventDefault(); if (a.hasAttribute('data-case')) { PR.cases.openCase(a.getAttribute('data-case')); } };
	});
	PR.$('#auditTab', root).onclick = function () { PR.show(PR.$('#audit', root)); };
	PR.$('#manageParticipants', root).onclick = function (e) {
		e.preventDefault();
		PR.modal('Participants', '<div>' + PR.esc(PR.get(id).createdBy) + ' (Owner)</div>');
	};
	PR.menuTrigger(PR.$('#attachNew', root), [
		['File from device', function () {
			PR.modal('Attach file(s)', '<input type="file" title="Select file(s)" id="attachFile">'
				+ '<button type="button" title="close modal" onclick="PR.closeModal()">x</button>', function (f, d) {
				var file = PR.$('#attachFile', d).value.replace(/^.*[\\\/]/, '');
				if (file) { PR.save({ kind: 'attachment', caseId: id, name: file }); }
				redraw();
			});
		}],
		['URL', function () {
			PR.modal('Attach a link', '<label for="pyNote">Subject</label><input type="text" id="pyNote"><label for="pyURL">URL</label>'
				+ '<input type="text" id="pyURL"><button type="button" title="close modal" onclick="PR.closeModal()">x</button>', function (f) {
				PR.save({ kind: 'attachment', caseId: id, name: f.pyNote || f.pyURL, url: f.pyURL });
				redraw();
			});
		}]]);
	PR.$$('a.Case_tools', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			PR.openWindow(PR.url('cases/attachment.html', { id: a.getAttribute('data-att') }), 'Attachment');
		};
	});
	var pulse = PR.$('#casePulse', root);
	PR.cases.pulse(pulse, c.id);
	PR.$('#togglePulse', root).onclick = function () { if (PR.shown(pulse)) { PR.hide(pulse); } else { PR.show(pulse); } };
};

/* ---------- pulse (posts kept as records of kind "pulse" with a context) ---------- */

PR.cases.pulse = function (root, context) {
	var posts = PR.list(context === 'all' ? { kind: 'pulse' } : { kind: 'pulse', context: context });
	root.innerHTML = '<div class="pulse"><h2>Pulse</h2><button type="button" title="Filter" class="pulse-filter">Filter</button>'
		+ '<button type="button" title="Refresh" class="pulse-refresh">Refresh</button>'
		+ '<ul class="tabs"><li role="tab" data-t="message"><span>Message</span></li><li role="tab" data-t="file"><span>File</span></li>'
		+ '<li role="tab" data-t="link"><span>Link</span></li></ul>'
		+ '<div class="pulse-tab" data-t="message"><textarea id="pyMessage"></textarea></div>'
		+ '<div class="pulse-tab" data-t="file" style="display: none;"><button type="button" id="pyBrowseFile">Browse</button><textarea id="pyFileMessage"></textarea></div>'
		+ '<div class="pulse-tab" data-t="link" style="display: none;"><input type="text" id="pyURL"><input type="text" id="pyLinkName"><textarea id="pyLinkMessage"></textarea></div>'
		+ '<button type="button" class="pzhc pzbutton pulse-share">Share</button> <button type="button" class="pzhc pzbutton pulse-share" title="Post your message">Post</button>'
		+ '<div class="posts">' + (posts.length ? '' : '<div node_name="pyNoPosts">No posts</div>')
		+ posts.reverse().map(function (p) {
			return '<div node_name="pzMessageDetail" data-node-id="pyPostDetails" swp=".pyMessageType" data-post="' + PR.esc(p.id) + '">'
				+ '<div><div class="pulse-display-post">' + PR.esc(p.message) + '</div></div>'
				+ (p.url ? '<a href="' + PR.esc(p.url) + '" class="pulse-link">' + PR.esc(p.linkName) + '</a>' : '')
				+ '<span class="by">' + PR.esc(p.author) + '</span> <a href="#" title="Show more" class="more">...</a> '
				+ '<a href="#" class="iconClose" title="Remove post">x</a> <a href="#" class="tags">Tags</a> <a href="#" class="comment">Comment</a>'
				+ '<div class="post-tags">' + PR.esc(p.tags) + '</div>'
				+ '<div class="comments">' + (p.comments ? p.comments.split('\n').map(function (x) { return '<div>' + PR.esc(x) + '</div>'; }).join('') : '') + '</div>'
				+ '<input type="text" id="pyReplyText" placeholder="Reply"></div>';
		}).join('') + '</div></div>';
	var redraw = function () { PR.cases.pulse(root, context); };
	var tab = 'message';
	PR.$$('li[data-t]', root).forEach(function (li) {
		li.onclick = function () {
			tab = li.getAttribute('data-t');
			PR.$$('.pulse-tab', root).forEach(function (p) { if (p.getAttribute('data-t') === tab) { PR.show(p); } else { PR.hide(p); } });
		};
	});
	PR.$('.pulse-refresh', root).onclick = redraw;
	PR.$('.pulse-filter', root).onclick = function () { PR.modal('Filter', '<label><input type="checkbox" checked> All posts</label>'); };
	PR.$$('.pulse-share', root).forEach(function (b) {
		b.onclick = function () {
			var post = { kind: 'pulse', context: context, author: PR.cases.op().name, created: PR.now() };
			if (tab === 'link') {
				post.message = PR.$('#pyLinkMessage', root).value;
				post.url = PR.$('#pyURL', root).value;
				post.linkName = PR.$('#pyLinkName', root).value;
			} else {
				post.message = PR.$(tab === 'file' ? '#pyFileMessage' : '#pyMessage', root).value;
			}
			if (post.message) { PR.save(post); }
			redraw();
		};
	});
	PR.$$('[data-post]', root).forEach(function (el) {
		var id = el.getAttribute('data-post');
		PR.$('.iconClose', el).onclick = function (e) { e.preventDefault(); PR.remove(id); redraw(); };
		PR.$('.comment', el).onclick = function (e) { e.preventDefault(); PR.$('#pyReplyText', el).focus(); };
		PR.$('#pyReplyText', el).addEventListener('keydown', function (e) {
			if (e.key === 'Enter') {
				var p = PR.get(id);
				PR.save({ id: id, comments: (p.comments ? p.comments + '\n' : '') + this.value });
				redraw();
			}
		});
		var tagDialog = function () {
			var tags = (PR.get(id).tags || '').split(',').filter(function (t) { return t; });
			var d = PR.modal('Tags', '<input type="text" id="pyDescription"> <button type="button" class="pzhc pzbutton" id="addTag">Add</button>'
				+ '<div class="tag-list">' + PR.esc(tags.join(', ')) + '</div>'
				+ '<button type="button" class="Strong pzhc pzbutton" name="$PpyAssociatedPulseTags$OK" id="tagsOk">OK</button>');
			PR.$('#addTag', d).onclick = function () {
				var t = PR.$('#pyDescription', d).value;
				if (t) { tags.push(t); }
				PR.$('.tag-list', d).textContent = tags.join(', ');
				PR.setValue(PR.$('#pyDescription', d), '');
			};
			PR.$('#tagsOk', d).onclick = function () { PR.save({ id: id, tags: tags.join(',') }); PR.closeModal(); redraw(); };
		};
		PR.$('.tags', el).onclick = function (e) { e.preventDefault(); tagDialog(); };
		PR.menuTrigger(PR.$('.more', el), [['Add tag', tagDialog]]);
	});
};

/* ---------- work list (ManagerPortal.WorkList, CaseWorkerPortal.WorkList) and my cases ---------- */

PR.cases.gridRows = function (cases) {
	return cases.map(function (c, i) {
		return '<tr id="$PpyWorkList$l' + (i + 1) + '"><td><a class="Work_grid_item" href="#" data-case="' + PR.esc(c.id)
			+ '" data-click="[[&quot;openAssignment&quot;]]" title="Click here to open the object">' + PR.esc(c.caseId) + '</a></td>'
			+ '<td data-attribute-name="Description">' + PR.esc(c.description) + '</td><td data-attribute-name="Category">' + PR.esc(c.label) + '</td>'
			+ '<td><div node_name="pxDeadlineTime"></div></td><td><div node_name="pxUrgencyAssign">' + PR.esc(c.urgency) + '</div></td>'
			+ '<td><a href="#" data-click="pzGetUserProfile">' + PR.esc(c.owner) + '</a></td></tr>';
	}).join('');
};

PR.cases.grid = function (cases) {
	return '<table pl_prop="D_pyWorkList"><thead><tr><th><div class="cellIn">ID</div></th>'
		+ '<th data-attribute-name="Description"><div class="cellIn">Description</div></th>'
		+ '<th data-attribute-name="Category" sortfield=".pyLabel"><div class="cellIn">Category</div><span title="Click to sort">^</span></th>'
		+ '<th sortfield=".pxDeadlineTime"><div class="cellIn">Due</div><span id="sort" title="Click to sort">^</span></th>'
		+ '<th sortfield=".pxUrgencyAssign"><div class="cellIn">Urgency</div><span title="Click to sort">^</span></th>'
		+ '<th sortfield=".pxAssignedUserName"><div class="cellIn">Owner</div><a href="#" id="pui_filter" title="Click to filter">f</a></th>'
		+ '</tr></thead><tbody>' + PR.cases.gridRows(cases) + '</tbody></table>'
		+ (cases.length ? '' : '<div node_name="pyGridNoResultsMessageWithIcon"><div class="dataLabelRead">No work assigned</div></div>');
};

/** Links of work items open their case. */
PR.cases.caseLinks = function (root) {
	PR.$$('a[data-case]', root).forEach(function (a) {
		a.onclick = function (e) { e.preventDefault(); PR.cases.openCase(a.getAttribute('data-case')); };
	});
};

/** A column filter pop-over with Apply and Cancel. */
PR.cases.filterPopover = function (root, trigger) {
	trigger.onclick = function (e) {
		e.preventDefault();
		var pop = PR.$('#_popOversContainer', root) || root.appendChild(document.createElement('div'));
		pop.id = '_popOversContainer';
		pop.innerHTML = '<label for="pySearchText">Search</label><input type="text" name="$PFilterCriteria$pySearchText"><input type="checkbox" name="$PFilterCriteria$l1">'
			+ '<button type="button" class="pzhc pzbutton">Apply</button><button type="button" class="pzhc pzbutton">Cancel</button>';
		PR.show(pop);
		PR.$$('button', pop).forEach(function (b) { b.onclick = function () { PR.hide(pop); }; });
	};
};

PR.cases.worklist = function (root) {
	var mine = PR.list({ kind: 'case', owner: PR.cases.op().name }).filter(PR.cases.isOpen);
	root.innerHTML = '<div data-node-id="pyWorkListWidget"><h2>My Worklist</h2>'
		+ '<a href="#" title="Refresh list" id="refreshList">Refresh</a> <button type="button" class="pzhc pzbutton" id="refreshListBtn">Refresh list</button>'
		+ PR.cases.grid(mine) + '</div><div id="myCases"></div>';
	PR.$('#refreshList', root).onclick = function (e) { e.preventDefault(); PR.cases.worklist(root); };
	PR.$('#refreshListBtn', root).onclick = function () { PR.cases.worklist(root); };
	PR.cases.filterPopover(root, PR.$('#pui_filter', root));
	PR.cases.caseLinks(root);
	PR.cases.myCases(PR.$('#myCases', root));
};

/** My cases: the cases the operator created, with quick (ad hoc) create and a context menu. */
PR.cases.myCases = function (root) {
	var cases = PR.list({ kind: 'case', createdBy: PR.cases.op().name });
	root.innerHTML = '<h2>My Cases</h2><input type="text" id="pyTopCaseClassName" placeholder="Type here to create a case"> '
		+ '<button type="button" class="pzhc pzbutton" data-click="pyMyCasesWidgetCreateQuickCase">Create ad-hoc case</button> '
		+ '<button type="button" data-click="pxRefreshMyCasesWidget" id="refreshMyCases">Refresh</button>'
		+ '<div data-node-id="pyMyCasesWidget" node_name="pyMyCases"><div node_name="pyShowMyCases7">'
		+ '<table pl_prop="D_pyMyCasesTree"><thead><tr><th sortfield=".pyLabel"><div class="oflowDiv">Name</div><a href="#" id="pui_filter">f</a></th>'
		+ '<th sortfield=".pyID"><div class="cellIn">Case</div></th><th><div class="cellIn">Status</div></th></tr></thead><tbody>'
		+ cases.map(function (c) {
			return '<tr id="$PD_pyMyCasesTree$ppxResults$l' + PR.esc(c.id) + '"><td><div node_name="pyDisplayCaseName" data-mycase="' + PR.esc(c.id) + '">'
				+ '<span>' + PR.esc(PR.cases.title(c)) + '</span></div></td><td><span>' + PR.esc(c.caseId) + '</span></td>'
				+ '<td><span>' + PR.esc(c.status) + '</span></td></tr>';
		}).join('') + '</tbody></table>' + (cases.length ? '' : '<div node_name="pyGridNoResultsMessageWithIcon"><div>No cases</div></div>')
		+ '</div></div>';
	var redraw = function () { PR.cases.myCases(root); };
	var quick = function () {
		var name = PR.$('#pyTopCaseClassName', root).value;
		if (name) { PR.cases.create('Ad hoc', { label: name, steps: 'Complete tasks' }); }
		redraw();
	};
	PR.$('[data-click=pyMyCasesWidgetCreateQuickCase]', root).onclick = quick;
	PR.$('#refreshMyCases', root).onclick = redraw;
	PR.cases.filterPopover(root, PR.$('#pui_filter', root));
	PR.$$('[data-mycase]', root).forEach(function (el) {
		var id = el.getAttribute('data-mycase');
		var confirm = function (what, status) {
			PR.modal(what, '<div>Are you sure you want to complete</div><div>' + PR.esc(PR.cases.title(PR.get(id))) + '</div>', function () {
				PR.cases.resolve(PR.get(id), status);
				redraw();
			});
		};
		el.onclick = function () {
			var c = PR.get(id);
			PR.modal('Case Preview', '<nobr>Case Preview</nobr><h3>Case Details</h3><div node_name="pyCaseSummary"><span>Status</span><div>'
				+ PR.esc(c.status) + '</div></div>');
		};
		PR.menuTrigger(el, [['Open', function () { PR.cases.openCase(id); }],
			['Complete Item', function () { confirm('Complete Item', 'Resolved-Completed'); }],
			['Withdraw Item', function () { confirm('Withdraw Item', 'Resolved-Withdrawn'); }],
			['Actions', ['Ad Hoc Case Dashboard', 'Create Tasks', 'Create Ad Hoc Case', 'Resolve Case'].map(function (a) {
				return [a, function () {
					if (a === 'Resolve Case') {
						PR.modal(a, '<span class="assignment_title">Resolve Case</span><label for="pyResolvedStatus">Resolution</label>'
							+ '<select id="pyResolvedStatus"><option value="Resolved-Completed">Resolved-Completed</option></select>', function (f) {
							PR.cases.resolve(PR.get(id), f.pyResolvedStatus);
							redraw();
						});
					} else if (a === 'Create Ad Hoc Case') {
						PR.modal(a, '<label><span class="iconRequired standard_iconRequired">Name</span></label>'
							+ '<input type="text" id="pyLabel" placeholder="Provide name of ad hoc case"><label for="pyDescription">Description</label>'
							+ '<textarea id="pyDescription"></textarea>', function (f) {
							PR.cases.create('Ad hoc', { label: f.pyLabel, description: f.pyDescription, parent: id, steps: 'Complete tasks' });
							redraw();
						});
					} else {
						PR.modal(a, '<span class="assignment_title">' + PR.esc(a) + '</span><div node_name="pyCaseActionArea"><div string_type="label">'
							+ PR.esc(PR.cases.title(PR.get(id))) + '</div></div><a href="#" data-click="pyCreateAdHocTasks">Add tasks</a>'
							+ ' <a href="#" data-click="pyAttachContent">Add file</a>');
					}
				}];
			})]], true);
	});
};

/* ---------- bulk actions (page.BulkActions, CaseWorkerPortal.BulkActions) ---------- */

PR.cases.bulkProperties = ['pyStatusWork', 'pyLabel', 'pyDescription', 'pyID'];
PR.cases.bulkField = { pyStatusWork: 'status', pyLabel: 'label', pyDescription: 'description', pyID: 'caseId' };

PR.cases.bulk = function (root, onClose) {
	var types = PR.cases.types();
	root.innerHTML = '<div node_name="pyBulkActionsWrapperHeader"><div>Bulk actions</div>'
		+ '<button type="button" class="pzhc pzbutton" data-click="doClose" title="Close this item" id="bulkClose">Close</button></div>'
		+ '<div node_name="pzBulkActions"><div>Bulk</div>'
		+ ['Create', 'Update', 'Process'].map(function (a) {
			return '<input type="radio" name="pyBulkAction" id="pyBulkAction' + a + '" value="' + a + '"><label class="radio" for="pyBulkAction' + a + '">' + a + '</label> ';
		}).join('')
		+ '<div class="bulk-create" style="display: none;"><div class="field-item">Create Cases</div>'
		+ '<label for="pyCaseType"><span>Case Type</span></label><select id="pyCaseType">'
		+ types.map(function (t) { return '<option>' + PR.esc(t.name) + '</option>'; }).join('') + '</select> <a href="#" id="addCase">+ Add Case</a>'
		+ '<table class="bulk-rows"><tbody></tbody></table>'
		+ '<button type="button" class="pzhc" id="createCases"><div class="pzbtn-mid">Create Cases</div></button> '
		+ '<button type="button" class="pzhc" id="clearCases"><div class="pzbtn-mid">Clear</div></button><div class="bulk-created"></div></div>'
		+ '<div class="bulk-filter" style="display: none;"><div>Update Cases</div><label>Process Cases</label>'
		+ '<table><thead><tr><th><div>Filter property</div></th><th><div>Condition</div></th><th><div>Filter Value</div></th></tr></thead>'
		+ '<tbody class="filters"><tr><td>No filter applied.</td></tr></tbody></table><a href="#" id="addFilter">+ Add Filter</a> '
		+ '<button type="button" class="pzhc" id="filterCases"><div class="pzbtn-mid">Filter Cases</div></button>'
		+ '<div class="bulk-found"></div></div></div>';
	var rows = PR.$('.bulk-rows tbody', root);
	PR.$$('input[name=pyBulkAction]', root).forEach(function (r) {
		r.onchange = function () {
			if (r.value === 'Create') { PR.show(PR.$('.bulk-create', root)); PR.hide(PR.$('.bulk-filter', root)); } else { PR.hide(PR.$('.bulk-create', root)); PR.show(PR.$('.bulk-filter', root)); }
		};
	});
	PR.$('#bulkClose', root).onclick = onClose;
	PR.$('#addCase', root).onclick = function (e) {
		e.preventDefault();
		var n = rows.children.length + 1;
		var tr = document.createElement('tr');
		tr.innerHTML = '<td><input type="text" id="pyLabel' + n + '"></td><td><textarea id="pyDescription' + n + '"></textarea></td>'
			+ '<td><select id="pyStatusWork' + n + '"><option>New</option><option>Open</option><option>Pending</option></select></td>';
		rows.appendChild(tr);
	};
	PR.$('#clearCases', root).onclick = function () { rows.innerHTML = ''; };
	PR.$('#createCases', root).onclick = function () {
		var made = PR.$$('tr', rows).map(function (tr, i) {
			var n = i + 1;
			return PR.cases.create(PR.$('#pyCaseType', root).value, { label: PR.$('#pyLabel' + n, tr).value || PR.$('#pyCaseType', root).value,
				description: PR.$('#pyDescription' + n, tr).value, status: PR.$('#pyStatusWork' + n, tr).value });
		});
		rows.innerHTML = '';
		PR.$('.bulk-created', root).innerHTML = made.map(function (c) {
			return '<a href="#" data-case="' + PR.esc(c.id) + '">' + PR.esc(c.caseId) + '</a>';
		}).join(' ');
		PR.cases.caseLinks(PR.$('.bulk-created', root));
	};
	var filters = PR.$('.filters', root);
	PR.$('#addFilter', root).onclick = function (e) {
		e.preventDefault();
		if (filters.querySelector('td[colspan], td:only-child')) { filters.innerHTML = ''; }
		var n = filters.children.length + 1;
		var tr = document.createElement('tr');
		tr.innerHTML = '<td><input type="text" id="pyFilterName' + n + '"><div class="suggest"></div></td>'
			+ '<td><select id="pyTempOperatorString"><option>Is equal</option></select></td>'
			+ '<td><div node_name="pyDisplayPropertyTypeInBulkProcessNonSpl"><input type="text" id="pyFilterValue' + n + '" value=""></div></td>'
			+ '<td><a href="#" class="iconDelete">x</a></td>';
		filters.appendChild(tr);
		var input = PR.$('input', tr);
		input.addEventListener('keydown', function () {
			setTimeout(function () {
				PR.$('.suggest', tr).innerHTML = PR.cases.bulkProperties.filter(function (p) {
					return p.toLowerCase().indexOf(input.value.toLowerCase()) >= 0;
				}).map(function (p) { return '<span class="suggest-item"><span>' + p + '</span></span>'; }).join('');
				PR.$$('.suggest-item', tr).forEach(function (s) {
					s.onclick = function () { input.value = s.textContent; input.setAttribute('value', input.value); PR.$('.suggest', tr).innerHTML = ''; };
				});
			}, 0);
		});
		PR.$('.iconDelete', tr).onclick = function (ev) { ev.preventDefault(); filters.removeChild(tr); };
	};
	PR.$('#filterCases', root).onclick = function () {
		var found = PR.list({ kind: 'case' }).filter(function (c) {
			return PR.$$('tr', filters).every(function (tr) {
				var name = PR.$('input[id^=pyFilterName]', tr);
				var value = PR.$('input[id^=pyFilterValue]', tr);
				return !name || !PR.cases.bulkField[name.value] || c[PR.cases.bulkField[name.value]] === value.value;
			});
		});
		PR.$('.bulk-found', root).innerHTML = '<table><thead><tr><th data-attribute-name="ID"><div>ID</div><a href="#">f</a></th>'
			+ '<th><div>Name</div></th><th><div>Description</div></th><th data-attribute-name="Urgency"><div>Urgency</div><a href="#">f</a></th>'
			+ '<th data-attribute-name="Processing Results"><div>Processing Results</div><a href="#">f</a></th></tr></thead><tbody>'
			+ found.map(function (c) {
				return '<tr><td><a href="#" data-case="' + PR.esc(c.id) + '">' + PR.esc(c.caseId) + '</a></td><td>' + PR.esc(c.label)
					+ '</td><td>' + PR.esc(c.description) + '</td><td>' + PR.esc(c.urgency) + '</td><td></td></tr>';
			}).join('') + '</tbody></table>'
			+ (found.length ? '' : '<label>No results were found for the specified filter criteria</label>');
		PR.cases.caseLinks(PR.$('.bulk-found', root));
	};
};

/* ---------- profile (EndUsersProfile, CaseWorkerProfile) ---------- */

PR.cases.profile = function (root) {
	var op = PR.get(PR.cases.op().id);
	var skills = (op.skills || '').split(',').filter(function (s) { return s; });
	root.innerHTML = '<span class="workarea_header_titles">User profile</span>'
		+ '<div title="Edit picture"><i class="icons avatar name-m" title="' + PR.esc(op.fullName) + '"></i></div>'
		+ '<button type="button" class="pzhc pzbutton" id="profileActions">Actions</button>'
		+ '<div class="card"><a href="#" name="pyUserCardDesc_D_pzOperatorInfo_1" id="aboutLink">' + PR.esc(op.fullName) + '</a>'
		+ '<div class="unavailable">' + (op.unavailableFrom1 ? 'Unavailable from ' + PR.esc(op.unavailableFrom1) + ' to ' + PR.esc(op.unavailableTo1)
			+ (op.substituteType ? ', substitute: ' + PR.esc(op.substituteType) : '') : 'Available') + '</div>'
		+ '<div class="skills">' + PR.esc(skills.join(', ')) + '</div></div>'
		+ '<h2>Work</h2><button type="button" title="Toggle pulse" id="profilePulseToggle">Pulse</button><div id="profilePulse"></div>';
	var redraw = function () { PR.cases.opRec = null; PR.cases.profile(root); };
	PR.menuTrigger(PR.$('#profileActions', root), [
		['Edit profile', function () {
			var d = PR.modal('Edit profile', '<div node_name="pzEditOperator"><h2>Personal information</h2><label for="pyFullName">Name</label>'
				+ '<input type="text" id="pyFullName" value="' + PR.esc(op.fullName) + '"><h2>Professional information</h2>'
				+ '<h2>Skills</h2><a href="#" id="newSkill">+ New skill</a><div class="skill-rows"></div></div>', function (f) {
				var s = [];
				for (var k in f) { if (/^pySkillLabel/.test(k) && f[k]) { var r = f[k.replace('Label', 'Rating')]; s.push(r ? f[k] + ' (' + r + ')' : f[k]); } }
				PR.save({ id: op.id, fullName: f.pyFullName, skills: skills.concat(s).join(',') });
				redraw();
			});
			PR.$('#newSkill', d).onclick = function (e) {
				e.preventDefault();
				var n = PR.$$('input[id^=pySkillLabel]', d).length + 1;
				var row = document.createElement('div');
				row.innerHTML = '<input type="text" id="pySkillLabel' + n + '" data-values="Java,Selenium,Testing"><input type="text" id="pySkillRating' + n + '">';
				PR.$('.skill-rows', d).appendChild(row);
			};
		}],
		['Availability', function () {
			PR.modal('Availability', '<div node_name="pyOperatorAvailability"><h2>User unavailability</h2><a href="#">Add dates when unavailable</a>'
				+ '<table><thead><tr><th><div class="cellIn">From</div></th><th><div class="cellIn">To</div></th></tr></thead><tbody><tr>'
				+ '<td><span id="$PpyUnavailable$l1$ppyUnavailableFromSpan"><input type="text" id="pyUnavailableFrom1"><img alt="" src="data:,"></span></td>'
				+ '<td><span id="$PpyUnavailable$l1$ppyUnavailableToSpan"><input type="text" id="pyUnavailableTo1"><img alt="" src="data:,"></span></td>'
				+ '</tr></tbody></table><label for="pySubstituteType">Substitute operator type</label><select id="pySubstituteType">'
				+ '<option></option><option>Operator</option><option>Decision tree</option></select>'
				+ '<label for="pyDecisionTreeName">Decision tree to find substitute</label><input type="text" id="pyDecisionTreeName">'
				+ '<label for="pyTempText">Default to assignee</label><input type="text" id="pyTempText"></div>', function (f) {
				PR.save({ id: op.id, unavailableFrom1: f.pyUnavailableFrom1, unavailableTo1: f.pyUnavailableTo1, substituteType: f.pySubstituteType });
				redraw();
			});
		}]]);
	PR.$('#aboutLink', root).onclick = function (e) {
		e.preventDefault();
		PR.modal('About', '<label for="pyDescription">Description</label><div>' + PR.esc(op.fullName) + ', ' + PR.esc(op.orgUnit) + '</div>');
	};
	var pulse = PR.$('#profilePulse', root);
	PR.cases.pulse(pulse, 'operator:' + op.name);
	PR.$('#profilePulseToggle', root).onclick = function () { if (PR.shown(pulse)) { PR.hide(pulse); } else { PR.show(pulse); } };
};

/* ---------- teams (MyTeams, MyTeamsOnUserPortal) ---------- */

PR.cases.teamDialog = function (team, onSaved) {
	var t = team || {};
	PR.modal(team ? 'Edit team' : 'Add team', '<label>Name</label><input type="text" data-test-id="20150806213521079953452" id="pyTeamName" value="'
		+ PR.esc(t.name) + '"><label for="pyDescription">Description</label><input type="text" id="pyDescription" value="' + PR.esc(t.description)
		+ '"><label>Manager</label><input type="text" data-test-id="20150806213521080155605" id="pyTeamManager" data-source="operator:name" value="'
		+ PR.esc(t.manager) + '">', function (f) {
		if (!f.pyTeamName) { return false; }
		onSaved(PR.save({ id: t.id, kind: 'team', name: f.pyTeamName, description: f.pyDescription, manager: f.pyTeamManager,
			members: t.members || PR.cases.op().name }));
	});
};

PR.cases.teams = function (root) {
	var teams = PR.list({ kind: 'team' });
	root.innerHTML = '<h2 class="header-title">My Teams</h2><button type="button" class="Strong pzhc pzbutton" id="addTeam">Add team</button> '
		+ '<i class="icons team" title="Default team">T</i> <button type="button" title="Toggle pulse" id="teamsPulseToggle">Pulse</button>'
		+ '<div class="teams">' + teams.map(function (t) {
			return '<div class="team"><span data-team="' + PR.esc(t.id) + '">' + PR.esc(t.name) + '</span> <i>' + PR.esc(t.description) + '</i></div>';
		}).join('') + '</div><div id="teamsPulse"></div>';
	PR.$('#addTeam', root).onclick = function () { PR.cases.teamDialog(null, function () { PR.cases.teams(root); }); };
	PR.$$('[data-team]', root).forEach(function (s) {
		s.onclick = function () {
			if (PR.cases.inline) { return PR.cases.inline('team', s.getAttribute('data-team')); }
			/* the team opens in the list's own frame, where its dialogs are looked for */
			PR.setTabTitle(s.textContent);
			window.location.href = PR.url('cases/page.html', { view: 'team', id: s.getAttribute('data-team') });
		};
	});
	var pulse = PR.$('#teamsPulse', root);
	PR.cases.pulse(pulse, 'teams');
	PR.$('#teamsPulseToggle', root).onclick = function () { if (PR.shown(pulse)) { PR.hide(pulse); } else { PR.show(pulse); } };
};

PR.cases.team = function (root, id) {
	var t = PR.get(id);
	if (!t) { root.innerHTML = '<div class="empty">This team was deleted</div>'; return; }
	var members = (t.members || '').split(',').filter(function (m) { return m; });
	root.innerHTML = '<span class="workarea_header_titles">' + PR.esc(t.name) + '</span> <div class="team-desc">' + PR.esc(t.description) + '</div>'
		+ '<div class="team-manager">Manager: <span id="manager_locale">' + PR.esc(t.manager) + '</span></div>'
		+ '<button type="button" class="pzhc pzbutton" id="teamActions">Actions</button>'
		+ '<h2 class="header-title">Team members</h2><a href="#" id="editMembers">Edit</a><div class="members">'
		+ members.map(function (m) { return '<div><a href="#">' + PR.esc(m) + '</a> <span id="User_locale">User</span></div>'; }).join('') + '</div>'
		+ '<h2 class="header-title">Work queues</h2><button type="button" title="Toggle pulse" id="teamPulseToggle">Pulse</button><div id="teamPulse"></div>';
	var redraw = function () { PR.cases.team(root, id); };
	PR.menuTrigger(PR.$('#teamActions', root), [
		['Edit team information', function () { PR.cases.teamDialog(PR.get(id), redraw); }],
		['Delete team', function () {
			PR.modal('Delete team', '<label>Reason</label><textarea data-test-id="20160502061907088090745" id="pyReason"></textarea>', function () {
				PR.remove(id);
				redraw();
			});
		}]]);
	PR.$('#editMembers', root).onclick = function (e) {
		e.preventDefault();
		PR.modal('Edit members', '<label>Members</label><input type="text" id="pyMembers" value="' + PR.esc(t.members) + '">', function (f) {
			PR.save({ id: id, members: f.pyMembers });
			redraw();
		});
	};
	var pulse = PR.$('#teamPulse', root);
	PR.cases.pulse(pulse, 'team:' + id);
	PR.$('#teamPulseToggle', root).onclick = function () { if (PR.shown(pulse)) { PR.hide(pulse); } else { PR.show(pulse); } };
};

/* ---------- tags (ManagerPortal.Tags) ---------- */

PR.cases.tags = function (root, shown) {
	var posts = PR.list({ kind: 'pulse' });
	var tags = {};
	posts.forEach(function (p) { (p.tags || '').split(',').forEach(function (t) { if (t) { tags[t] = true; } }); });
	root.innerHTML = '<span class="workarea_header_titles">Tags</span><input type="text" id="pyTagName" data-test-id="201510130711040517220880" placeholder="Search tags">'
		+ '<div>Recently added</div><div>Most used</div><div node_name="pzTagDashboardRecent"><div>Recently viewed</div><div>Me</div><a href="#">Anyone</a></div>'
		+ '<div class="tags">' + Object.keys(tags).map(function (t) { return '<span class="tag" data-tag="' + PR.esc(t) + '">' + PR.esc(t) + '</span> '; }).join('') + '</div>'
		+ (shown ? '<h2 class="tag-heading">' + PR.esc(shown) + '</h2><div class="tagged">' + posts.filter(function (p) {
			return (',' + p.tags + ',').indexOf(',' + shown + ',') >= 0;
		}).map(function (p) { return '<div class="pulse-display-post">' + PR.esc(p.message) + '</div>'; }).join('') + '</div>' : '');
	PR.$$('[data-tag]', root).forEach(function (s) { s.onclick = function () { PR.cases.tags(root, s.getAttribute('data-tag')); }; });
	PR.$('#pyTagName', root).addEventListener('keydown', function (e) {
		if (e.key === 'Enter') { PR.cases.tags(root, this.value); }
	});
};

/* ---------- dashboard (ManagerPortal.Dashboard) ---------- */

PR.cases.PAGE = 3;

PR.cases.dashboard = function (root, page, user) {
	page = page || 0;
	var op = PR.cases.op();
	var dash = PR.find({ kind: 'dashboard', operator: op.name }) || { template: 'Two column', slot1: '', slot2: '' };
	var open = PR.list({ kind: 'case' }).filter(function (c) { return PR.cases.isOpen(c) && (!user || c.owner === user); });
	var shown = open.slice(page * PR.cases.PAGE, (page + 1) * PR.cases.PAGE);
	var owners = {};
	open.forEach(function (c) { if (c.owner) { owners[c.owner] = true; } });
	root.innerHTML = '<div node_name="pyUserDashboardHeader"><a href="#" title="Edit dashboard" id="editDashboard">Edit</a> <span>' + PR.esc(dash.template) + '</span></div>'
		+ '<div class="editing" style="display: none;"><h2>Current template</h2><a href="#" id="switchTemplate">Switch template</a> '
		+ '<button type="button" id="publish">Publish</button><button type="button" aria-haspopup="true" id="publishMenu">v</button> '
		+ '<button type="button" class="pzhc pzbutton" id="discard">Discard</button> <a href="#" id="cancelEdit">Cancel</a><h2>Widgets</h2></div>'
		+ [1, 2].map(function (n) {
			return '<div class="content-item content-sub_section item-' + n + '"><h2>Slot ' + n + '</h2><span>' + (n === 1 ? 'Right column' : '') + '</span>'
				+ '<a href="#" name="$PpyUserDashboard$ppySlots(' + n + ')$pAddWidget" title="Add widgets" class="addWidget" data-slot="' + n + '">Add widget(s)</a>'
				+ '<div class="widgets">' + (dash['slot' + n] || '').split(',').filter(function (w) { return w; }).map(function (w) {
					return '<div class="widget"><a href="#">' + PR.esc(w) + '</a> <a href="#" title="Delete this widget" data-w="' + PR.esc(w) + '">x</a></div>';
				}).join('') + '</div></div>';
		}).join('')
		+ '<h2 class="header-title">Urgent work</h2>'
		+ '<div data-node-id="pxDisplayStagesReport"><div>Case stages for</div><select id="pyCurrentCase">'
		+ PR.cases.types().map(function (t) { return '<option value="' + PR.esc(t.name) + '">' + PR.esc(t.name) + '</option>'; }).join('') + '</select></div>'
		+ '<div node_name="pyWorkListWidgetGridsAuto">' + (user ? '<div>Workbasket:</div>' : '')
		+ '<a href="#" data-click="pxRefreshWorklistWidget" title="Refresh list" id="dashRefresh">Refresh</a>' + PR.cases.grid(shown)
		+ ((page + 1) * PR.cases.PAGE < open.length ? '<a href="#" title="Next Page" id="nextPage">&gt;</a>' : '') + '</div>'
		+ '<h2 class="header-title">Team members</h2>' + Object.keys(owners).map(function (o) {
			return '<span data-type="worklist" data-name="' + PR.esc(o) + '">' + PR.esc(o) + '</span> ';
		}).join('')
		+ '<h2 class="header-title">Work queues</h2>' + PR.list({ kind: 'team' }).map(function (t) {
			return '<span id="default_locale" data-queue="' + PR.esc(t.name) + '">' + PR.esc(t.name) + '</span> ';
		}).join('');
	var redraw = function () { PR.cases.dashboard(root, page, user); };
	var editing = PR.$('.editing', root);
	var save = function (f) { f.kind = 'dashboard'; f.operator = op.name; f.id = dash.id; dash = PR.save(f); };
	PR.$('#editDashboard', root).onclick = function (e) { e.preventDefault(); PR.show(editing); };
	PR.$('#cancelEdit', root).onclick = function (e) { e.preventDefault(); PR.hide(editing); };
	PR.$('#publish', root).onclick = function () { PR.hide(editing); redraw(); };
	PR.$('#discard', root).onclick = function () { PR.hide(editing); };
	PR.menuTrigger(PR.$('#publishMenu', root), [['Publish to default', function () { PR.hide(editing); }]]);
	PR.$('#switchTemplate', root).onclick = function (e) {
		e.preventDefault();
		var d = PR.modal('Select template', ['Two column', 'Three column', 'One column'].map(function (t) {
			return '<div node_name="pzUserDashboardTemplatePicker"><span>' + t + '</span><img alt="" src="data:," data-t="' + t + '"></div>';
		}).join('') + '<button type="button" title="close modal" onclick="PR.closeModal()">x</button>');
		PR.$$('img[data-t]', d).forEach(function (img) {
			img.onclick = function () { save({ template: img.getAttribute('data-t') }); PR.closeModal(); redraw(); PR.show(PR.$('.editing', root)); };
		});
	};
	PR.$$('a.addWidget', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			var slot = 'slot' + a.getAttribute('data-slot');
			var d = PR.modal('Add widgets', ['Case lifecycle', 'Worklist', 'Pulse', 'Team members', 'Workbaskets', 'Report widget'].map(function (w) {
				return '<div node_name="pzUserDashboardWidgetCard" class="widget_display"><a href="#">' + w + '</a><input type="checkbox" data-w="' + w + '">'
					+ '<span>' + w + ' widget</span></div>';
			}).join('') + '<button type="button" title="Add selected" id="addSelected">Add selected</button>'
				+ '<button type="button" title="close modal" onclick="PR.closeModal()">x</button>');
			PR.$('#addSelected', d).onclick = function () {
				var f = {};
				f[slot] = (dash[slot] ? dash[slot].split(',') : []).concat(PR.$$('input[data-w]:checked', d).map(function (c) { return c.getAttribute('data-w'); })).join(',');
				save(f);
				PR.closeModal();
				redraw();
				PR.show(PR.$('.editing', root));
			};
		};
	});
	PR.$$('a[data-w]', root).forEach(function (a) {
		a.onclick = function (e) {
			e.preventDefault();
			var f = {};
			[1, 2].forEach(function (n) { f['slot' + n] = (dash['slot' + n] || '').split(',').filter(function (w) { return w && w !== a.getAttribute('data-w'); }).join(','); });
			save(f);
			redraw();
		};
	});
	PR.$('#dashRefresh', root).onclick = function (e) { e.preventDefault(); redraw(); };
	if (PR.$('#nextPage', root)) { PR.$('#nextPage', root).onclick = function (e) { e.preventDefault(); PR.cases.dashboard(root, page + 1, user); }; }
	PR.$$('[data-type=worklist]', root).forEach(function (s) { s.onclick = function () { PR.cases.dashboard(root, 0, s.getAttribute('data-name')); }; });
	PR.$$('[data-queue]', root).forEach(function (s) { s.onclick = function () { PR.cases.dashboard(root, 0, s.getAttribute('data-queue')); }; });
	PR.cases.caseLinks(root);
};

/* ---------- calendar (CaseWorkerPortal.Calendar) ---------- */

PR.cases.calendar = function (root) {
	var d = new Date();
	root.innerHTML = '<h2>Calendar</h2><span id="CalView_CurrentDateDisplay">' + d.toDateString() + '</span> '
		+ ['Day', 'Week', 'Month'].map(function (v) { return '<button type="button" title="' + v + ' view">' + v + '</button>'; }).join(' ')
		+ '<table><thead><tr>' + ['Sun', 'Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat'].map(function (n) { return '<th title="' + n + '"><div>' + n + '</div></th>'; }).join('')
		+ '</tr></thead></table><div class="deadlines">' + PR.list({ kind: 'case', owner: PR.cases.op().name }).filter(PR.cases.isOpen).map(function (c) {
			return '<div>' + PR.esc(PR.cases.title(c)) + '</div>';
		}).join('') + '</div>';
};

/* ---------- one view in a page (cases/page.html?view=...) ---------- */

PR.cases.views = {
	worklist: function (root) { PR.cases.worklist(root); },
	dashboard: function (root) { PR.cases.dashboard(root); },
	teams: function (root) { PR.cases.teams(root); },
	team: function (root) { PR.cases.team(root, PR.param('id')); },
	pulse: function (root) { PR.cases.pulse(root, 'all'); },
	tags: function (root) { PR.cases.tags(root); },
	profile: function (root) { PR.cases.profile(root); },
	bulk: function (root) { PR.cases.bulk(root, function () { PR.closeTab(); }); },
	reports: function (root) { PR.reports.browser(root); }
};
