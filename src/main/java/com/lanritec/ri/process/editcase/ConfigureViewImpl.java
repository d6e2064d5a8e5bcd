/*
 * Drives a browser modal dialog through Selenium to add, edit, remove and reorder the fields of a
 * form view, including calculated, grouped and pick-list fields. Most add methods follow one
 * sequence: make sure an empty label input exists (clicking "Add field" if needed), type the
 * label, then find that row again by its label value to set the type select and the mode select,
 * and finally click a submit button if asked. Row XPaths are built by putting the field name into
 * an @value predicate, so the label must be typed before any type or mode lookup. The subfield
 * variants only match rows whose id contains pySubFields; they are used when the parent field's
 * selected type is "Field group (list)". The inner CalculationImpl uses the same dialog element
 * and driver as the outer object.
 */
package com.lanritec.ri.process.editcase;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.ri.decision.DeclareExpression;
import com.lanritec.ri.decision.DeclareExpressionImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Reporter;

/**
 * All lookups go through elmt, pegaDriver and testEnv, which come from the superclass chain; this
 * class keeps no state of its own between calls.
 */
public class ConfigureViewImpl extends ModalDialogImpl implements ConfigureView {
	String COPYRIGHT="Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: ConfigureViewImpl.java 208779 2016-09-14 09:21:52Z jdoe $";
	


	/**
	 * Passes the dialog's root element to ModalDialogImpl; nothing else is set up here.
	 */
	public ConfigureViewImpl(PegaWebElement elmt) {
		super(elmt);
	}

