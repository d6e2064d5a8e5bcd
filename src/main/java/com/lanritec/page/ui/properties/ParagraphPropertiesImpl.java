/*
 * Drives a paragraph field's properties dialog through the web driver: entering the paragraph
 * rule, choosing a visibility condition and opening the referenced rule. Both setters end by
 * typing a value followed by TAB, which moves focus out of the field, and then wait for the
 * document to be ready before returning. openParagraphRule clicks the open-rule icon and returns a
 * Paragraph bound to whichever frame is active after that click.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.ui.Paragraph;
import com.lanritec.ri.ui.ParagraphImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Paragraph implementation class for Paragraph Field Properties.
 * 
 */
public class ParagraphPropertiesImpl extends PropertiesImpl implements ParagraphProperties {

	/**
	 * public static final VERSION field
	 */
	public static final String VERSION = "$Id: ParagraphPropertiesImpl.java 154406 2015-09-20 18:10:38Z JaneDoe $"; //$NON-NLS-1$

	private PegaWebDriver pegaDriver;

	/**
	 * Instantiates a new paragraph properties impl.
	 *
	 * @param elmt the elmt
	 */
	public ParagraphPropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		this.pegaDriver = elmt.getTestEnvironment().getPegaDriver();

	}

	@Override
	public void setParagraphRule(String ruleName) {
		elmt.findElement(By.id(PARAGRAPH_FIELD_ID)).sendKeys(ruleName + Keys.TAB);
		// Waits up to the given limit of 2 for the page to settle after the rule name is
		// committed.
		this.pegaDriver.waitForDocStateReady(2);
	}

	@Override
	public void setVisibility(VisibilityCondition conditionType, String condition) {
		elmt.findSelectBox(By.id(VISIBILITY_DROPDOWN_ID)).click();
		elmt.findSelectBox(By.id(VISIBILITY_DROPDOWN_ID)).selectByVisibleText(conditionType.getName());
		// The fixed sleep and then the readiness wait both run before the condition input is
		// looked up by id.
		this.pegaDriver.handleWaits().sleep(2L);
		this.pegaDriver.waitForDocStateReady();
		elmt.findElement(By.id(VISIBILITY_INPUT_ID)).sendKeys(condition + Keys.TAB);
		this.pegaDriver.waitForDocStateReady();
	}

	@Override
	public Paragraph openParagraphRule() {
		elmt.findElement(By.xpath("//span[@class='iconOpenRule']")).click();
		// Read only after the click, so the Paragraph targets the frame showing at that point.
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		final Paragraph objParagraph = new ParagraphImpl(null, activeFrameId);
		objParagraph._setEnvironment(testEnv, activeFrameId);
		// When this button is present, createAndOpen is called first; otherwise the Paragraph is
		// returned without it.
		if(objParagraph.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"))) {
			objParagraph.createAndOpen();
		}
		return objParagraph;
	}

}
