package com.lanritec.ui;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.ui.properties.DynamicContainerSettings;
import com.lanritec.page.ui.properties.LayoutProperties;
import com.lanritec.ri.ui.Section;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * A layout's or container's properties: what its panel or settings dialog sets is kept with it.
 */
public class LayoutPropertiesTest extends PlatformTest {

	@Test
	public void layoutFormatSetInItsPanelIsKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiLayoutPropsSection");

		LayoutProperties layout = section.openLayoutProperties("1");
		layout.setTitleText("Customer");
		layout.setLayoutFormat(LayoutProperties.LayoutFormat.STACKED, null);
		layout.saveAndClose();
		section.save();

		section.openLayoutProperties("1", LayoutProperties.class);
		assertEquals(section.findSelectBox(By.id("pyLayoutFormatDynamic")).getFirstSelectedOption().getText(), "Stacked");
	}

	@Test
	public void droppedDynamicContainerKeepsWhatItsSettingsDialogSets() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiContainerSection");

		DynamicContainerSettings settings = section.dragLayout(Section.Layout.DynamicContainer, true);
		settings.setPurpose("UiPurposeSection");
		settings.selectMode(DynamicContainerSettings.Mode.MULTI_DOCUMENT);
		settings.ok();
		section.save();

		section.openLayoutProperties("2", LayoutProperties.class);
		assertEquals(section.findElement(By.id(DynamicContainerSettings.PURPOSE_TEXTFIELD_ID)).getAttribute("value"), "UiPurposeSection");
	}
}
