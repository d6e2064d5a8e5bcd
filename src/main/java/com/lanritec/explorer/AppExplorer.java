package com.lanritec.explorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.CreateProperties;
import com.lanritec.page.MergeBranch;
import com.lanritec.page.Organization;
import com.lanritec.page.Ruleset;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.ri.datamodel.DataTransform;
import com.lanritec.ri.datamodel.EditDataSet;
import com.lanritec.ri.datamodel.EditInput;
import com.lanritec.ri.datamodel.EditValidate;
import com.lanritec.ri.datamodel.FieldValue;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyAlias;
import com.lanritec.ri.datamodel.PropertyQualifier;
import com.lanritec.ri.decision.AdaptiveModel;
import com.lanritec.ri.decision.Collection;
import com.lanritec.ri.decision.Constraints;
import com.lanritec.ri.decision.DecisionTable;
import com.lanritec.ri.decision.DecisionTree;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.ri.decision.Strategy;
import com.lanritec.ri.decision.TextAnalyzer;
import com.lanritec.ri.decision.When;
import com.lanritec.ri.integration.resources.ServicePackage;
import com.lanritec.ri.integration.services.ServiceRest;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.process.Correspondence;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.process.Validate;
import com.lanritec.ri.reports.ReportDefinition;
import com.lanritec.ri.security.AuthenticationProfile;
import com.lanritec.ri.security.OAuth20ClientRegistration;
import com.lanritec.ri.sysadmin.DataClass;
import com.lanritec.ri.sysadmin.Database;
import com.lanritec.ri.sysadmin.Extract;
import com.lanritec.ri.technical.Activity;
import com.lanritec.ri.technical.BinaryFile;
import com.lanritec.ri.technical.Function;
import com.lanritec.ri.technical.Library;
import com.lanritec.ri.technical.Message;
import com.lanritec.ri.ui.FlowAction;
import com.lanritec.ri.ui.GuidedTour;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.Navigation;
import com.lanritec.ri.ui.Paragraph;
import com.lanritec.ri.ui.PortalRule;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.Skin;

/**
 * Interface for the Application Explorer
 * 
 */
public interface AppExplorer {

	static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";

	static final String VERSION = "$Id: AppExplorer.java 209171 2016-09-27 17:19:57Z SamExample $";

	static final String CLASS_NAME_TEXTBOX_XPATH = "//input[contains(@name,'WorkPool')]";
	static final String APP_EXPLORER_NODE_CLASS_XPATH = "//div[@pyclassname='Embed-ExplorerNode-Class']";
	static final String MANAGE_APP_EXPLORER_XPATH = "//button[contains(@data-click,'pzManageAppExplorer')]";
	/**
	 * This only matches an item inside a menu that is currently shown, so the menu must already be
	 * open.
	 */
	static final String REFRESH_APP_EXPLORER_XPATH = "//ul[@role='menu' and contains(@style,'block')]//a[@role='menuitem'][*/*[contains(text(),'Refresh App Explorer')]]";
	static final String EDIT_BTN_PINNED_CLASSES_XPATH = "//button[@data-test-id='2015011314461408008697']";
	/**
	 * This only matches class-name inputs in the modal whose value attribute is empty, so rows
	 * that carry a value are skipped.
	 */
	static final String INPUT_CLASS_NAME_XPATH = "//div[@id='modaldialog_con']//input[contains(@id,'pyClassName')][@value='']";
	/**
	 * The title includes a trailing space and must match exactly.
	 */
	static final String EDIT_PINNED_CLASSES_ADD_ICON_XPATH = "//div[@id='modaldialog_con']//a[@title='Add item ']";
	/**
	 * These three match only enabled items in a visible menu, and the span text must match
	 * exactly.
	 */
	static final String CREATE_PROPERTIES_MENU_XPATH = "//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Create properties']";
	static final String DEFINE_EXPRESSION_XPATH = "//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Define expression']";
	static final String CREATE_MENU_XPATH = "//ul[contains(@style,'block')]//li[contains(@class,'menu-item-enabled')]//span[text()='Create']";

	/**
	 * This value is a property reference path, not an element id.
	 */
	static final String CORR_TYPE_NAME = "$PpyWorkPage$ppyRulePage$ppyCorrType";
	static final String CORR_TYPE_SEL_ID = "ISnsSelect";
	static final String RULESETNAME_ID = "pyRuleSetName";
	static final String RULESETVERSION_ID = "pyRuleSetVersionID";
	static final String ORGANIZATION_NAME_ID = "pyOrganization";

