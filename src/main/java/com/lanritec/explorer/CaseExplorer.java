package com.lanritec.explorer;

import com.lanritec.ri.process.CaseType;
import com.lanritec.ri.process.OldEditCaseType;
import com.lanritec.ri.process.editcase.EditCaseType;
import com.lanritec.util.XPathUtil;

/**
 * <p>
 * The CaseExplorer has common methods for working with case types.
 * </p>
 *
 */
public interface CaseExplorer
{
	/**
	* The copyright message.
	*/
	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	/**
	* The Version message.
	*/
	public static final String VERSION =
			"$Id: CaseExplorer.java 188614 2016-04-21 02:22:52Z jdoe $";

	/** The Constant CASE_EXPLORER_IMPL_CASE_TYPES_XPATH. **/
	static final String CASE_EXPLORER_IMPL_CASE_TYPES_XPATH = "//div[text()='Case Types']";

	/** The Constant MANAGE_CASETYPES_XPATH. **/
	static final String MANAGE_CASETYPES_XPATH = "//img[contains(@title,'Manage case types')]";

	/** The Constant ADD_CASETYPE_XPATH. **/
	static final String ADD_CASETYPE_XPATH = "//a[contains(text(),'Add a case type')]";

	/** The Constant INPUT_CASETYPE_NAME_ID. **/
	static final String INPUT_CASETYPE_NAME_ID = "pyLabel";

	/** The Constant EXPAND_ADVANCED_SETTINGS_XPATH. **/
	static final String EXPAND_ADVANCED_SETTINGS_XPATH = "//div[@title='Disclose Advanced Settings']";

	/** The Constant INPUT_CASE_DERIVES_FROM_XPATH. **/
	static final String INPUT_CASE_DERIVES_FROM_XPATH =
			"//input[contains(@name,'$ppyDerivesFrom')]";

	/** The Constant CREATE_START_FLOW_CHKBOX_ID. **/
	static final String CREATE_START_FLOW_CHKBOX_ID = "pyCreateStarterFlow";

	/** The Constant MODAL_OVERLAY_XPATH. **/
	static final String MODAL_OVERLAY_XPATH = "//div[@id='modalOverlay' and contains(@style,'block')]";

	/** The Constant OK_BTN_ID. **/
	static final String OK_BTN_ID = "ModalButtonSubmit";

	/** The Constant SAVE_BTN_XPATH. **/
	static final String SAVE_BTN_XPATH =
			"//button[contains(@data-click,'Save') and @accesskey='S']"
			+ "[not(.//ancestor::div[contains(@style,'none')])]|//button[text()='Save']|"
			+ "//div[text()='Save']";

	/** The Constant CHECKOUT_BTN_XPATH. **/
	static final String CHECKOUT_BTN_XPATH = "//button[@title='Check out for editing'][div//div[contains(text(),'Check out')]]";

	/** The Constant CHECKIN_BTN_XPATH. **/
	static final String CHECKIN_BTN_XPATH = "//button[@title='Check in your changes'][div//div[contains(text(),'Check in')]]";

	/** The Constant OPTIONS_FOR_A_PAERENT_CASE. **/
	static final String OPTIONS_FOR_A_PAERENT_CASE = "//img[@title='Options']";


	/** The Constant ADD_OPTION_IN_OPTIONS_MENU_FOR_A_CASETYPE_IN_CASEEXPLORER_XPATH. **/
	static final String ADD_OPTION_IN_OPTIONS_MENU_FOR_A_CASETYPE_IN_CASEEXPLORER_XPATH = "//ul[contains(@style,'block')]//span[text()='Add a child case type']";

	/** The Constant OPEN_OPTION_IN_OPTIONS_MENU_FOR_A_CASETYPE_IN_CASEEXPLORER_XPATH. **/
	static final String OPEN_OPTION_IN_OPTIONS_MENU_FOR_A_CASETYPE_IN_CASEEXPLORER_XPATH = "//ul[contains(@style,'display: block;')]//*[text()='Open']";

