package com.lanritec.ui;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.DynamicContainerSettings;
import com.lanritec.page.ui.properties.LayoutProperties;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.page.ui.properties.RepeatingGridLayoutProperties;
import com.lanritec.page.ui.properties.TabProperties;
import com.lanritec.page.ui.properties.TextInputProperties;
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

	@Test
	public void tableColumnOpensTheGridsPanel() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiGridSection");
		section.dragRowListBasedLayout(Section.RowListType.TableGrid);
		Frame display = section.getFrameforTextInputProperties(section);
		section.dragBasicElmt(display, section.getWebElementforSectionInclude(display, "2"), Section.BasicElmt.TextInput);
		TextInputProperties column = section.openCellProperties("Text Input");
		column.setProperty(".CustomerName");
		column.setLabel("Customer");
		column.saveAndClose();

		RepeatingGridLayoutProperties grid = section.openGridLayoutProperties("Customer");
		grid.setReportDefinition("UiCustomers");
		grid.saveAndClose();
		section.save();

		section.openGridLayoutProperties("Customer");
		assertEquals(section.findElement(By.id(RepeatingGridLayoutProperties.RD_NAME)).getAttribute("value"), "UiCustomers");
	}

	@Test
	public void tabTitleSetInItsPanelIsKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Section section = appExplorer.createSection("UiTabSection");
		section.dragLayout(Section.Layout.LayoutGroup);

		TabProperties tab = section.openTabProperties("Tab 2");
		tab.setTitle(Properties.TitleType.FIELD_VALUE, "Contact");
		tab.saveAndClose();
		section.save();

		section.openTabProperties("Contact");
		assertEquals(section.findSelectBox(By.id(Properties.TITLETYPE_DROPDOWN_ID)).getFirstSelectedOption().getText(), "Field Value");
	}
}
