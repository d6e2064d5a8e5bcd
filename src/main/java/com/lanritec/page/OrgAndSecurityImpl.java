/*
 * Drives an organization tree in the browser through right-click context menus. Each tree method
 * finds a node by its exact span text, or on Firefox by the anchor under a ul whose oaargs
 * attribute contains the name. It then right-clicks the node, clicks a menu entry taken from an
 * interface xpath constant, fills dialog fields by id and confirms with OK. openOrganization and
 * openOperator wait for the document, read the active frame id and return a new page object bound
 * to the same testEnv and that frame. viewOperators moves the driver to browser window 2, and
 * openOperator clicks an operator link on the current page.
 */
package com.lanritec.page;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.organisation.OperatorImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class OrgAndSecurityImpl extends WizardImpl implements OrgAndSecurity {

	public static final String VERSION = "$Id: OrgAndSecurityImpl.java 164698 2015-11-21 07:00:20Z RiverStone $";

	public OrgAndSecurityImpl(WebElement elmt) {
		super(elmt);
	}

	public OrgAndSecurityImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * @see com.lanritec.page.OrgAndSecurity#createOrganization(java.lang.String)
	 */
	@Override
	public void createOrganization(String organizationName) {

		// The span lookup runs on every browser; on Firefox its result is replaced by the anchor
		// under the ul whose oaargs holds the same text.
		PegaWebElement existingNodeElmt = findElement(By
				.xpath("//span[text()='pega.com']"));

		/*For Firefox the pega.com element is located through its <ul> tag.*/
		if (testEnv.getBrowser().isFirefox())
			existingNodeElmt = findElement(By
					.xpath("//ul[contains(@oaargs,'pega.com')]//a"));

		// The right-click opens the node's context menu, so the add-organization entry is looked
		// up only after it.
		existingNodeElmt.rightClick();		
		PegaWebElement addNodeElmt = findElement(By
				.xpath(ADD_ORGANIZATION_XPATH));
		addNodeElmt.click();

		// The name goes into pyOrganization and OK is clicked with no wait afterwards, so a
		// caller's next step runs right after the click.
		PegaWebElement orgNameElmt = findElement(By.id("pyOrganization"));
		orgNameElmt.sendKeys(organizationName);

		findElement(By.xpath(OK_BTN_XPATH)).click();
	}

	/**
	 * @see com.lanritec.page.OrgAndSecurity#addDivisionToOrganization(java.lang.String,
	 *      java.lang.String)
	 * This method adds a Unit when the dialog asks for a unit name. Otherwise it adds a Division to the organization. 
	 */
	@Override
	public void addDivisionToOrganization(String organization, String division) {

		// The name is put between single quotes in the xpath, so the span must match it exactly,
		// while the Firefox oaargs test is a substring match. For example, "Sales" would also
		// match a ul whose oaargs holds "SalesEast".
		PegaWebElement nodeElmt = findElement(By.xpath("//span[text()='"
				+ organization + "']"));
		/*For Firefox the element is located through its <ul> tag.*/
		if (testEnv.getBrowser().isFirefox())
			nodeElmt = findElement(By.xpath("//ul[contains(@oaargs,'"
					+ organization + "')]//a"));

		nodeElmt.rightClick();

		PegaWebElement addChildElmt = findElement(By
				.xpath(ADD_DIVISION_TO_ORGANIZATION_XPATH));
        
		/*Wait for the Add Division/Unit option to appear*/
		pegaDriver.handleWaits().waitForElementVisibility(By
				.xpath(ADD_DIVISION_TO_ORGANIZATION_XPATH));

		// The click comes after the visibility wait on the same xpath, so the menu entry is shown
		// when it is clicked.
		addChildElmt.click();

			// The dialog decides the field. When a "Unit Name" label is present the text goes into
			// pyOrgUnit, otherwise into pyOrgDivision, and OK is clicked in both cases.
			if (verifyElement(By.xpath("//span[text()='Unit Name']"))) {
				PegaWebElement divNameElmt = findElement(By.id("pyOrgUnit"));
				divNameElmt.sendKeys(division);
			} else {
				PegaWebElement divNameElmt = findElement(By
						.id("pyOrgDivision"));
				divNameElmt.sendKeys(division);
			}
			findElement(By.xpath(OK_BTN_XPATH)).click();

	}

    /**
     * @see com.lanritec.page.OrgAndSecurity#openOrganization(java.lang.String)
     */
	@Override
	public Organization openOrganization(String organization) {

		PegaWebElement nodeElmt = findElement(By.xpath("//span[text()='"
				+ organization + "']"));
		if (testEnv.getBrowser().isFirefox())
			nodeElmt = findElement(By.xpath("//ul[contains(@oaargs,'"
					+ organization + "')]//a"));

		nodeElmt.rightClick();

		PegaWebElement addChildElmt = findElement(By
				.xpath(OPEN_ORG_XPATH));

		/*this opens the organization record*/	
		addChildElmt.click(false);

		//waiting for page to load.
		pegaDriver.waitForDocStateReady(5);

		// This runs after the open click and the document-ready wait, which is given an argument
		// of 5, so the active frame is read only once the record has loaded.
		String frameId = pegaDriver.getActiveFrameId(true);

		// The wrapper gets no element, only the frame id; _setEnvironment then binds it to this
		// page's testEnv and that frame id.
		Organization orgObj = new OrganizationImpl(null, frameId);
		orgObj._setEnvironment(testEnv, frameId);

		return orgObj;

	}

	/**
	 * @see com.lanritec.page.OrgAndSecurity#addOperator(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void addOperator(String organization, String division,
			String orgUnit, String operatorID, String pwd, String fullName,
			String accessGroup) {

		PegaWebElement nodeElmt = findElement(By.xpath("//span[text()='"
				+ organization + "']"));
		if (testEnv.getBrowser().isFirefox())
			nodeElmt = findElement(By.xpath("//ul[contains(@oaargs,'"
					+ organization + "')]//a"));

		nodeElmt.rightClick();
		
		PegaWebElement addChildElmt = findElement(By
				.xpath(ADD_OPERATOR_XPATH));

		addChildElmt.click();

		// Fields are filled by id in a fixed order. TAB after the access group moves focus out of
		// that field, and the document-ready wait runs before OK is clicked.
		findElement(By.id("pyOrgDivision")).sendKeys(division);
		findElement(By.id("pyOrgUnit")).sendKeys(orgUnit);
		findElement(By.id("pyUserIdentifier")).sendKeys(operatorID);
		findElement(By.id("pyPwdCurrent")).sendKeys(pwd);
		findElement(By.id("pyUserName")).sendKeys(fullName);
		findElement(By.id("pyAccessGroup")).sendKeys(accessGroup + Keys.TAB);

		// Waiting for the page to be ready
		pegaDriver.waitForDocStateReady();
		
		// Unlike the other add methods, this one waits for the throbber to go after OK, so the
		// call returns only once that wait ends.
		findElement(By.xpath(OK_BTN_XPATH)).click();
		
        // To wait for throbber to disappear.
		pegaDriver.handleWaits().waitForNoThrobber();
		
	}

	/**
	 * @see com.lanritec.page.OrgAndSecurity#viewOperators(java.lang.String)
	 */
	@Override
	public OperatorsList viewOperators(String organization) {

		PegaWebElement nodeElmt = findElement(By.xpath("//span[text()='"
				+ organization + "']"));
		if (testEnv.getBrowser().isFirefox())
			nodeElmt = findElement(By.xpath("//ul[contains(@oaargs,'"
					+ organization + "')]//a"));

		nodeElmt.rightClick();

		PegaWebElement addChildElmt = findElement(By
				.xpath(VIEW_OPERATORS_XPATH));
		addChildElmt.click();
		// The operator list opens in another window, so the driver switches to window 2 before
		// OperatorsListImpl is built from testEnv.
		testEnv.getBrowser().switchToWindow(2);
		OperatorsList ol = new OperatorsListImpl(testEnv);

		return ol;
	}

	@Override
	public void refresh() {
		// Waits for the refresh button to be present before locating and clicking it.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(REFRESH_BTN_XPATH));
		findElement(By.xpath(REFRESH_BTN_XPATH)).click();
	}

	
	@Override
	public void addUnitToDivision(String divisionName, String unitName) {
		// Same node lookup and menu handling as addDivisionToOrganization, but the dialog always
		// takes the name in pyOrgUnit.
		PegaWebElement nodeElmt = findElement(By.xpath("//span[text()='"
				+ divisionName + "']"));
		
		/*For Firefox the element is located through its <ul> tag.*/
		if (testEnv.getBrowser().isFirefox())
			nodeElmt = findElement(By.xpath("//ul[contains(@oaargs,'"
					+ divisionName + "')]//a"));

		nodeElmt.rightClick();

		PegaWebElement addChildElmt = findElement(By
				.xpath(ADD_UNIT_TO_DIVISION_XPATH));
        
		/*Wait for the Add Unit option to appear*/
		pegaDriver.handleWaits().waitForElementVisibility(By
				.xpath(ADD_UNIT_TO_DIVISION_XPATH));

		addChildElmt.click();

			PegaWebElement divNameElmt = findElement(By
					.id("pyOrgUnit"));
			divNameElmt.sendKeys(unitName);
		
		findElement(By.xpath(OK_BTN_XPATH)).click();
		
	}

	/**
	 *@see com.lanritec.page.OrgAndSecurity#search(java.lang.String)
	 */
	@Override
	public void search(String operatorName) {
		// The field is cleared first so text from an earlier search is not appended to. TAB leaves
		// the field before the search button is clicked.
		findElement(SEARCH_TEXT_FIELD).clear();
		findElement(SEARCH_TEXT_FIELD).sendKeys(operatorName+Keys.TAB);
		findElement(SEARCH_BUTTON).click();
		
	}

	/**
	 *@see com.lanritec.page.OrgAndSecurity#openOperator(java.lang.String)
	 */
	@Override
	public Operator openOperator(String oldOperator) {
		// Matches the link whose title equals the given name exactly. The returned Operator is
		// built the same way as in openOrganization, from the active frame id after the
		// document-ready wait.
		findElement(By.xpath("//a[@title='"+oldOperator+"']")).click();
		pegaDriver.waitForDocStateReady();
		String frameId = pegaDriver.getActiveFrameId(true);
		Operator operator = new OperatorImpl(null, frameId);
		operator._setEnvironment(testEnv, frameId);		
		return operator;
	}

}