	/**
	 * A null fieldType or fieldMode skips that select, so only the label is set. When saveForm is
	 * true, one of several OK, Submit or Done buttons is clicked after the waits.
	 */
	@Override
	public void addField(String fieldName, String fieldType, String fieldMode, boolean saveForm) {
		// The union matches an empty top-level label input in either rendering: a blank value with
		// placeholder text, or the placeholder text stored as the value. The name test leaves out
		// subfield inputs, and a new row is added only when no such input exists.
		if(!pegaDriver.verifyElement(By.xpath("//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']"
				+ "|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']"))){
		// The position predicate keeps only the first "Add field" link, so a nested "Add field"
		// link later in the page is not used.
		elmt.findElement(By.xpath("(//a[text()='Add field'])[position()<2]")).click();	
		}
		// The label goes in first because setFieldType and setFieldMode find the row by this
		// label's value.
		setFieldName(fieldName);
		if(fieldType != null)
			setFieldType(fieldName, fieldType);
		if(fieldMode != null)
			setFieldMode(fieldName, fieldMode);

		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForNoThrobber();
		if(saveForm) {
				pegaDriver.waitForDocStateReady(3);
			// Five button shapes are joined in one union. findElement returns the first match in
			// document order, so if several are present the earliest one in the page is clicked.
			elmt.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']"
					+ "|//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonSubmit']"
					+ "|//div[@class='pzbtn-mid' and text()='Submit']"
					+ "|//button[contains(@data-click,'submitModalDlgParam') and contains(text(),'Submit')]"
					+ "|//div[@class='pzbtn-mid' and text()='Done']")).click();
		}
	}

	/**
	 * Types into the first empty top-level label input and then presses TAB to leave it. An empty
	 * row must already exist, or findElement fails.
	 */
	private void setFieldName(String fieldName) {
		String fieldNameXpath = null;
		fieldNameXpath = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']";
		elmt.findElement(By.xpath(fieldNameXpath)).sendKeys(fieldName + Keys.TAB);
		pegaDriver.waitForDocStateReady(3);	
	}

	private void setFieldType(String fieldName, String fieldType) {
		setFieldType(fieldName, fieldType, false);
		
	}

	private void setFieldType(String fieldName, String fieldType, boolean isSubField) {
		// Clicks the first element with id pyLabel before the select is looked up.
		elmt.findElement(By.id("pyLabel")).click();
		
		String fieldTypeXpath =
				new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
				.append(fieldName).append("']]//select[contains(@id,'pyPropertyType')]").toString();
		if(isSubField)
			fieldTypeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')][.//input[@type='text'][@value='").append(fieldName).append("']]//select[contains(@id,'pyPropertyType')]").toString();
				
		pegaDriver.waitForDocStateReady();
		// Waits until the select is in the DOM, because the row may still be rendering after the
		// label was committed.
		pegaDriver.handleWaits().waitForElementPresence(By.xpath(fieldTypeXpath));
		DropDown fieldTypeSel = elmt.findSelectBox(By.xpath(fieldTypeXpath));
		fieldTypeSel.selectByVisibleText(fieldType);

		// For "Field group" the select is left with TAB and the code waits for the page to load,
		// so callers such as addComplexTypeField can then look for pyDataClassLabel.
		if(fieldType !=null && fieldType.equalsIgnoreCase("Field group")){
			elmt.findSelectBox(By.xpath(fieldTypeXpath)).sendKeys(Keys.TAB);
			pegaDriver.handleWaits().waitForPageLoaded();
			pegaDriver.waitForDocStateReady(2);
		}
	}

	private void setFieldMode(String fieldName, String fieldMode) {
		setFieldMode(fieldName, fieldMode, false);
		
	}
	
	/**
	 * The row XPath is built the same way as in setFieldType, but it targets the select with id
	 * pyFieldMode.
	 */
	private void setFieldMode(String fieldName, String fieldMode, boolean isSubField) {
		String fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
				.append(fieldName).append("']]//select[@id='pyFieldMode']").toString();
		if(isSubField)
			fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')][.//input[@type='text'][@value='").append(fieldName).append("']]//select[@id='pyFieldMode']").toString();
			
		pegaDriver.handleWaits().sleep(1);
		// For "Optional", in any letter case, nothing is selected and the select keeps its current
		// value. fieldMode is dereferenced here, so it must not be null; the public callers check
		// for null before calling.
		if(!fieldMode.equalsIgnoreCase("Optional")) {
			DropDown fieldModeSel = elmt.findSelectBox(By.xpath(fieldModeXpath));
			fieldModeSel.selectByVisibleText(fieldMode);
		}
	}

	/**
	 * Sets the mode to "Calculated (read-only)", opens that row's calculation overlay, picks the
	 * Custom function and types the expression. The overlay is submitted first; saveForm then
	 * submits the outer form.
	 */
	@Override
	public void addCalculatedField(String fieldName, String fieldType, String calculationExpression, boolean saveForm) {
		// the link may be absent when an empty field row is already shown
		try{elmt.findElement(By.linkText("Add field")).click();}catch(WebDriverException e){}
		setFieldName(fieldName);
		setFieldType(fieldName, fieldType);
		setFieldMode(fieldName, "Calculated (read-only)");
		String configureCalculationXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
		.append(fieldName).append("']]")
		.append("//a[contains(@title,'Configure calculation')]").toString();
		// Waits for the gear link to be visible, then finds it again to click it.
		testEnv.getPegaDriver().handleWaits().waitForElementVisibility(elmt.findElement(By.xpath(configureCalculationXpath)));
		elmt.findElement(By.xpath(configureCalculationXpath)).click();
		elmt.findSelectBox(By.id("pyFunction")).selectByVisibleText("Custom");

		elmt.findElement(By.id("pyFieldCalculation")).click();
		Reporter.log("Calculated expression : " + calculationExpression, true);
		pegaDriver.handleWaits().sleep(1);
		PegaWebElement calculationField = elmt.findElement(By.id("pyFieldCalculation"));
		// On Firefox the text is entered through the script executor. Other browsers receive real
		// keystrokes, with a trailing tab to leave the field.
		if(testEnv.getBrowser().isFirefox()) {
			calculationField.getTestEnvironment().getScriptExecutor().sendKeys(calculationField, calculationExpression);
		} 
		else	
		{
			calculationField.sendKeys(calculationExpression+"\t");
		}

		// This Submit closes only the calculation overlay; the outer dialog is submitted
		// separately with ModalButtonSubmit.
		elmt.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();

		if(saveForm) {
			elmt.findElement(By.id("ModalButtonSubmit")).click();
		}
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Instead of typing an expression, this overload picks a named function and opens the related
	 * rule. It returns a DeclareExpression bound to the frame that opens, and the driver is left
	 * switched into that frame.
	 */
	@Override
	public DeclareExpression addCalculatedField(String fieldName, String fieldType,
			com.lanritec.ri.process.editcase.ConfigureView.Calculation.Function function) {
		if(!pegaDriver.verifyElement(By.xpath("//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='' and @placeholder='Enter field here ...']"
				+ "|//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and @value='Enter field here ...']"))){
			elmt.findElement(By.linkText("Add field")).click();
		}
		setFieldName(fieldName);
		setFieldType(fieldName, fieldType);
		setFieldMode(fieldName, "Calculated (read-only)");
		String configureCalculationXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
		.append(fieldName).append("']]")
		.append("//a[contains(@title,'Configure calculation')]").toString();

		elmt.findElement(By.xpath(configureCalculationXpath)).click();
		// A CalculationImpl is used here only to pick the function in the pyFunction select of the
		// open overlay.
		Calculation cal = new CalculationImpl();
		cal.setFunction(function);
		elmt.findElement(By.xpath("//a[contains(text(),'Open')]")).click();
		
		// The frame id is read before switching, so the DeclareExpression gets both the frame
		// element and its id. The switch at the end leaves the caller's driver inside the frame.
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement activeFrame = this.elmt.findElement(By.id(frameId)).getWebElement();
		
		DeclareExpression declExp = new DeclareExpressionImpl(activeFrame, frameId);
		declExp._setEnvironment(testEnv, frameId);
		pegaDriver.switchToActiveFrame();
		return declExp;
	}

	/**
	 * Delegates with dataType null, which takes the plain-type branch of the full overload.
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType, boolean saveForm) {
		String[] params = null;
		addComplexTypeField(fieldName,complexType,null,saveForm,params);
	}
	
	/**
	 * The params array is typed as String[] so that params arrives as null rather than as an empty
	 * array.
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType, String dataType, boolean saveForm) {
		String[] params = null;
		addComplexTypeField(fieldName,complexType,dataType,saveForm,params);
	}
	
	/**
	 * Takes one of three paths. With dataType null, the type is set to complexType, or to "Object"
	 * if that is null. With dataType and params non-null, the field is filled from the data page
	 * dataType with parameter values. With dataType set and params null, the type becomes
	 * complexType or "Field group" and the data class is picked from autocomplete. Calling this
	 * method with no trailing arguments gives an empty params array, which takes the data-page
	 * path.
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType,String dataType, boolean saveForm, String...params) {
		// Unlike addField, this clicks "Add field" whenever that link exists, without first
		// checking for an empty row.
		if( pegaDriver.verifyElement(By.linkText("Add field"))){
			elmt.findElement(By.linkText("Add field")).click();	
		}
		
		setFieldName(fieldName);		
		if(dataType!=null)
		{
			if(params != null){
				String changeDataTypeXpath="//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='"+ fieldName +"']]"
						+"//a[contains(@title,'Click to change the data type')]";
				elmt.findElement(By.xpath(changeDataTypeXpath)).click();
				elmt.findElement(By.id("pyTempAutoPopulate")).click();
				DropDown selectSource = elmt.findSelectBox(By.id("pyTempDataPageName"));
				selectSource.selectByVisibleText(dataType);					
					// params fill rows pl_index 1..n in order. For example, params[0] goes into
					// row 1 and params[1] into row 2. The overlay is submitted once, after the
					// last parameter; an empty array leaves no rows filled.
					for(int index = 1; index <= params.length; index++)
					{
						elmt.findElement(By.xpath("//table[@pl_prop='.pzRuleParameters']//tr[@pl_index='"+ index+ "']//input[@id='pyValue']")).sendKeys(params[index-1]);												
						pegaDriver.waitForDocStateReady(1);
						elmt.findElement(By.xpath("//table[@pl_prop='.pzRuleParameters']//tr[@pl_index='"+ index+ "']//input[@id='pyValue']")).sendKeys(Keys.TAB);
						pegaDriver.waitForDocStateReady(2);
					}
					// Waits until the overlay's Submit button is clickable, scrolls it into view,
					// then clicks it with the mouse.
					elmt.getTestEnvironment().getPegaDriver().handleWaits().waitForElementClickable(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]"));						
					elmt.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).scrollIntoView();
					elmt.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).doClickWithMouse();						
			}
			else 
			{	
				
				// complexType, when given, replaces "Field group", so the data class input is
				// expected to appear for that type too.
				setFieldType(fieldName, complexType!= null ? complexType :"Field group");
				pegaDriver.handleWaits().waitForElementVisibility(By.id("pyDataClassLabel"));			
				// Clears the class input through the script executor and then clicks it, so the
				// typed text starts from an empty input.
				testEnv.getScriptExecutor().clear(elmt.findElement(By.id("pyDataClassLabel")));
				elmt.findElement(By.id("pyDataClassLabel")).click();
				
				elmt.findElement(By.id("pyDataClassLabel")).sendKeys(dataType);
				pegaDriver.handleWaits().sleep(1);
				// DOWN opens the suggestion list. The suggestion must show text exactly equal to
				// dataType, or the visibility wait fails.
				elmt.findElement(By.id("pyDataClassLabel")).sendKeys(Keys.DOWN);
				String matchingDatatype = "//span[@class='match-highlight'][text()='"+dataType+"']";
				pegaDriver.handleWaits().waitForElementVisibility(By.xpath(matchingDatatype));
				elmt.findElement(By.xpath(matchingDatatype)).click();
			}
			pegaDriver.handleWaits().sleep(2);
			pegaDriver.waitForDocStateReady(4);
		}
		else{
			setFieldType(fieldName, complexType!= null ? complexType :"Object");
		}

		pegaDriver.handleWaits().waitForNoThrobber();
		if(saveForm) {
			// Same button union as in addField, but it waits for visibility before the click.
			pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']"
					+ "|//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonSubmit']"
					+ "|//div[@class='pzbtn-mid' and text()='Submit']"
					+ "|//button[contains(@data-click,'submitModalDlgParam') and contains(text(),'Submit')]"
					+ "|//div[@class='pzbtn-mid' and text()='Done']"));
			elmt.findElement(By.xpath("//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonOk']"
					+ "|//div[@id='modalOverlay' and contains(@style,'block')]//button[@id='ModalButtonSubmit']"
					+ "|//div[@class='pzbtn-mid' and text()='Submit']"
					+ "|//button[contains(@data-click,'submitModalDlgParam') and contains(text(),'Submit')]"
					+ "|//div[@class='pzbtn-mid' and text()='Done']")).click();
		}
	}

	/**
	 * Opens the "Create view" link in the row with this label, names the new view after the field
	 * and clicks Create.
	 */
	@Override
	public void openComplexTypeField(String fieldName) {
		elmt.findElement(By.xpath("//div[@node_name='pzFieldsEntryRow'][.//input[@id='pyLabel' and @value='" + fieldName + "']]//a[@title='Create view']")).click();
		elmt.findElement(By.id("pyViewNameTemp")).sendKeys(fieldName);
		elmt.findElement(By.xpath(XPathUtil.getButtonPzhcBtnXPath("Create"))).click();
	}

	@Override
	public void backToMainForm() {
		elmt.findElement(By.xpath("//div[@node_name='pzViewBreadCrumb']//a")).click();
	}

	/**
	 * Delegates with switchToParentStep null, so no step link is clicked at the end.
	 */
	@Override
	public void addFieldToComplexTypeField(String fieldName, String fieldType, String fieldMode, String pageName) {
		addFieldToComplexTypeField(fieldName, fieldType, fieldMode, pageName, null);
	}
	
	/**
	 * Reads the row's data-test-id once, before the label is changed. Later lookups are scoped by
	 * that id, so renaming the label does not lose the row. A null fieldType or fieldMode leaves
	 * that select unchanged.
	 */
	@Override
	public void editFieldInComplexTypeField(String existingFieldName, String newFieldName, String fieldType,
			 								String fieldMode, String pageName) {
		String dataTestIdOfComplexFieldRow = elmt.findElement(By.xpath("//a[text()='Add field']/ancestor::div[@id='PEGA_GRID_SKIN']"+
					 											 "//tr[contains(@id,'SectionPage')][.//input[@id='pyLabel' and @value='" + existingFieldName + "']]"))
					 											 											.getAttribute("data-test-id");
		pegaDriver.waitForDocStateReady();
		// Clears through the script executor, then types the new label; the TAB goes to whichever
		// element has focus.
		testEnv.getScriptExecutor().clear(elmt.findElement(By.xpath("//*[@data-test-id='" + dataTestIdOfComplexFieldRow + "']//input[@id='pyLabel']")));
		elmt.findElement(By.xpath("//*[@data-test-id='" + dataTestIdOfComplexFieldRow + "']//input[@id='pyLabel']")).sendKeys(newFieldName);
		testEnv.getKeyboard().sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();		
		if(fieldType != null) {
			DropDown fieldTypeSel = elmt.findSelectBox(By.xpath("//*[@data-test-id='" + dataTestIdOfComplexFieldRow + "']//select[@id='pyPropertyType']"));
			fieldTypeSel.selectByVisibleText(fieldType);
			testEnv.getKeyboard().sendKeys(Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}		
		if(fieldMode != null) {
			DropDown fieldModeSel = elmt.findSelectBox(By.xpath("//*[@data-test-id='" + dataTestIdOfComplexFieldRow + "']//select[@id='pyFieldMode']"));
			fieldModeSel.selectByVisibleText(fieldMode);
			testEnv.getKeyboard().sendKeys(Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}			 											 											
	}

	@Override
	public void saveForm() {
		pegaDriver.waitForDocStateReady();
		elmt.findElement(By.xpath("//button[contains(@data-click,'submitModalDlgParam') and contains(text(),'Submit')]")).click();
	}

	@Override
	public void removeFieldInPage(String fieldName, String pageName) {
		String openLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel' and @value='")
								.append(pageName).append("']]//a[contains(text(),'Open')]").toString();
		if(elmt.verifyElement(By.xpath(openLinkXpath))){
			elmt.findElement(By.xpath(openLinkXpath)).click();
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
		}
		
		String deleteLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel'][@value='")
								.append(pageName).append("']]")
								.append("//table[@id='bodyTbl_right']//tr[.//input[@id='pyLabel'][@value='")
								.append(fieldName).append("']]//a[contains(@title,'Delete item')]")
								.toString();
		elmt.findElement(By.xpath(deleteLinkXpath)).click();
	}

	@Override
	public void removeAllFieldsInPage(String pageName) {
		String openLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel' and @value='")
								.append(pageName).append("']]//a[contains(text(),'Open')]").toString();
		if(elmt.verifyElement(By.xpath(openLinkXpath))){
			elmt.findElement(By.xpath(openLinkXpath)).click();
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
		}
		elmt.findElement(By.id("pyViewNameTemp")).sendKeys(pageName);
		elmt.findElement(By.xpath(XPathUtil.getButtonPzhcBtnXPath("Create"))).click();
		String deleteLinkXpath = "//*[@id='RULE_KEY']//a[contains(@class,'iconDelete')][contains(@name,'pzFieldsEntryRow_SectionPage.pyEmbeddedFields')]"
								;
		// The first delete is clicked without a check, so at least one embedded field row must
		// exist.
		elmt.findElement(By.xpath(deleteLinkXpath)).click();
		// Each click removes one row, and the loop ends once verifyElement no longer finds a
		// delete icon.
		while(elmt.verifyElement(By.xpath(deleteLinkXpath)))	
		{
			elmt.findElement(By.xpath(deleteLinkXpath)).click();				
		}
	}
	
	@Override
	public void closeFormConfigurations() {
		elmt.findElement(By.id("ModalButtonCancel")).click();
	}
	
	@Override
	public void reorderStepInPage(String newStepName, String oldStepName, String pageName) {
		if(pageName != null) {
			elmt.findElement(By.xpath("//div[@node_name='pzRegionCell'][.//span[contains(text(),'" + pageName + "')]]"+
					"//div[@id='CT' and @swp='.pyDisplayedIn' and not(contains(@style,'none'))]"+
					"//a[text()='Section']")).click();
		}

		String newStepXpath = new StringBuilder("//div[@node_name='pzRegionCell'][.//span[contains(text(),'")
								.append(newStepName).append("')]]//div[@bsimplelayout='true']//i").toString();

		String oldStepXpath = new StringBuilder("//div[@node_name='pzRegionCell'][.//span[contains(text(),'")
								.append(oldStepName).append("')]]//div[@bsimplelayout='true']//i").toString();

		final PegaWebElement newElement = elmt.findElement(By.xpath(newStepXpath));
		final PegaWebElement oldElement = elmt.findElement(By.xpath(oldStepXpath));

		newElement.dragAndDrop(oldElement);
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().sleep(1);
	}

	/**
	 * An inner class, so it reaches the outer dialog's elmt and pegaDriver. It only acts on
	 * whatever calculation overlay is currently open.
	 */
	class CalculationImpl implements Calculation {

		@Override
		public void submit() {
			pegaDriver.handleWaits().waitForNoThrobber();
			pegaDriver.waitForDocStateReady(2);
			// Waits for the spinner and for the document, then waits until the submit button is
			// clickable before clicking it.
			pegaDriver.handleWaits().waitForElementClickable(By.xpath(CALCULATED_FIELD_SUBMIT_BTN_XPATH));
			elmt.findElement(By.xpath(CALCULATED_FIELD_SUBMIT_BTN_XPATH)).click();
		}

		@Override
		public void setFunction(Function functionName) {
			// Selects the option whose visible text equals the function's getFunction() value.
			elmt.findSelectBox(By.id("pyFunction")).selectByVisibleText(functionName.getFunction());
		}
		
	}

	@Override
	public Calculation getCalculation() {
		return new CalculationImpl();
	}
	
	@Override
	public void switchTab(String tabName){
		String H2_TAB_TO_SWITCH_XPATH= "//h2[text()='"+tabName+"']";
		elmt.findElement(By.xpath(H2_TAB_TO_SWITCH_XPATH)).click();
	}
	
	@Override
	public void addChoicesToPickList(String fieldName, DisplayAs displayAs, String... choices){
		String gearIconXpath ="//tr[.//input[@value='"+fieldName+"'] and @pl_index]"
				+"//a[contains(@title,'Configure options')]";
		elmt.findElement(By.xpath(gearIconXpath)).click();
		elmt.findSelectBox(By.id("pyTempPicklistControlType")).selectByVisibleText(displayAs.getDisplayAs());
		int noOfChoices=choices.length;
		for(int i=1;i<=noOfChoices;i++)
		{	String id="pyLocalizedValue";
		id=id+i;
		elmt.findElement(By.id(id)).sendKeys(choices[i-1]);
		elmt.findElement(By.xpath("//a[contains(text(),'Add choice')]")).click();
		}
		elmt.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();

	}

	/**
	 * Reads the parent page's selected type text. For "Field group (list)" the field is added
	 * through the "Add field to" link as a subfield; otherwise the page is opened if possible and
	 * the top-level add sequence is used. The same check later picks the subfield or top-level row
	 * XPaths for type and mode.
	 */
	@Override
	public void addFieldToComplexTypeField(String fieldName, String fieldType, String fieldMode, String pageName, String switchToParentStep) {
		String openLinkXpath = new StringBuilder("//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel' and @value='")		
		.append(pageName).append("']]//a[contains(text(),'Open')]").toString();
		String selectedParentfieldModeXpath = new StringBuilder("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')]"
				+ "//div[contains(@data-ui-meta,'pgRef')][div//input[@value='")
				.append(pageName).append("']]//select[@id='pyPropertyType']"
									+ "//option[@selected]").toString();
		if(elmt.verifyElement(By.xpath(selectedParentfieldModeXpath)) &&elmt.findElement(By.xpath(selectedParentfieldModeXpath)).getText().equals("Field group (list)") ) {
			String newFieldNameInPageXpath = new StringBuilder("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][div//input[@value='")
											 .append(pageName).append("']]")
											 .append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']")
											 .append("|")
											 .append("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][div//input[@value='")
											 .append(pageName).append("']]")
											 .append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='Enter field here ...']")
											 .toString();
			String addFieldNameInXpath = new StringBuilder("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][.//input[@value='")
										 .append(pageName).append("']]")
										 .append("//a[contains(text(),'Add field to')]")
										 .toString();
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
			elmt.findElement(By.xpath(addFieldNameInXpath)).click();
			// Waits up to 2 seconds for the new subfield input. If it does not appear, the link is
			// clicked once more, and the following findElement relies on that second click.
			WebDriverWait wait = new WebDriverWait(pegaDriver.getDriver(),2);
			try{
			wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath(newFieldNameInPageXpath)));
			}
			catch(Exception e){
				elmt.findElement(By.xpath(addFieldNameInXpath)).click();
			}																			
			elmt.findElement(By.xpath(newFieldNameInPageXpath)).sendKeys(fieldName);
			testEnv.getKeyboard().sendKeys(Keys.TAB);
		}
		else {
			if(elmt.verifyElement(By.xpath(openLinkXpath))){
				elmt.findElement(By.xpath(openLinkXpath)).click();
			}
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
			if( pegaDriver.verifyElement(By.linkText("Add field"))){
				elmt.findElement(By.linkText("Add field")).click();	
			}
			setFieldName(fieldName);
		}
			
		if(fieldType!=null) {
			// The parent type is checked again after the add, and a list parent routes to the
			// pySubFields row XPaths.
			if(elmt.verifyElement(By.xpath(selectedParentfieldModeXpath)) && elmt.findElement(By.xpath(selectedParentfieldModeXpath)).getText().equals("Field group (list)")) {
				setFieldType(fieldName, fieldType, true);
			} else {
				setFieldType(fieldName, fieldType, false);
			}
		}
			

		if(fieldMode!=null) {
			if(elmt.verifyElement(By.xpath(selectedParentfieldModeXpath)) && elmt.findElement(By.xpath(selectedParentfieldModeXpath)).getText().equals("Field group (list)")) {
				setFieldMode(fieldName, fieldMode, true);
			} else {
				setFieldMode(fieldName, fieldMode, false);
			}
		}
			
		// When given, clicks the link whose text exactly equals switchToParentStep to return to
		// the parent step.
		if(switchToParentStep!=null) {
			elmt.findElement(By.linkText(switchToParentStep)).click();	
		}
		
	}

	

}
