/*
 * Implements system operations navigation: the move methods click an arrow until no active arrow
 * remains. openTab returns an inner tab object that uses the enclosing wizard's lookup, driver and
 * test environment.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.WebElement;

public class SystemOperationsImpl extends WizardImpl implements
SystemOperations {

	public SystemOperationsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	public SystemOperationsImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void moveToFirstTab() {
		// Checks again after every click and stops once the active left arrow no longer matches,
		// that is, at the first tab.
		while(verifyElement(LEFT_ARROW)){
			this.findElement(LEFT_ARROW).click();
		}

	}

	@Override
	public void moveToLastTab() {
		while(verifyElement(RIGHT_ARROW)){
			this.findElement(RIGHT_ARROW).click();
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends SystemOperationsTab> T openTab(Tabs tab) {
		// T is inferred from the caller's target type and the cast is unchecked, so assigning the
		// result to anything but Logs or one of its supertypes fails with ClassCastException at
		// the call site.
		T particularClass = null;
		switch (tab) {

		case CLUSTER_MANAGEMENT:
			break;

		case NODE_INFORMATION:
			break;

		case NODE_CLASSIFICATION:
			break;

		case AGENT_MANAGEMENT:
			break;

		case REQUESTOR_MANAGEMENT:
			break;

		case JOB_MANAGEMENT:
			break;

		case LISTENER_MANAGEMENT:
			break;

		case QUEUE_MANAGEMENT:
			break;

		case REQUESTOR_POOLS:
			break;

		case CONFIGURATION_SETTINGS:
			break;

		case LOGS:
			break;

		default:
			break;
		}
		// every tab currently opens the logs tab
		particularClass= (T) new LogsImpl();
		
		return particularClass;
	}


	public class SystemOperationsTabImpl implements SystemOperationsTab{

	}
	public class LogsImpl extends SystemOperationsTabImpl implements Logs{

		@Override
		public LogFileWindow openLogFiles() {

			findElement(LOG_FILES).click();
			// Waits a fixed sleep(6) for the log files page, then switches windows only if a
			// second handle appeared. The returned window uses the current test environment either
			// way.
			pegaDriver.handleWaits().sleep(6);
			if(pegaDriver.getWindowHandles().size()>1)
			{
				testEnv.getBrowser().switchToWindow(2);
			}
			return new LogFileWindowImpl(testEnv);


		}

	}

}
