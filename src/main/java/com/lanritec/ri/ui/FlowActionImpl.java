package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.DataTransformImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/*$
********************************************************
*This will give a class implementation for Flow Action Rule Instance
********************************************************
$*/

public class FlowActionImpl extends RuleInstanceImpl implements FlowAction
{
final private static String   COPYRIGHT                      = "Copyright (c) 2014  Example Corp.";
final public static String    VERSION                        = "$Id: FlowActionImpl.java 208887 2016-09-16 08:08:13Z RobinHale $";

/***********************************************************************************************/
// Constructor.  The WebElement can be any identifying element that allows for finding the
// following <DIV> of the containing rule
/***********************************************************************************************/
public FlowActionImpl(WebElement elmt) 
	{
	// The element only anchors the search for the rule's content; this class keeps no state of its
	// own beyond what the superclass stores.
	super(elmt);
	}

 /****************************************************************************************/
// Constructor.  WebElement plus a frame Id
/****************************************************************************************/
 public FlowActionImpl(WebElement elmt, String elmtId) 
	{
	super(elmt, elmtId);
	}

/***********************************************************************************************/ 
// Flow Action
/***********************************************************************************************/ 	

	@Override
	public void applyDTBefore(String dataTransformName) {
		
		// Text is typed into the pre-processing data transform field as given, with no wait or TAB
		// after it.
		findElement(By.id("pyPreProcessingTransformRule")).sendKeys(dataTransformName);
		
	}

	@Override
	public DataTransform applyDTAfterAndOpen(String dataTransformName) 
	{
		// The name must be in the field before the open icon is clicked; the icon is located in
		// the same SL_Table that holds this input, so another table's open icon is never picked.
		findElement(By.id("pyActionTransformRule")).sendKeys(dataTransformName);
		
		// open transform
		findElement(By.xpath("//table[@id='SL_Table'][.//input[@id='pyActionTransformRule']]//span[@class='iconOpenRule']")).click();
		
		// wait for DT overlay
		pegaDriver.waitForDocStateReady(8);
		// The frame element is looked up before switching into it, because after switchTo().frame
		// the lookup would run inside the frame's own document, where the frame element is not
		// found.
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(activeFrameId));
		pegaDriver.switchTo().frame(activeFrameId);
		
		// The returned DataTransform is bound to the same frame it was opened in, so callers work
		// on it without switching frames again.
		DataTransform dataTransform = new DataTransformImpl(frameElement, activeFrameId);
		dataTransform._setEnvironment(testEnv, activeFrameId);
		// The "Create and open" button is shown only when the transform does not exist yet; when
		// it is absent, the opened rule is returned as is.
		if(dataTransform.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
			dataTransform.createAndOpen();
		//Returning the DataTransformImpl
		return dataTransform;
	}

	@Override
	public Section openSection(String sectionName) 
	{
		// This is the XPath for the opener of the section rule
		final String SECTION_RULE_OPENER_XPATH="//tr[./td[./input[@value='"+sectionName+"']]]//button";

		// Find the opener and click it
		findElement(By.xpath(SECTION_RULE_OPENER_XPATH)).click();

		// Wait for the Modal to open and get the ModalFrame id
		String activeFrameId = pegaDriver.getActiveFrameId(true);
		// No anchor element is passed; the Section is located only by the modal frame id.
		Section objSection= new SectionImpl(null, activeFrameId);
		objSection._setEnvironment(testEnv, activeFrameId);
		if(objSection.verifyElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")))
			objSection.createAndOpen();
		return objSection;
	
	}

	@Override
	public void setValidateRule(String validateRule) {
		// Clears the default value and enters the specified value in the Validate rule text box
		findElement(By.id("pyValidateActivity")).clear();
		// Clearing first makes the typed name replace any default instead of being appended to it.
		findElement(By.id("pyValidateActivity")).sendKeys(validateRule);	
	}

	@Override
	public void applyRunActivityPost(String activityName)
		{
		// The page is settled, the field is cleared, and there is a pause before typing; TAB after
		// the name moves focus off the field.
		pegaDriver.waitForDocStateReady(2);
		findElement(By.id("pyLocalActionActivity")).clear();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.id("pyLocalActionActivity")).sendKeys(activityName + Keys.TAB);
		}

	@Override
	public void setSection(String sectionName)
		{	
		PegaWebElement elemSection = findElement(By.id("pyInclude"));
		elemSection.clear();
		elemSection.sendKeys(sectionName+Keys.TAB);
		pegaDriver.waitForDocStateReady();
		elemSection = findElement(By.id("pyInclude"));
		elemSection.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady(2);
		}
	
	@Override
	public void setHideDefaultActionSectionButtons(Boolean setting)
		{
		// The box is clicked only when its state differs, so repeating a call with the same value
		// changes nothing; a null setting throws NullPointerException on unboxing.
		if (findElement(By.id("pyShowFAButtons")).isSelected()!=setting)
			{
			PegaWebElement checkBoxElmt = findElement(By.id("pyShowFAButtons"));
			scriptExecutor.click(checkBoxElmt);
			}
		}
	
	@Override
	public void applyRunActivityPreProccessing(String activityName)
	{
	pegaDriver.waitForDocStateReady(2);
	findElement(By.id("pyPreProcessingActivity")).clear();
	pegaDriver.handleWaits().sleep(2);
	 findElement(By.id("pyPreProcessingActivity")).sendKeys(activityName + Keys.TAB);
	}
	
	@Override
	public void switchTab(String tabName) {
		// The tab header is matched by partial text, so the first h3 containing tabName is used;
		// tabName must not contain a single quote, since it sits inside a quoted XPath literal.
		pegaDriver.waitForDocStateReady(3);
		//Creating the xpath of the h3 element using the tab name.
		String h3ElmtXpath = "//h3[contains(text(),'"+tabName+"')]";
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath(h3ElmtXpath));
		findElement(By.xpath(h3ElmtXpath)).scrollIntoView();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.xpath(h3ElmtXpath)).click();
	}

}
