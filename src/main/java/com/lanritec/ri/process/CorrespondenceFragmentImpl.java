/*
 * Implements a correspondence fragment form whose editor is created on first request and then
 * reused. Its save switches to the active frame before the inherited save runs.
 */
package com.lanritec.ri.process;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.page.PegaCKEditorImpl;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

public class CorrespondenceFragmentImpl extends RuleInstanceImpl implements CorrespondenceFragment {
	String COPYRIGHT = "Copyright (c) 2014  Acme Software Inc.";
	String VERSION = "$Id: CorrespondenceFragmentImpl.java 162485 2015-11-10 03:24:34Z AlexRivera $";
	private PegaCKEditor pegaCKEditor = null;

	public CorrespondenceFragmentImpl(WebElement elmt) {
		super(elmt);
	}

	public CorrespondenceFragmentImpl(WebElement elmt, String elmtId) {
	    super(elmt, elmtId);		
	}

	@Override
	public PegaCKEditor getPegaCKEditor() {
		// Built lazily and bound to this instance; later calls return the same editor object.
		if (pegaCKEditor == null) {
			pegaCKEditor = new PegaCKEditorImpl(this);
		}
		return pegaCKEditor;
	}

	/**
	 * The switch comes first so the inherited save works in the frame now active.
	 */
	@Override
	public void save(){
		pegaDriver.switchToActiveFrame();
		super.save();
	}
}
