package com.lanritec.ui;

import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.ui.DisplayIFrameContent;
import com.lanritec.ri.ui.Section;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Designing a section: layouts and controls dropped from the palette, kept when the section is saved.
 */
public class SectionDesignTest extends PlatformTest {

	@Test
	public void droppedLayoutAndControlAreSavedWithTheSection() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		String name = "UiLayoutSection" + System.currentTimeMillis();
		Section section = appExplorer.createSection(name);
		section.dragLayout(Section.LayoutSub.Dynamic);
		Frame display = section.getFrameforTextInputProperties(section);
		PegaWebElement secondLayout = section.getWebElementforSectionInclude(display, "2");
		section.dragBasicElmt(display, secondLayout, Section.BasicElmt.TextInput);
		section.save();
		section.close();

		RuleInstance reopened = appExplorer.openRuleInstance("User Interface/Section/" + name, RuleInstance.Rule.SECTION);
		Frame reopenedDisplay = reopened.findFrame(DisplayIFrameContent.SECTION_DISPLAY_IFRAME_ID);
		assertTrue(reopenedDisplay.verifyElement(By.xpath(XPathUtil.getLayoutXpath("2") + "//label[text()='Text Input']")));
	}
}
