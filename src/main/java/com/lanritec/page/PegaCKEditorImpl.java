package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstance;

import org.openqa.selenium.By;
import org.testng.Reporter;

/**
 * Rich text editor of a rule form (paragraph, correspondence, a flow's send email shape). The
 * toolbar and the source textarea are in the rule form; the edited body is in the editor's own
 * iframe.
 */
public class PegaCKEditorImpl implements PegaCKEditor {

	/** The rule form that holds the editor. */
	private RuleInstance ruleForm = null;

	private TestEnvironment testEnv = null;

	private PegaWebDriver pegaDriver = null;

	/** Whether toggleSourceMode left the editor showing the source textarea. */
	private boolean sourceMode = false;

	public PegaCKEditorImpl(RuleInstance ruleForm) {
		this.ruleForm = ruleForm;
		this.testEnv = ruleForm.getTestEnvironment();
		this.pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public void setBodyContent(String content) {
		pegaDriver.switchToActiveFrame();
		if (sourceMode) {
			PegaWebElement source = ruleForm.findElement(By.xpath(SOURCE_TEXTAREA_XPATH));
			source.clear();
			source.sendKeys(content);
		} else {
			// The body is typed into after switching into the editor's iframe; the driver goes back
			// to the rule form's frame afterwards.
			PegaWebElement editorFrame = ruleForm.findElement(By.xpath(RICH_TEXT_EDITOR_FRAME_XPATH));
			pegaDriver.switchTo().frame(editorFrame.getWebElement());
			PegaWebElement body = pegaDriver.findElement(By.xpath(PARAGRAPH_BODY_XPATH));
			body.click();
			body.clear();
			body.sendKeys(content);
			pegaDriver.switchToActiveFrame();
		}
		Reporter.log("Set the rich text content to: " + content, true);
	}

	@Override
	public void toggleSourceMode() {
		pegaDriver.switchToActiveFrame();
		ruleForm.findElement(By.xpath(SOURCE_LINK_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		sourceMode = !sourceMode;
	}

	@Override
	public void replaceContentInBody(String oldContent, String newContent) {
		// The text is replaced in the source view, so markup around it is kept; the editor is put
		// back in the mode it was in.
		boolean wasSourceMode = sourceMode;
		if (!wasSourceMode)
			toggleSourceMode();
		PegaWebElement source = ruleForm.findElement(By.xpath(SOURCE_TEXTAREA_XPATH));
		String text = source.getAttribute("value");
		source.clear();
		source.sendKeys(text.replace(oldContent, newContent));
		if (!wasSourceMode)
			toggleSourceMode();
	}

	@Override
	public void insertRule(String ruleType, String ruleName) {
		pegaDriver.switchToActiveFrame();
		ruleForm.findElement(By.xpath(INSERT_RULE_ICON_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementVisibility(By.id(RULE_TYPE_SELECT_ID));
		ruleForm.findSelectBox(By.id(RULE_TYPE_SELECT_ID)).selectByVisibleText(ruleType);
		pegaDriver.waitForDocStateReady();
		ruleForm.findAutoComplete(By.id(RULE_NAME_AUTOCMPLTE_ID)).setValue(ruleName);
		ruleForm.findElement(By.xpath(SAVE_BTN_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		Reporter.log("Inserted " + ruleType + " " + ruleName + " into the rich text", true);
	}
}
