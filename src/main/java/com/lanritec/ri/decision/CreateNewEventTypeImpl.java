/*
 * Drives the new event type wizard by looking up each field from the constants in
 * CreateNewEventType within this rule instance and typing, selecting or clicking on it. Four steps
 * wait for the document to be ready before returning: next, selectRadio, setIdentitySourceType and
 * selectRuleset. This means the following lookup runs against the page they changed. The other
 * steps act at once, so callers are expected to follow the wizard order, with next() between
 * pages.
 */
package com.lanritec.ri.decision;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.ScriptExecutor;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class CreateNewEventTypeImpl extends RuleInstanceImpl implements CreateNewEventType{

	public CreateNewEventTypeImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public CreateNewEventTypeImpl(WebElement elmt) {
		super(elmt);
	}


	@Override
	public void createNewEvent() {
		
		findAutoComplete(By.xpath(CREATE_NEW_EVENT_TYPE_BUTTON_XPATH)).click();
		
	}
	@Override
	public void setEventClass(String className) {
		
		findAutoComplete(By.xpath(EVENT_CLASS_DROPDOWN_XPATH)).sendKeys(className);
		
	}
	
	@Override
	public void setSourceType(String sourceType) {
		
		findSelectBox(By.id(SOURCE_TYPE_SELECT_ID)).selectByVisibleText(sourceType);
		
	}

	@Override
	public void setDataSet(String dataSetName) {
		
		// The TAB is sent as a second keystroke after the name to move focus out of the
		// auto-complete field; setMovieStoreMapping and setIdentityDataSet repeat this two-step
		// pattern.
		findAutoComplete(By.id(DATA_SET_NAME_DROPDOWN_ID)).sendKeys(dataSetName);
		findAutoComplete(By.id(DATA_SET_NAME_DROPDOWN_ID)).sendKeys(Keys.TAB);
		
	}


	@Override
	public void setEventID(String eventID) {
	
		findSelectBox(By.id(EVENT_ID_SELECT_ID)).selectByVisibleText(eventID);
				
	}
	
		
	@Override
	public void setEvenetName(String eventName) {
		
		findElement(By.id(EVENT_NAME_INPUT_ID)).sendKeys(eventName);		
		
	}
	
	@Override
	public void setDescription(String desc) {
		
		PegaWebElement e = findElement(By.id(DESCRIPTION_INPUT_ID));
				
		// The text is passed with the element to the test environment's script executor rather
		// than typed through the element's own sendKeys like the other fields.
		ScriptExecutor jscript = testEnv.getScriptExecutor();
		
		jscript.sendKeys(e, desc);
	}

	@Override
	public void next() {
		
		findElement(By.xpath(CreateNewEventType.NEXT_BUTTON_XPATH)).click();
		
		pegaDriver.waitForDocStateReady();
		
	}
	
	@Override
	public void selectRadio(String className) {
		
		findElement(By.xpath(String.format(RADIO_BUTTON_XPATH, className))).click();
		
		pegaDriver.waitForDocStateReady();
		
	}
	
	@Override
	public void addCondition(String property, String value) {
		
		// The click must come first so a new condition row exists; the [last()] locators then
		// reach that row's property input and value select.
		findElement(By.xpath(ADD_CONDITION_BUTTON_XPATH)).click();
		
		findElement(By.xpath(WHEN_INPUT_XPATH)).sendKeys(property);
		
		findSelectBox(By.xpath(WHEN_VALUE_SELECT_XPATH)).selectByVisibleText(value);
		
	}
	
	@Override
	public void setMovieStoreMapping(String prop) {
		
		findElement(By.id(MOVIE_STORE_MAPPING_INPUT_ID)).sendKeys(prop);
		findElement(By.id(MOVIE_STORE_MAPPING_INPUT_ID)).sendKeys(Keys.TAB);
	}
	
	@Override
	public void setIdentitySourceType(String sourceType) {
	
		findSelectBox(By.id(IDENTITY_MATCHING_SOURCE_TYPE_SELCT_ID)).selectByVisibleText(sourceType);
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public void setIdentityDataSet(String timestampedValue) {
		
		findAutoComplete(By.id(IDENTITY_MATCHING_DATA_SET_INPUT_ID)).sendKeys(timestampedValue);
		findAutoComplete(By.id(IDENTITY_MATCHING_DATA_SET_INPUT_ID)).sendKeys(Keys.TAB);
	}
	
	@Override
	public void selectRuleset(String name, String version) {
		
		findSelectBox(By.id(RULESET_NAME_SELECT_ID)).selectByVisibleText(name);
		
		// The version select is looked up only after the document settles following the ruleset
		// choice, so the wait has to stay between the two selections.
		pegaDriver.waitForDocStateReady();
		
		findSelectBox(By.id(RULESET_VERSIONS_SELECT_ID)).selectByVisibleText(version);
	}
	
	@Override
	public void create() {
		
		// Unlike the other clicks here, this passes false to the framework element's click and
		// does not wait for the document afterwards.
		findElement(By.xpath(CREATE_BUTTON_CUSTOMER_MOVIE_XPATH)).click(false);
		
	}
}
