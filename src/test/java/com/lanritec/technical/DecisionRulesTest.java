/*
 * Writes a one-condition decision table on Age with a less-than operator, fills in its cells and
 * return values, saves it and runs it for a single Age.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertEquals;

import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.decision.DecisionTable;
import com.lanritec.ri.decision.DecisionTable.UseOperator;

/**
 * A decision table is written cell by cell, saved, and run with a value of its property.
 */
public class DecisionRulesTest extends PlatformTest {

	@Test
	public void decisionTableReturnsTheValueOfTheMatchingRow() {
		DecisionTable table = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer()
				.createDecisionTable("TechAgeBand");
		table.addConditionInHeaderProperties("Age", UseOperator.LESS_THAN);
		table.addRowsToDecisionTable(1);
		// Each inner array holds one row's cell, 18 and then 65. The return values pair with them,
		// so Age below 18 gives Minor and Age below 65 gives Adult.
		table.addValuesToDecisionTableCells(new String[][] { { "18" }, { "65" } });
		table.addReturnValuesToDecisionTable(new String[] { "Minor", "Adult" });
		table.updateXML();
		table.save();

		table.run();
		table.setPropertyValueInRunWindow("Age", "30");
		// With Age 30, the test 30 < 18 fails and 30 < 65 holds, so the second row's Adult is
		// returned.
		table.runAgainInRunWindow();
		assertEquals(table.getReturnValue(), "Adult");
		// Switching back to window 1 moves the driver off the run window.
		testEnv.getBrowser().switchToWindow(1);
	}
}
