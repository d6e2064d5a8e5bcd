/*
 * Declares a rule instance that exposes a rich-text editor handle for its content.
 */
package com.lanritec.ri.ui;

import com.lanritec.page.PegaCKEditor;
import com.lanritec.ri.RuleInstance;

public interface Paragraph extends RuleInstance {
	public static final String VERSION = "$Id: Paragraph.java 162485 2015-11-10 03:24:34Z JaneDoe $";

	public PegaCKEditor getRichTextEditor();
}
