/*
 * Reports whether an operator is listed by looking for a link whose text equals the operator ID
 * and returning what verifyElement finds.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

/**
 * 
 * 
 * @file OperatorsListImpl.java
 * 
 * @description Implementation of OperatorsList
 * 
 */
public class OperatorsListImpl extends WindowImpl implements OperatorsList {

	public static final String VERSION = "$Id: OperatorsListImpl.java 121818 2015-01-26 07:18:23Z AlexSmith $";

	public OperatorsListImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public boolean isOperatorPresent(String operatorID) {
		// Because text() is compared with =, the link text must equal the ID exactly; a partial or
		// differently cased ID returns false.
		return verifyElement(By.xpath("//a[text()='" + operatorID + "']"));
	}

}
