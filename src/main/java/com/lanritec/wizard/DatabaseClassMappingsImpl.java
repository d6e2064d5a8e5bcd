/*
 * Fills in a class-mapping wizard for external database tables. addNewExternalDatabase() clicks
 * the new-mapping link, waits for the throbber to clear and returns an inner modal built on this
 * wizard. The modal's setters then fill the database, table, ruleset, class, key and schema
 * fields. setClassCategory() works on the wizard page itself.
 */
package com.lanritec.wizard;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.WizardImpl;
import com.lanritec.util.WaitUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class DatabaseClassMappingsImpl extends WizardImpl implements DatabaseClassMappings {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION="$Id: DatabaseClassMappingsImpl.java 167336 2015-12-11 12:17:42Z DevUserB $";

	public DatabaseClassMappingsImpl(WebElement elmt) {
		super(elmt);
	}

	public DatabaseClassMappingsImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	@Override
	public DatabaseClassMappingModal addNewExternalDatabase() {
		findElement(By.xpath(NEW_EXTERNAL_DATABASE_LINK_XPATH)).click();

		pegaDriver.handleWaits().waitForNoThrobber();
		return new DatabaseClassMappingModalImpl(this);
	}

	public class DatabaseClassMappingModalImpl extends ModalDialogImpl 
	implements DatabaseClassMappingModal {

		public DatabaseClassMappingModalImpl(PegaWebElement elmt) {
			super(elmt);
			// The driver comes from the wrapped element's test environment; setTableName() uses it
			// for its throbber wait.
			pegaDriver = elmt.getTestEnvironment().getPegaDriver();
		}

		@Override
		public void setDatabaseName(String databaseName)
		{
			(elmt.findElement(By.id(DATABASE_NAME_ID))).click();

			(elmt.findElement(By.id(DATABASE_NAME_ID))).sendKeys(databaseName);
			WaitUtil.waitForShort();
		}


		@Override
		public void setTableName(String tableName)
		{
			PegaWebElement elmtTableName = elmt.findElement(By.id(TABLE_NAME_ID));
			elmtTableName.click();
			WaitUtil.waitForShort();
			// Browser names that start with "i" after lowercasing and trimming take the
			// script-executor path unless the browser reports IE9, so " IE " becomes "ie" and
			// matches. "chrome" goes to plain sendKeys.
			if(testEnv.getConfiguration().getBrowserName().toLowerCase().trim().startsWith("i") && !testEnv.getBrowser().isIE9())
			{
				testEnv.getScriptExecutor().sendKeys(elmtTableName, tableName);
				testEnv.getPegaDriver().switchToActiveFrame();

			}
			else
			{
				elmtTableName = elmt.findElement(By.id(TABLE_NAME_ID));
				elmtTableName.sendKeys(tableName);
			}
			// After either branch, the field is looked up again, clicked and sent TAB to leave it.
			// The method then waits until no throbber shows.
			elmtTableName = elmt.findElement(By.id(TABLE_NAME_ID));
			elmtTableName.click();
			elmtTableName.sendKeys(Keys.TAB);

			pegaDriver.handleWaits().waitForNoThrobber();

		}

		@Override
		public void setRuleSetName(String rulesetName)
		{
			PegaWebElement rulesetElmt = elmt.findElement(By.id(RULESET_NAME_ID));
			testEnv.getScriptExecutor().sendKeys(rulesetElmt, rulesetName);

		}

		@Override
		public void setRuleSetVersion(String version)
		{
			PegaWebElement versionElmt = elmt.findElement(By.id(RULESET_VERSION_ID));
			testEnv.getScriptExecutor().sendKeys(versionElmt, version);

		}

		@Override
		public void setClassName(String className)
		{
			PegaWebElement classNameElmt = elmt.findElement(By.id(CLASSNAME_ID));
			testEnv.getScriptExecutor().sendKeys(classNameElmt, className);

		}

		@Override
		public void setKeys(String... propertyName)
		{
			int size = propertyName.length;
			for(int i=0; i<size; i++)
			{
				// Matches the row whose a4 cell input holds the name uppercased or as given, so
				// "id" matches "ID" or "id", and clicks that row's checkbox. A name passed twice
				// is clicked twice, and an empty list clicks nothing.
				PegaWebElement keyElmt = elmt.findElement(By.xpath("//tr[contains(@oaargs,'Pega-Landing-DataModel-DBClassMappings-ColumnInfo')]"
						+ "[.//td[@headers='a4']//input[@value='"+propertyName[i].toUpperCase()+"' or @value='"+propertyName[i]+"']]//td//input[@type='checkbox']"));
				keyElmt.scrollIntoView();
				keyElmt.click();
			}

		}
		
		@Override
		public void setSchemaName(String schemaName)
		{
			PegaWebElement schemaNameElmt = elmt.findElement(By.id(SCHEMA_TXTBOX_ID));
			 schemaNameElmt.click();
			WaitUtil.waitForShort();
		      // TAB is appended to the schema text, so one sendKeys both types the name and leaves
		      // the field.
		      elmt.findElement(By.id(SCHEMA_TXTBOX_ID)).sendKeys(schemaName + Keys.TAB);
		      WaitUtil.waitForShort();			

		}


	}
	
	@Override
	public void setClassCategory(ClassCategories category)
	{	
		// Selects by the enum's display text, so DATA picks the option labelled "Data".
		findSelectBox(By.id(CLASS_CATEGORY_ID)).selectByVisibleText(category.getName());	
	}
	
}
