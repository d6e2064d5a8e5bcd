package com.lanritec.page.ui.properties;

import com.lanritec.framework.ModalDialog;
import com.lanritec.page.ui.actions.Actions;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;

/**
 * Interface for Pega Properties Modal.
 **
 */
public interface Properties extends ModalDialog 
{
	/** public static final COPYRIGHT field */
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Systems Inc."; //$NON-NLS-1$

	/** public static final VERSION field */
	public static final String VERSION = "$Id: Properties.java 209189 2016-09-28 13:44:19Z JohnRoe $";

	/**
	 * Matches only a span whose whole text is exactly 'Actions' inside the TABANCHOR span. XPaths
	 * beginning with // search the whole document even when run from an element.
	 */
	public static final String ACTIONS_LABEL_XPATH = "//span[@id='TABANCHOR']//span[text()='Actions']";

	/**
	 * This and the next three are literal display texts, not locators. They match only while the
	 * UI shows exactly these words, including the colon in DISPLAY_REFRESH_LINK.
	 */
	public static final String ADD_AN_ACTION_LINK = "Add an action";

	public static final String ALL_ACTIONS_LINK = "All actions";

	public static final String SET_VALUE_LINK = "Set value";

	public static final String SET_FOCUS_LINK = "Set focus";

	public static final String DISPLAY_REFRESH_LINK = "Display: Refresh";

	/**
	 * Not scoped to any container, so it matches the first link on the page whose text is exactly
	 * 'Change'.
	 */
	public static final String CHANGE_CELL_CONTROL_XPATH = "//a[text()='Change']";

	/**
	 * Both set-value locators require ppyNameValuePairs$l1$ in the name, so inputs of other
	 * name-value pairs do not match.
	 */
	public static final String PROPERT_IN_SET_VALUE_XPATH = "//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyName')]";

	public static final String VALUE_IN_SET_VALUE_XPATH = "//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyValue')]";

	/**
	 * contains() also accepts any input whose name merely includes ppyProperty.
	 */
	public static final String TARGET_IN_SET_FOCUS_XPATH = "//div[contains(@data-ui-meta,'SETITEMFOCUS')]//input[contains(@name,'ppyProperty')]";

	/**
	 * DATA_TRANSFORM_LABEL_RUN_DATA_TRANSFORM_ACTIONS_TAB
	 */
	public static final String DATA_TRANSFORM_LABEL_RUN_DATA_TRANSFORM_ACTIONS_TAB = "pyName";

	/**
	 * OPEN_RULE_BUTTON_RUN_DATA_TRANSFORM_ACTIONS_TAB
	 */
	public static final String OPEN_RULE_BUTTON_RUN_DATA_TRANSFORM_ACTIONS_TAB = "//table[@id='SL_Table']//td[@id='SL_Input'][input[contains(@name,'ppyPreDataTransform$ppyName')]]/following-sibling::td/button";

	/**
	 * OPEN_PROPERTY_RULE_FORM_GENERAL_TAB
	 */
	public static final String OPEN_PROPERTY_RULE_FORM_GENERAL_TAB = "//table[@id='SL_Table'][.//td[@id='SL_Input']//input[@isns_class='Rule-Obj-Property']]//button";

	public static final String CONTROL_FORMAT_DROPDOWN_ID = "pyStyleName";

	public static final String OTHER_CONTROL_FORMAT_TEXTBOX_ID = "pyStyleNameOther";

	/**
	 * PARAGRAPH_FIELD_ID, VALUE_FOR_LABEL_ID and ADDRESS_PROPERTY_SRC_VAL_ADDRESS_MAP_ID all equal
	 * pyValue. A By.id lookup takes the first such element inside the element it is run from.
	 */
	public static final String PARAGRAPH_FIELD_ID = "pyValue";

	/**
	 * Despite the _ID suffix this holds an XPath expression, so it must be used with By.xpath, not
	 * By.id.
	 */
	public static final String LABEL_FORMAT_TEXTBOX_ID = "//input[contains(@name,'ppyLabelFormat')]";