	/** The Constant CHECKIN_COMMENTS_ID. **/
	static final String CHECKIN_COMMENTS_ID = "pyMemo";

	/** The Constant CHECKIN_BUTTON_IN_COMMENTS_OVERLAY_DIALOG_ID. **/
	static final String CHECKIN_BUTTON_IN_COMMENTS_OVERLAY_DIALOG_ID = "submitButton";

	/** The Constant SAVE_CHANGES_TO_THIS_RECORD_BTN_XPATH. **/
	static final String SAVE_CHANGES_TO_THIS_RECORD_BTN_XPATH = "//button[@title='Save your changes to this record'][div//div[contains(text(),'Save')]]";

	/** The iframe of the current tab in Designer Studio. **/
	static final String IFRAME_FOR_CURRENT_TAB_IN_DESIGNERSTUDIO_XPATH =
			"//div[contains(@class,'screen-layout-region-main-middle')]//div[contains(@id,'PEGA_TABBED')]//div[contains(@id,PegaWebGadget)and not(contains(@style,'none'))]/iframe";

	/**
	* The Radio Button Existing Case Type.
	* ID := Radio Button Existing Case Type
	*/
	static final String EXISTING_CASE_RADIO_BTN_ID = "pyTypeCaseExists";

	/**
	 * The Input Existing Case Type.
	 * ID := Input Existing Case Type
	 */
	static final String INPUT_EXISTING_CASE_TYPE_ID = "pyDescription";

	/**
	 * The Select Existing Case Type.
	 * ID := Select Existing Case Type
	 */
	static final String SELECT_EXISTING_CASE_TYPE_ID = "pyUseExisting";

	/**
	 * The Auto Complete Existing Case Type.
	 * XPATH := Auto Complete Existing Case Type
	 */
	static final String AUTO_COMPLETE_EXISTING_CASE_TYPE_XATH =
			"//div[contains(@class,'autocomplete') and contains(@style,'visible')]"
			+ "//*[contains(text(),'Fraud')]";
	/** The Constant CURRENT_TAB_LABEL_IN_WORKAREA_XPATH. **/
	static final String CURRENT_TAB_LABEL_IN_WORKAREA_XPATH =
			"//div[@id='workarea']//li[contains(@id,'Tab') and @aria-selected='true']";

	/** The Constant PYDEFAULT_TAB_IN_WORKAREA_XPATH. **/
	static final String PYDEFAULT_TAB_IN_WORKAREA_XPATH =
			"//div[@id='workarea']//li[contains(@id,'Tab') and @aria-selected='true']";

	/** The Constant CASEMANAGER_TITLE. **/
	static final String CASEMANAGER_TITLE = "Pega Case Manager Portal";

	/** The Constant MY_CASES_IN_CASEMANAGER_XPATH. **/
	static final String MY_CASES_IN_CASEMANAGER_XPATH =
			"//*[@id='ItemMiddle' and text()='My Cases']";

	/** The Constant IFRAME_IN_CASEMANAGER_XPATH. **/
	static final String IFRAME_IN_CASEMANAGER_XPATH =
			"//div[contains(@id,'module') and contains(@style,'block')]//iframe[contains(@id,'PegaGadget')]";
	/**
	 * The Placeholder CaseType link in CaseExplorer.
	 * XPATH = Placeholder CaseType link in CaseExplorer
	*/
	static final String PLACEHOLDER_CASETYPE_LINK_IN_CASEEXPLORER_XPATH =
			"//td[@class='case-explorer']//li[contains(@id,'$PDeclare_CaseTree')]//a[text()='parent1']";

