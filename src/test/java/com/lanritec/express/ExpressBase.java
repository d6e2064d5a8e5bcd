package com.lanritec.express;

import org.testng.annotations.BeforeMethod;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.express.explorer.Pega7Express;

/**
 * Base of the Express tests: each test starts from the developer portal and switches to Express.
 */
abstract class ExpressBase extends PlatformTest {

	static final String RUN = String.valueOf(System.currentTimeMillis() % 100000);

	@BeforeMethod
	public void openDeveloperPortal() {
		testEnv.getBrowser().open();
	}

	Pega7Express express() {
		return testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().switchToExpressMode();
	}
}
