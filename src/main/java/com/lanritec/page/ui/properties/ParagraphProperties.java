/*
 * Declares how tests set a paragraph control's rule and open that rule. The paragraph's input id
 * and open-icon XPath are supplied as constants.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.ri.ui.Paragraph;

public interface ParagraphProperties extends Properties {

	String VERSION = "$Id: ParagraphProperties.java 151629 2015-09-02 05:51:46Z DeveloperThree $";
	
	String PARAGRAPH_INPUT_ID = "pyValue";
	String OPEN_PARAGRAPH_ICON_XPATH="//span[@class='iconOpenRule']";

	public void setParagraphRule(String paragraphRule);
	
	public Paragraph openParagraphRule();
}
