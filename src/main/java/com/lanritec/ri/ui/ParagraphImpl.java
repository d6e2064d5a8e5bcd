/*
 * Wraps a paragraph rule element and hands out a single rich-text editor handle bound to this
 * instance.
 */
package com.lanritec.ri.ui;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.page.PegaCKEditorImpl;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.WebElement;

public class ParagraphImpl extends RuleInstanceImpl implements Paragraph {
	public static final String VERSION = "$Id: ParagraphImpl.java 162485 2015-11-10 03:24:34Z JaneDoe $";
	boolean	isSourceModeEnabled = false;
	private PegaCKEditor pegaCKEditor=null;
	
	@Override
	public PegaCKEditor getRichTextEditor() {
		// created lazily on first use
		if(pegaCKEditor == null) {
			// The editor is built on the first call, and later calls return the same object, so
			// any state it holds carries across calls.
			pegaCKEditor = new PegaCKEditorImpl(this);
		}
		
	    return pegaCKEditor;
	}

	
	public ParagraphImpl(WebElement elmt) {
		super(elmt);
	}
	
	public ParagraphImpl(WebElement elmt,String elmtId) {
		super(elmt,elmtId);
	}
	
}
