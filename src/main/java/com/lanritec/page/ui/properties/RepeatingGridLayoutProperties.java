/*
 * Declares what a page object for the property panel of a repeating grid layout must offer.
 * Constants hold the element ids and XPath locators of the panel's controls. Enums pair each
 * choice with the label shown on screen. The setter methods each drive one option, and the open
 * methods hand back a rule object for the form that opens. The constants are inherited by
 * implementing classes, which use them to locate the controls.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.ui.Section;

public interface RepeatingGridLayoutProperties extends  LayoutProperties{

	static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	static final String VERSION = "$Id: RepeatingGridLayoutProperties.java 180151 2016-03-07 05:32:53Z AlexMorgan $";

	/**
	 * Element ids of the report definition applies-to class and name inputs, which
	 * setAppliesToClass and setReportDefinition clear and retype.
	 */
	public static final String RD_APPLIES_TO = "pyRDAppliesTo";
	public static final String RD_NAME = "pyRDName";
	/**
	 * Text input in the table cell whose data-ui-meta mentions .pyPrefixOther; setStyleToOther
	 * types into it after the style dropdown is set to "Other".
	 */
	public static final String STYLE_OTHER = "//td[contains(@data-ui-meta,'.pyPrefixOther')]/input[@type='text']";
	static final String DISPLAY_CUSTOM_MESSAGE_NO_ROWS_TO_DISPLAY_CHCKBOX_ID =
			"pyShowCustomNoRowsMsg"; 
	static final String RULE_CUSTOM_MESSAGE_NO_ROWS_TO_DISPLAY_DROPDOWN_ID =
			"pyRuleForCustomNoRowsMsg";
	static final String SECTION_NO_ROWS_TXTBOX_ID = "pySectionForNoRows"; 
	static final String FIELD_VALUES_NO_ROWS_TXTBOX_ID = "pyFieldValueForNoRows"; 
	/**
	 * Finds the open-rule icon inside the button on the table row that holds the
	 * pySectionForNoRows input, so it must change together with SECTION_NO_ROWS_TXTBOX_ID.
	 */
	static final String OPEN_SECTION_ICON_CUSTOM_NO_ROWS_MESSAGE_XPATH =
			"//tr[./td[./input[@id='pySectionForNoRows']]]//button//span[@class='iconOpenRule']"; 
	static final String DO_NOT_DISPLAY_GRID_HEADER_CHECKBOX_ID = "pyHideGridHeaderWhenNoRows"; 
	static final String DISPLAY_ROW_NUMBERS_CHECKBOX_ID = "pyGridNumbering"; 
	static final String ENABLE_ROW_HOVERING_ID = "pyRowHovering"; 
	static final String ROW_EDIT_NONE_RADIO_BUTTON_ID = "pyRowEditingreadOnly";
	static final String ROW_EDIT_INLINE_RADIO_BUTTON_ID = "pyRowEditingrow"; 
	static final String ROW_EDIT_MASTER_DETAIL_RADIO_BUTTON_ID = "pyRowEditingmasterDetail";
	static final String DISPLAY_OF_DETAILS_DROPDOWN_ID = "pyEditingDetailsType"; 
	static final String DETAIL_FLOWACTION_TXTBOX_ID = "pyEditAction"; 
	static final String DISPLAY_DETAILS_READONLY_CHCKBOX_ID = "pyRODetails"; 
	static final String DISPLAY_EXPAND_COLLAPSE_ICON_PER_ROW_CHKBOX_ID =
			"pyShowExpandCollapseColumn"; 
	/**
	 * Button on the row of the pyPageListProperty input, the same input that setLayoutListOrGroup
	 * and setListOrGroup type into.
	 */
	static final String PROP_RULE_OPENER_XPATH = "//tr[./td[./input[@id='pyPageListProperty']]]//button";

	/**
	 * getName returns the visible dropdown text; setRuleForCustomNoRowsMessage also compares it to
	 * "Section" and "Field Value" to pick which text box to fill, so a label change must be
	 * mirrored there.
	 */
	public static enum DisplayNoRowsMode {
		SECTION("Section"), FIELD_VALUE("Field Value");
		private String modeName;

		private DisplayNoRowsMode(String modeName) {
			this.modeName = modeName;
		}

		public String getName() {
			return modeName;
		}
	}

	/**
	 * getName is compared in setRowEditingOperation to choose a radio label; for MASTER_DETAIL the
	 * radio clicked is labelled "Master-detail", not the "Master-Detail" stored here.
	 */
	public static enum RowEditing {
		NONE("None"), INLINE("Inline"), MASTER_DETAIL("Master-Detail");

		private String rowEditingType;

		private RowEditing(String rowEditingType) {
			this.rowEditingType = rowEditingType;
		}

		public String getName() {
			return rowEditingType;
		}
	}

	/**
	 * Labels are passed unchanged to selectByVisibleText on the details dropdown, so they must
	 * match the option text exactly.
	 */
	public static enum DisplayOfDetails {
		MODAL_DIALOG("Modal dialog"),
		EXPANDABLE_ROWS("Expandable rows"),
		EMBEDDED_ELSEWHERE("Embedded elsewhere");

		private String displayMode;

		private DisplayOfDetails(String displayMode) {
			this.displayMode = displayMode;
		}

		public String getName() {
			return displayMode;
		}
	}

	/**
	 * The implementation compares these constants directly and clicks a radio with the same label
	 * text.
	 */
	public static enum InlineEditMode {
		CLICK_ROW_TO_EDIT("Click row to edit"), ROWS_ALWAYS_EDITABLE("Rows always editable");
		private String inlineEditMode;

		private InlineEditMode(String inlineEditMode) {
			this.inlineEditMode = inlineEditMode;
		}

		public String getName() {
			return inlineEditMode;
		}
	}

	public void setLayoutListOrGroup(String sLayoutListOrGroup);

	public void setLayoutGridSummary(String sLayoutGridSummary);

	public void setLayoutRowOperations(String RowOperations);
	
	/**
	 * Replaces the data page name only when the current value equals existingDPName, ignoring
	 * case; otherwise nothing is changed.
	 */
	public void changeDataPage(String existingDPName, String dpName);
	
	public void setAppliesToClass(String appliesToClassName);

	public void setReportDefinition(String reportDefinitionName);
	
	/**
	 * Implementations read the checkbox state and click only when it differs, so the desired state
	 * is reached whatever it was before.
	 */
	public void setDisplayGridHeader(Boolean checkOrUncheck);
	
	public void setDisplayGridFooter(Boolean checkOrUncheck);
	
	public void setAllowColumnSorting(Boolean checkOrUncheck);

	public void setWidthOfContent(String widthOfContent);
	
	public void setStyle(String format);

	public void setStyleToOther(String styleName);
	
	//Section-Advance Presentation > Display settings methods >>> From Here
	public void setDisplayCustomNoRowsMessage(boolean isChecked);
	/**
	 * mode picks the dropdown option and also which text box, section or field value, receives
	 * ruleName.
	 */
	public void setRuleForCustomNoRowsMessage(DisplayNoRowsMode mode, String ruleName);
	/**
	 * Returns a Section bound to the frame that opens, after pressing Create and open when that
	 * button is shown.
	 */
	public Section openSectionForCustomNoRowsMessage();
	
	public void setDoNotDisplayGridHeaderWhenNoRows(boolean isChecked);

	//Section-Advance Presentation > Row Options methods >>> From Here
	public void setDisplayRowNumbers(boolean isChecked);
	public void setEnableRowHovering(boolean isChecked);
	public void setRowEditingOperation(RowEditing rowEdit);
	public void setDisplayOfDetails(DisplayOfDetails displayMode);
	
	public void setInlineEditMode(InlineEditMode inlineEditMode);
	public void setDetailFlowAction(String flowActionName);
	public void setDisplayDetailsReadOnly(boolean isChecked);
	public void setDisplayAnExpandCollapseIconPerRow(boolean isChecked);
	//Section-Advance Presentation methods >>> From Here
	public void setListOrGroup(String list);
	/**
	 * When create is true the Create and open button is pressed before the Property object is
	 * built.
	 */
	public Property openListOrGroupProp(String property, boolean create);
	public void setAllowFiltering(Boolean checkOrUncheck);
	public void setAllowColumnResizing(Boolean checkOrUncheck);

}
