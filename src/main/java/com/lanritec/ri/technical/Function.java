package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

/**
 * Function rule instance
 *
 */
public interface Function extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Function.java 209101 2016-09-23 13:13:05Z JaneDoe $";
	String JAVA_DATA_TYPE_INPUT_ID =  "pyReturnType";
	/**
	 * Targets the CodeMirror display lines, a div rather than an input. FunctionImpl therefore
	 * clicks it and types the source through the keyboard.
	 */
	String JAVA_SOURCE_XPATH = "//div[@class='CodeMirror-lines']";
	/**
	 * These button locators are built from the visible button label, so a label change breaks all
	 * three.
	 */
	String GENERATE_LIBRARY_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Generate library");
	String GENERATE_FUNCTION_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Generate function");
	String TEST_FUNCTION_COMPILATION_BTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Test function compilation");
	String LIBRARY_INPUT_ID = "pyLibraryName";
	/**
	 * FunctionImpl uses maximize and minimize as a pair around typing the source.
	 */
	String MAXIMIZE_EDITOR_XPATH = "//a[@title='Maximize editor']";
	String MINIMIZE_EDITOR_XPATH = "//a[@title='Minimize editor']";
	/**
	 * An id, looked up with By.id, unlike the XPath locators above.
	 */
	String READY_TO_COMPILE_CHKBOX_ID = "pyCompile";

	/**
	 * sets java data type in the java data type field
	 * @param javaDataType
	 */
	void setJavaDataType(String javaDataType);
	
	/**
	 * writes java function body with specified details.Make sure you have specified the java function name,
	 * method name, java library name in their respective tab.Else generation of function would fail.
	 * @param javaFunction
	 */
	void writeJavaSource(String javaFunction);
	
	/**
	 * Generates a java library.
	 * Make sure that Name/Label/Description details and so on are properly set up using the 
	 * Apply Classes or & Label, Description and Availability tabs before invoking this method.
	 */
	void generateLibrary();
	
	/**
	 * Generates the function.Make sure you have written the java source before putting up a request to
	 * generate function.
	 */
	void generateFunction();
	
	/** Checks or unchecks the Ready to compile checkbox to indicate whether function
	 * is ready to be compiled.
	 * @param yesOrNo
	 */
	void setFunctionReadyToBeCompiled(boolean yesOrNo);

	/** Tests the compilation of the function.
	 * 
	 */
	void testFunctionCompilation();
	
}
