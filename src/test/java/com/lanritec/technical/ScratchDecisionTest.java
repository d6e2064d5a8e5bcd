package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.decision.*;

public class ScratchDecisionTest extends PlatformTest {

	@Test
	public void others() {
		AppExplorer ae = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		DeclareExpression de = ae.createDeclareExpression("TechTotal", ".Total");
		de.addItem("Sum of", ".Items().Price");
		de.addItem(".Discount", ">", "0", "Value of", ".Gross - .Discount");
		de.setCalculatedOption(DeclareExpression.CalculateValue.WHENEVER_USED);
		de.save();
		assertTrue(de.isSaveSuccessful());
		for (org.openqa.selenium.WebElement e : de.findElements(By.xpath("//div[@id='rows']//input|//div[@id='rows']//select"))) System.out.println("DE: " + e.getAttribute("name") + "=" + e.getAttribute("value"));
		System.out.println("DE html: " + de.findElement(By.id("rows")).getAttribute("innerHTML"));
		System.out.println("DE mode: " + de.findElement(By.id("pyMode")).getAttribute("value") + " target " + de.findElement(By.id("pyTargetProperty")).getAttribute("value"));
		de.close();

	}
}
