/*
 * Implements a correspondence form whose rich-text editor is built on first request, bound to this
 * instance, and returned again by later calls.
 */
package com.lanritec.ri.process;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.page.PegaCKEditorImpl;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

public class CorrespondenceImpl extends RuleInstanceImpl implements Correspondence {
	String COPYRIGHT = "Copyright (c) 2015  Acme Software Inc.";
	String VERSION = "$Id: CorrespondenceImpl.java 162485 2015-11-10 03:24:34Z AlexRivera $";
	
	/**
	 * Stays null until getRichTextEditor first runs.
	 */
	private PegaCKEditor pegaCKEditor = null;
	
	public CorrespondenceImpl(WebElement elmt) {
		super(elmt);
	}


	public CorrespondenceImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public PegaCKEditor getRichTextEditor() {
		if (pegaCKEditor == null) {
			pegaCKEditor = new PegaCKEditorImpl(this);
		}
		return pegaCKEditor;
	}

}