	/**
	 * The Placeholder options icon for a casetype in caseexplorer.
	 * XPATH = Placeholder Options icon for a Casetype in CaseExplorer
	*/
	static final String PLACEHOLDER_OPTIONS_ICON_FOR_CASETYPE_IN_CASEEXPLORER_XPATH =
			"//td[@class='case-explorer']//li[contains(@id,'$PDeclare_CaseTree')]/*[*//a[text()='parent1']]"
			+ "//img[contains(@title,'Options')]";
	/**
	 * The Placeholder child case in CaseExplorer.
	 * XPATH = Placeholder Child Case in CaseExplorer
	*/
	static final String PLACEHOLDER_CHILD_CASE_IN_CASEEXPLORER_XPATH =
			"//td[@class='case-explorer']//li[contains(@id,'$PDeclare_CaseTree')]/*[*//a[text()='parent1']]"
			+ "/..//a[text()='child1']";

	/**
	 * The Placeholder auto complete user case in Create Case Dialog Overlay.
	 * XPATH = Placeholder Auto Complete User case in Createcase dialog overlaybox
	 */
	static final String PLACEHOLDER_USER_CASE_IN_CREATECASE_XPATH =
			"//ul[@role='menu' and not(contains(@style,'none'))]"
			+ "//a[*[contains(text(),'parent1 Case')]]";
	/**
	 * The Placeholder auto complete Child Workitem in Add Workitem Dialog Overlay.
	 * XPATH = Placeholder auto complete casetype in Add workitem dialog overlaybox
	 */
	static final String PLACEHOLDER_CHILD_WORKITEM_IN_ADDWORK_XPATH =
			"//ul[@role='menu' and not(contains(@style,'none'))]"
			+ "//a[*[contains(text(),'child1 Case')]]";


	/** The Constant PLACEHOLDER_EXPAND_PARENT_NODE_IN_MY_CASES_XPATH. **/
	static final String PLACEHOLDER_EXPAND_PARENT_NODE_IN_MY_CASES_XPATH =
			"//li[contains(@id,'PtreePage')]//ul[contains(@oaargs,'P-1')]//a[@class='expandNode']";

	/** The Constant PLACEHOLDER_EXPAND_CHILD_NODE_IN_MY_CASES_XPATH. **/
	static final String PLACEHOLDER_EXPAND_CHILD_NODE_IN_MY_CASES_XPATH =
			"//li[contains(@id,'PtreePage')]//ul[contains(@oaargs,'P-1')]/following-sibling::ul[*//*[contains(text(),'Child')]]"
			+ "//a[@class='expandNode']";
	/** The Constant PLACEHOLDER_CHILD_NODE_IN_MY_CASES_XPATH. **/
	static final String PLACEHOLDER_CHILD_NODE_IN_MY_CASES_XPATH =
			"//li[contains(@id,'PtreePage')]//ul[contains(@oaargs,'C-1')]";

	/**
	 * The Create As Subcase checkbox.
	 * ID = Create Subcase checkbox
	 */
	static final String CREATE_AS_SUBCASE_CHECKBOX_ID = "pyCreateAsASubcase";

	/**
	 * The Parent Case Type Name text.
	 * ID = Create Subcase checkbox parent case type name text
	 */
	static final String PARENT_CASE_TEXT_ID = "pyClassDescription";

	/**
	 * Next button xpath.
	 * XPATH = Next Button
	 */
	static final String NEXT_BUTTON_XPATH =
			"//div[@class='pzbtn-mid' and contains(text(),'Next')]";

	/** The Constant SUBMIT_BUTTON_XPATH. **/
	static final String SUBMIT_BUTTON_XPATH =
			XPathUtil.getButtonpzButtonXpath("Submit")
			+ "|//button[text()='Submit']";

	/** The Constant INPUT_DERIVES_FROM_ID. **/
	static final String INPUT_DERIVES_FROM_ID = "pyDerivesFrom";

	/** The Constant BUTTON_CANCEL_XPATH. **/
	static final String BUTTON_CANCEL_XPATH = XPathUtil.getButtonpzButtonXpath("Cancel");

	/**
	 * This is a bare element id of the select box that picks the class a new case type inherits
	 * from, not an XPath expression. Like the other _ID constants, it has to be looked up by id.
	 */
	public static final String INHERIT_FROM_SELECT_BOX_ID = "pyPatternInheritsFrom";

