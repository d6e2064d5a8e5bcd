/*
 * Drives a report-definition rule form in a browser through Selenium, typing into and choosing
 * from its grids to add columns, filters, page and class entries, class joins, chart columns,
 * viewer settings and parameters. The outer class works on the main form and keeps one flag,
 * isFirstCol, so addColumn calls must come in the order the columns should appear. getInnerTab
 * switches the visible tab and then returns a new inner-class object whose methods act on that
 * tab, sharing the outer element, driver and finders. The Data Access tab opens an edit-conditions
 * modal whose object wraps this outer report definition.
 */
package com.lanritec.ri.reports;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class ReportDefinitionImpl extends RuleInstanceImpl implements
		ReportDefinition {

	/**
	 * Holds the outer instance so the inner tab classes can hand it to the dialog constructor in
	 * getEditConditonsDialog.
	 */
	private ReportDefinition rdObject = this;

	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	public static final String VERSION = "$Id: ReportDefinitionImpl.java 208473 2016-09-06 11:18:49Z jdoe $";

	public ReportDefinitionImpl(WebElement elmt) {
		super(elmt);
	}
	
	public ReportDefinitionImpl(WebElement elmt, String elmtId) {
		super(elmt,elmtId);
	}


	// The first column row already exists; later columns need "Add column" first
	private boolean isFirstCol = true;	
	
	@Override
	public void addColumn(String columnSource) {
		// Nulls for name, summarize and sort make addColumn derive the label from the source and
		// skip those settings.
		addColumn(columnSource,null,null,null,null);		
	}

	@Override
	public void addColumn(String columnSource, String columnName){
		addColumn(columnSource,columnName,null,null,null);
	}
	
	/**
	 * Fills the newest column row, which is the one whose field-name input is still empty, then
	 * finds that row again by its source text to set label, summary and sort, so adding the same
	 * source twice makes those later row lookups ambiguous.
	 */
	@Override
	public void addColumn(String columnSource, String columnName,
			String summarize, String sortType, String sortOrder) {
		
		// On the first call an empty row already exists; each later call clicks "Add column" and
		// waits for a new empty field-name input before typing.
		if(!isFirstCol) {
			pegaDriver
			.handleWaits()
			.clickAndWait(
					By.linkText("Add column"),
			By
					.xpath("//input[contains(@name,'ppyUIFields')and contains(@name,'ppyFieldName')][@value='']"),
			true,true);
			
			pegaDriver.waitForDocStateReady();

		}
		
		// Cleared before any typing, so if a later step throws, the next call still clicks "Add
		// column" first.
		isFirstCol = false;
		
		pegaDriver
		
				.handleWaits()
				.waitForElementPresence(
						By.xpath("//input[contains(@name,'ppyUIFields')and contains(@name,'ppyFieldName')][@value='']"));

		pegaDriver
				.handleWaits()
				.waitForElementVisibility(
						By.xpath("//input[contains(@name,'ppyUIFields')and contains(@name,'ppyFieldName')][@value='']"));

		// The empty-value XPath picks the row prepared above; after the TAB below the input holds
		// the source, so that XPath no longer matches it.
		findElement(
				By.xpath("//input[contains(@name,'ppyUIFields')and contains(@name,'ppyFieldName')][@value='']"))
				.sendKeys(columnSource + Keys.SPACE);
		
		// Fixed sleeps on top of the document-ready waits give the form time to refresh after the
		// source is committed.
		pegaDriver
		.handleWaits()
		.sleep(3);

		findElement(
				By.xpath("//input[contains(@name,'ppyUIFields')and contains(@name,'ppyFieldName')][@value='']"))
				.sendKeys(Keys.TAB);
		
		pegaDriver.waitForDocStateReady();
		
		pegaDriver
		.handleWaits()
		.sleep(3);
		
		pegaDriver.waitForDocStateReady();
		
		pegaDriver
		.handleWaits().waitForNoThrobber();

		// Clicking the grid's "Column name" header moves focus off the source input before the row
		// is looked up by its value.
		findElement(
				By.xpath("//table[@id='gridLayoutTable']//div[text()='Column name']"))
				.click();
		
		pegaDriver.waitForDocStateReady();
		
		// The source is placed inside a quoted XPath literal, so it must not contain a single
		// quote; for ".Name" the row matched is the one with a text input whose value is '.Name'.
		String xpathForColumnName = "//table[@id='bodyTbl_right']//tr[.//input[@value='"
			+ columnSource + "'][@type='text']]//input[contains(@id,'pyFieldLabel')][@type='text']";

		PegaWebElement columnNameField = findElement(By
				.xpath(xpathForColumnName));

		columnNameField.clear();

		// With no name given, the label is the source with every dot removed, for example
		// ".Customer.Name" becomes "CustomerName", and the field is clicked afterwards.
		if (columnName == null) {
			
			pegaDriver.waitForDocStateReady();
			
			findElement(By.xpath(xpathForColumnName)).sendKeys(
					columnSource.replace(".", ""));
			
			pegaDriver.waitForDocStateReady();

			findElement(By.xpath(xpathForColumnName)).click();
		} else {
			// The label field is found again after switching to the active frame, because the
			// earlier reference was taken before the switch.
			pegaDriver.switchToActiveFrame();			
			columnNameField = findElement(By.xpath(xpathForColumnName));
			columnNameField.sendKeys(columnName);
		}

		// Summarize and sort type are skipped when null or empty, but sort order below is skipped
		// only when null, so an empty string is still sent.
		if (summarize != null && !summarize.equals("")){
			String xpathForSummarize = "//table[@id='bodyTbl_right']//tr[.//input[@value='"
					+ columnSource + "'][@type='text']]//select[contains(@id,'pyFunction')]";
			
			PegaWebElement summarizeField = findElement(By
					.xpath(xpathForSummarize), true);
	
			Select select = new Select(summarizeField);
	
			select.selectByVisibleText(summarize);
		}

		if (sortType != null && !sortType.equals("")){
			String xpathForSortType = "//table[@id='bodyTbl_right']//tr[.//input[@value='"
					+ columnSource + "'][@type='text']]//select[contains(@id,'pySortType')]";
	
			PegaWebElement sortTypeField = findElement(By
					.xpath(xpathForSortType), true);
	
			Select select = new Select(sortTypeField);
	
			select.selectByVisibleText(sortType);
		}
		if (sortOrder != null){
			String xpathForSortOrder = "//table[@id='bodyTbl_right']//tr[.//input[@value='"
					+ columnSource + "'][@type='text']]//input[contains(@id,'pySortOrder')]";
				
			PegaWebElement sortOrderField = findElement(By
					.xpath(xpathForSortOrder), true);
	
			sortOrderField.sendKeys(sortOrder);
		}
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * The index selects filter row l<index>; for index 3 the source input's name contains
	 * ppyUIFilters$ppyFilter$l3$ppyFilterName, and "Add filter" is clicked once only when that
	 * input is absent.
	 */
	@Override
	public void setFilterCondition(String caption, String columnSource,
			String relationship,int index) {

		if(!verifyElement(By.xpath("//input[contains(@name, 'ppyUIFilters$ppyFilter$l" + index + "$ppyFilterName')]"))){
			findElement(By.linkText("Add filter")).click();
		}

		if (caption != null)
			findElement(By.id("pyFilterUICaption" + index)).sendKeys(caption);

		PegaWebElement source = findElement(By
				.xpath("//input[contains(@name, 'ppyUIFilters$ppyFilter$l" + index + "$ppyFilterName')]"));

		source.sendKeys(columnSource);

		// Two DOWN keys with a wait between, then ENTER, step through the suggestion list shown
		// for the typed source and accept the highlighted entry.
		source.sendKeys(Keys.DOWN);
		
		pegaDriver
		.waitForDocStateReady();

		source.sendKeys(Keys.DOWN);

		source.sendKeys(Keys.ENTER);
		
		pegaDriver
		.waitForDocStateReady();

		// Clicking the row's caption input moves focus off the source before the relationship list
		// is set.
		findElement(
				By.xpath("//input[contains(@name, 'ppyUIFilters$ppyFilter$l"+ index +"$ppyFilterUICaption')]")).click();

		DropDown relationshipElmt = findSelectBox(By.id("pyFilterOperation" + index));

		relationshipElmt.selectByVisibleText(relationship);

	}

	@Override
	public void setFilterCondition(String caption, String columnSource,
			String relationship, int index, String value2filter) {

		// The filter value is typed only after the base overload has chosen the relationship, into
		// the value input of the same indexed row.
		setFilterCondition(caption, columnSource, relationship,index);

		findElement(
				By.xpath("//input[contains(@name, 'ppyUIFilters$ppyFilter$l"
						+ index + "$ppyFilterValue')]")).sendKeys(value2filter);
		
		pegaDriver.
		waitForDocStateReady(2);

	}

	/**
	 * Entry 1 uses the row already present; a higher entryNum clicks "Add item" first, and the
	 * page input is found by id, for example pyPagesAndClassesPage2, while the class input is
	 * found by its empty value.
	 */
	@Override
	public void addPagesAndClassesEntry(String pageName,
			String className, int entryNum) {

		if(entryNum > 1){
			findElement(By.xpath("//div[contains(@datasource, 'pyPagesAndClasses')]//a[@title='Add item ']")).click();
		}
		
		findElement(
				By.xpath("//input[@id='pyPagesAndClassesPage" + entryNum
						+ "' and @value='']")).sendKeys(pageName);

		findElement(
				By.xpath("//input[@id='pyPagesAndClassesClass' and @value='']"))
				.click();

		findElement(
				By.xpath("//input[@id='pyPagesAndClassesClass' and @value='']"))
				.sendKeys(className);
	}

	public class DataAccessTabImpl extends RuleInstanceImpl.InnerTabImpl
			implements ReportDefinition.DataAccessTab {
		public DataAccessTabImpl() {
			super();
		}

		@Override
		public void addClassJoin(String prefix, String className,
				ClassJoinType type) {

			// Each call adds one join row; the prefix goes into an empty prefix input and the
			// class name into the last empty class input, followed by TAB and a wait.
			findElement(By.linkText("Add class join")).click();
			
			pegaDriver.waitForDocStateReady(2);

			if (prefix != null) {
				findElement(
						By.xpath("//input[@type='text'][starts-with(@id,'pyPrefix')][@value='']"))
						.sendKeys(prefix);

			}

			if (className != null) {
				findElement(
						By.xpath("(//input[@type='text'][starts-with(@id,'pyJoinClassName')][@value=''])[position()=last()]")).sendKeys(className + Keys.TAB);
				
				pegaDriver.waitForDocStateReady(2);

			}

			if (type != null) {
				// The join type is set on the table's last row by reading its pl_index and using
				// it to find that row's pyJoinType select, with the visible text from
				// type.getText().
				String plIndexAttr = findElement(By.xpath("//table[@pl_prop='.pyUI.pySource.pyJoinInfo']//tr[position()=last()]")).getAttribute("pl_index");
				findSelectBox(By.xpath("//table[@pl_prop='.pyUI.pySource.pyJoinInfo']//tr[@pl_index='" + plIndexAttr + "']" + "//select[starts-with(@id,'pyJoinType')]"))
						.selectByVisibleText(type.getText());
			}
		}

		@Override
		public void addEmptyClassJoinEntry() {
			
			// All three arguments are null, so this only adds a blank join row.
			addClassJoin(null, null, null);

		}

		@Override
		public EnterFilterConditionsDialog getEditConditonsDialog(int classJoinStepNo) {

			// classJoinStepNo is matched against the pl_index attribute of the join table rows,
			// and the dialog returned wraps the outer report definition, not this tab.
			findElement(
					By.xpath("//table[@pl_prop_class='Embed-ReportJoins']//tr[@pl_index='"
							+ classJoinStepNo
							+ "']"
							+ XPathUtil
									.getButtonPzBtnMidXPath("Edit conditions")))
					.click();

			EnterFilterConditionsDialogImpl dialog = new EnterFilterConditionsDialogImpl(
					rdObject);

			return dialog;

		}

	}

	public class ChartTabImpl extends RuleInstanceImpl.InnerTabImpl implements
			ReportDefinition.ChartTab {
		public ChartTabImpl() {
			super();
		}

		@Override
		public void includeChart() {
			findElement(By.xpath(INCLUDE_CHART_BTN_XPATH)).click();

		}

		@Override
		public void selectChartType(ChartType type) {

			// Opens the full chart-type list, clicks the link with a fixed test id, then submits
			// the modal.
			findElement(By.linkText("All chart types")).click();

			findElement(
					By.xpath("//a[@data-test-id='20150303194157083096518']"))
					.click();

			findElement(By.id("ModalButtonSubmit")).click();

		}

		@Override
		public void dropColumn(final String clmnName,
				final ChartTab.ColumnType type) {
			// The source column is found by a DataRow div whose text equals clmnName and scrolled
			// into view before dragging; each drop zone is passed its own offset pair to
			// dragAndDrop.
			final PegaWebElement clmnElmt = findElement(By.xpath("//div[contains(@id, 'DataRow') and text()='"
							+ clmnName + "']"));

			clmnElmt.scrollIntoView();

			PegaWebElement target = null;

			switch (type) {
			case ANY:
				target = findElement(By
						.xpath("//td[text()='Drop Any column here']"));				
				clmnElmt.dragAndDrop(target,30, 150);
				break;
			case GROUP_BY:
				target = findElement(By
						.xpath("//td[text()='Drop Group By column here']"));
				clmnElmt.dragAndDrop(target,0,0);
				break;
			case AGGREGATE:
				target = findElement(By
						.xpath("//div[text()='Drop Aggregate column here']"));
				clmnElmt.dragAndDrop(target,20,0);
				break;
			}
			
		}
	}

	public class ReportViewerTabImpl extends RuleInstanceImpl.InnerTabImpl
			implements ReportDefinition.ReportViewerTab {
		public ReportViewerTabImpl() {
			super();
		}

		@Override
		public void checkDisplayInReportBrwsr() {
			// A plain click with no check of the current state, so a second call clicks it again.
			findElement(By.id("pyIsCertified")).click();

		}

		@Override
		public void selectReportCategory(String category) {
			findSelectBox(By.id("pyCategory"))
					.selectByVisibleText(category);
		}

	}

	
	class EnterFilterConditionsDialogImpl extends ModalDialogImpl
			implements ReportDefinition.EnterFilterConditionsDialog {

		public EnterFilterConditionsDialogImpl(PegaWebElement elmt) {
			super(elmt);
		}

		@Override
		public void setFilterConditions(String condition) {

			// The condition text is entered through the script executor into the pyFilterLogic
			// input found inside the wrapped element.
			PegaWebElement conditionsTextBoxElmt = elmt.findElement(By
					.id("pyFilterLogic"));

			testEnv.getScriptExecutor().sendKeys(
					conditionsTextBoxElmt, condition);

		}

		@Override
		public void addJoinFilter(String condition, String column, String value) {

			// "Add join filter" is clicked only when no join-filter value input exists yet;
			// otherwise the last existing row is filled, and the remaining lookups search the
			// outer report definition, not the dialog element.
			if (!pegaDriver
					.verifyElement(By
							.xpath("(//table[@id='gridLayoutTable']//input[contains(@name,'ppyFilterValue')][contains(@name,'pyJoinInfo')])[position()=last()]"))) {
				elmt.findElement(By.linkText("Add join filter")).click();
				
				pegaDriver.waitForDocStateReady(2);
			}

			if (condition != null) {
				PegaWebElement conditionsTextBox = ReportDefinitionImpl.this.findElement(By
						.xpath("(//table[@id='gridLayoutTable']//input[contains(@id,'pyLogicLabel')][contains(@name,'pyJoinInfo')])[position()=last()]"));
				testEnv.getScriptExecutor().sendKeys(
						conditionsTextBox, condition);
			}
			// Column and value each end with TAB and a wait so the form can process one field
			// before the next is typed.
			ReportDefinitionImpl.this.findElement(
					By.xpath("(//table[@id='gridLayoutTable']//input[contains(@name,'ppyFilterName')][contains(@name,'pyJoinInfo')])[position()=last()]"))
					.sendKeys(column + Keys.TAB);
			
			pegaDriver.waitForDocStateReady(2);

			ReportDefinitionImpl.this.findElement(
					By.xpath("(//table[@id='gridLayoutTable']//input[contains(@name,'ppyFilterValue')][contains(@name,'pyJoinInfo')])[position()=last()]"))
					.sendKeys(value + Keys.TAB);
			
			pegaDriver.waitForDocStateReady(2);

		}

	}

	/**
	 * The tab is switched by its visible label before the inner object is created; each call
	 * builds a new object, and an unlisted class returns null.
	 */
	@Override
	public <T extends RuleInstance.InnerTab> T getInnerTab(
			Class<T> tabClass) {

		T tab = null;

		if (tabClass.equals(ReportDefinition.DataAccessTab.class)) {
			switchTab("Data Access");
			tab = tabClass.cast(new DataAccessTabImpl());
		} else if (tabClass.equals(ReportDefinition.ChartTab.class)) {

			switchTab("Chart");
			tab = tabClass.cast(new ChartTabImpl());
		} else if (tabClass.equals(ReportDefinition.ReportViewerTab.class)) {
			switchTab("Report Viewer");
			tab = tabClass.cast(new ReportViewerTabImpl());
		} else if (tabClass.equals(ReportDefinition.ParametersTab.class)) {
			switchTab("Parameters");
			tab = tabClass.cast(new ParametersTabImpl());
		}

		return tab;
	}

	public class ParametersTabImpl extends RuleInstanceImpl.InnerTabImpl
			implements ReportDefinition.ParametersTab{

		public ParametersTabImpl() {
			super();
		}

		@Override
		public void addParameter(String paramName,
				String description, String type, String defaultValue) {
			
			// An existing empty name row is reused; "Add item" is clicked only when none exists.
			if(!verifyElement(By.xpath("//input[contains(@id,'pyParametersParamName') and @value='']"))){
				findElement(By.xpath("//a[contains(@title,'Add item')]")).click();
			}
			
			PegaWebElement paramElmt = findElement(By.xpath("//input[contains(@id,'pyParametersParamName') and @value='']"));
			
			paramElmt.sendKeys(paramName + Keys.TAB);
			
			if (description != null) {
				// Description, type and default are found with [last()], so they land in the last
				// parameter row, which must be the row just named; type is always selected and so
				// must be given.
				PegaWebElement descElmt = findElement(By.xpath("(//input[contains(@id,'pyParametersParamDesc')])[last()]"));
				
				descElmt.sendKeys(description + Keys.TAB);
			}
			
			DropDown typeElmt = findSelectBox(By.xpath("(//select[contains(@name,'ParamType')])[last()]"));
			
			typeElmt.selectByVisibleText(type);
			
			if (defaultValue != null) {
				PegaWebElement defaultValueElmt = findElement(By.xpath("(//input[contains(@id,'ParamDefaultValue')])[last()]"));
				
				defaultValueElmt.sendKeys(defaultValue + Keys.TAB);
			}
			
		}
		
	}

}
