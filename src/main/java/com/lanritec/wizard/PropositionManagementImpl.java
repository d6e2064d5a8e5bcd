/*
 * Drives a proposition-management screen in a browser test: each method finds elements by XPath or
 * id through the inherited findElement helpers and then clicks, types or right-clicks them.
 * Several methods open a new form (property, business issue, group, convert data, decision data).
 * Each clicks a trigger, reads the id of the now-active frame, and wraps that frame in a page
 * object whose environment is set to the same test environment and frame id. Tree methods build
 * XPaths from a label and click nodes; selectGroup calls expandTopLevel and then
 * expandBusinessIssue before clicking, so the nested rows exist. The inner NewPropositionImpl
 * fills in the dialog that createNewProposition opens.
 */
package com.lanritec.wizard;

import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.decision.DecisionData;
import com.lanritec.ri.decision.DecisionDataImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.testng.Reporter;

/**
 * Implementation class for proposition management.
 * 
 *
 */
public class PropositionManagementImpl extends WizardImpl implements
		PropositionManagement
{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: PropositionManagementImpl.java 209240 2016-09-29 09:19:27Z AlexMorgan $";

	public PropositionManagementImpl(WebElement elmt)
	{
		super(elmt);
	}

	public PropositionManagementImpl(WebElement elmt,String elmtId)
	{
		super(elmt,elmtId);
	}

	@Override
	public void openTopLevelLinkcontextMenu()
	{
		// The tree item must carry 'Hierarchy' in its data-ui-meta. A context click needs the
		// Selenium Actions API, so the underlying WebElement is taken out of the PegaWebElement
		// wrapper.
		PegaWebElement topLevelElmt = this.findElement(By.xpath("//li[contains(@data-ui-meta,'Hierarchy')]//span[text()='Top Level']"));
		Actions actions = new Actions(pegaDriver.getDriver());
		actions.contextClick(topLevelElmt.getWebElement()).build().perform();
	}

	@Override
	public void cancelTopLevelLinkcontextMenu() {
		// Dismisses the menu opened by openTopLevelLinkcontextMenu by clicking the Hierarchy tab
		// header rather than a menu item.
		findElement(By.xpath(XPathUtil.getTabHeaderXpath("Hierarchy"))).click();
	}

	@Override
	public void refresh()
	{
		findElement(By.xpath(REFRESH_BUTTON_XPATH)).click();
	}

	@Override
	public void expandPropertiesLocationTab() {
		PegaWebElement expand = this.findElement(By.xpath("//div[@title='Disclose Properties location']"));
		expand.click();
	}

	@Override
	public PropertyConfiguration newProperty()
	{
		// newProperty, newBusinessIssue and newGroup all click this same data-test-id element
		// first, so that their specific menu entry can then be clicked.
		this.findElement(By.xpath("//*[@data-test-id='20170517071221013220117']")).click();
		this.findElement(By.xpath(NEW_PROPERTY_BUTTON_XPATH)).click();
		// The frame id is read only after the click, so it names the frame holding the new form.
		// The page object gets a null element and is tied to the form by that frame id alone.
		String frameId = pegaDriver.getActiveFrameId(true);
		PropertyConfiguration propConfiguration = new PropertyConfigurationImpl(
				null, frameId);
		propConfiguration._setEnvironment(testEnv, frameId);
		return propConfiguration;
	}

	@Override
	public CreateBusinessIssue newBusinessIssue() {
		
		/*
		 * Reload the page twice before opening the new menu
		 */
		this.testEnv.getBrowser().refresh();
		// Each browser refresh is followed by waitForDocStateReady(2), so the menu click does not
		// land on a page that is still loading.
		this.pegaDriver.waitForDocStateReady(2);
		this.testEnv.getBrowser().refresh();
		this.pegaDriver.waitForDocStateReady(2);
		
		this.findElement(By.xpath("//*[@data-test-id='20170517071221013220117']")).click();
		this.findElement(By.xpath(NEW_BUSINESS_ISSUE_BUTTON_XPATH)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		CreateBusinessIssue createBusinessIssue = new CreateBusinessIssueImpl(
				null, frameId);
		createBusinessIssue._setEnvironment(testEnv, frameId);
		return createBusinessIssue;

	}

	/**
	 * To create a new group in Proposition management
	 */
	@Override
	public CreateGroup newGroup() {
		this.findElement(By.xpath("//*[@data-test-id='20170517071221013220117']")).click();
		this.findElement(By.xpath(NEW_GROUP_BUTTON_XPATH)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		CreateGroup createGroup = new CreateGroupImpl(null, frameId);
		createGroup._setEnvironment(testEnv, frameId);
		return createGroup;
	}

	public class NewPropositionImpl extends ModalDialogImpl implements
			PropositionManagement.NewProposition
	{
		public NewPropositionImpl(PegaWebElement elmt)
		{
			super(elmt);
		}

		@Override
		public void addNewProposition(String name, String businessIssue,
				String group)
		{
			// Appending TAB moves focus out of the name field, and the following wait lets the
			// page settle before the business issue list is read.
			PropositionManagementImpl.this.findElement(By.id("pyName"))
					.sendKeys(name + Keys.TAB);
			pegaDriver.waitForDocStateReady();
			DropDown biDropDown = PropositionManagementImpl.this
					.findSelectBox(By.id("pyIssue"));
			// Callers pass the plain name, and the visible option text matched is the value
			// returned by ObjectsBean.getTimestampedValue; the group below is matched the same
			// way.
			biDropDown.selectByVisibleText(ObjectsBean
					.getTimestampedValue(businessIssue));
			pegaDriver.waitForDocStateReady();			
			// The select box is looked up again after the wait instead of reusing the earlier
			// handle. If its selected text still contains 'Select', the choice did not take, and
			// the business issue is selected one more time.
			biDropDown = PropositionManagementImpl.this
					.findSelectBox(By.id("pyIssue"));			
			if(biDropDown.getFirstSelectedOption().getText().contains("Select"))
			{
			Reporter.log("Business issue is not selected. trying to select again", true);
			biDropDown = PropositionManagementImpl.this
					.findSelectBox(By.id("pyIssue"));
			biDropDown.selectByVisibleText(ObjectsBean
					.getTimestampedValue(businessIssue));
			pegaDriver.waitForDocStateReady();
			}		
			// The group is set after the business issue, and unlike the business issue its
			// selection is not checked again.
			PropositionManagementImpl.this.findSelectBox(By.id("pyGroup"))
					.selectByVisibleText(
							ObjectsBean.getTimestampedValue(group));
			pegaDriver.waitForDocStateReady();
			// Submits through the div whose text is exactly 'Submit'.
			PropositionManagementImpl.this
					.findElement(
							By.xpath("//div[@class='pzbtn-mid' and text()='Submit']"))
					.click();
		}

	}

	/**
	 * Unlike the frame-based openers, the returned dialog wraps this wizard itself, and its fields
	 * are found through the outer instance.
	 */
	@Override
	public NewProposition createNewProposition()
	{
		/* Click on the create new proposition button */
		this.findElement(By.xpath("//button[@title='Create new proposition']"))
				.click();
		/* Create and return the new proposition object */
		NewProposition newProposition = new NewPropositionImpl(this);
		return newProposition;
	}

	@Override
	public void expandBusinessIssue(String businessIssue)
	{
		// The label goes into %s and is matched with contains(text()), so 'Issue' also matches a
		// row reading 'Issue A'. The expander link is looked for in a preceding sibling li of the
		// matching row.
		String xpath = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'%s')]]//preceding-sibling::li//a[@class='expandNode']";
		String businessIssueSpanXpath = String.format(xpath, businessIssue);
		// verifyElement guards the click, so a node with no expandNode link is skipped without an
		// error.
		if (this.verifyElement(By.xpath(businessIssueSpanXpath)))
		{
			this.findElement(By.xpath(businessIssueSpanXpath)).click();
		}
	}
	/*
	 * Expands the Top Level node if it can be expanded
	 */
	@Override
	public void expandTopLevel()
	{		
		// Same lookup as expandBusinessIssue, with the label fixed to 'Top Level'.
		String xpath = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'%s')]]//preceding-sibling::li//a[@class='expandNode']";
		String businessIssueSpanXpath = String.format(xpath, "Top Level");
		if (this.verifyElement(By.xpath(businessIssueSpanXpath)))
		{
			this.findElement(By.xpath(businessIssueSpanXpath)).click();
		}
	}

	@Override
	public void selectTopLevel()
	{
		String xpath = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'Top Level')]]";
		this.findElement(By.xpath(xpath)).click();
	}
	
	@Override
	public void selectBusinessIssue(String businessIssue) 
	{	
		// Top Level is expanded first so that the business-issue rows under it are present. The
		// name then replaces the <BUSINESS_ISSUE> token and is matched with contains().
		this.expandTopLevel();
		String businessIssueSpanXpath = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<BUSINESS_ISSUE>')]]";
		businessIssueSpanXpath = businessIssueSpanXpath.replace("<BUSINESS_ISSUE>", businessIssue);
		this.findElement(By.xpath(businessIssueSpanXpath)).click();
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public void selectGroup(String businessIssue,String group)
	{
		/**
		 * Expanding the top level first and then the business issue
		 */
		this.expandTopLevel();
		this.expandBusinessIssue(businessIssue);
		/**
		 * Select the group which is under the business issue.
		 */
		String groupSpanXpath = "//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<BUSINESS_ISSUE>')]]/ancestor::li[@class='gridRow '][1]//li[contains(@data-ui-meta,'.pyName')][.//td[contains(text(),'<GROUP>')]]";
		// After both tokens are replaced, the XPath finds the business-issue row and climbs to its
		// nearest li whose class is exactly 'gridRow ', trailing space included. It then searches
		// only inside that li for the group row, so a group of the same name under another issue
		// is not picked.
		groupSpanXpath = groupSpanXpath.replace("<BUSINESS_ISSUE>", businessIssue).replace("<GROUP>",group);
		System.out.println(groupSpanXpath);
		// If the group row is absent, the method returns without clicking or raising an error.
		if (this.verifyElement(By.xpath(groupSpanXpath)))
		{
			this.findElement(By.xpath(groupSpanXpath)).click();
		}

	}

	@Override
	public void expandProposition(String propositionName)
	{
		// The proposition is matched by exact span text, unlike the contains() matching used for
		// tree nodes. The click then goes to the expandPane cell of that results row.
		String expandPropositionForXpath = String
				.format("//tr[contains(@id,'pxResults')][.//td[contains(@data-ui-meta,'.pyName')]//span[text()='%s']]//td[contains(@class,'expandPane')]/span",
						propositionName);
		this.findElement(By.xpath(expandPropositionForXpath)).click();
		pegaDriver.handleWaits().waitForDocStateReady();
	}

	@Override
	public ConvertPropositionData openConvertPropositionData()
	{
		// Same open-then-wrap-active-frame sequence as newProperty, triggered by a data-test-id
		// link.
		this.findElement(By.xpath("//a[@data-test-id='20141111040703003136297']")).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		ConvertPropositionData convertPropositionData = new ConvertPropositionDataImpl(
				null, frameId);
		convertPropositionData._setEnvironment(testEnv, frameId);
		return convertPropositionData;
	}
	

	@Override
	public DecisionData openDecisionData(String decisionDataName)
	{
		// The name replaces <DECISION_DATA_NAME> and must equal the link text exactly; no
		// timestamp is applied to it here.
		String xpath = "//a[@title='Open decision data rule'][text()='<DECISION_DATA_NAME>']";
		xpath = xpath.replace("<DECISION_DATA_NAME>", decisionDataName);
		this.findElement(By.xpath(xpath)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		DecisionData decisionData = new DecisionDataImpl(null, frameId);
		decisionData._setEnvironment(testEnv, frameId);
		return decisionData;
	}

}
