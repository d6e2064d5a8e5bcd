/*
 * Drives the data transform rule form in the browser through Selenium: it adds step rows, picks
 * each step's action, fills the target and source fields, and runs the rule from the Actions menu.
 * Step fields are found by ids and names built from a page prefix (getBaseName, cached after its
 * first lookup) plus one "$ppyProperties$l<n>" segment for each level of a dotted step number.
 * setAction(stepNumber, action, addNewRow) returns an ActionDefinition whose inner class is chosen
 * by the action and exposes the fields that action needs. ForEachPageIn and AppendAndMapTo
 * definitions can set sub-step actions, which return nested definitions. Inner classes share the
 * outer instance's finders, driver and cached prefix.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.WaitUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class DataTransformImpl extends RuleInstanceImpl implements DataTransform {
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Software Inc.";
	public static final String VERSION = "$Id: DataTransformImpl.java 180159 2016-03-07 06:36:23Z AlexMorgan $";

	/**
	 * Cached page prefix; null until getBaseName first runs and never reset afterwards, so every
	 * later id reuses the first prefix found.
	 */
	private String baseName = null;

	public DataTransformImpl(WebElement elmt) {
		super(elmt);
	}

	public DataTransformImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * Page prefix used in the step field names, taken from the first row's
	 * base_ref attribute up to the first dot.
	 */
	private String getBaseName() {
		if (baseName == null) {
			// Waits for the add-row control so the first row, if any, has rendered before it is
			// looked up.
			pegaDriver.handleWaits().waitForElementVisibility(By.id("RLAdd"));
			List<WebElement> elements = findElements(By.xpath("//li[@pl_index='1']//li[@name='BASE_REF']"));
			if (elements.size() > 0) {
				WebElement element = elements.get(0);

				baseName = element.getAttribute("base_ref");
				// Keeps the text before the first dot, e.g. "pyWorkPage.pyProperties(1)" gives
				// "pyWorkPage"; the attribute must contain a dot, since indexOf would return -1
				// and substring would throw.
				baseName = baseName.substring(0, baseName.indexOf('.'));
			} else {
				// With no first row on the form, this fixed prefix is used instead.
				baseName = "pyNewResults";
			}

		}
		return baseName;
	}

	@Override
	public void setAction(String targetValue, String sourceValue) {
		// The [last()] locators address the most recently added row. targetValue goes into the
		// pyPropertiesName input and sourceValue into pyPropertiesValue.
		By actionEle = By.xpath("(//select[contains(@id,'ppyActionName')])[last()]");
		By source = By.xpath("(//input[@id='pyPropertiesName'])[last()]");
		By target = By.xpath("(//input[@id='pyPropertiesValue'])[last()]");
		Select action = new Select(findElement(actionEle).getWebElement());
		findElement(actionEle).click();
		action.selectByVisibleText("Set");
		if (testEnv.getBrowser().isFirefox()) {
			// The Firefox branch clicks and types through the script executor and does not clear
			// the inputs first.
			findElement(source).click();
			testEnv.getScriptExecutor().sendKeys(findElement(source), targetValue);
			findElement(target).click();
			testEnv.getScriptExecutor().sendKeys(findElement(target), sourceValue);
		} else {
			findElement(source).clear();
			findElement(source).sendKeys(targetValue);
			findElement(target).clear();
			findElement(target).sendKeys(sourceValue);
		}
	}

	@Override
	public void setActionApplyDataTransform(String targetValue) {
		By actionEle = By.xpath("(//select[contains(@id,'ppyActionName')])[last()]");
		By source = By.xpath("(//input[@id='pyPropertiesName'])[last()]");

		Select action = new Select(findElement(actionEle).getWebElement());
		action.selectByVisibleText("Apply Data Transform");
		// The fixed sleep and the document-ready wait let the row settle after the action change
		// before the name field is cleared and filled.
		pegaDriver.handleWaits().sleep(2);
		findElement(source).clear();
		pegaDriver.waitForDocStateReady(2);
		findElement(source).sendKeys(targetValue);
	}

	@Override
	public void executeDataTransform() {
		// The Actions menu is opened in the wizard of the currently active frame. Run may be
		// either a span in an open menu list or a button div, and the union XPath matches both.
		Wizard activeFrame = pegaDriver.findWizard(pegaDriver.getActiveFrameId(false));
		activeFrame.findElement(By.xpath(ACTIONS_BUTTON_XPATH)).click();
		activeFrame.findElement(
				By.xpath("//ul[contains(@style,'block')]//span[text()='Run']|//div[@class='pzbtn-mid' and text()='Run']"))
				.click();

		// Assumes the Run dialog opens as the second browser window; its title must contain "Run"
		// before the run button is clicked.
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().waitTillTitleContains("Run");
		pegaDriver.findElement(By.xpath(RUN_BUTTON_IN_RUN_WINDOW_XPATH)).click(false);
	}

	@Override
	public void addRow() {
		findElement(By.id("RLAdd")).click();
	}

	@Override
	public void updateSourceValue(String target, String source) {
		// Finds the row whose target input value equals target exactly, then the source text input
		// in that same row. target must not contain an apostrophe, because it sits inside a
		// single-quoted XPath literal.
		PegaWebElement sourceTxtBox = findElement(By.xpath("//table[@id='bodyTbl_right']//tr[.//td["
				+ "contains(@data-ui-meta,'pzDefinitionTarget')]//input[@type='text' and @value='" + target
				+ "']]//td[contains(@data-ui-meta,'pzDefinitionSource')]//input[@type='text']"));
		testEnv.getScriptExecutor().click(sourceTxtBox);
		sourceTxtBox.clear();
		sourceTxtBox.sendKeys(source);
		WaitUtil.waitForShort();
	}

	@Override
	public ActionDefinition setAction(String stepNumber, DTActions action, boolean addNewRow) {
		if (addNewRow) {
			addRow();
		}
		// For stepNumber "2.1" and prefix "pyWorkPage", this gives
		// "$PpyWorkPage$ppyProperties$l2$ppyProperties$l1$ppyActionName". A new row, when
		// requested, is added before the id is looked up.
		String idAttribute = "$P" + getBaseName() + getNameIdentifier(stepNumber) + "$ppyActionName";
		DropDown actionSelect = findSelectBox(By.id(idAttribute));
		actionSelect.selectByVisibleText(action.getActionName());
		return createRightActionDef(stepNumber, 0, action, false);
	}

	/**
	 * Maps the action to its definition class with the given step address. Any action not listed
	 * gets the plain ActionDefinitionImpl, which supports only setTarget and selectStep.
	 */
	private ActionDefinition createRightActionDef(String stepNumber, int subStepNumber, DTActions action,
			boolean isSubStep) {
		ActionDefinition actionDef = null;
		switch (action) {
		case ForEachPageIn:
			actionDef = new ForEachPageInImpl(stepNumber, subStepNumber, isSubStep);
			break;
		case Set:
			actionDef = new SetImpl(stepNumber, subStepNumber, isSubStep);
			break;
		case APPEND_AND_MAP_TO:
			actionDef = new AppendAndMapToImpl(stepNumber, subStepNumber, isSubStep);
			break;
		default:
			actionDef = new ActionDefinitionImpl(stepNumber, subStepNumber, isSubStep);
			break;
		}
		return actionDef;
	}

	/**
	 * Holds a step's address. stepNo is the dotted path, and subStepNo is used in names only when
	 * isSubStep is true.
	 */
	private class ActionDefinitionImpl implements ActionDefinition {
		private String stepNo;
		private boolean isSubStep;
		private int subStepNo;

		private ActionDefinitionImpl(String stepNumber, int subStepNo, boolean isSubStep) {
			this.stepNo = stepNumber;
			this.subStepNo = subStepNo;
			this.isSubStep = isSubStep;
		}

		@Override
		public String getStepNo() {
			return stepNo;
		}

		@Override
		public boolean isSubStep() {
			return isSubStep;
		}

		@Override
		public int getSubStepNo() {
			return subStepNo;
		}

		@Override
		public void setTarget(String target) {
			if (isSubStep()) {
				// For step "3", sub-step 2, the name is
				// "$P<prefix>$ppyProperties$l3$ppyProperties$l2$ppyPropertiesName". TAB is sent
				// after the text to leave the field.
				findElement(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyProperties$l"
						+ getSubStepNo() + "$ppyPropertiesName")).sendKeys(target + Keys.TAB);
			} else {
				findElement(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyPropertiesName"))
						.sendKeys(target + Keys.TAB);
			}
			pegaDriver.waitForDocStateReady(2);

		}

		@Override
		public void selectStep(String stepNum) {
			// Matches a span with this exact text inside list items, a narrower match than the
			// outer selectStep.
			findElement(By.xpath("//ul//li//span[text()='" + stepNum + "']")).click();
		}

	}

	private class HierarchialActionImpl extends ActionDefinitionImpl implements HierarchialAction {
		public HierarchialActionImpl(String stepNumber, int subStepNo, boolean isSubStep) {
			super(stepNumber, subStepNo, isSubStep);
		}

		@Override
		public ActionDefinition setAction(int subStepNo, DTActions action) {
			// The id is built from the parent's step number plus subStepNo. The returned
			// definition keeps the parent's stepNo and is marked as a sub-step.
			DropDown actionSelect = findSelectBox(
					By.id("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyProperties$l" + subStepNo + "$ppyActionName"));
			actionSelect.selectByVisibleText(action.getActionName());
			return createRightActionDef(getStepNo(), subStepNo, action, true);
		}
	}

	/**
	 * "1.2.3" becomes "$ppyProperties$l1$ppyProperties$l2$ppyProperties$l3". An empty string
	 * splits to one empty part and yields "$ppyProperties$l" alone.
	 */
	private String getNameIdentifier(String stepNo) {
		String identifier = "";
		String[] parts = stepNo.split("\\.");
		String token = "$ppyProperties$l";
		for (String s : parts) {
			identifier = identifier + token + s;
		}
		return identifier;
	}

	/**
	 * Adds nothing beyond the sub-step support inherited from HierarchialActionImpl.
	 */
	private class ForEachPageInImpl extends HierarchialActionImpl implements ForEachPageIn {

		public ForEachPageInImpl(String stepNumber, int subStepNo, boolean isSubStep) {
			super(stepNumber, subStepNo, isSubStep);
		}

	}

	private class SetImpl extends ActionDefinitionImpl implements Set {
		public SetImpl(String stepNo, int subStepNo, boolean isSubStep) {
			super(stepNo, subStepNo, isSubStep);
		}

		@Override
		public void setSource(String value) {
			// Unlike setTarget, the value is typed without a trailing TAB or any wait.
			if (isSubStep()) {
				findElement(By.name(
						"$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyProperties$l" + getSubStepNo()
								+ "$ppyPropertiesValue"))
										.sendKeys(value);
			} else {
				findElement(By.name(
						"$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyPropertiesValue"))
								.sendKeys(value);
			}
		}

	}

	private class AppendAndMapToImpl extends HierarchialActionImpl implements AppendAndMapTo {
		public AppendAndMapToImpl(String stepNo, int subStepNo, boolean isSubStep) {
			super(stepNo, subStepNo, isSubStep);
		}

		@Override
		public void setTraget(String target) {
			if (isSubStep()) {
				findElement(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyProperties$l"
						+ getSubStepNo() + "$ppyPropertiesName")).sendKeys(target);
			} else {
				findElement(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyPropertiesName"))
						.sendKeys(target);
			}
		}

		@Override
		public void setRelation(String relation) {
			// Chooses the relation by visible text from the step's ppyRelationNameAppend select,
			// at sub-step level when isSubStep is set.
			if (isSubStep()) {
				findSelectBox(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyProperties$l"
						+ getSubStepNo() + "$ppyRelationNameAppend")).selectByVisibleText(relation);
			} else {
				findSelectBox(By.name("$P" + getBaseName() + getNameIdentifier(getStepNo()) + "$ppyRelationNameAppend"))
						.selectByVisibleText(relation);

			}

		}
	}

	@Override
	public void selectStep(String stepNo) {
		// Clicks the span whose text equals stepNo anywhere on the page.
		findElement(By.xpath("//span[text()='" + stepNo + "']")).click();

	}

	@Override
	public void switchTab(String tabName) {
		// Waits for the document and for the heading to be visible, scrolls it into view, then
		// pauses before clicking. The heading is matched by contains, so tabName may also match a
		// longer heading.
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//h3[contains(text(),'" + tabName + "')]"));
		findElement(By.xpath("//h3[contains(text(),'" + tabName + "')]")).scrollIntoView();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.xpath("//h3[contains(text(),'" + tabName + "')]")).click();
	}

}
