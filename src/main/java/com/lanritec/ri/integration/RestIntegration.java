package com.lanritec.ri.integration;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.util.XPathUtil;

/**
 * Locators and steps of the REST integration wizard, together with the modal dialogs it opens.
 */
public interface RestIntegration extends Wizard
{
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: RestIntegration.java 208820 2016-09-14 17:29:59Z AuthorThree $";

    public static final String REST_URL_TEXTBOX_ID             = "pySourceURL";
    public static final String REST_NAME_ID                   = "pyRemoteSystemName";
    public static final String TEST_BTN_XPATH                 = XPathUtil.getButtonPzBtnMidXPath( "Test" );
    public static final String CONFIGURE_BTN_XPATH            = XPathUtil.getButtonPzBtnMidXPath( "Configure" );
    public static final String INT_PARENT_CLASS_AUTO_CMPLETE_ID = "pyReuseLayerClass";
    public static final String CONNECTOR_TEXTBOX_ID            = "pyConnectorLabel";
    public static final String DATA_PAGE_NAME_TEXTBOX_ID       = "pyDataPageLabel";
    public static final String CREATE_BTN_XPATH               = XPathUtil.getButtonPzBtnMidXPath( "Create" );
    /**
     * Generation is complete when this span reads RULES_GENERATION_PERCENT; the text includes the
     * '%' sign.
     */
    public static final String RULES_GEN_PERCENTAGE_SPAN_XPATH = "//span[@class='percentage']";
    /**
     * getSavedRecords returns this count as an int, so the span is expected to hold a whole
     * number.
     */
    public static final String SAVED_RECORDS_COUNT_SPAN_XPATH  = "//span[@data-test-id='SavedRecords']";
    /**
     * Links are found through the label span, then the value div that follows it.
     */
    public static final String INTEGRATION_CLASS_ID_LINK_XPATH = "//span[text()='Integration class ID']//following-sibling::div//a";
    /**
     * Scoped to the section headed 'Integration layer', so that only the edit icon of that
     * section's Integration class field matches.
     */
    public static final String INTEGRATION_CLASS_SHORT_NAME_EDIT_XPATH = "//div[@id='EXPAND-OUTERFRAME'][.//h2[text()='Integration layer']]//div[@string_type='field'][.//span[text()='Integration class']]/..//i[@data-test-id='ShortNameEdit']";
    public static final String INTEGRATION_CLASS_ID            = "pyIntegrationClass";
    public static final String INTEGRATION_RULESET_SPAN_XPATH  = "//span[text()='Ruleset']//following-sibling::div//span";
    /**
     * Same path as INTEGRATION_RULESET_SPAN_XPATH, taking the second match. The integration
     * ruleset is therefore the first of these spans on the page and the data ruleset the second.
     */
    public static final String DATA_RULESET_SPAN_XPATH         = "(//span[text()='Ruleset']//following-sibling::div//span)[2]";
    public static final String DATA_CLASS_ID_LINK_XPATH        = "//span[text()='Data class ID']//following-sibling::div//a";
    /**
     * Each result node shows a link; a single-element lookup takes the first one in document
     * order.
     */
    public static final String DATA_SOURCE_LINK_XPATH          = "//div[@node_name='pxDataSourceConnectorResults']//a";
    public static final String DATA_PAGE_LINK_XPATH            = "//div[@node_name='pxDataPageResults']//a";
    public static final String NEXT_BTN_XPATH                  = XPathUtil.getButtonPzBtnMidXPath( "Next >" );
    /**
     * Expected final value of the span at RULES_GEN_PERCENTAGE_SPAN_XPATH.
     */
    public static final String RULES_GENERATION_PERCENT        = "100%";
    public static final String RESOURCE_NAME_NAME_ID           = "pySourceDataType";
    public static final String ADD_A_FILE_LINK_XPATH           = "//a[text()='Add a file']";
    public static final String ADD_A_REST_RESPONSE_XPATH       = "//a[text()='Add a REST response']";
    /**
     * Holds the same id as CONNECTOR_TEXTBOX_ID, so both constants point at one field.
     */
    public static final String CONNECTOR_NAME_ID               = "pyConnectorLabel";
    public static final String DATA_TYPE_DATA_SOURCE_INTEGRATION_NAME = "$PpyWorkPage$ppzDataPageDataSource$ppyIntegration";
    /**
     * Holds the same id as DATA_PAGE_NAME_TEXTBOX_ID.
     */
    public static final String DATA_PAGE_NAME_ID               = "pyDataPageLabel";
    /**
     * Both parent class inputs end in pyReuseLayerClass. They are told apart only by the full name
     * attribute, where the data layer one sits under pzDataPageDataSource.
     */
    public static final String INPUT_INTEGRATION_LAYER_PARENT_CLASS_XPATH = "//input[@name='$PpyWorkPage$ppyReuseLayerClass']";
    public static final String INPUT_DATA_LAYER_PARENT_CLASS_XPATH ="//input[@name='$PpyWorkPage$ppzDataPageDataSource$ppyReuseLayerClass']";
    /**
     * Matches any anchor whose name contains pzAuthentication; a single-element lookup takes the
     * first.
     */
    public static final String ADD_AUTHENTICATION_LINK_XAPTH = "//a[contains(@name,'pzAuthentication')]";
    public static final String AUTH_PROFILE_ID = "pyAuthenticationProfileName";
    /**
     * Built with the pzButton helper, not pzBtnMid like the other buttons here.
     */
    public static final String CONNECT_BUTTON_XPATH = XPathUtil.getButtonpzButtonXpath( "Connect" );
    
    
    public interface TestDataSource extends ModalDialog
    {
        public static final String TEST_BUTTON_XPATH               = XPathUtil.getButtonPzBtnMidXPath( "Test" );
        public static final String SAVE_DATA_BTN_XPATH             = XPathUtil.getButtonPzBtnMidXPath( "Save Data" );
        public static final String SIMULATION_INS_TEXTBOX_ID       ="pySampleDataName";
        public static final String CREATE_BTN_XPATH                = XPathUtil.getButtonPzBtnMidXPath( "Create" ); 
        public static final String RESPONSE_SPAN_XPATH             = "//div[contains(@id,'INNERDIV-SubSectionpxResponseSection') and contains(@style,'block')]//span";
        