	public static final String LABEL_FOR_XPATH = "//*[@id='pyLabelFor']";
	
	/**
	 * Row inputs share the id pyValue, and any name containing $ppyTable$ppyRows$l matches.
	 * findElement therefore returns the first row's input in document order.
	 */
	public static final String PROPERTY_XPATH = "//input[contains(@name, '$ppyTable$ppyRows$l') and @id='pyValue']";

	public static final String ADD_EVENT_XPATH = "//a[contains(@title,'Click here to add an event')]";

	public static final String ADD_ACTION_XPATH = "//a[contains(@title,'Add an action to the action set')]";

	/**
	 * Built once by XPathUtil when the interface is initialized, not on each lookup.
	 */
	public static final String CREATE_ACTION_SET_XPATH = XPathUtil.getButtonPzBtnMidXPath("Create an action set");

	public static final String OPEN_IMAGE_CATALOG_GEAR_ICON = "//button[@title='Show Image Viewer']//span";

	/**
	 * contains() on both ids, so any cell or input whose id merely includes these fragments
	 * qualifies.
	 */
	public static final String TOOL_TIP_TEXTBOX_XPATH = "//td[contains(@id,'SL_Input')]//input[contains(@id,'pyTooltip')]";

	public static final String SELECT_EVENT_ID = "pyClientEvent";

	public static final String SELECT_ACTION_ID = "pyClientAction";

	public static final String ACTIVATE_INPUT_FORMATTING_CHECKBOX_ID = "pyInputFormat";

	public static final String LABEL_TEXT_BOX_XPATH = "//input[@id='pyLabelFieldValue']";
	
	public static final String VALUE_FOR_LABEL_ID = "pyValue";

	/**
	 * Matches on the pn attribute, whose value here carries the property reference with its
	 * leading dot.
	 */
	public static final String VALUE_FOR_XPATH = "//td[@id='SL_Input']/input[@pn='.pyValue']";

	public static final String PRESENTATION_TITLE_TXT = "Presentation";

	/**
	 * The style attribute must equal 'display: block;' exactly. Other spacing or any extra style
	 * declaration stops the overlay from matching.
	 */
	public static final String MODAL_DIALOG_TITLE_XPATH = "//div[@id='modalOverlay' and @style='display: block;']//span[contains(@id,'title')]";
	
	public static final String DISABLE_DROPDOWN_ID = "pyDisabledNew";

	public static final String DISABLE_CONDITION_TXTBOX_ID = "pyDisabledWhen";
	
	public static final String RES_SPACE_FOR_LABEL_TEXTBOX_ID = "pyLabelReserveSpace";
	
	public static final String RES_SPACE_WHEN_HIDDEN_ID = "pyReserveSpace";
	
	public static final String TOUR_ID = "pyTourID";

	/**
	 * Located by a fragment of data-config rather than by id.
	 */
	public static final String SELECT_A_CONTROL = "//input[contains(@data-config,'SetControlsList')]";

	public static final String CELL_PROPERTIES_LABEL_XPATH = "//span[contains(text(),'Cell Properties')]";
	
	public static final String WIDTH_ID = "pyWidth";
	
	/**
	 * Any label containing 'Type' qualifies, so the ListSource select of the first such row is
	 * used.
	 */
	public static final String MAPS_MARKERS_SOURCE_TYPE = 
			"//tr[.//label[contains(text(),'Type')]]//select[contains(@name,'ListSource')]";

	public static final String MAPS_MARKERS_SOURCE_VALUE_ID = "pyPropertySourceTypevalue";

	public static final String ADDRESS_PROPERTY_SRC_VAL_ADDRESS_MAP_ID = "pyValue";

	public static final String IS_MAP_EDITABLE_ID = "pyIsMapEditable";

	public static final String MARKERS_INFO_SECTION_ID = "pySectionName";

	public static final String CHECKBOX_CAPTION_XPATH = "//input[@pyfieldname='pyCaption']";
	
