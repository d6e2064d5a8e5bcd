package com.lanritec.ui;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.actions.HarnessAction;
import com.lanritec.page.ui.properties.ButtonProperties;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.ri.ui.Harness;
import com.lanritec.ri.ui.Section;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Actions attached to a control from its panel's Actions tab.
 */
public class ControlActionsTest extends PlatformTest {

	@Test
	public void harnessActionOpensItsHarnessAndStaysOnTheButton() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiActionSection");
		Frame display = section.getFrameforTextInputProperties(section);
		section.dragBasicElmt(display, section.getWebElementforTextInputProperties(display), Section.BasicElmt.Button);

		ButtonProperties button = section.openButtonProperties("Button");
		Properties.ActionsTab actionsTab = button.getActionsTab();
		actionsTab.addAction("Harness", true);
		HarnessAction action = actionsTab.getAction(HarnessAction.class);
		action.setTargetForHarnessOrSection("New document");
		action.setHarnessForHarnessAction("UiActionHarness");
		Harness harness = action.openOrCreateHarness();
		harness.save();
		assertTrue(harness.isSaveSuccessful());
		assertEquals(harness.getDescription(), "UiActionHarness");
		harness.close();

		button.saveAndClose();
		section.save();
		section.openButtonProperties("Button").getActionsTab();
		assertEquals(section.findElement(By.xpath("//tr[contains(@id,'pyActions')][.//span[text()='Harness']]/following-sibling::tr[1]"
				+ "//input[@id='pyHarnessName']")).getAttribute("value"), "UiActionHarness");
	}
}