        /**
         * Tests the connectivity and generates a response.
         */
        public void test();

        /**
         * Save the simulation data with given name.
         * 
         * @param dataName - name of the data to set
         */
        public void saveData(String dataName);

        /**
         * Switches the view of responseSpan to the specified tabName.
         * @param responseTab - ResponseTab enum.
         */
        public void switchResponseTab(ResponseTab responseTab);
        
        /**
         * gets all the contents of the active tab of response section
         * @return response section contents
         */
        public String getResponseContent();
    }
    
    public interface ConfigureReqRespnse extends ModalDialog
    {
        /**
         * CodeMirror lines of the view files panel; viewContents reads the tab selected by name.
         */
        public static final String CONTENTS_DIV_XPATH = "//div[contains(@fa_title,'ViewFiles')]//div[@class='CodeMirror-code']";
        
        /**
         * Switches the view to the tab with the given name.
         * @param tabName - name of the tab
         */
        
        public void switchTab(String tabName);
        /**
         * View contents of codeMirror of the coresponding tabs
         * @param tabName - name of the tab
         * @return - all the contents as string
         * 
         */
        public String viewContents(String tabName);  
       
    }
    
    public interface AddARestResponse extends ModalDialog
    {
        public static final String CONTENTS_DIV_XPATH       = "//div[@class='CodeMirror-scroll']";
        public static final String CONTENT_TYPE_SELECT_DI   = "pyPayloadType";
        /**
         * Read from the Text span of the pyHTTPStatusCode field, and returned as a String, not a
         * number.
         */
        public static final String RESPONSE_STATUS_CODE     = "//div[contains(@data-ui-meta,'.pyHTTPStatusCode')]//span[@data-ctl='Text']";
        /**
         * Editor size links are matched by exact title text.
         */
        public static final String MAXIMIZE_EDITOR_LINK_XPATH = "//a[@title='Maximize editor']";
        public static final String MINIMIZE_EDITOR_LINK_XPATH  = "//a[@title='Minimize editor']";
        
        /**
         * Payload type choices for the pyPayloadType select.
         */
        public static enum ContentType{
            JSON, XML
        };
        
        /**
         * Executes the run button
         */
        public void run();
        
        /**
         * <p>
         * API is called when response corresponding to an XML is needed
         * </p>
         * @return xmlResponse
         */
        public String getXmlResponse();
        
        /**
         * Selects content through ContentType enum.
         * 
         * @param selectedContentType
         */
        public void setContentType(ContentType selectedContentType);
        
        /**
         * Sets the content of the rest request.
         * 
         * @param restRequest
         */
        public void setRequest(String restRequest);
        
        /**
         * This function used to get Response status code.
         * 
         * @return response status code
         */
        public String getResponseStatusCode();
    }
    