	public static final String TITLETYPE_DROPDOWN_ID = "pyTitleType";

	public static final String TITLE_TXTBOX_ID = "pyTitle";

	/**
	 * Union of two select ids, so either variant of the field matches.
	 */
	public static final String VISIBILITY_SELECT_XPATH = "//select[@id='pyIsVisibilityOption']|//select[@id='pyVisible']";
	// Matches the visibility input of both the newer and the older layouts.
	public static final String VISIBILITY_INPUT_XPATH = "//input[@id='pyContainerVisibleWhen']|//input[@id='pyCondition']";

	/**
	 * Unlike the XPath unions, VISIBILITY_DROPDOWN_ID and VISIBILITY_INPUT_ID each name a single
	 * id. ParagraphPropertiesImpl.setVisibility uses these two.
	 */
	public static final String VISIBILITY_DROPDOWN_ID = "pyVisible";
	
	public static final String VISIBILITY_INPUT_ID = "pyCondition";

	public static final String CROSS_HAIR_ICON_XPATH =
			"//table[.//input[contains(@id,'pyValue')] and @id='SL_Table']//span[@class='iconOpenRule']";

	public static final String REQUIRED_DROPDOWN_ID = "pyRequiredNew";
	
	/**
	 * Event.
	 */
	public enum Event{
		ON_CHANGE("On change"),
		ON_BLUR("On blur"),
		ON_CLICK("On click");

		private final String value;
		Event(String str){
			this.value = str;
		}

		/** 
		 * @return the value
		 */
		public String getValue() {
			return value;
		}
	}
	
    /**
     * Action text values.
     */
    public enum Action{


        POST_VALUE("Post value"), REFRESH_THIS_ACTION("Refresh this action");

        private final String value;

        Action(String str) {
            this.value = str;
        }

        public String getValue() {
            return value;
        }
    }

	/**
	 * getName() is passed to selectByVisibleText, so each label must equal the option text
	 * exactly, including case and parentheses.
	 */
	public enum VisibilityCondition{
		ALWAYS("Always"),
		WHEN_RULE("Condition (when rule)"),
		EXPRESSION("Condition (expression)"),
		IF_NOT_BLANK("If not blank"),
		IF_NOT_ZERO("If not zero");

		/**
		 * Not final like the fields of the other enums, though nothing shown reassigns it.
		 */
		private String visibility;
		
		VisibilityCondition(String str){
			this.visibility = str;
		}
		/** 
		 * @return the visibility
		 */
		public String getName() {
			return visibility;
		}
		
		
	}

	/**
	 * Required and DisableCondition carry identical labels but are separate types, so one cannot
	 * be passed where the other is expected.
	 */
	public enum Required{
		NEVER("Never"),
		ALWAYS("Always"),
		CONDITION_EXPRESSION("Condition (expression)"),
		CONDITION_WHEN_RULE("Condition (when rule)");
		
		private final String value; 
		Required (String str)
		{
			this.value = str;
		}
		public String getValue()
		{
			return value;
		}
	}
	
	public enum DisableCondition{
		NEVER("Never"),
		ALWAYS("Always"),
		CONDITION_EXPRESSION("Condition (expression)"),
		CONDITION_WHEN_RULE("Condition (when rule)");
		
		private final String value; 
		DisableCondition (String str)
		{
			this.value = str;
		}
		public String getValue()
		{
			return value;
		}
	}

	public enum TitleType{

		TEXT("Text"),
		PROPERTY("Property"),
		FIELD_VALUE("Field Value");

		private final String type; 

		TitleType(String str){
			this.type = str;
		}

		/** 
		 * @return the type
		 */
		public String getValue() {
			return type;
		}
	}
	