	/**
	 * This has the same id as INPUT_CLIENT_NAME_ID, so both constants locate the same field.
	 */
	static final String AUTHENTICATION_PROFILE_ID = "pyProfileName";
	static final String AUTHENTICATION_TYPE = "pyAuthenticationScheme";
	/**
	 * This has the same id as CLASS_NAME_ID.
	 */
	static final String APPLY_TO_AUTOFILL_ID = "pyClassName";
	
	static final String CLASS_NAME_ID = "pyClassName";
	static final String SERVICE_PACKAGE_NAME_ID = "pyServicePackage";
	static final String CUSTOMER_PACKAGE_NAME_ID = "pyCusPackage";
	static final String CUSTOMER_CLASS_NAME_ID = "pyCusClass";
	static final String URI_TEMPLATE_XPATH = "//*[@data-test-id='2017060502102801731376']";
	static final String INPUT_CLIENT_NAME_ID = "pyProfileName";
	static final String USE_DESIGN_TEMPLATE_ID = "pyIsUsingDesignTemplate";
	/**
	 * Because of contains(), these also match buttons whose text only includes the word.
	 */
	static final String NEXT_BUTTON_XPATH = "//button[contains(text(),'Next')]";
	static final String FINISH_BUTTON_XPATH = "//button[contains(text(),'Finish')]";

	/**
	 * Create Data Page
	 * @param name Name of the Data Page
	 * @return
	 */
	public DataPage createDataPage(String name);

	/**
	 * Create Data Transform
	 * @param name Name of the Data Transform
	 * @return
	 */
	public DataTransform createDataTransform(String name, boolean isNew);

	/**
	 * Create Edit Input Rule
	 * @param name Name of the Edit Input Rule
	 * @param className Apply to Class
	 * @return
	 */
	public EditInput createEditInput(String name, String className);

	/**
	 * Create Edit Validate Rule
	 * @param name Name of the Edit Validate Rule
	 * @param className Apply to Class
	 * @return
	 */
	public EditValidate createEditValidate(String name, String className);

	/**
	 * Create Field Value
	 * @param name Name of the Field Value
	 * @param className Apply to Class
	 * @return
	 */
	public FieldValue createFieldValue(String name, String className);

	/**
	 * Creates a Property in the Explorer panel
	 * 
	 * @param name
	 * @return Property
	 */
	public Property createProperty(String name);
	
	/**
	 * Creates a Property in the Explorer panel
	 * 
	 * @param name
	 * @param inheritedFrom
	 * @return Property
	 */
	public Property createPropertyAsInheritedFrom(String name, String inheritedFrom);


	/**
	 * Creates a Property in the explorer panel
	 * 
	 * @param name
	 * @param dataType
	 * @return Property
	 */
	public Property createProperty(String name, String dataType);

	/**
	 * Creates a Property in the explorer panel
	 * 
	 * @param name
	 * @param dataType
	 * @param listType
	 * @return Property
	 */
	public Property createProperty(String name, String dataType, String listType);

	/**
	 * Creates a Property of type TYPE in the explorer panel
	 * 
	 * @param name
	 * @param isList
	 * @return Property
	 */
	public Property createProperty(String name, String dataType, boolean isList);

	/**
	 * Creates a Property Alias in the explorer panel
	 * 
	 * @param name
	 * @param alias
	 * @return PropertyAlias
	 */
	public PropertyAlias createPropertyAlias(String name, String alias);


	/**
	 * Creates a Property of type Qualifier in the explorer panel
	 *
	 * @param name
	 * @return Property
	 */
	public PropertyQualifier createPropertyQualifier(String name);

	/**
	 * Creates a Constraints rule in the explorer panel
	 * 
	 * @param name
	 * @return
	 */
	public Constraints createConstraints(String name);

	/**
	 * Creates an Activity in the explorer panel
	 * 
	 * @param name
	 * @return
	 */
	public Activity createActivity(String name);

	/**
	 * Creates an Activity in the explorer panel
	 * 
	 * @param name
	 * @return
	 */
	public Activity createActivity(String name, String className);

	/**
	 * Create a HTML harness in the explorer panel
	 * 
	 * @param name
	 * @return Harness
	 */
	public Harness createHarness(String name);

