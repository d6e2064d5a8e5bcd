/*
 * Drives the navigation rule's editing form through Selenium. It opens or adds tree entries, fills
 * the label, class, target, harness, flow, visibility and read-only fields, adds actions such as
 * Set value, and closes the panel with OK or Cancel. Each method finds its elements through the
 * inherited findElement and findSelectBox and the inherited pegaDriver and testEnv. Many methods
 * wait for the document or the busy indicator after clicks that redraw part of the page. A typical
 * sequence opens or adds a node, fills its properties panel, then calls okOrCancel, which waits
 * for the pane to settle before later lookups.
 */
package com.lanritec.ri.ui;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.LinkPropertiesImpl;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.page.ui.properties.PropertiesImpl;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class NavigationImpl extends RuleInstanceImpl implements Navigation {

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: NavigationImpl.java 208896 2016-09-16 10:13:33Z JohnSmith $";


	public NavigationImpl(WebElement elmt) {
		super(elmt);

	}
	
	public NavigationImpl(WebElement elmt,String elmtId) {
		super(elmt,elmtId);
	}

	@Override
	public void openLabelAndDisplayPanel() {
		// doubleclick on 'Click on entry to edit'
		Actions actions = new Actions(pegaDriver.getDriver());
		// The placeholder cell is found only by its text 'Click on entry to edit', so this works
		// only while the tree still shows that entry. The pointer is moved onto it first, and the
		// double-click is built and performed as a separate chain.
		WebElement clickOnEntryToEdit = pegaDriver.handleWaits().waitAndGetElmt(By.xpath("//td[@class='dataValueRead']//nobr[contains(text(),'Click on entry to edit')]"), true).getWebElement();
		actions.moveToElement(clickOnEntryToEdit).build().perform();
		actions.doubleClick(clickOnEntryToEdit).build().perform();
	}

	@Override
	public void setLabel(String label) {
		// The field is cleared before typing so the new label replaces any existing text instead
		// of being appended to it.
		WebElement pyLabel = findElement(By.id("pyCaptionPrompt"));
		pyLabel.clear();
		pyLabel.sendKeys(label);
	}

	@Override
	public void addAction(String actionName,boolean isActionAvailableAllActions) {
		// on left panel - action tab. in DOM - Actions tab
		WebElement actionsTab = findElement(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
		actionsTab.click();

		// on left panel - Add an action. in DOM - Add an action
		WebElement addAnAction = findElement(By.linkText("Add an action"));
		addAnAction.click();
		// on left panel - All actions
		if(isActionAvailableAllActions)
		{
			// All actions is opened only when the caller asks for it. actionName must equal the
			// link text exactly, because By.linkText does not match partial text.
			WebElement allActions = findElement(By.linkText("All actions"));
			allActions.click();
		}
		WebElement actionLink = findElement(By.linkText(actionName));
		actionLink.click();

	}

	@Override
	public Properties addActionAsProperties(String actionName,boolean isActionAvailableAllActions) {
		// Returns a properties handle bound to this rule, for filling in the form that the chosen
		// action opens.
		addAction(actionName,isActionAvailableAllActions);
		return new PropertiesImpl(this);
	}

	@Override
	public LinkProperties getLinkPropHandler() {
		return new LinkPropertiesImpl(this);
	}

	@Override
	public Properties clickOnNode(String node_txt) {
		// Any nobr whose text contains node_txt matches, so 'Home' would also match 'Home Page'.
		// The wait lets the properties panel load before the returned handle is used.
		findElement(By.xpath("//nobr[contains(text(),'" + node_txt + "')]")).click();
		pegaDriver.waitForDocStateReady();
		return new PropertiesImpl(this);
	}

	@Override
	public void addSetValueAction(String[][] propertyValuePairs) {
		// on left panel - action tab. in DOM - Actions tab
		PegaWebElement actionsTab = findElement(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
		// Unlike addAction, each control here is waited on until it is visible before it is
		// clicked. The reference is found first, and the wait then uses the same locator.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
		actionsTab.click();

		// on left panel - Add an action. in DOM - Add an action
		PegaWebElement addAnAction = findElement(By.linkText("Add an action"));
		pegaDriver.handleWaits().waitForElementVisibility(By.linkText("Add an action"));
		addAnAction.click();

		// on left panel - wait for  - All actions
		WebElement allActions = findElement(By.linkText("All actions")).getWebElement();
		pegaDriver.handleWaits().waitForElementVisibility(By.linkText("All actions"));
		Actions actions = new Actions(pegaDriver.getDriver());
		// Hovering over All actions and waiting for the document before clicking gives the action
		// list time to render.
		actions.moveToElement(allActions).build().perform();
		pegaDriver.waitForDocStateReady();
		allActions.click();
		// on left panel - prompt - Set value
		PegaWebElement setValueActionLink = findElement(By.linkText("Set value"));
		pegaDriver.handleWaits().waitForElementVisibility(By.linkText("Set value"));
		setValueActionLink.click();

		// type name of property
		PegaWebElement pyProperty = findElement(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyName')]"));
		// The inputs are the first row (l1) of the name/value list inside the Set value section.
		// Only propertyValuePairs[0] is typed, so the array needs at least one row of two entries;
		// otherwise an ArrayIndexOutOfBoundsException is thrown.
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyName')]"));
		pyProperty.sendKeys(propertyValuePairs[0][0]);
		// type value of property
		PegaWebElement pyValue = findElement(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyValue')]"));
		pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyValue')]"));
		pyValue.sendKeys(propertyValuePairs[0][1]);
	}

	@Override
	// isOK is true then click on OK
	public void okOrCancel(boolean isOK)
	{
		if(isOK)
		{
			// OK is picked by its saveNavigationPane handler and scrolled into view before the
			// click. Cancel is clicked without scrolling.
			PegaWebElement ok = findElement(By.xpath("//button[contains(@data-click,'saveNavigationPane')][*//*[text()='OK']]"));
			ok.scrollIntoView();
			ok.click();
		}
		else
		{
			WebElement cancel = findElement(By.xpath("//button[contains(@data-click,'cancelNavigationPane')][*//*[text()='Cancel']]"));
			cancel.click();
		}
		// Both branches wait for the document and then for the busy indicator to clear, so later
		// lookups see the redrawn tree.
		pegaDriver.waitForDocStateReady(2);
		pegaDriver.handleWaits().waitForNoThrobber();
	}
	
	@Override
	public void addBelow()
	{
		
		// click 'Add a below'
		findElement(By.xpath("//a[contains(@data-click,'INSERTAFTER') and @href='#']")).click();
		// The link is chosen by its INSERTAFTER click handler, and the wait lets the tree redraw
		// with the new entry.
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void addChild() {
		// click 'Add a child'
		findElement(By.xpath("//a[contains(@data-click,'ADDCHILD') and @href='#']")).click();
				pegaDriver.waitForDocStateReady();
	}

	@Override
	public void openLabel(String labelName) {
		// A null parent makes the two-argument overload search every read-only cell instead of
		// only the children of a parent.
		openLabel(labelName,null);
		
	}

	@Override
	public void expandAction(String actionName) {
		// Picks the behaviors table row that holds a span whose text equals actionName exactly,
		// then clicks that row's expandRowDetails toggle.
		PegaWebElement expandEle = findElement(By.xpath("//table[@pl_prop_class='Embed-Control-Mode-Behaviors']//tr[contains(@oaargs,'Embed-Control-Mode-Behaviors')][.//td//span[text()='"+actionName+"']]//td//span[@class='expandRowDetails']"));
		expandEle.click();
		
	}

	@Override
	public void setClassName(String className) {
		PegaWebElement classNameEle = findElement(By.xpath("//input[@id='pyClassName' and @type='text']"));
		classNameEle.clear();
		classNameEle.sendKeys(className);
	}

	@Override
	public void openLabel(String labelName, String parentLabel) {
		PegaWebElement label;
		// With a parent, the search is limited to the gridNode list under the row whose text
		// contains parentLabel. Both names are matched with contains, so partial names also match.
		if(parentLabel != null )
		{
			label = findElement(By.xpath("//li[@class='gridRow '][.//ul[contains(@oaargs,'Embed-Rule-Navigation-Element')]//nobr[contains(text(),'"+parentLabel+"')]]//ul[@id='gridNode']//nobr[contains(text(),'"+labelName+"')]"));
		}
		else
		{
			label = findElement(By.xpath("//td[@class='dataValueRead']//nobr[contains(text(),'"+(labelName)+"')]"));
		}
		label.doubleClick();
	}

	@Override
	public void switchTabInProperties(String tabName) {
		
		findElement(By.xpath("//a[@tabtitle='"+tabName+"']")).click();
		
	}

	@Override
	public void setTarget(String target) {
		// A fixed sleep comes before the lookup of the target drop-down, and the option is then
		// chosen by its visible text.
		pegaDriver.handleWaits().sleep(2);
		DropDown targetElmt = findSelectBox(By.id("pyTarget"));
		targetElmt.selectByVisibleText(target);
	}

	@Override
	public void setTabName(String title) {
		pegaDriver.handleWaits().sleep(2);
		// Appending TAB moves focus out of the title field after typing, so any change handler on
		// the field runs before the next step.
		findElement(By.id("pyTitle")).sendKeys(title+Keys.TAB);
		pegaDriver.handleWaits().sleep(2);
	}

	@Override
	public void setHarnessName(String harnessName) {
		
		// The field gets the busy-indicator, document and sleep waits before it is used. The name
		// is typed through the script executor rather than WebElement.sendKeys, and the same waits
		// follow the typing.
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().sleep(2);
		findElement(By.id("pyHarnessName")).click();
		testEnv.getScriptExecutor().sendKeys(findElement(By.id("pyHarnessName")), harnessName);
		pegaDriver.handleWaits().sleep(2);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setHarnessClassName(String className) {
		PegaWebElement classNameElmt = findElement(By.id("pyActivityClass"));
		// The class field is cleared through the script executor before typing. The closing click
		// on pyHarnessName moves focus off the class field.
		testEnv.getScriptExecutor().clear(classNameElmt);
		findElement(By.id("pyActivityClass")).sendKeys(className);
		findElement(By.id("pyHarnessName")).click();
	}

	@Override
	public void setVisibility(Visibility option,String whenRuleIfNeeded) {
		findSelectBox(By.id("pyVisible")).selectByVisibleText(option.getText());
		// The when rule is typed only for CONDITION_WHEN. For any other option, whenRuleIfNeeded
		// is ignored and may be null.
		if(option == Visibility.CONDITION_WHEN)
		{
			findElement(By.id("pyWhen")).click();
			pegaDriver.waitForDocStateReady();
			findElement(By.id("pyWhen")).sendKeys(whenRuleIfNeeded+Keys.TAB);
		}
	}

	@Override
	public void setReadOnly(boolean isReadOnly) {
		if(isReadOnly)
		{
			// The setting is made by clicking one of two separate Yes/No controls, not by toggling
			// a single one.
			findElement(By.id("pyReadOnlyYes")).click();
		}
		else
		{
			findElement(By.id("pyReadOnlyNo")).click();
		}
	}

	@Override
	public void setFlowName(String flowName) {
		PegaWebElement flowNameEle = findElement(By.xpath("//input[@id='pyFlowName' and @type='text']"));
		// Typed through the script executor, as setHarnessName does.
		testEnv.getScriptExecutor().sendKeys(flowNameEle, flowName);
	}
}
