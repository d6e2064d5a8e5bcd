/*
 * Declares a rule instance that hands out a rich-text editor through getRichTextEditor.
 */
package com.lanritec.ri.process;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.ri.RuleInstance;

public interface Correspondence extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2015  Acme Software Inc.";
	public static final String VERSION = "$Id: Correspondence.java 162485 2015-11-10 03:24:34Z AlexRivera $";
	
	public PegaCKEditor getRichTextEditor();
}