	/**
	 * Labels are not derived from the constant names: INHERIT_FROM_DEFAULT_PROPERTY shows as
	 * 'Revert to property default' and TEXT_PLAIN includes ('label'). Match on getValue(), not
	 * name().
	 */
	public enum Controls {
		CURRENCY("Currency"),
		DATE_TIME("Date/Time"),
		DECIMAL("Decimal"),
		PASSWORD("Password"),
		PHONE("Phone"),
		RICH_TEXT_EDITOR("Rich text editor"),
		SIGNATURE_CAPTURE("Signature capture"),
		TEXT_AREA("Text area"),
		TEXT_INPUT("Text input"),
		URL("URL"),
		AUTOCOMPLETE("Autocomplete"),
		CHECKBOX("Checkbox"),
		DROPDOWN("Dropdown"),
		RADIO_BUTTONS("Radio buttons"),
		ATTACHMENTS("Attachments"),
		BUTTON("Button"),
		EMAIL("Email"),
		LINK("Link"),
		ICON_IMAGE("Icon/Image"),
		INTEGER("Integer"),
		NUMBER("Number"),
		TEXT_FORMATTED("Text, formatted"),
		TEXT_HIDDEN("Text, hidden"),
		TEXT_PLAIN("Text, plain ('label')"),
		OTHER("Other"),
		INHERIT_FROM_DEFAULT_PROPERTY("Revert to property default");
		
		
		private final String value;