    /**
     * Each constant carries the label shown on its response tab. For example, TREE_VIEW gives
     * "Tree View".
     */
    public static enum ResponseTab
    {
        TREE_VIEW("Tree View"), RAW("Raw"), DETAILS("Details");
        
        private String $name;
       
        private ResponseTab(String name)
        {
            $name = name;
        }
        
        public String getName()
        {
            return $name;
        }
       
        
    }
    
    /**
     * HTTP methods that can be chosen in the wizard and passed to test and configure.
     */
    public static enum Method {GET, POST, PUT, DELETE};
    
    /**
     * sets the REST resource with the given name
     * @param resourceName - name of the resource
     */
    public void setResourceName(String resourceName);
    
    /**
     * Sets the integration layer parent class
     * @param className - class name
     */
    public void setIntegrationLayerParentClass(String className);
    
    /**
     * Sets the data layer parent class
     * @param className - class name
     */
    public void setDataLayerParentClass(String className);
    
    /**
     * The URL string of REST service endpoint
     * @param url 
     */
    public void setRestServiceUrl(String url);
       
    /**
     * The name of the REST system.
     * @param name - name of the service
     */
    public void setRestServiceName(String name);
    
    /**
     * Add an already existing authentication profile to the connection.
     * @param profileName
     */
    public void addExisitngAuthentication(String profileName);
    
     /**
     * Connects to the existing authentication created.
     */
    public void connect();
   
    /**
     * Returns the TestDataSource modaldialog after clicking test connection button.
     * 
     * @return TestDataSource modal dialog.
     */
    public TestDataSource test(Method method);
    
    /**
     * Returns the ConfigureReqRespnse modaldialog after clicking configure button.
     * 
     * @return ConfigureReqRespnse modal dialog.
     */
    public ConfigureReqRespnse configure(Method method);
    
    /**
     * Allows the user to sets the Methods (GET, POST, ..) in the REST service creation wizard
     * @param method @see #Method enum
     * @param selected whether the method is to be selected
     */
    public void selectMethod(Method method, boolean selected);
           
    /**
     * The name of the existing integration layer parent class 
     * @param className - class name
     */
    public void setIntegrationParentClass(String className);
    
    /**
     * Sets connector name
     * @param connectorName - name of the connector
     */
    public void setConnectorName(String connectorName);
    
     /**
     * Sets data page name
     * @param dataPageName
     */
    public void setDataPageName(String dataPageName);
      
    /**
     * Creates the integration with the given details 
     */
    public void create();
    
    /**
     * Returns the rules generation Percentage.
     * @return Percentage completed at the end of integration creation 
     */
    public String getRuleGenPercentage();
    
    /**
     * Returns the Integration class id whick is generated at the end of wizard
     * @return Integration class id
     */
    public String getIntegrationClassId();
    
     /**
     * Returns integration ruleset generated.
     * @return integration ruleset
     */
    public String getIntegrationRuleset();
        
    /**
     * Returns data class Id of the created case.
     * @return data class id
     */
    public String getDataClassId();
      
     /**
     * Retrieves the data source name
     * @return name of the data source
     */
    public String getDataSource();
        
    /**
     *  Retrieves the datapage name
     * @return Data page name
     */
    public String getDataPage();
       
    /**
     * Returns the count of records saved during data source creation.
     * @return Number of saved records. 
     */
    public int getSavedRecords();
    
    /**gets data ruleset name
     * 
     * @return data ruleset name
     */
    public String getDataRuleset();
    
    /**
     * Sets the integration creation wizard to the specified class id.
     * @param classid
     */
    public void setIntegratinClsId(String classid);
    
    /**Opens data source and returns connectRest interface.
     * 
     * @return openDatasource
     */
    public ConnectRest openDataSource();
    
    /** clicks on data page link; Used to get to datapage created on final screen of wizard
     * 
     * @return dataPageinterface
     */
    public DataPage openDataPage();
    
    /**
     * Clicks next button on wizard.
     */
    public void clickNext();
    
    /**
     * Adds a AddAFile to the integration
     * @return AddAFile modal dialog.
     */
    public AddAFile addAFile();
    
    
    /**
     *  Adds a Rest response to the integration
     * @return AddARestResponse modal dialog.
     */
    public AddARestResponse addARestResponse();
    
 
    public interface AddAFile extends ModalDialog
    {
        /**
         * Id of the file input; like the $PpyWorkPage names above, it contains '$' characters.
         */
        public static final String INPUT_ADD_A_FILE_CHOOSER_ID = "$PpyWorkPage$ppyTemplateInputBox";

        /**
         * Adds the given file
         * @param filePath - path of the file
         */
        public void addAFile(String filePath);
    }
}
