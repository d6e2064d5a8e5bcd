/*
 * Opens rules from the case management gallery and wraps the form that appears in a rule-form
 * object. openRuleForm clicks a rule's (Open) link, reads the active frame and builds the
 * implementation picked from the requested type's class name. It then binds that object to the
 * test environment and frame and switches the driver into the frame before returning.
 * openProcessOrRule selects an entry in the gallery and checks that its (Open) link is present, so
 * it is the natural step before openRuleForm for the same name.
 */
package com.lanritec.page;

import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.process.CaseTypeImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.SectionImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class CaseManagementGalleryImpl extends WizardImpl implements CaseManagementGallery {

    public static final String VERSION = "$Id: CaseManagementGalleryImpl.java 121818 2015-01-26 07:18:23Z DevUserA $";

    public CaseManagementGalleryImpl(WebElement elmt) {
        super(elmt);
    }

    public CaseManagementGalleryImpl(WebElement elmt, String elmtId) {
        super(elmt, elmtId);
    }

    @SuppressWarnings("unchecked")
    public <T extends RuleInstance> T openRuleForm(final String ruleName, final Class<T> type) throws Exception {
        T ruleObj = null;
        // Get class name or type
        final String className = type.getName();
        // Click on the open link for the rule
        findElement(By.xpath("//div[@node_name='pzCMGalleryRuleDetails']/table[@role='presentation']//tr[td//span[text()='" + ruleName
                             + "']]//a[text()='(Open)']")).click();
        // Frame ID
        final String activeFrameId = pegaDriver.getActiveFrameId(false);
        // Form WebElement or Frame
        final WebElement activeFrame = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();
        // Return the appropriate rule form object
        if (className.contains("FlowAction")) {
            // The checks run in order on the fully qualified class name. FlowAction is tested
            // before Flow because any name containing FlowAction also contains Flow; a FlowAction
            // type would otherwise reach the FlowImpl branch, and type.cast would throw
            // ClassCastException.
            ruleObj = (T) type.cast(new FlowActionImpl(activeFrame, activeFrameId));
        } else if (className.contains("Flow")) {
            ruleObj = (T) type.cast(new FlowImpl(activeFrame, activeFrameId));
        } else if (className.contains("Section")) {
            ruleObj = (T) type.cast(new SectionImpl(activeFrame, activeFrameId));
        } else if (className.contains("CaseType")) {
            ruleObj = (T) type.cast(new CaseTypeImpl(activeFrame, activeFrameId));
        } else // if no matching rule, throw exception
        {
            // This is thrown after the (Open) link has already been clicked, so the form remains
            // open on the page.
            throw new Exception("Unsupported rule type in case management gallery");
        }
        ruleObj._setEnvironment(testEnv, activeFrameId);
        // The switch comes last; the returned object is used while the driver is inside the form's
        // frame.
        pegaDriver.switchToActiveFrame();
        return ruleObj;
    }

    /**
     * The entry is found by a title that only has to contain the text, but the (Open) link is
     * checked by exact span text, so the name must match the detail row exactly for the check to
     * pass.
     */
    public void openProcessOrRule(final String processOrRule) {
        // Click on the process to open in the case management gallery
        findElement(By.xpath("//table[contains(@title,'" + processOrRule + "')]//td")).click();
        // Verify open link of the respective rule
        verifyElement(By.xpath("//div[@node_name='pzCMGalleryRuleDetails']/table[@role='presentation']//tr[td//span[text()='"
                               + processOrRule + "']]//a[text()='(Open)']"));
    }

}
