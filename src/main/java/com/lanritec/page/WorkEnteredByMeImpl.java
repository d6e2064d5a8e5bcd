/*
 * Works with the work list inside the view frame: it reads a status, sorts by a column header, or
 * opens a work object and returns its form. Each method starts from the top-level document and
 * enters the view frame, so it runs no matter which frame the caller left active. Opening a work
 * object crosses frames and windows. It clicks the row in the view frame, presses Review in the
 * details frame, closes this window, and then wraps the active frame of window 1.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.WindowImpl;
import com.lanritec.misc.WorkObject;
import com.lanritec.misc.WorkObjectImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;

public class WorkEnteredByMeImpl extends WindowImpl implements WorkEnteredByMe {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public static final String VERSION = "$Id: WorkEnteredByMeImpl.java 186528 2016-04-09 12:01:15Z JohnSmith $";

	private PegaWebDriver pegaDriver;

	public WorkEnteredByMeImpl(TestEnvironment testEnv) {
		super(testEnv);
		pegaDriver = testEnv.getPegaDriver();
	}

	@Override
	public String getStatus(String workObjectId) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(VIEW_FRAME_ID);
		// The cell text is trimmed, so padding around the status does not affect comparisons.
		return pegaDriver
				.findElement(By.xpath(String.format(WORK_OBJECT_STATUS_TD_XPATH, workObjectId)))
				.getText().trim();
	}

	@Override
	public WorkObject openWorkObject(String workObjectId) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(VIEW_FRAME_ID);
		// The row's status cell is clicked. After a medium wait, the driver goes back to the top
		// level to enter the DETAILS frame.
		pegaDriver
				.findElement(By.xpath(String.format(WORK_OBJECT_STATUS_TD_XPATH, workObjectId)))
				.click(false);

		WaitUtil.waitForMedium();
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(DETAILS_FRAME_ID);
		pegaDriver.findElement(By.xpath(REVIEW_BTN_XPATH)).click(false);
		WaitUtil.waitForMedium();
		// close() is called on this window before the driver moves to window 1. The active frame
		// id read there both locates the wrapped frame and binds the work object's environment.
		close();
		testEnv.getBrowser().switchToWindow(1);
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement activeFrame = pegaDriver.findElement(By.id(frameId));
		WorkObject workObject = new WorkObjectImpl(activeFrame, frameId);
		workObject._setEnvironment(testEnv, frameId);
		return workObject;
	}

	@Override
	public void sortBy(Columns column) {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchTo().frame(VIEW_FRAME_ID);
		// The column label is placed literally inside quotes in the XPath and must match the
		// header link text exactly.
		pegaDriver.findElement(By.xpath("//a[text()='" + column.getValue() + "']")).click(false);
		WaitUtil.waitForMedium();
	}
}
