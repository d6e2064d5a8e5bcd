/*
 * Automates the browser form for a data page rule. Setters type into or select from controls found
 * by id or XPath, getters read values back, and most steps wait for the document to settle before
 * the next one. Data sources are modeled by inner classes keyed by their row number. addDataSource
 * picks the source in that row and returns an object of the matching kind, whose methods build
 * XPaths scoped to that row. run and runDataPage open the Actions menu, choose Run and switch to
 * browser window 2. RunWindowImpl then acts in that window, and convertToTest leaves it before
 * wrapping the active frame as a test case.
 */
package com.lanritec.ri.datamodel;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.WindowImpl;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.sysadmin.UnitTestCase;
import com.lanritec.ri.sysadmin.UnitTestCaseImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;

public class DataPageImpl extends RuleInstanceImpl implements DataPage {

	/**
	 * Creates a DataPageImpl with a <b>WebElement</b> of DataPage
	 * 
	 * @param elmt
	 *            : a <b>WebElement</b>
	 */
	public DataPageImpl(WebElement elmt) {
		super(elmt);
	}

	public DataPageImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: DataPageImpl.java 208864 2016-09-15 12:01:11Z DevUserOne $";

	/**
	 * Holds only the row number of a data source. Subclasses put that number into XPaths as the
	 * text of the row's span, so row n is matched by its displayed number.
	 */
	public class DataSourceImpl implements DataSource {
		private int dataSourceNo;

		public DataSourceImpl(int dataSourceNo) {
			this.dataSourceNo = dataSourceNo;
		}

		@Override
		public int getDataSourceNo() {
			return dataSourceNo;
		}
	}

	public class LookupImpl extends DataSourceImpl implements Lookup {

		public LookupImpl(int dataSourceNo) {
			super(dataSourceNo);
		}

		@Override
		public void setClass(String className) {
			// Types the class name through the script executor, then presses DOWN to open the
			// autocomplete list and clicks the highlighted match that contains the name. The
			// sleeps give the list time to appear.
			PegaWebElement classElmt = findElement(By.id("pyLookupName"));
			testEnv.getScriptExecutor().sendKeys(classElmt, className);
			pegaDriver.handleWaits().sleep(2);
			classElmt.sendKeys(Keys.DOWN);
			pegaDriver.handleWaits().sleep(3);
			pegaDriver.waitForDocStateReady(3);
			findElement(By.xpath("//span[@class='match-highlight'][contains(text(),'" + className + "')]")).click();
		}

		@Override
		public void openParamatersDialog() {
			// Clicks the Parameters link inside the grid row whose span text equals this source's
			// number, so addDataSource must already have created that row.
			findElement(By.xpath("//table[@id='gridLayoutTable']//table[contains(@pl_prop,'DataSource')]" + "[.//span[text()='" + getDataSourceNo()
					+ "']]//a[text()='Parameters']")).click();
		}

