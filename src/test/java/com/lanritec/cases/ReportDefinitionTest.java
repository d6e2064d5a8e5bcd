/*
 * Creates a report definition and sets one column, a stacked column chart grouped by that column,
 * and its report browser settings, then saves. It then reopens the rule from App Explorer and
 * checks each setting in the form's inputs. The inner tabs are fetched from the report by class,
 * and everything is set before the single save, because the checks run only against the reopened
 * rule.
 */
package com.lanritec.cases;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.reports.ReportDefinition;
import com.lanritec.ri.reports.ReportDefinition.ChartTab;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Defining a report from App Explorer: its column, chart and report browser settings are kept.
 */
public class ReportDefinitionTest extends PlatformTest {

	@Test
	public void reportDefinitionKeepsItsColumnChartAndViewerSettings() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		ReportDefinition report = appExplorer.createReportDefinition("CasesOrdersRD");
		report.addColumn(".pyID");
		ChartTab chart = report.getInnerTab(ChartTab.class);
		chart.includeChart();
		chart.selectChartType(ChartTab.ChartType.COLUMN_STACKED);
		chart.dropColumn(".pyID", ChartTab.ColumnType.GROUP_BY);
		ReportDefinition.ReportViewerTab viewer = report.getInnerTab(ReportDefinition.ReportViewerTab.class);
		viewer.checkDisplayInReportBrwsr();
		viewer.selectReportCategory("CasesCategory");
		report.save();
		assertTrue(report.isSaveSuccessful());

		RuleInstance reopened = appExplorer.openRuleInstance("Reports/Report Definition/CasesOrdersRD", RuleInstance.Rule.REPORTDEFINITION);
		assertTrue(reopened instanceof ReportDefinition);
		assertTrue(reopened.verifyElement(By.xpath("//input[@name='$PpyUI$ppyUIFields$l1$ppyFieldName' and @value='.pyID']")));
		assertTrue(reopened.verifyElement(By.xpath("//input[@id='pyChartType' and @value='Column stacked']")));
		assertTrue(reopened.verifyElement(By.xpath("//input[@id='pyChartGroupBy' and @value='.pyID']")));
		// The Display in report browser box ticked before saving is checked here through the input
		// whose id is pyIsCertified.
		assertTrue(reopened.verifyElement(By.xpath("//input[@id='pyIsCertified' and @checked]")));
		// The category is read as the selected option of the pyCategory select box, not from an
		// input value.
		assertEquals(reopened.findSelectBox(By.id("pyCategory")).getFirstSelectedOption().getText(), "CasesCategory");
	}
}
