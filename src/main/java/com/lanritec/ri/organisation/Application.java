/*
 * Declares what a test can do on an application rule form: add, merge, package, delete or remove
 * branches and branch rulesets, set and open the skin, add rulesets and prefixes, check built-on
 * applications, and set up web content storage and folder browsing. Several methods return page
 * objects such as MergeBranch, Skin, Branch or Ruleset for the screen they open, so a test can
 * carry on from there. The constants are link texts, element ids and XPaths that an implementation
 * can use to find elements.
 */
package com.lanritec.ri.organisation;

import com.lanritec.page.MergeBranch;
import com.lanritec.page.Ruleset;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.ui.Skin;
import com.lanritec.wizard.Branch;

public interface Application extends RuleInstance {

	public final static String COPYRIGHT = "Copyright (c) 2014  Example Software Ltd.";
	public final static String VERSION = "$Id: Application.java 208400 2016-09-02 11:23:33Z JohnRoe $";

	/**
	 * Each constant carries the string that getAppType returns; for example,
	 * CUSTOM_MOBILE_APPLICATION gives "CustomMobileApplication".
	 */
	public enum MobileAppType {
		PEGA_7_APPLICATION("Pega7Application"), CUSTOM_MOBILE_APPLICATION(
				"CustomMobileApplication");
		private MobileAppType(String appType) {
			this.appType = appType;
		}

		private String appType;

		public String getAppType() {
			return this.appType;
		}
	}

