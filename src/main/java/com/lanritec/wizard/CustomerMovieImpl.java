/*
 * Drives a wizard page whose table rows have Start and Restart links, and opens new objects from
 * it. createNewEventType() and openDataFlow() both click into the page, ask pegaDriver for the
 * active frame id, and return a page object bound to that frame with the test environment set.
 */
package com.lanritec.wizard;

import com.lanritec.config.ObjectsBean;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.DataFlow;
import com.lanritec.ri.datamodel.DataFlowImpl;
import com.lanritec.ri.decision.CreateNewEventType;
import com.lanritec.ri.decision.CreateNewEventTypeImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class CustomerMovieImpl extends WizardImpl implements CustomerMovie {

	private CreateNewEventTypeImpl createNewEventType;
	

	public CustomerMovieImpl(WebElement elmt) {
		super(elmt);
	}

	public CustomerMovieImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}
	
	
	@Override
	public CreateNewEventType createNewEventType() {
		findElement(By.xpath(NEW_BUTTON_XPATH)).click();
		String frameId = pegaDriver.getActiveFrameId(true);
		// The new object gets a null element and only the frame id. Each call replaces the object
		// kept in the createNewEventType field.
		createNewEventType = new CreateNewEventTypeImpl(null, frameId);
		createNewEventType._setEnvironment(testEnv, frameId);
		return createNewEventType;
	}
	
	
	@Override
	public void start() {
		// Row text must equal the value ObjectsBean.getTimestampedValue gives for "Purchase
		// Records", and the Start link in that row is clicked.
		findElement(By.xpath(String.format("//tr[contains(@class,'Row cellCont')][.//*[text()='%s']]//a[text()='Start']", ObjectsBean.getTimestampedValue("Purchase Records")))).click();
	}
	
	
	@Override
	public void restart(String aName) {
		findElement(By.xpath(String.format("//tr[contains(@class,'Row cellCont')][.//a[text()='%s']]//a[text()='Restart']", aName))).click();		
	}
	
	@Override
	public void refresh() {
		findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Refresh']")).click();
	}
	
	
	@Override
	public DataFlow openDataFlow(String dataFlowName){
		findElement(By.xpath("//a[text()='" + dataFlowName + "']")).click();
		String activeFrameId = pegaDriver.getActiveFrameId(false);
		// Unlike createNewEventType(), the frame element is looked up by its id and passed to
		// DataFlowImpl.
		WebElement activeFrame = pegaDriver.findElement(By.id(activeFrameId)).getWebElement();
		DataFlow dataflow = new DataFlowImpl(activeFrame, activeFrameId);
		dataflow._setEnvironment(testEnv, activeFrameId);
		return dataflow;
		
	}

}
