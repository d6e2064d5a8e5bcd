package com.lanritec.ui;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.ui.DisplayIFrameContent;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.Navigation;
import com.lanritec.ri.ui.PortalRule;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Portal rules and the harnesses they name, and navigation rules' entries.
 */
public class UiRulesTest extends PlatformTest {

	@Test
	public void portalHarnessGetsAScreenLayoutWithASection() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		PortalRule portal = appExplorer.createPortal("UiPortal");
		portal.setHarnessClass("MyCo-MyApp-Work");
		portal.setHarnessName("UiPortalHarness");
		Harness harness = portal.openHarnessName();

		harness.dragScreenLayout(Harness.ScreenLayoutSub.HeaderLeft);
		DisplayIFrameContent.SectionInclude include = harness.dragSectionInScreenLayout("UiPortalSection", Harness.Panel.CENTER);
		include.setSectionByName("UiPortalSection");
		include.ok();
		harness.save();

		assertTrue(harness.isSectionPresentInScreenLayout("UiPortalSection"));
	}

	@Test
	public void childEntryIsOpenedByItsLabelUnderItsParent() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Navigation navigation = appExplorer.createNavigation("UiNavigation");
		navigation.openLabelAndDisplayPanel();
		navigation.setLabel("Cases");
		navigation.okOrCancel(true);
		navigation.clickOnNode("Cases");
		navigation.addChild();
		navigation.openLabel("Click on entry to edit", "Cases");
		navigation.setLabel("Open cases");
		navigation.okOrCancel(true);
		navigation.save();

		navigation.openLabel("Open cases", "Cases");
		assertEquals(navigation.findElement(By.id(Navigation.INPUT_PYLABEL_ID)).getAttribute("value"), "Open cases");
	}
}