	/**
	 * Bare element id of the ruleset select box. It follows the same lookup rule as the other _ID
	 * constants and holds no ruleset name itself.
	 */
	public static final String RULESET_SELECT_BOX_ID = "pyRuleSetName";

	/**
	 * Bare element id of the ruleset version select box. It holds no version value; the version to
	 * choose has to be supplied separately.
	 */
	public static final String RULESET_VERSION_SELECT_BOX_ID = "pyRuleSetVersion";

	public static final String CHILD_CASE_VERIFICATION_XPATH = "//a[@title='%s']//ancestor::li[contains(@id,'$PDeclare_CaseTree$ppxResults$')"
			+ "]//a[@title='%s']";

	/**
	 * The button is matched by its data-click attribute containing pzManageCaseTypes, not by its
	 * visible label or title. Changing the button text does not affect the match, but renaming the
	 * click action does.
	 */
	public static final String MANAGE_CASE_EXPLORER_XPATH = "//button[contains(@data-click,'pzManageCaseTypes')]";

	public static final String REFRESH_CASE_EXPLORER_XPATH = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem']"
			+ "[*/*[contains(text(),'Refresh case types')]]";



	/**
	 * Open the Case.
	 * @param caseToOpenNameAsString -
	 * @return dialog
	 */
	public OldEditCaseType openCase(String caseToOpenNameAsString);

	/**
	 * Add a Parent Casetype.
	 * @param caseTypeName -
	 * @return dialog
	 */
	public EditCaseType createCase(String caseTypeName);


	/**
	 * Add a SubCase.
	 * @param parentCaseName -
	 * @param subCaseName -
	 * @return dialog
	 */
	public EditCaseType createSubCase(String parentCaseName, String subCaseName);


	/**
	 * Add a  Case Type (Create Parent Case not Subcase) with specified Ruleset ,
	 * RulesetVersion , Application Name and Inherits from.
	 * @param caseTypeName -
	 * @param ruleset -
	 * @param rulesetVersion -
	 * @param applicationName -
	 * @param name -
	 * @param inheritsFrom -
	 * @return dialog
	 */
	public EditCaseType createCase(String caseTypeName, String ruleset, String rulesetVersion,
			String applicationName, String name, String inheritsFrom);

	/**
	 * Open the Case Type Rule.
	 * @param caseTypeNameAsString -
	 * @return dialog
	 */
	public abstract CaseType openCaseTypeRule(String caseTypeNameAsString);

	/**
	 * Add an Existing subcase to a Parent Casetye.
	 * @param parentCaseTypeName -
	 * @param subCaseName -
	 * @return EditCaseType
	 */
	public EditCaseType addExistingSubcaseToAParent(String parentCaseTypeName, String subCaseName);

	/**
	 * Create  a Parent Case Type.
	 * @param caseTypeName -
	 * @param label -
	 * @return EditCaseType
	 */
	public EditCaseType createCase(String caseTypeName, String label);

	/**
	 * Opens a CaseType .
	 * @param caseTypeName -
	 * @return EditCaseType
	 */
	public EditCaseType openCaseType(String caseTypeName);


	/**
	 * Verify if a child case appears in the tree under its immediate parent.
	 * @param parentCaseTypeName -
	 * @param childName -
	 */
	public void verifyIfChildCaseIsAdded(String parentCaseTypeName, String childName);

	/**
	 * Verify if specialized cases appear under its base casetype.
	 * @param baseCaseName -
	 * @param specializedCaseTypes -
	 */
	public void verifyIfSpecializedCasesAdded(String baseCaseName, String[] specializedCaseTypes);

	/**
	 * Refresh the case types.
	 */
	public void refreshCaseTypes();


	/**
	 * Clicks with Mouse on a link.
	 */
	public void clickWithMouseOnLink();

	/**
	 * Create a case of the given type and submit it.
	 * @param caseType -
	 */
	public void createCaseandSubmit(String caseType);

}
