/*
 * Opens sub-tabs of the Users area and returns page objects bound to the frame each tab opens.
 * Each navigation first returns to the top-level document and clicks the Users link, then the
 * sub-tab link, so it works whatever frame the driver was left in. getPeople and getRoles then
 * read the active frame id, look up that frame's wizard, and wrap it in a page object given the
 * same test environment and frame id. The driver is taken once from the environment in the
 * constructor and shared by every method.
 */
package com.lanritec.express.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.express.pages.People;
import com.lanritec.express.pages.PeopleImpl;
import com.lanritec.express.pages.Roles;
import com.lanritec.express.pages.RolesImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.ri.Wizard;

import org.openqa.selenium.By;

public class UsersImpl implements Users{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    String VERSION   = "$Id: UsersImpl.java 209305 2016-09-30 10:09:38Z DevUserTwo $";
    private TestEnvironment testEnv;
    private PegaWebDriver pegaDriver;
    
    public UsersImpl(TestEnvironment testEnv) {
		this.testEnv = testEnv;
        // The driver is cached here, so testEnv must be non-null and already hold its driver.
        pegaDriver = this.testEnv.getPegaDriver();
	}
	public void switchTab(String tabName){
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[text()='Users']")).click();
		// The tab is matched by exact link text, so tabName must equal the whole label, for
		// example "Roles".
		pegaDriver.findElement(By.xpath("//a[text()='" + tabName + "']")).click();
	}
	@Override
	public People getPeople() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[text()='Users']")).click();
		pegaDriver.findElement(By.xpath("//a[text()='People']")).click();
		// The frame id is read only after both clicks, so it names the frame active once the
		// People tab has been opened.
		String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameId);
        People people =  new PeopleImpl(wizard, frameId);
        // The page object gets the same frame id used to find its wizard.
        people._setEnvironment(testEnv, frameId);
        return people;
	}
	@Override
	public Roles getRoles() {
		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[text()='Users']")).click();
		pegaDriver.findElement(By.xpath("//a[text()='Roles']")).click();
		String frameId = pegaDriver.getActiveFrameId(false);
        Wizard wizard = pegaDriver.findWizard(frameId);
        Roles roles =  new RolesImpl(wizard, frameId);
        roles._setEnvironment(testEnv, frameId);
        return roles;
	}
}
