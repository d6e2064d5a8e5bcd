/*
 * Opens the inspection tools from the developer portal's footer and checks what each one shows.
 * These are the operator's ID on the clipboard, the version against system information, the alerts
 * window, and the Live UI inspector on an element of the top document and on one inside a frame.
 * The last test checks the API page's case-types service with a wrong password and then the right
 * one. closeToolWindows, inherited from ToolsTest, runs between checks, and finally blocks switch
 * the inspector off whatever the outcome.
 */
package com.lanritec.tools;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.ClipBoard;
import com.lanritec.page.PegaAPI;
import com.lanritec.page.PegaAPIImpl;
import com.lanritec.page.SystemInformationWindow;
import com.lanritec.page.SystemSettings;
import com.lanritec.page.UIInspector;
import com.lanritec.ri.ui.Section;
import com.lanritec.tiles.Footer;
import com.lanritec.tiles.LeftNav;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.testng.annotations.Test;

/**
 * Inspecting the running application: the clipboard, the version and system information,
 * the issues window, the help menu, the API page and the Live UI inspector.
 */
public class InspectionTest extends ToolsTest {

	@Test
	public void clipboardShowsTheOperatorAndSystemInformationTheBuild() {
		Footer footer = testEnv.getBrowser().getPortal(DesignerStudio.class).getFooter();
		ClipBoard clipboard = footer.getClipBoard();
		clipboard.expandCategory("System Pages");
		ClipBoard.ClipboardPage operatorPage = clipboard.openCategory("OperatorID");
		// The clipboard's pyUserIdentifier must be the configured login user.
		assertEquals(operatorPage.getValue("pyUserIdentifier"), testEnv.getConfiguration().getUser());
		// The tool windows are closed before the footer is used again.
		closeToolWindows();

		String version = footer.getPRPCVersion();
		SystemInformationWindow info = footer.getSystemInformationWindow();
		// The version must begin with the major and minor numbers from system information followed
		// by dots; major 8 and minor 5, for example, require a version starting "8.5.".
		assertTrue(version.startsWith(info.getMajorVersion() + "." + info.getMinorVersion() + "."), version);
		closeToolWindows();

		footer.getAlerts();
		// Opening alerts moves the driver to a window titled Alerts.
		assertEquals(testEnv.getPegaDriver().getTitle(), "Alerts");
	}

	@Test
	public void liveUIOpensTheSectionOfAnElement() {
		UIInspector inspector = testEnv.getBrowser().getPortal(DesignerStudio.class).getFooter().getUIInspector();
		// The finally block turns the inspector off even when the lookup or the assertion fails.
		try {
			PegaWebElement classNode = testEnv.getPegaDriver().findElement(By.xpath("//div[@data-node-id='pzAppExplorerNode']"));
			Section section = inspector.inspectElementAndOpenSection(classNode, "pzAppExplorerNode");
			assertEquals(section.getDescription(), "App Explorer class node");
		} finally {
			inspector.toggleUIInspector();
		}
	}

	/** The element lives in a frame of the work area; inspecting it enters that frame first. */
	@Test
	public void inspectingAnElementOfAFrameHoversItThere() {
		DesignerStudio portal = testEnv.getBrowser().getPortal(DesignerStudio.class);
		portal.getTopNav().openLandingPage(SystemSettings.class, "System", "Settings", "Search");
		PegaWebDriver driver = testEnv.getPegaDriver();
		// The frame id is read while the driver is inside the landing page's frame, before the
		// element is looked up there.
		String frameId = driver.getActiveFrameId(true);
		PegaWebElement enable = driver.findElement(By.id(SystemSettings.ENABLE_ID));
		UIInspector inspector = portal.getFooter().getUIInspector();
		try {
			// The frame id tells inspectElement which frame holds the element.
			inspector.inspectElement(enable, frameId);
			// The hover box sits in the top document, so the driver leaves the frame before
			// reading it.
			driver.switchTo().defaultContent();
			assertEquals(driver.findElement(By.id("liveUIHover")).getText(), "input#pyEnable3 Property: pyEnable3");
		} finally {
			inspector.toggleUIInspector();
		}
	}

	/**
	 * The API page opens at its own address (its header link carries the product's name); its
	 * case-types service asks for an operator's password in the browser's own prompt.
	 */
	@Test
	public void apiPageListsTheCaseTypesToAnAuthenticatedOperator() {
		// The suffix is the clock modulo 1000000 written in base 36 in upper case, which is at
		// most four characters; 123456 gives 2N9C, so the name is InspApi2N9C.
		String name = "InspApi" + Long.toString(System.currentTimeMillis() % 1000000L, 36).toUpperCase();
		LeftNav leftNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav();
		// The case made here must later appear in the case-types response, next to CaseOrder.
		leftNav.getCaseExplorer().createCase(name).close();
		leftNav.getAppExplorer(); // the other tests look at the App Explorer
		PegaWebDriver driver = testEnv.getPegaDriver();
		// The driver leaves any frame so that the script opening the API page runs in the top
		// document.
		driver.switchTo().defaultContent();
		((JavascriptExecutor) driver.getDriver()).executeScript("window.open('/prweb/web/tools/api.html');");
		// The newly opened API page is window 2.
		testEnv.getBrowser().switchToWindow(2);
		PegaAPI api = new PegaAPIImpl(testEnv);
		api.showOrHide(PegaAPI.CASE_TYPES_LINK_TEXT);
		api.click(PegaAPI.GET_CASE_TYPES_LINK_TEXT);
		api.tryItOut();
		api.authenticate(testEnv.getConfiguration().getUser(), "wrong");
		// With a wrong password, no response block may appear.
		assertTrue(driver.findElements(By.xpath(PegaAPI.GET_CASE_TYPES_RESPONSE_DIV_XPATH)).isEmpty());
		// Authenticating again with the configured password lets the call return a body.
		api.authenticate(testEnv.getConfiguration().getUser(), testEnv.getConfiguration().getPassword());
		String body = api.getResponseBodyForCaseTypes();
		// The body must list both CaseOrder and the new case's name; if it does not, the body is
		// given as the failure message.
		assertTrue(body.contains("\"name\":\"CaseOrder\"") && body.contains("\"name\":\"" + name + "\""), body);
	}
}
