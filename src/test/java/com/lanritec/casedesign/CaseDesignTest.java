package com.lanritec.casedesign;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.CaseExplorer;
import com.lanritec.explorer.DesignerStudio;

import org.openqa.selenium.JavascriptExecutor;

/**
 * Base of the case design tests: the developer portal's explorers, names unique to a run, and the
 * stand-in's records read back through the page's script.
 */
public abstract class CaseDesignTest extends PlatformTest {

	protected DesignerStudio designerStudio() {
		return testEnv.getBrowser().getPortal(DesignerStudio.class);
	}

	protected CaseExplorer caseExplorer() {
		return designerStudio().getLeftNav().getCaseExplorer();
	}

	/** A name unique to this run, so that runs against one stand-in do not meet. */
	protected static String unique(String prefix) {
		return prefix + Long.toString(System.currentTimeMillis() % 1000000L, 36).toUpperCase();
	}

	/** The stand-in's first record of a kind with a name, as JSON ("null" when there is none). */
	protected String record(String kind, String name) {
		testEnv.getPegaDriver().switchTo().defaultContent();
		Object json = ((JavascriptExecutor) testEnv.getPegaDriver().getDriver()).executeScript(
				"return JSON.stringify(PR.find({kind: arguments[0], name: arguments[1]}));", kind, name);
		return String.valueOf(json);
	}

	/** The number of the stand-in's records of a kind whose field has a value. */
	protected long count(String kind, String field, String value) {
		testEnv.getPegaDriver().switchTo().defaultContent();
		Object n = ((JavascriptExecutor) testEnv.getPegaDriver().getDriver()).executeScript(
				"var f = {kind: arguments[0]}; f[arguments[1]] = arguments[2]; return PR.list(f).length;", kind, field, value);
		return ((Number) n).longValue();
	}
}
