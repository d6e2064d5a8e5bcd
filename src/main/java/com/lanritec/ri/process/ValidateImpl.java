package com.lanritec.ri.process;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.Wizard;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class ValidateImpl extends RuleInstanceImpl implements Validate {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String VERSION = "$Id: ValidateImpl.java 135903 2015-05-12 12:10:02Z AlexSample $";

	public ValidateImpl(WebElement elmt) {
		super(elmt);
	}

	public ValidateImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	/**
	 * One pass per name: fill the blank row, switch tab, then add a new row for the next name. An
	 * empty argument list does nothing. Each step re-queries its locator instead of reusing an
	 * element.
	 */
	public void addProperty(String... propertyNames) {
		int len = propertyNames.length;
		for (int i = 0; i < len; i++) {
			findElement(By.xpath(PROPERTY_TXT_XPATH)).click();
			// On Firefox the text is typed through the script executor rather than sendKeys on the
			// element.
			if(testEnv.getBrowser().isFirefox()){
				PegaWebElement property=findElement(By.xpath(PROPERTY_TXT_XPATH));
				testEnv.getScriptExecutor().sendKeys(property, propertyNames[i]);
			}
			else{
		    findElement(By.xpath(PROPERTY_TXT_XPATH)).sendKeys(propertyNames[i]);
			}
			switchTab("Validate");
			WaitUtil.waitForShort();
			// Any browser name that starts with "i" after lowercasing and trimming takes the
			// script-click path. Both "IE" and " ie " qualify.
			if(testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i")){
				PegaWebElement elemAddRow = findElement(By.xpath(ADD_PROPERTY_XPATH));
				testEnv.getScriptExecutor().click(elemAddRow);
				}
				else
				{
					findElement(By.xpath(ADD_PROPERTY_XPATH)).doClickWithMouse();
			    }
				WaitUtil.waitForShort();
		    // Waits for the document to be ready after each row is added, before the next pass
		    // looks for a blank input.
		    pegaDriver.waitForDocStateReady(3);
		}
	}

	public ValidationConditions addContidtionToProperty(String property) {
		// The Add link is found by the property name appearing in its title.
		String addlink = "//a[contains(@title,'" + property + "') and text()='Add']";
		findElement(By.xpath(addlink)).click(); // click add link
		return new ValidationConditionsImpl(this);
	}

	class ValidationConditionsImpl extends ModalDialogImpl implements ValidationConditions {

		public ValidationConditionsImpl(Wizard wizard) {
			super(wizard);
		}

		public void setRequired(boolean select) { // to check or uncheck the required checkbox
			// Clicks only when the current state differs, so asking for the state already set
			// leaves the checkbox unchanged.
			if (ValidateImpl.this.findElement(By.id(REQD_CHCKBOX_ID)).isSelected() != select)
				ValidateImpl.this.findElement(By.id(REQD_CHCKBOX_ID)).click();
		}

		public void setFunction(String function) { // select a function from the autocomplete results
			ValidateImpl.this.findElement(By.xpath(SELECT_A_FUNCTION_XPATH)).sendKeys(function);
			// DOWN is sent after the text. The results list is then looked up from the top-level
			// document, which is why focus returns to defaultContent first, and to the rule form
			// after the pick, where the dialog is submitted.
			ValidateImpl.this.findElement(By.xpath(SELECT_A_FUNCTION_XPATH)).sendKeys(Keys.DOWN);
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			pegaDriver.findElement(By.xpath("//div[@id='acresults-list']//span[@class='spanHighlight']")).click(false);
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchToActiveFrame();
		}

		public void setExpression(String expression) { // enter the expression in the expression builder
			ValidateImpl.this.findElement(By.id("pyExpressionBuilder")).sendKeys(expression);
		}

	}
}
