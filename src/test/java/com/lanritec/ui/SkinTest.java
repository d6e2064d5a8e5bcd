package com.lanritec.ui;

import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.ui.Skin;

import org.testng.annotations.Test;

/**
 * Skins: a format added to a component is kept with the skin.
 */
public class SkinTest extends PlatformTest {

	@Test
	public void formatAddedToAComponentIsKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		String name = "UiSkin" + System.currentTimeMillis();
		Skin skin = appExplorer.createSkin(name, true);
		skin.getInnerTab(Skin.ComponentStylesTab.class).switchComponent("Links");
		skin.addFormat("UiLinkFormat", "#336699", "14px");
		skin.save();
		skin.close();

		Skin reopened = (Skin) appExplorer.openRuleInstance("User Interface/Skin/" + name, RuleInstance.Rule.SKIN);
		Skin.ComponentStylesTab styles = reopened.getInnerTab(Skin.ComponentStylesTab.class);
		styles.switchComponent("Links");
		assertTrue(styles.isFormatPresentInTab("UiLinkFormat", Skin.ComponentStylesTab.FormatTab.MY_FORMATS));
	}
}
