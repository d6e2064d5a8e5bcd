/*
 * Drives the records explorer grid through Selenium locators. It can search inside a redirect
 * frame, filter a column, page through results to click a matching row, or click Create. After a
 * row click or Create, it reads the id and element of the active frame and builds the rule wrapper
 * for the requested rule type. It then hands that wrapper the test environment and frame id, and
 * switches the driver into the active frame before returning it.
 */
package com.lanritec.wizard.recordsexplorer;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataPageImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.AdaptiveModelImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.DeclareExpressionImpl;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.integration.ConnectorSOAPImpl;
import com.lanritec.ri.organisation.OperatorImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.security.AccessControlPolicyConditionImpl;
import com.lanritec.ri.security.AccessControlPolicyImpl;
import com.lanritec.ri.security.AccessGroupImpl;
import com.lanritec.ri.security.AuthenticationProfileImpl;
import com.lanritec.ri.sysadmin.DataClassImpl;
import com.lanritec.ri.sysadmin.DynamicSystemSettingsImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.ParagraphImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.SkinImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class InstanceRecordsImpl extends WizardImpl implements InstanceRecords
{

    /**
     * Both constructors pass straight to WizardImpl; the two-argument form also carries an element
     * id for the wizard.
     */
    public InstanceRecordsImpl(WebElement elmt)
    {
        super(elmt);
    }

    public InstanceRecordsImpl(WebElement elmt, String elmtId)
    {
        super(elmt, elmtId);
    }

    @Override
    public void search(String searchText)
    {
        // Waits for the document before the lookup, because the search input and Run button are
        // located inside the frame named by FORM_BUILD_REDIRECT_FRAME_ID rather than in the top
        // document.
        pegaDriver.waitForDocStateReady();
        Frame frame = findFrame(FORM_BUILD_REDIRECT_FRAME_ID);

        PegaWebElement searchElement = frame.findElement(By.xpath(SEARCH_INPUT_XPATH));
        // Clearing first means the run uses only the new keywords instead of text appended to an
        // earlier search.
        searchElement.clear();
        searchElement.sendKeys(searchText);

        frame.findElement(By.xpath(RUN_BUTTON_XPATH)).click();
    }

    @Override
    public RuleInstance clickRow(RuleInstance.Rule ruleType, String... columnValuesInRow)
    {
        pegaDriver.waitForDocStateReady();
        // totalPages stays 1 when no paginator is shown, so the loop below checks only the current
        // page and throws if nothing matches there.
        int totalPages = 1;
        String pageBox = "//div[contains(@class,'paginator')][.//div[text()='Page']]//div[contains(@data-ui-meta, 'Layout')]";
        boolean isMultiplePagesExist = verifyElement(By.xpath(pageBox));
        if (isMultiplePagesExist)
        {
            // The page count is taken from the trimmed text of the fourth child div under the
            // paginator layout; text that is not a whole number makes parseInt throw
            // NumberFormatException.
            totalPages = Integer.parseInt(pegaDriver.findElement(By.xpath(pageBox + "/div[4]/div")).getText().trim());
        }

        String rowXpath = "//table[@pl_prop='pgRepPgSubSectionpzViewInstancesB.pxResults']//tr";
        // Each value adds one predicate, so a row matches only if it holds a div whose text
        // contains every value as a substring. For example, "Home" and "Open" give
        // ...//tr[.//div[contains(text(),'Home')]][.//div[contains(text(),'Open')]]. With no
        // values at all, any row of the table matches.
        for (int i = 0; i < columnValuesInRow.length; i++)
        {
            rowXpath = rowXpath + "[.//div[contains(text(),'" + columnValuesInRow[i] + "')]]";
        }
        // Pages are checked in order starting from the one on screen. On a match, the first
        // matching cell is scrolled into view and clicked. Otherwise the next-page button is
        // pressed and the loop waits for the document before checking again.
        for (int j = 1; j <= totalPages; j++)
        {
            // Stop paging once the matching row is found and clicked
            if (verifyElement(By.xpath(rowXpath + "/td")))
            {
                findElement(By.xpath(rowXpath + "/td")).scrollIntoView();
                findElement(By.xpath(rowXpath + "/td")).click();
                break;
            }
            // On the last page without a match, the method throws instead of pressing next. For
            // example, with totalPages 3, the throw happens at j == 3 after two next clicks.
            if (j == totalPages)
            {
                throw new NoSuchElementException("No row matches the column values: " + String.join(", ", columnValuesInRow));
            }
            findElement(
                        By.xpath("//div[contains(@class,'paginator')][.//div[text()='Page']]//button[contains(@data-click,'PAGINATE') and contains(@data-click,'next')]"))
                    .click();
            pegaDriver.waitForDocStateReady();
        }

        // The clicked rule opens in the active frame; its id and element are captured here so the
        // wrapper built next addresses that frame and not this wizard's.
        String activeFrameId = pegaDriver.getActiveFrameId(false);
        WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();

        return setEnvironment(createRightRuleObj(ruleType, activeFrame, activeFrameId), activeFrameId);
    }

    @Override
    public <T extends RuleInstance> T create(Class<T> type)
    {
        // The simple class name is what RuleInstance.Rule.getRule receives to choose the wrapper.
        // If the wrapper built for that rule is not an instance of T, type.cast throws
        // ClassCastException.
        String className = type.getSimpleName();

        findElement(By.xpath(CREATE_BTN_XPATH)).click();
        // The wait follows the click so the new Create tab's frame is the active one when its id
        // and element are read below.
        pegaDriver.waitForDocStateReady(2);

        String activeFrameId = pegaDriver.getActiveFrameId(false);
        WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
        RuleInstance ruleInstance = createRightRuleObj(RuleInstance.Rule.getRule(className), activeFrame, activeFrameId);
        setEnvironment(ruleInstance, activeFrameId);
        return type.cast(ruleInstance);
    }

    /**
     * Maps each listed Rule constant to its own wrapper class, all built on the same frame element
     * and id. Any constant not listed gets the generic RuleInstanceImpl, so a typed cast of that
     * result can fail in create.
     */
    private RuleInstance createRightRuleObj(RuleInstance.Rule ruleType, WebElement activeFrame, String activeFrameId)
    {
        RuleInstance ruleObj = null;
        switch (ruleType)
        {
            case DATATRANSFORM:
                ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
                break;
            case EDITINPUT:
                ruleObj = new EditInputImpl(activeFrame, activeFrameId);
                break;
            case EDITVALIDATE:
                ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
                break;
            case FIELDVALUE:
                ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
                break;
            case PROPERTY:
                ruleObj = new PropertyImpl(activeFrame, activeFrameId);
                break;
            case CONSTRAINT:
                ruleObj = new ConstraintsImpl(activeFrame, activeFrameId);
                break;
            case ACTIVITY:
                ruleObj = new ActivityImpl(activeFrame, activeFrameId);
                break;
            case HARNESS:
                ruleObj = new HarnessImpl(activeFrame, activeFrameId);
                break;
            case SECTION:
                ruleObj = new SectionImpl(activeFrame, activeFrameId);
                break;
            case FLOWACTION:
                ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
                break;
            case FLOW:
                ruleObj = new FlowImpl(activeFrame, activeFrameId);
                break;
            case NAVIGATION:
                ruleObj = new NavigationImpl(activeFrame, activeFrameId);
                break;
            case SKIN:
                ruleObj = new SkinImpl(activeFrame, activeFrameId);
                break;
            case ADAPTIVEMODEL:
                ruleObj = new AdaptiveModelImpl(activeFrame, activeFrameId);
                break;
            case DECISIONTABLE:
                ruleObj = new DecisionTableImpl(activeFrame, activeFrameId);
                break;
            case DECISIONTREE:
                ruleObj = new DecisionTreeImpl(activeFrame, activeFrameId);
                break;
            case WHEN:
                ruleObj = new WhenImpl(activeFrame, activeFrameId);
                break;
            case REPORTDEFINITION:
                ruleObj = new ReportDefinitionImpl(activeFrame, activeFrameId);
                break;
            case OPERATOR:
                ruleObj = new OperatorImpl(activeFrame, activeFrameId);
                break;
            case DECLAREEXPRESSION:
                ruleObj = new DeclareExpressionImpl(activeFrame, activeFrameId);
                break;
            case AUTHENTICATION_PROFILE:
                ruleObj = new AuthenticationProfileImpl(activeFrame, activeFrameId);
                break;
            case CONNECTOR_SOAP:
                ruleObj = new ConnectorSOAPImpl(activeFrame, activeFrameId);
                break;
            case DATA_CLASS:
                ruleObj = new DataClassImpl(activeFrame, activeFrameId);
                break;
            case PARAGRAPH:
                ruleObj = new ParagraphImpl(activeFrame, activeFrameId);
                break;
            case DATA_PAGE:
                ruleObj = new DataPageImpl(activeFrame, activeFrameId);
                break;
            case DYNAMIC_SYSTEM_SETTINGS:
                ruleObj = new DynamicSystemSettingsImpl(activeFrame, activeFrameId);
                break;
            case ACCESS_GROUP:
                ruleObj = new AccessGroupImpl(activeFrame, activeFrameId);
                break;
            case ACCESS_CONTROL_POLICY_CONDITION:
                ruleObj = new AccessControlPolicyConditionImpl(activeFrame, activeFrameId);
                break;
            case ACCESS_CONTROL_POLICY:
                ruleObj = new AccessControlPolicyImpl(activeFrame, activeFrameId);
                break;
            default:
                ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
        }
        return ruleObj;
    }

    /**
     * Passes the test environment and frame id to the wrapper, then switches the driver into the
     * active frame so later calls on the returned wrapper act inside it. It returns the same
     * object it was given.
     */
    private <T extends Wizard> T setEnvironment(T wizard, String frameId)
    {
        wizard._setEnvironment(testEnv, frameId);
        pegaDriver.switchToActiveFrame();
        return wizard;
    }

    @Override
    public void filter(String ColumnName, String ColumnValue)
    {
        // The filter link is taken from the first header whose text contains ColumnName, so a name
        // that is a substring of several headers selects the first of them.
        this.findElement(By.xpath("//th[.//*[contains(text(),'" + ColumnName + "')]]//a[@id='pui_filter']")).click();
        this.findElement(By.id("pySearchText")).clear();
        // TAB is sent after the value to move focus out of the search box before OK is clicked.
        this.findElement(By.id("pySearchText")).sendKeys(ColumnValue + Keys.TAB);
        this.findElement(By.xpath("//button[contains(@onclick,'OK')]")).click();
    }


}
