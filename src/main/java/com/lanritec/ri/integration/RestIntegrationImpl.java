/*
 * Drives a REST integration wizard page in the browser: setters type into its fields, create()
 * waits for rule generation to reach 100%, and getters read the generated class, ruleset, data
 * source and data page names back. Per-method actions (test, configure) and the Add a file and Add
 * a REST response links open dialogs, each wrapped by an inner class that is created once, cached
 * in a field and reused on later calls. Most inner-class lookups search from the enclosing wizard
 * through RestIntegrationImpl.this rather than from a dialog element. openDataSource and
 * openDataPage leave the driver switched into the newly active frame and return a wrapper bound to
 * it.
 */
package com.lanritec.ri.integration;

import com.lanritec.exceptions.PegaWebDriverException;
import com.lanritec.framework.ModalDialog;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.ri.datamodel.DataPageImpl;
import com.lanritec.util.WaitUtil;
import com.lanritec.util.XPathUtil;

import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;

import org.apache.commons.lang3.StringUtils;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Implementation class for RestIntegration.
 * 
 */
public class RestIntegrationImpl extends WizardImpl implements RestIntegration {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp."; 
    public static final String VERSION = "$Id: RestIntegrationImpl.java 208873 2016-09-15 13:24:01Z alice $"; 

    /**
     * Dialog wrappers, each null until its opening method first runs; after that the same object
     * is returned on every later call on this wizard.
     */
    private TestDataSourceImpl testDataSource;
    private ConfigureReqRespnse configureReqRespnse;
    private AddAFile addAFile;
    private AddARestResponse addRestResponse;

    public RestIntegrationImpl(WebElement elmt) {
        super(elmt);
    }

    public RestIntegrationImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    /**
     * Wraps the dialog opened by test(Method): test() runs the request, saveData stores the result
     * under a name, and the response tabs and content can then be read.
     */
    class TestDataSourceImpl extends ModalDialogImpl implements TestDataSource {

        public TestDataSourceImpl(PegaWebElement elmt) {
            super(elmt);
        }

        @Override
        public void test() {
            // Waits for the document before clicking the test button, then waits again so the page
            // settles before callers read the response.
            pegaDriver.waitForDocStateReady();
            RestIntegrationImpl.this.findElement(By.xpath(TEST_BUTTON_XPATH)).click();
            pegaDriver.waitForDocStateReady(2);
        }

        @Override
        public void saveData(String simulationInstanceName) {
            // Opens the save form and fills pySampleDataName, and clicks Create only after a
            // ready-wait; the final throbber wait keeps the method from returning while the save
            // is still running.
            RestIntegrationImpl.this.findElement(By.xpath(SAVE_DATA_BTN_XPATH)).click();
            RestIntegrationImpl.this.findElement(By.id("pySampleDataName")).sendKeys(simulationInstanceName);
            pegaDriver.waitForDocStateReady();

            RestIntegrationImpl.this.findElement(By.xpath(CREATE_BTN_XPATH)).click();
            pegaDriver.handleWaits().waitForNoThrobber();
        }

        @Override
        public void switchResponseTab(ResponseTab tab) {
            // For a tab whose getName() is Headers the locator is //label[text()='Headers']; the
            // same string is reused below with /ancestor::li[@aria-selected='true'] appended.
            String tabXpath = "//label[text()='" + tab.getName() + "']";

            PegaWebElement tabELmt = RestIntegrationImpl.this.findElement(By.xpath(tabXpath));
            tabELmt.scrollIntoView();
            tabELmt.click();
            pegaDriver.waitForDocStateReady(2);

            // Returns only once the list item holding the clicked label reports
            // aria-selected='true', so the click has really switched tabs.
            pegaDriver.handleWaits().waitForElementPresence(
                    By.xpath(tabXpath + "/ancestor::li[@aria-selected='true']"));
        }

        @Override
        public void close() {
            RestIntegrationImpl.this.findElement(By.xpath("//button[@title='close modal']")).click();
        }