		@Override
		public void setValue(String key, String value, boolean submitDialog) {
			// The key is matched with contains(), so a key also matches longer keys that include
			// it, such as Name within FirstName.
			PegaWebElement valueElmt = findElement(By
					.xpath("//table[@summary='pyClassKeyValueList']//tr" + "[.//td[contains(text(),'" + key + "')]]//input[@id='pyValue']"));
			// The value field is clicked with the mouse and the page is allowed to settle before
			// typing. The trailing TAB moves focus out of the field after the value is typed.
			valueElmt.doClickWithMouse();
			pegaDriver.waitForDocStateReady();
			valueElmt.sendKeys(value + Keys.TAB);
			if (submitDialog) {
				// The union XPath matches whichever confirm control the dialog shows: OK or Submit
				// in a visible modal overlay, a Submit or Done button div, or a button whose click
				// handler submits the parameter dialog.
				findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']|"
						+ "//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonSubmit']|"
						+ "//div[@class='pzbtn-mid' and text()='Submit']|" + "//button[contains(@data-click,'submitModalDlgParam') and "
						+ "contains(text(),'Submit')]|" + "//div[@class='pzbtn-mid' and text()='Done']")).click();
				// Keeping the retry count at 3 for Dialog load
				pegaDriver.waitForDocStateReady(3);
			}
		}
	}

	public class ReportDefinitionSourceImpl extends DataSourceImpl implements ReportDefinitionSource {

		public ReportDefinitionSourceImpl(int dataSourceNo) {
			super(dataSourceNo);
		}

		@Override
		public void setReportDefName(String reportDefinition) {
			// Clicks the field, types through the script executor, waits, then sends TAB to leave
			// it. The element is looked up again at each step rather than held in a variable.
			findElement(By.id("pyLoadReportDefinition")).click();
			testEnv.getScriptExecutor().sendKeys(findElement(By.id("pyLoadReportDefinition")), reportDefinition);

			pegaDriver.waitForDocStateReady();

			findElement(By.id("pyLoadReportDefinition")).sendKeys(Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}

		@Override
		public void openParamatersDialog() {
			findElement(By.xpath("//table[@id='gridLayoutTable']//table[contains(@pl_prop,'DataSource')]" + "[.//span[text()='" + getDataSourceNo()
					+ "']]//a[text()='Parameters']")).click();
		}

		@Override
		public void setValue(String key, String value, boolean submitDialog) {
			// Unlike the lookup version, the key is matched against span text in any table row,
			// not only within the key-value list table.
			PegaWebElement valueElmt = findElement(By.xpath("//tr[.//span[contains(text(),'" + key + "')]]//input[@id='pyValue']"));
			valueElmt.doClickWithMouse();

			pegaDriver.waitForDocStateReady();
			valueElmt.sendKeys(value + Keys.TAB);
			if (submitDialog) {
				findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']|"
						+ "//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonSubmit']|"
						+ "//div[@class='pzbtn-mid' and text()='Submit']|" + "//button[contains(@data-click,'submitModalDlgParam') and "
						+ "contains(text(),'Submit')]|" + "//div[@class='pzbtn-mid' and text()='Done']")).click();
				// Keeping the retry count at 3 for Dialog load
				pegaDriver.waitForDocStateReady(3);
			}
		}

	}

	@Override
	public void setStructure(Structure struct) {
		// Selects by the visible text of the structure's name, so that name must equal an option
		// label exactly.
		findSelectBox(By.id("pyStructure")).selectByVisibleText(struct.getName());
	}

	@Override
	public void setObjectType(String className) {
		// Clears, clicks and types the class, waits for the page to react, then tabs out and waits
		// again.
		PegaWebElement objectType = findElement(By.xpath("//input[@id='pyClassName' and @type='text']"));
		objectType.clear();
		objectType.click();
		objectType.sendKeys(className);
		pegaDriver.waitForDocStateReady();
		objectType.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setScope(Scope scope) {
		findSelectBox(By.id("pyScope")).click();
		// On Firefox the option is chosen with the keyboard: two DOWN presses for Node or one for
		// Requestor, counted from the option selected when the list opened, then TAB. Any other
		// scope name sends no keys on Firefox. Other browsers select by visible label.
		if (testEnv.getBrowser().isFirefox()) {
			if (scope.getName().equals("Node")) {
				pegaDriver.findElement(By.id("pyScope")).sendKeys(Keys.DOWN);
				pegaDriver.findElement(By.id("pyScope")).sendKeys(Keys.DOWN);
				pegaDriver.findElement(By.id("pyScope")).sendKeys(Keys.TAB);
			} else if (scope.getName().equals("Requestor")) {
				pegaDriver.findElement(By.id("pyScope")).sendKeys(Keys.DOWN);
				pegaDriver.findElement(By.id("pyScope")).sendKeys(Keys.TAB);
			}
		} else {
			findSelectBox(By.id("pyScope")).selectByVisibleText(scope.getName());
		}
	}

	@Override
	public void setSource(Source source) {
		findSelectBox(By.id("pyDeclarePagesDataSource")).selectByVisibleText(source.getName());
	}

	@Override
	public void run() {
		// Opens the Actions menu and clicks Run, which is matched either as an item in a visible
		// menu list or as a Run button div. It then switches to window 2, maximizes it, clicks the
		// run button there, and returns once an h3 Results heading is present.
		pegaDriver.handleWaits().sleep(3);
		PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
		actionsButton.click();
		pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath("//ul[contains(@style,'block')]//span[text()='Run']" + "|//div[@class='pzbtn-mid' and text()='Run']"));
		PegaWebElement runLink = findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']" + "|//div[@class='pzbtn-mid' and text()='Run']"));
		runLink.click();
		pegaDriver.waitForDocStateReady();

		testEnv.getBrowser().switchToWindow(2);
		WaitUtil.waitForMedium();
		pegaDriver.manage().window().maximize();
		WaitUtil.waitForMedium();
		WebElement run = pegaDriver.findElement(By.xpath(RUN_BUTTON_IN_RUN_WINDOW_XPATH)).getWebElement();
		pegaDriver.handleWaits().sleep(4);
		pegaDriver.handleWaits().waitForPageLoaded();

		run.click();
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//h3[text()='Results']"));
		WaitUtil.waitForMedium();
	}

	@Override
	public String getName() {
		// Returns the text of the span titled Page Name, not a value held by this object.
		String datapageID = findElement(By.xpath("//span[@title='Page Name']")).getText();
		return datapageID;
	}

	@Override
	public void setAccessGroup(String accessGroup) {
		// The access group field is on the Load Management tab, so that tab is switched to first.
		switchTab("Load Management");
		findElement(By.id("pyAccessGroup")).sendKeys(accessGroup);
	}

	@Override
	public DataSource addDataSource(int dataSourceNo, Source source) {

		// Row 1 is used without clicking Add New Source, while later rows need the link. The XPath
		// below looks for a row showing dataSourceNo, so rows are expected to be added in number
		// order.
		if (dataSourceNo != 1) {
			findElement(By.linkText("Add New Source")).click();
		}

		By elmtBy = By.xpath("//table[@id='gridLayoutTable']//table[contains(@pl_prop,'DataSource')]" + "[.//span[text()='" + dataSourceNo + "']]//select[@id='"
				+ "pyDeclarePagesDataSource" + "']");
		// The select is clicked before the option is chosen. The wait afterwards lets the row
		// react to the chosen source type.
		findElement(elmtBy).click();
		DropDown sourceElmt = findSelectBox(elmtBy);
		sourceElmt.selectByVisibleText(source.getName());
		pegaDriver.waitForDocStateReady();

		return createRightDtSrcObj(dataSourceNo, source);
	}

	private DataSource createRightDtSrcObj(int dataSourceNo, Source source) {

		DataSource dataSource = null;
		// Maps the source to its wrapper: LOOKUP gives LookupImpl, REPORT_DEFINITION gives
		// ReportDefinitionSourceImpl, and any other source gives a plain DataSourceImpl that
		// exposes only the row number. For example, addDataSource(2, LOOKUP) yields a LookupImpl
		// whose Parameters XPath targets row 2.
		switch (source) {
		case LOOKUP:
			dataSource = new LookupImpl(dataSourceNo);
			break;
		case REPORT_DEFINITION:
			dataSource = new ReportDefinitionSourceImpl(dataSourceNo);
			break;
		default:
			dataSource = new DataSourceImpl(dataSourceNo);
			break;
		}

		return dataSource;
	}

	@Override
	public void reloadOncePerInteraction(boolean isRequired) {
		pegaDriver.waitForDocStateReady();
		PegaWebElement elmt = findElement(By.xpath("//input[@type='checkbox' and @id='pyRefreshOncePerInteraction']"));
		// Clicks only when the checkbox state differs from the request, so calling it twice with
		// the same flag leaves the box unchanged.
		if (isRequired != elmt.isSelected()) {
			elmt.click();
		}
	}

	@Override
	public void setResponseDataTransform(String dtName) {
		findElement(By.id("pyDTName")).sendKeys(dtName);
	}


	@Override
	public String getStructure() {
	    // Reads the trimmed label of the selected option, which is the counterpart of
	    // setStructure.
	    return findSelectBox(By.id("pyStructure")).getFirstSelectedOption().getText().trim();
		
	}

	@Override
	public String getObjectType() {
		// Reads the input's value attribute, since the value typed into an input is not its
		// element text.
		return findElement(By.id("pyClassName")).getAttribute("value");
	}

	@Override
	public String getResponseFromRunWindow() {
		// Waits for an h2 Results heading, whereas run waits for an h3 one.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath("//h2[text()='Results']"));
		return pegaDriver.findElement(By.xpath("//table[@pl_prop_class='Embed-ExpectedResults']//div[@class='oflowDivM ']//span")).getText();
	}

	@Override
	public String getValueFromResponse(String property) {
		String nodeXpath = "";
		By propertyXpath;
		String actualProperty = property;
	
		// A dotted path such as Customer.Address.City is split into parts. The last part, City, is
		// the property looked up. Each part, including the last, gets its expand link clicked if
		// one is present. The node XPath grows as //a[text()='Customer']/ancestor::ul[@oaargs]
		// followed by one following-sibling ul step for each later part. Without a dot the XPath
		// prefix stays empty, so any link with that text is matched.
		if(property.contains(".")){
			String[] elements = property.split("\\.");
			int length = elements.length;
			actualProperty = elements[length-1];
			for(int i = 0; i<length;i++){
				
				//Builds the xpath down the chain of nested nodes
				if(i==0)
					nodeXpath="//a[text()='"+elements[i]+"']/ancestor::ul[@oaargs]";
				else
					nodeXpath = nodeXpath+"//following-sibling::ul[.//a[text()='"+elements[i]+"']]";
				
				//To expand the node if it is not already expanded
				By expandNodeXpath = By.xpath("//a[text()='"+elements[i]+"']/ancestor::li/preceding-sibling::li//a[@title='Expand to show child rows']");
				
					// Expands only when an expand control comes before the node's item. It then
					// waits for that control to disappear before matching the next part.
					if(pegaDriver.verifyElement(expandNodeXpath)){
						pegaDriver.findElement(expandNodeXpath).scrollIntoView();
						WaitUtil.waitForMedium();
						pegaDriver.findElement(expandNodeXpath).click(false);
						WaitUtil.waitForMedium();
						pegaDriver.handleWaits().waitForElementNotPresence(expandNodeXpath);
					}
			}
		} 
		// The tree item's id links it to the table row with the same id. The value returned is the
		// trimmed text of that row's span that carries a data-test-id.
		propertyXpath = By.xpath(nodeXpath+"//a[text()='"+actualProperty+"']/ancestor::li[@id]");	
		String id = pegaDriver.findElement(propertyXpath).getAttribute("id");
		return pegaDriver.findElement(By.xpath("//tr[@id='"+id+"']//span[@data-test-id]")).getText().trim();
	}

	@Override
	public void setRefreshStrategy(String days, String hours, String minutes, String seconds) {
		// Each unit is updated only when it is non-null. For example, setRefreshStrategy(null,
		// "2", null, null) clears and fills only the hours field and leaves the others untouched.
		if (null != days) {
			findElement(By.id("pyTimeoutDD")).clear();
			findElement(By.id("pyTimeoutDD")).sendKeys(days + Keys.TAB);
		}
		if (null != hours) {
			findElement(By.id("pyTimeoutHH")).clear();
			findElement(By.id("pyTimeoutHH")).sendKeys(hours + Keys.TAB);
		}
		if (null != minutes) {
			findElement(By.id("pyTimeoutMM")).clear();
			findElement(By.id("pyTimeoutMM")).sendKeys(minutes + Keys.TAB);
		}
		if (null != seconds) {
			findElement(By.id("PyTimeoutss")).clear();
			findElement(By.id("PyTimeoutss")).sendKeys(seconds + Keys.TAB);
		}

	}

	@Override
	public void setLoadActivity(String activity) {
		PegaWebElement activityElmt = findElement(By.id("pyLoadActivity"));
		testEnv.getScriptExecutor().sendKeys(activityElmt, activity);
	}

	/**
	 * Acts on the separate Run window. The outer page's driver is reached through
	 * DataPageImpl.this.
	 */
	public class RunWindowImpl extends WindowImpl implements RunWindow {

		public RunWindowImpl(TestEnvironment testEnv) {
			super(testEnv);
		}

		@Override
		public void run(boolean flushAllInstances) {
			// Ticks the flush-all box only when asked. A false flag leaves the box as it is rather
			// than unchecking it.
			if (flushAllInstances) { 
				findElement(By.id("pyFlushAll")).check();
				}
			
			findElement(By.xpath(BUTTON_RUN_XPATH)).click(false);
			WaitUtil.waitForMedium();
			DataPageImpl.this.pegaDriver.handleWaits().waitForPageLoaded(); 
		}

		@Override
		public UnitTestCase convertToTest(boolean closePopUp) {

			// After the Loading text disappears, either closes the popup and returns to the
			// default window, or switches to window 1. It then wraps the active frame in a
			// UnitTestCaseImpl, switches into that frame, and passes the environment and frame id
			// to the test case.
			findElement(By.xpath("//div[@class='pzbtn-mid'][text()='Convert to test']")).click(false);
			DataPageImpl.this.pegaDriver.handleWaits().waitForElementNotVisible(By.xpath("//*[text()='Loading']"));
			if (closePopUp) {
				testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
			} else {
				testEnv.getBrowser().switchToWindow(1);
			}
			String frameID = DataPageImpl.this.pegaDriver.getActiveFrameId(false);
			PegaWebElement actFrame = DataPageImpl.this.pegaDriver.findElement(By.id(frameID));

			UnitTestCase objTC = new UnitTestCaseImpl(actFrame, frameID);

			DataPageImpl.this.pegaDriver.switchToActiveFrame();

			objTC._setEnvironment(testEnv, frameID);

			return objTC;
		}
	}
	@Override
	public void selectTestCase(String strTestCaseName) {
		// %s is replaced by the name and matched with contains(), so a name that is part of a
		// longer name can match that row as well. The method returns after the Clear selected link
		// becomes visible.
		String CHECKBOX_TEST_CASE = "//tr[contains(@id,'TestCaseData')][.//a[contains(text(),'%s')]]//input[@type='checkbox']";
		String CHECKBOX_TEST_CASE_FORMATTED = String.format(CHECKBOX_TEST_CASE, strTestCaseName);
		findElement(By.xpath(CHECKBOX_TEST_CASE_FORMATTED)).check();
		pegaDriver.handleWaits().waitForElementVisibility(By.linkText("Clear selected"));
	}
	@Override
	public void runTestCase(String strTestCaseName) {
		selectTestCase(strTestCaseName);
		pegaDriver.handleWaits().sleep(1);
		findElement(By.xpath("//button[contains(@name,'RunSelected')]")).click();
	}

	@Override
	public RunWindow runDataPage() {
		pegaDriver.handleWaits().sleep(3);

		PegaWebElement actionsButton = findElement(By.xpath(ACTIONS_BUTTON_XPATH));
		actionsButton.click();
		pegaDriver.handleWaits().waitForElementVisibility(
				By.xpath("//ul[contains(@style,'block')]//span[text()='Run']" + "|//div[@class='pzbtn-mid' and text()='Run']"));
		PegaWebElement runLink = findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Run']" + "|//div[@class='pzbtn-mid' and text()='Run']"));
		runLink.click();

		// Switches to window 2 and waits for a title containing Run before returning the window
		// wrapper. Unlike run, it does not press the run button.
		testEnv.getBrowser().switchToWindow(2);
		pegaDriver.handleWaits().waitTillTitleContains("Run");

		return new RunWindowImpl(testEnv);
	}

	@Override
	public ReportDefinitionSource getReportDefinitionSource() {
		// Always wraps row 1, so it addresses the first data source row only.
		ReportDefinitionSource reportDef = new ReportDefinitionSourceImpl(1);

		return reportDef;
	}

	@Override
	public void setPostLoadActivity(String activityName) {
		PegaWebElement elemtPostLoadAct = findElement(By.id("pyPostActivity"));
		// Clears the post-load activity field, then looks it up again and types the name followed
		// by TAB.
		elemtPostLoadAct.clear();
		findElement(By.id("pyPostActivity")).sendKeys(activityName + Keys.TAB);
	}

}
