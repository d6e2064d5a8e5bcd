package com.lanritec.wizard;

import com.lanritec.express.explorer.Pega7Express;
import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;

/**
 * Interface for application wizard Settings -->Access --> Application
 * 
 */
public interface ApplicationWizard extends Wizard {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: ApplicationWizard.java 207638 2016-08-11 09:28:28Z PatKelly $";

	public static final String BUILT_ON_APPLICATION_SELECT_ID = "pyBasedOnFrameworkNameAndVersion";
	/**
	 * The two option ids at APP_STRUCTURE_FRAMEWORK_ID and APP_STRUCTURE_IMPLEMENTATION_ID are
	 * this id with Framework or Implementation appended.
	 */
	public static final String APPLICATION_STRUCTURE_SELECT_ID = "pyCreateLayerOptionSelected";
	public static final String ORGANIZATION_NAME_ID = "pyOrganizationName";

	public static final String ADD_BUSINESS_OBJECTIVE_LINK = "Add business objective";
	public static final String ADD_CASE_TYPE_LINK = "Add case type";
	public static final String ADD_DATA_TYPE_LINK = "Add data type";

	public static final String ADMIN_USER_ID_XPATH = "//ul[@id='editorList']/li//font";
	
	
	public static final String ADVANCED_CONFIGURATION_XPATH="//a[text()='Advanced configuration']";
	
	public static final String APP_STRUCTURE_FRAMEWORK_ID = "pyCreateLayerOptionSelectedFramework";
	public static final String APP_STRUCTURE_IMPLEMENTATION_ID = "pyCreateLayerOptionSelectedImplementation";
	
	/**
	 * This selects the parent element of the framework option input, not the input itself. The
	 * matching *_ID constant names the input.
	 */
	public static final String APP_STRUCTURE_FRAMEWORK_XPATH = "//input[@id='pyCreateLayerOptionSelectedFramework']/parent::*";	
	public static final String APP_STRUCTURE_IMPLEMENTATION_XPATH = "//input[@id='pyCreateLayerOptionSelectedImplementation']/parent::*";
		
	/**
	 * This matches any button whose text is exactly Save, wherever it is on the page.
	 */
	public static final String SAVE_BUTTON="//button[text()='Save']";
	
	public static final String USERACCS_CREATED_HEADER_XPATH = "//h2[text()='User accounts created']";//user name/pwd table after app create
	
	//xpath for "Switch to new application" button. Available when app create step1 runs on create-Service user, and app create step 2
	//runs on new application operator
	public static final String SWITCH_TO_NEW_APP_BUTTON = "//button[text()='Switch to new application']";
	
	/**
	 * It is the same text that ADVANCED_CONFIGURATION_XPATH matches, kept for lookup by link text.
	 */
	public static final String NEWAPP_ADVANCEDCONFIG_LINKTEXT = "Advanced configuration";

	/**
	 * Select Built on Application from a combobox (dropdown)
	 * 
	 * @param builtOnApp
	 *            to be provided which is used for the application
	 */
	public void selectBuiltOnApplication(String builtOnApp);

	public void selectApplicationStructure(String appStructure);

	public void setOrganization(String orgName);

	public void next();

	/**
	 * Varargs: any number of values can be passed, including none.
	 */
	public void addBusinessObjectives(String... businessValue);

	public void addCaseTypes(String... caseTypes);

	public void addDataTypes(String... dataTypes);
	
	public void addDataType(String fieldName,String attribute,String showtext, int rownum);

	/**
	 * create if everything is set
	 */
	public String create();

	/**
	 * Click on done once app is created
	 */
	public void Done();

	/**
	 * This method is to display the confirmation message on the wizard
	 * @param message
	 * @return
	 *        boolean
	 */
	public boolean isConfirmationMessageDisplayed(String message);

	/**
	 * This method is to verify the operator is displayed in panel grid or not
	 * @param operator
	 */
	public boolean isOperatorDisplayed(String operator);
	
	/**
	 * Returns full text of a operator, i.e. the operator id followed by its password and status
	 * @param operator
	 * @return Full text of the operator
	 */
	public String getFullOperatorText(String operator);
	
	
	public void expandUserAccountsCreated();
	
	
	/**
	 * the following method is to get the advanced configuration object
	 * @return
	 */
	public AdvancedConfiguration getadvancedConfiguration();
	
    /**
     * This dialog is reached through getadvancedConfiguration. Its save() belongs to the dialog
     * and is separate from the wizard's create().
     */
    public interface AdvancedConfiguration extends ModalDialog{
		
		/**
		 * Sets organization name in text box and tab out.
		 * @param organizationName
		 */
		public void setOrganizationName(String organizationName);
		

		/**
		 * This method selects application structure. Allowed values are FRAMEWORK and IMPLEMENTATION
		 * @param appStructure One of the values from ApplicationStructure enum
		 */
		public void setAppStructure(ApplicationStructure appStructure);
		
		
		/**
		 * Saves configuration
		 */
		public void save();
		
		// enum for application structure
		public enum ApplicationStructure{
			/**
			 * Each constant carries the name returned by getName. For example, FRAMEWORK gives
			 * "Framework", while name() still gives "FRAMEWORK".
			 */
			FRAMEWORK("Framework"),IMPLEMENTATION("Implementation");
			
			private String appstructure;
			
			ApplicationStructure(String appstructure){
				this.appstructure=appstructure;
			}
			
			public String getName(){
				return appstructure;
			}
		}		
	}
    
    
    /**
     * Method to switch to the newly created application
     * @return An instance of {@link Pega7Express}
     */
    public Pega7Express switchToNewApp();

}