        @Override
        public String getResponseContent() {
            // Several response panels can exist; only the one whose style contains 'block' is
            // matched, and the text of its first span is returned without surrounding whitespace.
            return RestIntegrationImpl.this
                    .findElement(
                            By.xpath("//div[contains(@id,'INNERDIV-SubSectionpxResponseSection') and contains(@style,'block')]//span"))
                    .getText().trim();
        }
    }

    /**
     * Wraps the dialog opened by configure(Method); viewContents copies a named response body out
     * through the system clipboard.
     */
    class ConfigureReqRespnseImpl extends ModalDialogImpl implements ConfigureReqRespnse {

        public ConfigureReqRespnseImpl(PegaWebElement elmt) {
            super(elmt);
        }

        @Override
        public void switchTab(String tab) {
            RestIntegrationImpl.this
                    .findElement(By.xpath("//label[text()='" + tab + "']"))
                    .click();
        }

        @Override
        public void close() {
            RestIntegrationImpl.this.findElement(By.xpath("//button[@title='close modal']")).click();
        }

        @Override
        public String viewContents(String responseName) {
            // Opens the response whose name cell text equals responseName exactly, via the link in
            // its table row.
            RestIntegrationImpl.this.findElement(
                    By.xpath("//div[@class='oflowDivM '][text()='" + responseName + "']/ancestor::tr[@pl_index]//a"))
                    .click();
            pegaDriver.waitForDocStateReady(2);

            // Click on the response body
            RestIntegrationImpl.this.findElement(By.xpath("//span[@class='cm-meta']")).doClickWithMouse();

            // java.awt.Robot sends real OS key events to whichever window has focus, so the
            // browser window must be focused and the mouse click above must have put the caret in
            // the response body.
            WaitUtil.waitForMedium();
            try {
                Robot robot = new Robot();
                // setAutoDelay(500) makes the robot sleep 500 ms after each event, so the six key
                // events below add about three seconds.
                robot.setAutoDelay(500);

                // Select the body (Ctrl + A)
                robot.keyPress(KeyEvent.VK_CONTROL);
                // Control stays held while A and C are pressed and is released last, giving Ctrl+A
                // followed by Ctrl+C.
                robot.keyPress(KeyEvent.VK_A);
                robot.keyRelease(KeyEvent.VK_A);

                // Copy the selection (Ctrl + C)
                robot.keyPress(KeyEvent.VK_C);
                robot.keyRelease(KeyEvent.VK_C);
                robot.keyRelease(KeyEvent.VK_CONTROL);

                return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);

            } catch (Exception e) {
                // Any failure, such as Robot not being creatable in a headless environment or the
                // clipboard holding no text, is printed and rethrown wrapped in
                // PegaWebDriverException.
                e.printStackTrace();
                throw new PegaWebDriverException(e);
            }

        }
    }

    /**
     * Clicks the Add a file link on every call, but builds the AddAFileImpl wrapper only the first
     * time.
     */
    @Override
    public AddAFile addAFile() {
        findElement(By.xpath("//a[text()='Add a file']")).click();

        if (addAFile == null)
            addAFile = new AddAFileImpl(this);

        return addAFile;
    }

    /**
     * Wraps the Add a file dialog; addAFile types filePath into the
     * $PpyWorkPage$ppyTemplateInputBox element found under elmt.
     */
    class AddAFileImpl extends ModalDialogImpl implements AddAFile {

        public AddAFileImpl(PegaWebElement elmt) {
            super(elmt);
        }

        @Override
        public void addAFile(String filePath) {
            elmt.findElement(By.id("$PpyWorkPage$ppyTemplateInputBox")).sendKeys(filePath);
        }
    }

    /**
     * Clicks the Add a REST response link on every call; the wrapper is built once and reused.
     */
    @Override
    public AddARestResponse addARestResponse() {
        findElement(By.xpath("//a[text()='Add a REST response']")).click();

        if (addRestResponse == null)
            addRestResponse = new AddARestResponseImpl(this);
        return addRestResponse;
    }

    /**
     * Wraps the Add a REST response dialog: set the content type and request body, run it, then
     * read the status code and response.
     */
    public class AddARestResponseImpl extends ModalDialogImpl implements AddARestResponse {

        public AddARestResponseImpl(PegaWebElement elmt) {
            super(elmt);
        }

        @Override
        public void run() {
            // Looks up the Run button under elmt rather than from RestIntegrationImpl.this as the
            // other methods of this class do.
            elmt.findElement(By.xpath(XPathUtil.getButtonpzButtonXpath("Run"))).click();
        }

        @Override
        public String getXmlResponse() {
            // Same Robot copy sequence as viewContents, but the clipboard is read through
            // getContents(null).getTransferData and the result turned into a String with toString.
            pegaDriver.waitForDocStateReady(2);
            // Click on the response body
            RestIntegrationImpl.this.findElement(By.xpath("//span[@class='cm-meta']")).doClickWithMouse();
            WaitUtil.waitForMedium();
            
            try {

                Robot robot = new Robot();
                robot.setAutoDelay(500);

                // Select the body (Ctrl + A)
                robot.keyPress(KeyEvent.VK_CONTROL);
                robot.keyPress(KeyEvent.VK_A);
                robot.keyRelease(KeyEvent.VK_A);

                // Copy the selection (Ctrl + C)
                robot.keyPress(KeyEvent.VK_C);
                robot.keyRelease(KeyEvent.VK_C);
                robot.keyRelease(KeyEvent.VK_CONTROL);

                Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
                Clipboard systemClipboard = defaultToolkit.getSystemClipboard();

                return systemClipboard.getContents(null).getTransferData(DataFlavor.stringFlavor).toString();
            } catch (Exception e) {
                e.printStackTrace();
                throw new PegaWebDriverException(e);
            }
        }

        @Override
        public void setContentType(ContentType contentType) {
            // Selects the pyPayloadType option whose value attribute equals contentType.name(), so
            // option values must match the enum constant names exactly.
            RestIntegrationImpl.this.findSelectBox(By.id("pyPayloadType")).selectByValue(contentType.name());
        }

        @Override
        public void setRequest(String request) {
            // CodeMirror keeps its editor instance on the wrapper div's CodeMirror property, so
            // setValue replaces the whole editor text at once instead of typing keys;
            // String.valueOf turns a null request into the text null.
            JavascriptExecutor js = (JavascriptExecutor) pegaDriver.getDriver();
            // The request is passed as a script argument so quotes and line breaks are kept as text
            js.executeScript("arguments[0].CodeMirror.setValue(arguments[1]);",
                    RestIntegrationImpl.this.findElement(By.xpath("//div[contains(@class,'CodeMirror-wrap')]"))
                            .getWebElement(), String.valueOf(request));
            // Maximizing and then minimizing the editor leaves it at its normal size once the
            // value is set.
            RestIntegrationImpl.this.findElement(By.xpath("//a[@title='Maximize editor']")).click();
            RestIntegrationImpl.this.findElement(By.xpath("//a[@title='Minimize editor']")).click();

        }

        @Override
        public String getResponseStatusCode() {
            // Returns the status code as trimmed text, not as a number.
            return RestIntegrationImpl.this
                    .findElement(By.xpath("//div[contains(@data-ui-meta,'.pyHTTPStatusCode')]//span[@data-ctl='Text']"))
                    .getText().trim();
        }
    }

    @Override
    public void setRestServiceUrl(String url) {
        // Keys.TAB is appended to the url as a character, moving focus off the field before the
        // page-ready wait; setResourceName, setRestServiceName and addExisitngAuthentication
        // follow the same pattern.
        findElement(By.id("pySourceURL")).sendKeys(url + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public TestDataSource test(Method method) {
        // Finds the REST-Method table row whose span text equals method.name() and clicks the
        // element matched by TEST_BTN_XPATH inside that row; for a constant named GET the path
        // reads ...//span[text()='GET']/ancestor::tr followed by TEST_BTN_XPATH.
        findElement(
                By.xpath("//table[contains(@pl_prop_class,'REST-Method')]//span[text()='" + method.name()
                        + "']/ancestor::tr" + TEST_BTN_XPATH)).click();

        pegaDriver.handleWaits().waitForNoThrobber();

        // Created on first use only and shared by all later calls, whichever method was tested.
        if (testDataSource == null)
            testDataSource = new TestDataSourceImpl(this);

        return testDataSource;
    }

    @Override
    public ConfigureReqRespnse configure(Method method) {
        // Same row lookup as test(Method) using CONFIGURE_BTN_XPATH, but with no throbber wait
        // after the click.
        findElement(
                By.xpath("//table[contains(@pl_prop_class,'REST-Method')]//span[text()='" + method.name()
                        + "']/ancestor::tr" + CONFIGURE_BTN_XPATH)).click();

        if (configureReqRespnse == null)
            configureReqRespnse = new ConfigureReqRespnseImpl(this);

        return configureReqRespnse;
    }

    @Override
    public void setIntegrationParentClass(String className) {
        // These three setters type through the test environment's script executor instead of
        // WebElement.sendKeys.
        testEnv.getScriptExecutor().sendKeys(findElement(By.id("pyReuseLayerClass")), className);
    }

    @Override
    public void setConnectorName(String connectorName) {
        testEnv.getScriptExecutor().sendKeys(findElement(By.id("pyConnectorLabel")), connectorName);
    }

    @Override
    public void setDataPageName(String dataPageName) {
        testEnv.getScriptExecutor().sendKeys(findElement(By.id("pyDataPageLabel")), dataPageName);
    }

    @Override
    public void create() {
        findElement(By.xpath(CREATE_BTN_XPATH)).click();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.handleWaits().waitForNoThrobber();
        // Returns only after the document is ready, the throbber is gone and the percentage span
        // reads exactly 100%.
        pegaDriver.handleWaits().waitForTextPresence(By.xpath("//span[@class='percentage']"), "100%");
    }

    @Override
    public String getRuleGenPercentage() {
        // Returns the raw text as shown, for example 100% with its percent sign.
        return findElement(By.xpath("//span[@class='percentage']")).getText();
    }

    @Override
    public String getIntegrationClassId() {
        return findElement(By.xpath("//span[text()='Integration class ID']//following-sibling::div//a")).getText();
    }

    @Override
    public String getIntegrationRuleset() {
        // Takes the first Ruleset value on the page; getDataRuleset reads the second.
        return findElement(By.xpath("//span[text()='Ruleset']//following-sibling::div//span")).getText();
    }

    @Override
    public String getDataClassId() {
        return findElement(By.xpath("//span[text()='Data class ID']//following-sibling::div//a")).getText();
    }

    @Override
    public String getDataSource() {
        return findElement(By.xpath("//div[@node_name='pxDataSourceConnectorResults']//a")).getText();
    }

    @Override
    public String getDataPage() {
        return findElement(By.xpath("//div[@node_name='pxDataPageResults']//a")).getText();
    }

    @Override
    public int getSavedRecords() {
        // Only text made entirely of digits is parsed: 12 gives 12, while 1,200 or a value with
        // spaces fails isNumeric and throws PegaWebDriverException; a digit string too large for
        // int makes Integer.parseInt throw NumberFormatException.
        String text = findElement(By.xpath("//span[@data-test-id='SavedRecords']")).getText();
        if (StringUtils.isNumeric(text))
            return Integer.parseInt(text);
        else
            throw new PegaWebDriverException("Saved records count is not a number");
    }

    @Override
    public String getDataRuleset() {
        // XPath positions start at 1, so [2] picks the second Ruleset value, the one
        // getIntegrationRuleset does not read.
        return findElement(By.xpath("(//span[text()='Ruleset']//following-sibling::div//span)[2]")).getText();
    }

    @Override
    public ConnectRest openDataSource() {
        findElement(By.xpath("//div[@node_name='pxDataSourceConnectorResults']//a")).click();
        pegaDriver.waitForDocStateReady(3);

        // The active frame id is read after the click and wait, so it names the frame active at
        // that point; the driver is switched into it and stays there after this method returns.
        String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement framElmt = pegaDriver.findElement(By.id(activeFrameId));
        pegaDriver.switchTo().frame(activeFrameId);

        // The wrapper gets both the frame element and its id, and _setEnvironment binds it to the
        // same test environment and frame.
        ConnectRest connectRest = new ConnectRestImpl(framElmt, activeFrameId);
        connectRest._setEnvironment(testEnv, activeFrameId);

        return connectRest;
    }

    @Override
    public DataPage openDataPage() {
        // Same frame handling as openDataSource, for the data page link.
        findElement(By.xpath("//div[@node_name='pxDataPageResults']//a")).click();
        pegaDriver.waitForDocStateReady(3);

        String activeFrameId = pegaDriver.getActiveFrameId(false);
        PegaWebElement framElmt = pegaDriver.findElement(By.id(activeFrameId));
        pegaDriver.switchTo().frame(activeFrameId);

        DataPage dataPage = new DataPageImpl(framElmt, activeFrameId);
        dataPage._setEnvironment(testEnv, activeFrameId);

        return dataPage;
    }

    @Override
    public void clickNext() {
        findElement(By.xpath(NEXT_BTN_XPATH)).click();
    }

    @Override
    public void setResourceName(String sourceDataTypeName) {
        findElement(By.id("pySourceDataType")).sendKeys(sourceDataTypeName + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setIntegrationLayerParentClass(String className) {
        // Clears through the script executor, waits, then locates the input again and types the
        // class name followed by Tab.
        testEnv.getScriptExecutor().clear(findElement(By.xpath("//input[@name='$PpyWorkPage$ppyReuseLayerClass']")));
        pegaDriver.waitForDocStateReady();
        findElement(By.xpath("//input[@name='$PpyWorkPage$ppyReuseLayerClass']")).sendKeys(className + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setDataLayerParentClass(String className) {
        // Same sequence as setIntegrationLayerParentClass, on the data page data source's parent
        // class input.
        testEnv.getScriptExecutor().clear(findElement(By.xpath("//input[@name='$PpyWorkPage$ppzDataPageDataSource$ppyReuseLayerClass']")));
        pegaDriver.waitForDocStateReady();
        findElement(By.xpath("//input[@name='$PpyWorkPage$ppzDataPageDataSource$ppyReuseLayerClass']")).sendKeys(className + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setRestServiceName(String name) {
        findElement(By.id("pyRemoteSystemName")).sendKeys(name + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void setIntegratinClsId(String classId) {
        // Clicks the edit icon of the Integration class field inside the Integration layer
        // section, fills pyIntegrationClass in the dialog it opens, then submits that dialog.
        findElement(
                By.xpath("//div[@id='EXPAND-OUTERFRAME'][.//h2[text()='Integration layer']]//div[@string_type='field'][.//span[text()='Integration class']]/..//i[@data-test-id='ShortNameEdit']"))
                .click();

        PegaWebElement intClsIdElmt = findElement(By.id("pyIntegrationClass"));
        scriptExecutor.sendKeys(intClsIdElmt, classId);

        findElement(By.xpath(ModalDialog.SUBMIT_BTN_XPATH)).click();
    }

    @Override
    public void addExisitngAuthentication(String authenticationProfile) {
        // The authentication section is opened first; the profile input is filled only after the
        // page is ready.
        findElement(By.xpath("//a[contains(@name,'pzAuthentication')]")).click();
        pegaDriver.waitForDocStateReady();

        findElement(By.id("pyAuthenticationProfileName")).sendKeys(authenticationProfile + Keys.TAB);
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void connect() {
        // No wait follows the click, so callers must wait for the result themselves.
        findElement(By.xpath(CONNECT_BUTTON_XPATH)).click();
    }

    @Override
    public void selectMethod(Method method, boolean select) {
        final String xpath = "//span[contains(@data-change,'.pyMethods')][.//label[text()='" + method
                + "']]//input[contains(@name,'ppyMethods')][@type='checkbox']";

        // Clicks only when the checkbox state differs from select: select true on a checked box
        // does nothing, while on an unchecked box one click checks it.
        if (select != RestIntegrationImpl.this.findElement(By.xpath(xpath)).isSelected())
            RestIntegrationImpl.this.findElement(By.xpath(xpath)).click();
    }

}