		Controls(String str) {
			this.value = str;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Control format of a field.
	 */
	public enum ControlFormat {
		/**
		 * Only OTHER is meant to be paired with a free-text format, per
		 * setControlFormatFormatedText and the two-argument setControlFormat.
		 */
		STANDARD("Standard"),
		SIMPLE("Simple"),
		STRONG("Strong"),
		OTHER("Other"),
		BPFORMAT("BPFormat"),
		HEADING3("Heading3");

		private final String text;

		ControlFormat(String str) {
			this.text = str;
		}

		/** 
		 * @return the text
		 */
		public String getText() {
			return text;
		}
	}
	
	/**
	 */
	public enum EditOptions { 
		/**
		 * The read-only variants differ only in the parenthesized part of their labels, so a label
		 * must be used whole.
		 */
		AUTO("Auto"), 
		READ_ONLY_ALWAYS("Read-only (always)"), 
		READ_ONLY_EXPRESSION("Read-only (expression)"), 
		READ_ONLY_WHEN("Read-only (when rule)"),
		EDITABLE("Editable");

		private final String type;

		EditOptions(String str) {
			this.type = str;
		}

		public String getText() {
			return type;
		}
	}
	
	/**
	 * Interface for the Actions tab.
	 *
	 */
	public interface ActionsTab 
	{				
		/** public static final ActionsTab LOCAL_ACTION_INPUT_ID field */
		public static final String LOCAL_ACTION_INPUT_ID = "pyLocalAction";
		
		/**
		 * LOCAL_ACTION_TARGET_MODE_ID
		 */
		public static final String LOCAL_ACTION_TARGET_MODE_ID = "pyLATarget";
		
		/**
		 * REFRESH_ACTION_TARGET_ID
		 */
		public static final String REFRESH_ACTION_TARGET_ID = "pyTarget";
		
		/**
		 * REFRESH_OTHER_SECTION_INPUT_ID
		 */
		public static final String REFRESH_OTHER_SECTION_INPUT_ID = "pySection";
		
		
		// For HarnessSelection action
		public static final String HARNESS_ACTION_TARGET_ID = ".pyTarget";
		
		
		/** public static final ActionsTab INPUT_CONTENT_ID field */
		public static final String INPUT_CONTENT_ID = "pyDataSource";
		
		/** public static final ActionsTab INPUT_FORMAT_XPATH field */
		public static final String INPUT_FORMAT_XPATH = "//input[contains(@name,'ppyFormat') and @validationtype='required']"; 
		
		/** public static final ActionsTab ACTIVITY_INPUT_ID field */
		public static final String ACTIVITY_INPUT_ID = "pyActivity";

		/** public static final ActionsTab USING_PAGE_ID field */
		public static final String USING_PAGE_ID = "pyUsingPage";
		
		/** public static final ActionsTab DESTINATION_LOCATION_ID field */
		public static final String DESTINATION_LOCATION_ID = "pyEndLocation";
		
		/** public static final ActionsTab FUNCTION_NAME_ID field */
		public static final String FUNCTION_NAME_ID = "pyFunctionName";
		
		/** public static final ActionsTab ADD_PARAMETER_PLUS_ICON_XPATH field */
		public static final String ADD_PARAMETER_PLUS_ICON_XPATH = "//a[contains(@title,'Add a row')]";

		/** public static final ActionsTab PARAMETER_NAME_XPATH field */
		public static final String PARAMETER_NAME_XPATH = "(//input[contains(@name,'pyName')])[position()=last()]";
		
		/** public static final ActionsTab PARAMETER_VALUE_XPATH field */
		public static final String PARAMETER_VALUE_XPATH = "(//input[contains(@name,'pyValue')])[position()=last()]";
		
		/**
		 * Adds an action to the action set.
		 * @param action the action
		 * @param flag flag to differ between case sensitive or not
		 */
		void addAction(String action, boolean flag);
		
		/**
		 * Adds an action to the action set and returns it as the given Actions type.
		 * @param action the action
		 * @param flag flag to differ between case sensitive or not
		 * @param clazz type of the return object
		 * @return the added action
		 */
		<T extends Actions> T addAction(String action, boolean flag, Class<T> clazz);
		
		/**
		 * Adds a set value action to the action set.
		 * @param nameValuePairs an array of two string values
		 */
		void addSetValueAction(String[][] nameValuePairs);
		
		
		/**
		 * Adds a set focus action to the action set.
		 * @param target the target
		 */
		void addSetFocusAction(String target);

		/**
		 * Adds an event.
		 * @param event the event
		 */
		void addAnEvent(String event);
		
		/**
		 * Creates an action set.
		 */
		void createAnActionSet();
		
		/**
		 * Sets the local action.
		 * @param action the action
		 */
		void setLocalAction(String action);
		
		/**
		 * Sets the using page.
		 * @param page the page to use
		 */
		void setUsingPage(String page);
		
		void selectTargetModeForLocalAction(String mode);

		/**
		 * Sets the content for display fields.
		 * @param content the content
		 */
		void setContent(String content);

		/**
		 * Sets the format for display fields.
		 * @param format the format
		 */
		void setFormat(String format);
		
		/**
		 * Expand the action at index
		 * @param index
		 */
		void expandAction(String index);
		
		
		/**
		 * Adds content to a menu type action
		 * @param content
		 */
		void addContentForMenuTypeAction(String content);
		
		/**
		 * Adds format to a menu type action
		 * @param format
		 */
		void addFormatForMenuTypeAction(String format);
		
		/**
		 * Selects a event.
		 * @param event the event
		 */
		@Deprecated
		void selectEvent(String event);
		
		/**
		 * Selects an action.
		 * @param action the action
		 */
		void selectAction(String action);
		
		
		void activateInputFormatting(boolean select);
		
		/**
		 * Sets the activity name.
		 * @param activity the activity name
		 */
		void setActivityName(String activity);
		
		/**
		 * Returns an Actions object of the given type.
		 * @param clazz the Actions type to return
		 * @return the action
		 */
		<T extends Actions> T getAction(Class<T> clazz);
		
		
		/**
		 * Deletes action from action set
		 * @param action1 the name of the action to be deleted, we can pass multiple action names
		 */
		void deleteActions(String... action1);
		
		void setDestinationLocation(String location);
		
		void selectRefreshTarget(String component);
		
		void setRefreshOtherSectionAs(String componentName);
		
		void setFunctionNameForRunScriptAction(String text);
		
		/**
		 * The parameter locators take the last pyName and pyValue inputs on the page, so they
		 * reach the newest row only if new rows are appended at the end.
		 */
		void addParameter(String name, String value);
		
	}

	/**
	 * Sets the title.
	 * @param titleType the title type
	 * @param title the title
	 */
	void setTitle(TitleType titleType, String title);

	/**
	 * Sets the paragraph.
	 * @param paragraph the paragraph
	 */
	void setParagraph(String paragraph);

	/**
	 * Sets the Dynamic Layout Format for the field.
	 * 
	 * @param format the format
	 */
	void changeDynamicLayoutForamt(String format);

	/**
	 * Switches to the given tab in the properties.
	 * 
	 * @param tabName
	 *            name of the tab to be switched to.
	 */
	void switchTab(String tabName);

	/**
	 * Sets the Property Value.
	 * 
	 * @param property the property
	 */
	void setProperty(String property);

	/**
	 * Select UseProperty Default
	 * @param isChecked state of the option
	 */
	void setUsePropertyDefault(boolean isChecked);
	
	/**
	 * sets label.
	 * 
	 * @param label the label
	 */
	void setLabel(String label);

	/**
	 * Saves and close.
	 */
	@Deprecated
	void saveAndClose();
	
	void changeCellControl(String controlFormat);

	/**
	 * Changes/sets the format for cell. 
	 * @param controlFormat the control format
	 */
	void changeCellControlToOther(String controlFormat);

	/**
	 * Returns the ActionsTab object.
	 * @return ActionsTab object
	 */
	ActionsTab getActionsTab();
	
	/**
	 * Sets the visiblity for the field.
	 * @param visibility the visibility
	 */
	void changeVisiblity(String visibility);
	
	/**
	 * Sets the visibility condition by a when rule.
	 * @param ruleName the rule name
	 * @param selectRule whether to select the rule
	 */
	void setVisiblityCondition(String ruleName, boolean selectRule);
	
	
	RuleInstance openANewRuleFromProperties(By by, RuleInstance.Rule rule);
	
	
	RuleInstance openExistingRuleFromProperties(By by, RuleInstance.Rule rule);
	
	
	void changeEditOptions(String option);
	
	/**
	 * All eleven flags are positional booleans of the same type, so swapped arguments still
	 * compile.
	 */
	void setToolBarOptions(boolean e1, boolean e2, boolean e3, boolean e4,
			boolean e5, boolean e6, boolean e7, boolean e8, boolean e9,
			boolean e10, boolean e11);
	
	
	
	/**
	 * Set required flag to checked or false.
	 * @param isChecked whether required checkbox should be checked or not
	 */
	void setRequiredCheckbox(boolean isChecked);
	
	
	/**
	 * Set required flag from drop down
	 * @param option required option from drop down
	 */
	void selectRequiredOption(Required option);
	
	void setPageContext(LayoutProperties.PageContext pageContext);
	
	void setPage(String page);
	
	
	/**
	 * A varargs method: it may be called with no parameters and then receives an empty array.
	 */
	void setDataPageParameters(String... parameters);
	
	/**
	 *  click on open refresh conditions
	 */
	void openRefreshConditionBuilder();
	
	/**
	 * Adds another refresh condition.
	 * 
	 * @param property
	 *            - Property name
	 * @param comparator
	 *            - comparison operator
	 * @param isAnd
	 *            - whether the condition is joined with AND
	 */
	void addRefreshCondition(String property, String comparator, boolean isAnd);
	
	/**
	 * Adds another refresh condition.
	 * 
	 * @param property
	 *            - Property name
	 * @param comparator
	 *            - comparison operator
	 * @param Value
	 *            - some value to be compared with property name
	 * @param isAnd
	 *            - whether the condition is joined with AND
	 */
	void addRefreshCondition(String property, String comparator, String Value, boolean isAnd);

	void setLayoutListOrGroup(String layoutListOrGroup);

	void setLayoutGridSummary(String layoutGridSummary);

	void setLayoutRowOperations(String layoutRowOperations);
	
	/**
	 * Set the caption of the button.
	 * @param buttonCaption the button caption
	 */
	void setButtonCaption(String buttonCaption);
	
	/**
	 * Set the formatting.
	 * @param labelFormat the label format
	 */
	void setLabelFormat(String labelFormat);
	
	/**
	 * Set default value.
	 * @param defaultValue the default value
	 */
	@Deprecated
	void setDefaultValue(String defaultValue);
	
	/**
	 * Set the control format.
	 * Setting the format for the field.
	 * @param format the format
	 */
	void setControlFormat(ControlFormat format);
	
	/**
	 * Set format while using "other" control format.
	 * @param format the format
	 */
	void setControlFormatFormatedText(String format);
	
	/**
	 * Set the control format.
	 * Setting the format for the field.
	 * @param format
	 *            the format
	 * @param ControlOtherFormat
	 *            the format used with "other"
	 */
	void setControlFormat(ControlFormat format, String ControlOtherFormat);

	/**
	 * Set format while using "other" control format.
	 * @param otherFormat the format
	 */
	@Deprecated
	void changeDynamicLayoutFormatToOther(String otherFormat);

	/**
	 * Set the icon source.
	 * @param layoutFormatWithIcon the layout format with icon
	 */
	@Deprecated
	void changeIconSource(String layoutFormatWithIcon);

	
	@Deprecated
	void setContainerFormat(LayoutProperties.ContainerFormat selectFormat);

	/**
	 * Set the container format.
	 * @param selectFormat the selected container format
	 * @param format the format
	 */
	@Deprecated
	void setContainerFormat(LayoutProperties.ContainerFormat selectFormat, String format);
	
	
	/**
	 * Opens the image catalog from the properties.
	 */
	ImageCatalog openImageCatalog();
	
	
	/**
	 * Sets the tooltip.
	 * 
	 * @param toolTip
	 */
	void setTooltip(String toolTip);
	
	/**
	 * In ParagraphPropertiesImpl the condition text is typed for every type, ALWAYS included,
	 * followed by TAB.
	 */
	void setVisibility(VisibilityCondition visibility, String condition);
	
	void setDisableCondition(DisableCondition disableCondition, String disableConditionText);
	
	void selectRequiredOption(Required requiredOption, String requiredText);
	
	<T extends Properties> T changeCellControl(String controlFormat, Class<T> clazz);
	
	<T extends Properties> T changeCellControl(Controls controlFormat, Class<T> clazz);
	
	<T extends Properties> T changeCellControlToOther(String controlFormat, Class<T> clazz);
	
	void setReserveSpaceForLabel(boolean reserveSpace);
	
	void setReserveSpaceWhenHidden(boolean reserveSpaceWhenHidden);
	
	void setTourID(String tourID);
	
	void setCaptionPosition(String captionPosition);
	
	void setWidth(String width);
	
	void setLabelValue(String labelValue);
	
	void selectAddressMapsMarkersSourceType(String option);
	
	void chooseAddressMapsMarkersSourceValue(String option);
	
	void setAddressPropertyForValSrcInAddressMap(String addressProperty);
	
	void allowMarkerRepositioningInAddressMap();
	
	void setMarkersInfoSectionInAddressMap(String section);
	
	void setCheckboxCaption(String caption);

	void setParameterValue(String value, String checkBoxName);

	void setShowImportAndExport(boolean setCheckBox);

	void setShowSearch(boolean setCheckBox);
	
	void setDataSourceClassName(String dataSourceClass);
	
	void setReportDefinition(String reportDefinition);
	
	void setLayoutFormat(String ReportSummaryBanner);
	
	/**
	 * Nested, so its constants are referenced as Properties.ImageCatalog.SEARCH_BOX_ID and so on.
	 */
	public interface ImageCatalog extends ModalDialog{
		
		public static final String SEARCH_BOX_ID = "searchText";
		
		public static final String FIND_BUTTON_ID = "findButton";
		
		public static final String IMAGE_CATALOG_FRAME_ID = "pzDisplayModalDialog";
		
		
		void search(String seachString);
		
		void selectImage(String imageName);
		
		void selectImage(String imageCatalog, String imageName);
		
		
		
	}
	
}