	/**
	 * Creates a Harness
	 * @param name
	 * @param className
	 * @return
	 */
	public Harness createHarness(String name, String className);

	/**
	 * Creates a Section in the explorer panel
	 * 
	 * @param name
	 * @return Section
	 */
	public Section createSection(String name);

	/**
	 * Creates a Section in the explorer panel
	 * 
	 * @param name
	 * @param className
	 * @param isFlowElement
	 * @return Section
	 */
	public Section createSection(String name, String className, boolean isFlowElement);

	/**
	 * Creates a FlowAction in the explorer panel
	 * 
	 * @param name
	 * @return FlowAction
	 */
	public FlowAction createFlowAction(String name, String className);

	/**
	 * Creates a Correspondence rule in the explorer panel
	 * 
	 * @param shortDescription
	 * @param corrToCust
	 * @param htmlOrAttachment
	 * @return Correspondence
	 */
	public Correspondence createCorrespondence(String shortDescription, String corrToCust, String htmlOrAttachment);

	/**
	 * Creates a Flow in the explorer panel
	 * 
	 * @param name
	 * @return Flow
	 */
	public Flow createFlow(String name);

	/**
	 * Creates a Navigation under the explorer panel
	 * 
	 * @param name
	 * @return Navigation
	 */
	public Navigation createNavigation(String name);

	/**
	 * Creates a Skin in the explorer panel
	 * @param name
	 * @param defaultSkin
	 * @return
	 */
	public Skin createSkin(String name, boolean defaultSkin);

	/**
	 * Navigates to the specified created rule
	 * 
	 * @param ruleName
	 */
	public void navigateTo(String ruleName);

	/**
	 * Search for a class in App Explorer
	 * 
	 * @param className
	 */
	public void filterAClass(String className);

	public void optimizeProperty(String propertyName);

	/**
	 * This form also names the class and ruleset the property belongs to.
	 */
	public void optimizeProperty(String propertyName, String className, String ruleSetName);

	/**
	 * Open An approved rule form from Pending req
	 * 
	 * @param ruleName
	 * @param ruleType
	 * @return RuleInstance
	 */
	public RuleInstance openRuleInstance(String ruleName, RuleInstance.Rule ruleType);


	/**
	 * Open An approved rule form from Pending req
	 * by identifying rule from rule explorer and takes user to rule form automaticly
	 *
	 * @param ruleName
	 * @param className
	 * @return RuleInstance
	 */
	public RuleInstance openRuleInstance(String ruleName, String className);

	/**
	 * @param modelName
	 * @param categoryTypeName
	 * @return
	 */
	public AdaptiveModel createAdaptiveModel(String modelName, String categoryTypeName);
	
	/**
	 * @param modelName
	 * @return
	 */
	public AdaptiveModel createAdaptiveModel(String modelName);
	
	/**
	 * @param name
	 * @return DecisionTable
	 */
	public DecisionTable createDecisionTable(String name);

	public DecisionTree createDecisionTree (String decTreeName);

	public When createWhen(String name, String className);

	public When createWhen(String name);

	public ReportDefinition createReportDefinition(String name);

	public ReportDefinition createReportDefinition(String name, String className);

	/**
	 * Refresh App Explorer
	 */
	public void refreshAppExplorer();
	
	/**
	 * Create a Rule from App Explorer for Specified class name
	 * @param rule
	 * @param className
	 * @param ruleName
	 * @return
	 */
	public RuleInstance openNewRuleForm( RuleInstance.Rule rule, String className, String ruleName);
	
	/**
	 * pin a class
	 * @param className
	 */
	public void pinAClass(String className);
	
	/**
	 * unPin a class
	 * @param className
	 */
	public void unPinAClass(String className);
	/**
	 * @param className
	 * @return
	 */
	public boolean verifyPinnedClass(String className);
	
	/**
	 * unpin a class from pinned classes 
	 * @param classname
	 */
	public void unPinAClassFromPinnedClasses(String classname);
	
	/**
	 * @param pinList
	 */
	public void pinAClassEditBtn(String ... pinList);
	
	/**
	 * Counterpart of pinAClassEditBtn. The signature also accepts an empty pinList.
	 */
	public void unpinAClassFromEditBtn(String ... pinList);
	
	public Operator createCustomOperator(String name, String antecedent);


	/**
	 * className comes first here, unlike most create methods, where the rule name leads.
	 */
	public DeclareExpression createDeclareExpression(String className, String ruleName);