	/**
	 * Constants named LINK_TEXT hold the visible label text of links rather than element ids.
	 */
	public final static String APPLICATION_ADD_BRANCH_LINK_TEXT = "Add branch";
	public final static String APPLICATION_BRANCH_NAME_TEXTFIELD_ID = "pyBranchID";
	public final static String APPLICATION_CREATE_BRANCH_RULESET_LINK_TEXT = "Create branch ruleset";
	public final static String APPLICATION_BRANCH_ID_SELECT_ID = "pyBranchID";
	public final static String APPLICATION_RULESET_TO_BRANCH_SELECT_ID = "pyBranchOrigin";
	public final static String MERGE_BRANCH_LINK_TEXT = "Merge";
	public final static String PACKAGE_BRANCH_LINK_TEXT = "Package";
	public final static String DELETE_BRANCH_LINK_TEXT = "Delete from System";
	/**
	 * contains(text(),...) matches a button whose label includes 'Delete Branch', even with more
	 * text around it.
	 */
	public final static String DELETE_BRANCH_BUTTON_XPATH = "//div[@class='pzbtn-mid' and contains(text(),'Delete Branch')]";
	public final static String DONE_DELETING_BRANCH_XPATH = "//div[@class='pzbtn-mid' and contains(text(),'Done')]";
	public final static String REMOVE_BRANCH_LINK_TEXT = "Remove from Application";
	public final static String SKIN_ID = "pySkinType";
	/**
	 * Starts at the skin input, climbs to its ancestor table cell and takes the span inside a
	 * later sibling cell.
	 */
	public final static String OPEN_SKIN_RULE_ICON_XPATH = "//input[@id='pySkinType']/ancestor::td/following-sibling::td//span";
	public final static String BUILT_ON_APP_NAME_ID = "pyAppName";
	public final static String LINK_ADD_RULESET_TEXT = "Add ruleset";
	/**
	 * Matches a ruleset input whose value attribute is empty, that is, a ruleset row not yet
	 * filled in.
	 */
	public final static String INPUT_EMPTY_RULESET_XPATH = "//input[@id='pyRuleSetList'  and @value='']";
	public final static String BUILD_ON_APP_VERIFICATION_XPATH = "//input[@id='pyAppName' and @value='%s']";
	public final static String ADD_APPLICATION_PLUS_ICON_XPATH = "//a[@title='Add application']";
	public final static String ADD_APPLICATION_LINK_XPATH = "//a[@title='Add application']/i[contains(@class,'plus')]";
	public final static String CONTENT_STORAGE_TARGET_WEB_STORAGE_CHECK_BOX_ID = "pyContentStorageWebStorage";
	public final static String CONTENT_STORAGE_SOURCE_WEB_STORAGE_CHECK_BOX_ID = "pyWebStorageSourcesEnabled";
    /**
     * The target and source inputs share the id pyAuthenticationProfile. They are told apart only
     * by whether their name contains pyWebStorageTarget or pyWebStorageSource.
     */
    public final static String CONTENT_STORAGE_TARGET_INPUT_XPATH = "//input[contains(@name,'pyWebStorageTarget') and @id='pyAuthenticationProfile']";
	public final static String CONTENT_STORAGE_SOURCE__INPUT_XPATH = "//input[contains(@name,'pyWebStorageSource') and @id='pyAuthenticationProfile']";
	public final static String CONTENT_STORAGE_SOURCE_LABEL_ID = "pyLabel1";
	public final static String BROWSE_BOX_FOLDER_XPATH = "//button[@name='pzWebContentStorage_RH_1_282']";
	public final static String EXPAND_BOX_FOLDERS_XPATH = "//a[@title='Expand to show child rows']";
	/**
	 * Holds a literal <foldername> token, so it matches a folder only once that token is replaced
	 * with the folder's exact text.
	 */
	public final static String BOX_FOLDER_SPAN_XPATH = "//span[text()='<foldername>']";
	public final static String MODAL_BUTTON_SUBMIT_ID = "ModalButtonSubmit";
	public final static String CONNECT_TO_BOX_BUTTON_XPATH = "//button[text()='Connect to Box']";
	public final static String BUTTON_LOCKANDSAVE_RULESET = "";
	public final static String ROWS_RULESETS = "//tr[contains(@id,'pyRuleSetLis')]";
	/**
	 * Keeps only the ruleset rows that contain an 'Open Rule' input, then takes the text input
	 * inside each nested SL_Input cell.
	 */
	public final static String TEXT_RULESET = "//tr[contains(@id,'pyRuleSetLis')][.//input[@title='Open Rule']]//tr/td[@id='SL_Input']//input";
    /**
     * Spans for the blank-field message and the no-unlocked-version message, each of which must
     * also carry the bold class.
     */
    public final static String	ERROR_MESSAGE1 ="//span[contains(text(),'This field cannot be blank') and @class='bold']";
	public final static String	ERROR_MESSAGE2 ="//span[contains(text(),'No unlocked RuleSet Version is available to create or update') and @class='bold']";
	public final static String BUTTON_CANCEL = "//button[text()='Cancel']";
    public final static String BUTTON_CANCEL_EXPRESSPORTAL = "//button[text()='Cancel']";

    public abstract void addBranch(String branchName);

	public abstract void createBranchRuleset(String branchName,
			String ruleSetName);

	public abstract String getBuiltOnApplicationName();

	public abstract MergeBranch mergeBranch(String branchName);

	public abstract void packageBranch(String branchName, String packageName);

	public abstract void deleteBranch(String branchName);

	public abstract void removeBranchFromApplication(String branchName);

	public abstract void setSkin(String skinName);

	public abstract Skin openSkin();

	public abstract void addRuleSet(String ruleSetName, String version);

	public abstract void setPrefix(String ruleSetName, String prefix);

	public abstract boolean isBuiltOnApp(String appName);

	public abstract void selectStoreInWebStorage();

	public abstract void setAuthenticationProfileInContentStorage(String profileName);

	public abstract void selectSourceFromWebStorage();

	public abstract void setAuthenticationProfileInContentSourcingWithLabel(
			String profileName,String label);

	public abstract void browseBoxFolders();

	public abstract void expandRoot();

	public abstract void selectFolder(String folderName);

	public abstract void connectToBox();

	public abstract Branch openBranch(String branchName);
	
	public abstract void openMultipleRulesets(Application appEdit);
	
	public abstract Ruleset openApplicationRuleset(String rulesetName);
	
	public abstract boolean isErrormessageDisplayed();

}
