/*
 * Fills in the database rule form: it picks a connect method from a select box, enters the URL and
 * credentials, and triggers the connection test. Two actions, the JDBC URL entry and the test
 * click, go through the script executor instead of direct element input.
 */
package com.lanritec.ri.sysadmin;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class DatabaseImpl extends RuleInstanceImpl implements Database {

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor";

	String VERSION = "$Id: DatabaseImpl.java 208755 2016-09-13 15:22:51Z DevUserThree $";

	public DatabaseImpl(WebElement elmt, String frameID) {
		super(elmt, frameID);
	}

	public DatabaseImpl(WebElement elmt) {
		super(elmt);
	}

	@Override
	public void selectDatabaseConnectMethod(DatabaseConnectMethods dbConnectMethod) {
		// The enum's display text must match the option's visible text exactly. A null method
		// throws here before the page is touched.
		String dbMethodName = dbConnectMethod.getName();
		findSelectBox(By.id(DATABASE_CONNECT_METHOD_SELECTBOX_ID)).selectByVisibleText(dbMethodName);
	}

	@Override
	public void setJDBCUrl(String dbUrlValue) {
		PegaWebElement jdbcUrlTxtbox = findElement(By.id(JDBC_URL_TXTBOX_ID));
		testEnv.getScriptExecutor().sendKeys(jdbcUrlTxtbox, dbUrlValue);
	}

	@Override
	public void setUserName(String userName) {
		findElement(By.id(USERNAME_TXTBOX_ID)).sendKeys(userName);
	}

	@Override
	public void setPassword(String password) {
		findElement(By.id(PASSWORD_TXTBOX_ID)).sendKeys(password);
	}

	@Override
	public void testConnection() {
		PegaWebElement elmt = findElement(By.xpath(TEST_CONNECTION_BUTTON_XPATH));
		testEnv.getScriptExecutor().click(elmt);
	}
}