	/**
	 * Argument count alone separates this from the two-string overload above.
	 */
	public  DeclareExpression createDeclareExpression(String name, String propertyType, String keysForExpreRule);
	
	public CreateProperties createProperties();

	/**
	 * The overloads below add an explorer node XPath and then a rule name. The first string is the
	 * property to drag.
	 */
	void dragPropertyIntoSection(String string, PegaWebElement designSect);

	void dragPropertyIntoSection(String string, PegaWebElement designSect, String appExplorerNodeXpath);

	void dragPropertyIntoSection(String string, PegaWebElement designSect, String appExplorerNodeXpath, String assRuleName);

	void dragRuleIntoSection(String ruleName, PegaWebElement designSect, String classes, String launchXPath);

	/**
	 * isForm is the only difference from the four-argument form.
	 */
	void dragRuleIntoSection(String ruleName, PegaWebElement designSect, String classes, String launchXPath, boolean isForm);

	DeclareExpression defineExpression(String nameAndClass, String appExplorerNodeXpath);


	String getCurrentClassGroup();
	
	public RuleInstance createRuleAfterNavigate(String ruleName, String className, RuleInstance.Rule ruleType);
	
	void dragPageListPropertyIntoSection(String propertyName, PegaWebElement section, String propertyAppExplorerNode, String sectionRuleAppExplorerNodeXPath);

	/**
	 * className leads here, while the (name, isNew, className) overload puts it last. Both take
	 * two strings and a boolean, so swapped arguments still compile.
	 */
	DataTransform createDataTransform(String className, String nameAndClass, boolean isNew);
	

	Validate createValidateule(String nameAndClass);
	/**
	 * Create a new Data Transform 
	 * @param name
	 * @param className
	 * @return
	 */
	DataTransform createDataTransform(String name, boolean isNew, String className);
	
	
	/**
	 * Creates an organisation
	 * @param organizationName
	 * @return
	 */
	public Organization createOrganization(String organizationName, String profileName);

	/**
	 * className comes first. The three-argument overload below adds objName.
	 */
	AuthenticationProfile createAuthenticationProfile(String className, String profileName);

	public DataClass createDataClass(String ruleName, String className);

	public DataPage createSimpleDataPage(String name);
	
	public Collection createCollection(String name);
	
	public Paragraph createParagraph(String ruleName, String className);
	
	public Paragraph createParagraph(String ruleName);
	
	public Message createMessage(String ruleName, String className);
	
	public BinaryFile createBinaryFile(String ruleName, String className,String fileObjValue);
	
	public Strategy createStrategy(String strategyName, Strategy.BusinessIssue businessIssue, Strategy.Group group);

	public GuidedTour createGuidedTour(String tourName, String className);
	/**
		 * @param name
		 * @param className
		 * @return Database
		 */
		public Database createDatabase(String name, String className);

	public ServicePackage createServicePackage(String packageName, String operatorIdentifier);
	
	public ServiceRest createServiceRest(String descriptionName, String packageName, String className);

	public PortalRule createPortal(String portalName);

	public OAuth20ClientRegistration createOAuth20ClientRegistration(String className);
	
	public AuthenticationProfile createAuthenticationProfile(String className,String ruleName, String objName);
		
	public Library createLibrary(String nameAndClass);
	
	public Function createFunction(String className, String functionName);
	
	/**
	 * This overload takes className first, while the two-string overload below takes ruleName
	 * first.
	 */
	public Section createSection(String className, boolean isForm);

	public Section createSection(String ruleName, String className);
	
	void expandAppForBranches(String className);
	
	public Ruleset createRuleset(String className, boolean isRSL, String rulesetName, String description);
	
	void getBranches();
	
	void packageBranch(String branchName, String packageName);
	
	void removeBranchFromApp(String branchName);
	
	public MergeBranch mergeBranch(String branchName);
	
	public Activity createActivityInBranch(String branchName, String className);
	
	public EditDataSet createDataSet(String className);

	public Extract createExtract(String nameAndClass);
	
	/**
	 * Same as the one-argument form, but the data set type is also chosen.
	 */
	public EditDataSet createDataSet(String className, EditDataSet.DataSetType dataSetType);
	
	public TextAnalyzer createTextAnalyzer(String className, String analyzerType);
	
	public DataFlow createDataFlow(String dataFlowName, String objList);
	
}
