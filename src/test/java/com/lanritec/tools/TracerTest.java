package com.lanritec.tools;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.Browser;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.Breakpoints;
import com.lanritec.page.Tracer;
import com.lanritec.ri.process.Flow;
import com.lanritec.ri.sysadmin.UnitTestCase;
import com.lanritec.ri.technical.Activity;

import org.testng.annotations.Test;

/**
 * Tracing rules and testing them: the tracer of a rule lists its saves; a breakpoint on an
 * activity pauses the tracer at it; a flow's test case passes on the flow's saved values.
 */
public class TracerTest extends ToolsTest {

	@Test
	public void tracerOfARuleListsItsSaves() {
		Browser browser = testEnv.getBrowser();
		Activity activity = browser.getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createActivity("ToolsTracedActivity");
		Tracer tracer = activity.traceRuleFromActions();
		browser.switchToWindow(1);
		activity.save();
		browser.switchToWindow("Tracer");

		assertTrue(tracer.isEntriesPresent());
		assertEquals(tracer.getNumberOfTracedEvents(), 1);
		assertEquals(tracer.getStepMethodName(1), "Save");
		assertEquals(tracer.getElementInstanceName(1), "Activity MyCo-MyApp-Work.ToolsTracedActivity");
	}

	@Test
	public void breakpointPausesTheTracerAtTheActivity() {
		Browser browser = testEnv.getBrowser();
		DesignerStudio portal = browser.getPortal(DesignerStudio.class);
		Activity activity = portal.getLeftNav().getAppExplorer().createActivity("ToolsBreakActivity");
		Tracer tracer = portal.getFooter().getTracer();
		Breakpoints breakpoints = tracer.getBreakpoints();
		breakpoints.setClassName("MyCo-MyApp-Work");
		breakpoints.setActivityName("ToolsBreakActivity");
		breakpoints.setWhereToBreak("Start");
		breakpoints.setBreak();
		try {
			browser.switchToWindow(1);
			activity.save();
			activity.save();
			browser.switchToWindow("Tracer");
			assertTrue(tracer.isEntriesPresent());
			assertEquals(tracer.getStepMethodName(1), "Breakpoint");
			assertEquals(tracer.getNumberOfTracedEvents(), 2, "the second save is not traced while paused");
		} finally {
			browser.switchToWindow("Breakpoint(s)");
			breakpoints.removeBreakpoint("ToolsBreakActivity");
		}
	}

	@Test
	public void testCaseOfAFlowPassesOnItsSavedValues() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Flow flow = appExplorer.createFlow("ToolsTestedFlow");
		UnitTestCase testCase = flow.addTestCase();
		testCase.addProperty("name", "ToolsTestedFlow");
		testCase.save();
		testCase.run();
		assertEquals(testCase.getTestCaseExecutionResult(), "Passed");
	}
}
