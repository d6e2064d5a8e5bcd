package com.lanritec.ui;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.ui.properties.ContainerProperties;
import com.lanritec.page.ui.properties.DynamicContainerSettings;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.actions.RefreshSection;
import com.lanritec.page.ui.properties.TextInputProperties;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.ui.*;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

public class ZzSmokeTest extends PlatformTest {
	@Test
	public void smoke() {
		AppExplorer ae = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		GuidedTour tour = ae.createGuidedTour("UiTour", null);
		tour.setTourStopTitle(1, "First");
		tour.addStep();
		tour.setTourStopTitle(2, "Second");
		tour.setTourStopSection(2, "UiSec");
		tour.setTourStopId(2, "stop2");
		tour.setTourStopFormat("Standard");
		tour.save();
		assertTrue(tour.isSaveSuccessful());
		tour.close();

		Navigation nav = ae.createNavigation("UiNavSmoke");
		nav.openLabelAndDisplayPanel();
		nav.setLabel("Home");
		LinkProperties link = nav.getLinkPropHandler();
		link.setLinkCaption(LinkProperties.LinkCaption.TEXT, "Go home");
		assertEquals(link.getLinkCaption(), "Go home");
		nav.addAction("Harness", true);
		nav.setTarget("New document");
		nav.setHarnessName("UiH");
		nav.okOrCancel(true);
		nav.save();
		assertEquals(nav.findElement(By.xpath(Navigation.TEXT_IN_ACTIONS_CELL)).getText(), "Harness");
		nav.close();

		Harness h = ae.createHarness("UiContHarness");
		ContainerProperties cp = h.openContainerProperties("Container");
		cp.setTitle("Main");
		cp.setFormat(ContainerProperties.ContainerPropertiesFormat.NO_HEADER);
		cp.saveAndClose();
		h.setShowContainerIcons(true);
		h.save();
		assertTrue(h.findFrame(DisplayIFrameContent.SECTION_DISPLAY_IFRAME_ID).verifyElement(By.xpath("//span[text()='Main']")));
		h.close();

		Section s = ae.createSection("UiDCSection");
		DynamicContainerSettings dc = s.dragLayout(Section.Layout.DynamicContainer, true);
		dc.setPurpose("UiPurpose");
		dc.setMaxNumOfDocs(5);
		dc.ok();
		TextInputProperties tp;
		Frame display = s.getFrameforTextInputProperties(s);
		s.dragBasicElmt(display, s.getWebElementforTextInputProperties(display), Section.BasicElmt.TextInput);
		tp = s.openCellProperties("Text Input");
		tp.setLabel("Name");
		RefreshSection rs = null;
		tp.getActionsTab().addAction("Refresh section", false);
		rs = tp.getActionsTab().getAction(RefreshSection.class);
		rs.setSection("Other");
		rs.selectTarget("Other section");
		tp.saveAndClose();
		s.save();
		System.out.println("CANVAS: " + display.findElement(By.id("DVRender")).getAttribute("innerHTML"));
		assertTrue(display.verifyElement(By.xpath("//label[text()='Name']")));
		s.close();

		Skin a = ae.createSkin("UiBaseSkin", true);
		a.addFormat("BaseFmt", "#000", "10px");
		a.save();
		a.close();
		Skin b = ae.createSkin("UiChildSkin", true);
		Skin.InheritanceTab inh = b.getInnerTab(Skin.InheritanceTab.class);
		inh.addExistingSkin("UiBaseSkin");
		assertTrue(inh.isSkinPresent("UiBaseSkin"));
		Skin.ComponentStylesTab cs = b.getInnerTab(Skin.ComponentStylesTab.class);
		cs.switchTab(Skin.ComponentStylesTab.FormatTab.INHERITED);
		assertTrue(cs.isFormatPresentInTab("BaseFmt", Skin.ComponentStylesTab.FormatTab.INHERITED));
		cs.openFormatProperties("BaseFmt");
		cs.overrideFormat();
		assertTrue(cs.verifyFormatState("BaseFmt", Skin.ComponentStylesTab.FormatState.OVERRIDING, Skin.ComponentStylesTab.FormatTab.MY_FORMATS));
	}
}
