package com.lanritec.ri.technical;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/** Function rule instance implementation class
 *
 */
public class FunctionImpl extends RuleInstanceImpl implements Function{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: FunctionImpl.java 209101 2016-09-23 13:13:05Z JaneDoe $";

	public FunctionImpl (WebElement elmt) {
		super(elmt);
	}
	
	public FunctionImpl (WebElement elmt, String source) {
		super(elmt, source);
	}
	
	/**
	 * sets java data type in the java data type field
	 * @param javaDataType
	 */
	@Override
	public void setJavaDataType(String javaDataType) {
		pegaDriver.handleWaits().waitForElementVisibility(By.id(JAVA_DATA_TYPE_INPUT_ID));
		// String.valueOf turns null into "null", and TAB is appended to move focus out of the
		// field. Example: "Integer" is sent as "Integer" followed by TAB.
		findElement(By.id(JAVA_DATA_TYPE_INPUT_ID)).
			sendKeys(new StringBuilder(String.valueOf(javaDataType)).append(Keys.TAB).toString());
	}

	/**
	 * writes java function body with specified details.Make sure you have specified the java function name,
	 * method name, java library name in their respective tab.Else generation of function would fail.
	 * @param javaFunction
	 */
	@Override
	public void writeJavaSource(String javaFunction) {
		pegaDriver.handleWaits().
				waitForElementVisibility(By.xpath(JAVA_SOURCE_XPATH));
		// The source area is located before maximizing and clicked after, so the click lands on
		// the enlarged editor and gives it focus.
		PegaWebElement elmt = findElement(By.xpath(JAVA_SOURCE_XPATH));
		findElement(By.xpath(MAXIMIZE_EDITOR_XPATH)).click();
		elmt.click();
		// Typing relies on the click above having put focus in the editor.
		testEnv.getKeyboard().typeString(javaFunction);
		// restore the editor to its normal size once the source is typed
		findElement(By.xpath(MINIMIZE_EDITOR_XPATH)).click();
	}

	/**
	 * Generates a java library.
	 * Note: The Name/Label/Description details and so on has to be set up using the 
	 * Apply Classes or & Label, Description and Availability tabs before invoking this method.
	 */
	@Override
	public void generateLibrary() {
		findElement(By.xpath(GENERATE_LIBRARY_BTN_XPATH)).click();
	}

	/** Generates the function.Make sure you have written the java source 
	 * before putting up a request to generate function.
	 */
	@Override
	public void generateFunction() {
		findElement(By.xpath(GENERATE_FUNCTION_BTN_XPATH)).click();
	}

	/** Checks or unchecks the Ready to compile checkbox to indicate whether function
	 * is ready to be compiled.
	 * @param value
	 */
	@Override
	public void setFunctionReadyToBeCompiled(boolean value) {
		// Clicks only when the current state differs, so repeated calls change nothing. For
		// example, if the box is already selected and value is true, there is no click.
		if (!(findElement(By.id(READY_TO_COMPILE_CHKBOX_ID)).isSelected() == value)) {
			findElement(By.id(READY_TO_COMPILE_CHKBOX_ID)).click();
		}
	}

	/** Tests the compilation of the function.
	 * 
	 */
	@Override
	public void testFunctionCompilation() {
		findElement(By.xpath(TEST_FUNCTION_COMPILATION_BTN_XPATH)).click();
	}

}
