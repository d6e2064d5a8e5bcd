package com.lanritec.ui;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.IconImageProperties;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.ParagraphProperties;
import com.lanritec.ri.ui.DisplayIFrameContent;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.Section;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * A control's (cell's) properties panel: what is set there is kept with the control.
 */
public class ControlPropertiesTest extends PlatformTest {

	@Test
	public void linkCaptionSetInItsPanelIsKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiLinkSection");
		Frame display = section.getFrameforTextInputProperties(section);
		section.dragBasicElmt(display, section.getWebElementforTextInputProperties(display), Section.BasicElmt.Link);

		LinkProperties link = section.openLinkProperties("Link");
		link.setLinkCaption(LinkProperties.LinkCaption.TEXT, "Open details");
		link.saveAndClose();
		section.save();

		assertEquals(section.openLinkProperties("Open details").getLinkCaption(), "Open details");
	}

	@Test
	public void highlightedParagraphInAHarnessOpensItsParagraphPanel() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Harness harness = appExplorer.createHarness("UiParagraphHarness");
		harness.dragInDefaultContainer(Harness.Layout.Layout);
		Frame display = harness.findFrame(DisplayIFrameContent.SECTION_DISPLAY_IFRAME_ID);
		display.findElement(By.xpath(Section.ADVANCED_ELMT_LIST_XPATH)).click();
		display.findElement(By.xpath("//a[@title='" + Section.AdvancedElmt.Paragraph.getName() + "']"))
				.dragAndDrop(display.findElement(By.id(Harness.DRAG_SIMPLE_LAYOUT_DIV_ID)));

		ParagraphProperties paragraph = harness.openHightlightedCellProperties(ParagraphProperties.class);
		paragraph.setParagraphRule("UiHelpText");
		paragraph.saveAndClose();

		harness.openHightlightedCellProperties(ParagraphProperties.class);
		assertEquals(harness.findElement(By.id(ParagraphProperties.PARAGRAPH_INPUT_ID)).getAttribute("value"), "UiHelpText");
	}

	@Test
	public void imageSetOnABlankIconIsKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiIconSection");
		Frame display = section.getFrameforTextInputProperties(section);
		section.dragBasicElmt(display, section.getWebElementforTextInputProperties(display), Section.BasicElmt.Image);

		IconImageProperties icon = section.openImageProperties(null);
		icon.setImage("pzlogo.png");
		icon.saveAndClose();
		section.save();

		section.openImageProperties("pzlogo.png");
		assertEquals(section.findElement(By.id(IconImageProperties.IMAGE_TEXT_ID)).getAttribute("value"), "pzlogo.png");
	}
}
