/*
 * Declares the locators and steps a test uses to fill in the new event type wizard. The steps
 * cover choosing an event class, a source type, a data set and its event id, naming and describing
 * the event, and moving between pages with next. They also cover adding conditions and an
 * identity-matching source, then picking a ruleset and version before creating. Locators are
 * element ids or XPath strings; some are built by XPathUtil from a key, and RADIO_BUTTON_XPATH has
 * a %s slot filled by String.format.
 */
package com.lanritec.ri.decision;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface CreateNewEventType extends RuleInstance{

	public static final String CREATE_NEW_EVENT_TYPE_BUTTON_XPATH = XPathUtil.getDataTestIDXpath("createnewevent");

	public static final String EVENT_CLASS_DROPDOWN_XPATH = XPathUtil.getDataTestIDXpath("eventclass");
	
	public static final String SOURCE_TYPE_SELECT_ID = "pySourceType";
	
	public static final String DATA_SET_NAME_DROPDOWN_ID = "pySourceName";

	public static final String EVENT_ID_SELECT_ID = "pyEventIdStreamProperty";

	public static final String EVENT_NAME_INPUT_ID = "pyEventName";
	
	public static final String DESCRIPTION_INPUT_ID = "pyDescriptionDetails";

	public static final String NEXT_BUTTON_XPATH = XPathUtil.getDataTestIDXpath("next");

	/**
	 * The %s slot takes the visible label text, so selectRadio("Customer") clicks a label whose
	 * text is exactly "Customer".
	 */
	public static final String RADIO_BUTTON_XPATH = "//label[text()='%s']";
	
	public static final String IDENTITY_MATCHING_SOURCE_TYPE_SELCT_ID = "pySecondarySourceType";
	
	public static final String IDENTITY_MATCHING_DATA_SET_INPUT_ID = "pyCustomerDataSrc";
	
	public static final String ADD_CONDITION_BUTTON_XPATH = XPathUtil.getDataTestIDXpath("addcondition");
	
	/**
	 * Wrapping the path in parentheses before [last()] picks the last pyLeftExpr input in document
	 * order, which is the row addCondition has just added rather than the first one.
	 */
	public static final String WHEN_INPUT_XPATH = "(//input[@id='pyLeftExpr'])[last()]";
	
	/**
	 * Matches selects whose id merely contains pyRightExpr and takes the last of them, pairing
	 * with the last property input above.
	 */
	public static final String WHEN_VALUE_SELECT_XPATH = "(//select[contains(@id,'pyRightExpr')])[last()]";
	
	public static final String MOVIE_STORE_MAPPING_INPUT_ID = "pySubjectIdProp";
	
	public static final String RULESET_NAME_SELECT_ID = "pyDFRuleSetName";
	
	public static final String RULESET_VERSIONS_SELECT_ID = "pyDFRuleSetVersion";
	
	 public static final String CREATE_BUTTON_CUSTOMER_MOVIE_XPATH = XPathUtil.getDataTestIDXpath("add");
	
	public void createNewEvent();
	
	public void setEventClass(String className);
	
	public void setSourceType(String sourceType);
	
	public void setDataSet(String dataSetName);
	
	public void setEventID(String eventID);
	
	public void setEvenetName(String eventName);
	
	public void setDescription(String desc);
	
	public void next();
	
	public void selectRadio(String className);
	
	public void addCondition(String property, String value);
	
	public void setMovieStoreMapping(String prop);
	
	public void setIdentitySourceType(String sourceType);
	
	public void setIdentityDataSet(String timestampedValue);
	
	public void selectRuleset(String name, String version);
	
	public void create();
	
}
