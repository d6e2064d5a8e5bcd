/*
 * Automates the properties modal of a UI designer through Selenium: each method finds a field by
 * id or XPath, types, clicks or selects a value, then waits for the document state or for the busy
 * indicator to clear. Most lookups go through the wrapped element; some go straight through the
 * driver and search the whole current frame. Several methods first reset to the top document and
 * re-enter the active frame, because the panel lives inside an iframe. The typed changeCellControl
 * variants hand back a control-specific wrapper built by returnPropertiesType. getActionsTab,
 * openImageCatalog and the rule-opening methods return helper objects bound to the same element,
 * driver or newly active frame.
 */
package com.lanritec.page.ui.properties;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.actions.ActionsImpl;
import com.lanritec.page.ui.actions.CreateWork;
import com.lanritec.page.ui.actions.CreateWorkImpl;
import com.lanritec.page.ui.actions.FlowInModalDialog;
import com.lanritec.page.ui.actions.FlowInModalDialogImpl;
import com.lanritec.page.ui.actions.HarnessAction;
import com.lanritec.page.ui.actions.HarnessActionImpl;
import com.lanritec.page.ui.actions.OpenAssignment;
import com.lanritec.page.ui.actions.OpenAssignmentImpl;
import com.lanritec.page.ui.actions.PostValue;
import com.lanritec.page.ui.actions.PostValueImpl;
import com.lanritec.page.ui.actions.RefreshSection;
import com.lanritec.page.ui.actions.RefreshSectionImpl;
import com.lanritec.page.ui.actions.RunActivity;
import com.lanritec.page.ui.actions.RunActivityImpl;
import com.lanritec.page.ui.actions.RunDataTransform;
import com.lanritec.page.ui.actions.RunDataTransformImpl;
import com.lanritec.page.ui.actions.SetValue;
import com.lanritec.page.ui.actions.SetValueImpl;
import com.lanritec.page.ui.actions.ShowSmartInfo;
import com.lanritec.page.ui.actions.ShowSmartInfoImpl;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.ui.Section;
import com.lanritec.util.XPathUtil;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;

/**
 * Most setters here are idempotent for checkboxes: they read the current state and click only when
 * it differs from the requested one, so repeating a call with the same argument changes nothing.
 */
public class PropertiesImpl extends ModalDialogImpl implements Properties {

	/**
	 * Resolved once in the constructor, so every method and both inner classes share the driver
	 * that was current when this panel object was built.
	 */
	protected PegaWebDriver pegaDriver = null; 
	/**
	 * Keeps the element passed to this constructor so that returnPropertiesType can wrap the very
	 * same element in a more specific properties type.
	 */
	protected PegaWebElement currentElementWizard;
	
	public PropertiesImpl(PegaWebElement elmt) {
		super(elmt);
		currentElementWizard = elmt;
		pegaDriver = elmt.getTestEnvironment().getPegaDriver();
	}

	@Override
	public void changeDynamicLayoutForamt(String layoutFormatVisibleText) {
		// Frame switching in Selenium is relative to the current context, so going back to the top
		// document first makes switchToActiveFrame land in the right iframe even if an earlier
		// call left the driver inside a nested frame.
		pegaDriver.switchTo().defaultContent();
		
		pegaDriver.switchToActiveFrame();
		
		// Presence is awaited before visibility because the select may be attached to the DOM
		// before it is rendered; waiting on both avoids interacting with a hidden element.
		pegaDriver.handleWaits().waitForElementPresence(By.id("pyLayoutFormatDynamic"));
		pegaDriver.handleWaits().waitForElementVisibility(By.id("pyLayoutFormatDynamic"));
		
		// Selenium's Select needs the raw WebElement, so the wrapper is unwrapped;
		// selectByVisibleText throws NoSuchElementException when no option text matches exactly.
		Select select = new Select(elmt.findElement(By.id("pyLayoutFormatDynamic")).getWebElement());

		select.selectByVisibleText(layoutFormatVisibleText);

	}

	@Override
	public void switchTab(String tabName) {	
		// Waiting on both sides of the click lets the previous render settle before the tab is
		// located and lets the new tab's content load before the caller continues.
		pegaDriver.waitForDocStateReady();
		// The tab is matched with contains(), so a partial name works and the first matching tab
		// wins; for example "Action" would also pick a tab labelled "Actions". A name holding a
		// single quote would end the XPath literal early.
		elmt
				.findElement(By
						.xpath("//div[@id='modalOverlay']//li[.//span[contains(text(),'"
								+ tabName + "')]]")).click();
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void saveAndClose() {
		// After submitting, the wait for document state and then for the busy indicator keeps the
		// next step from acting while the modal is still closing and the page refreshing.
		elmt.findElement(By.id("ModalButtonSubmit")).click(false);
		pegaDriver.waitForDocStateReady(3);
		pegaDriver.handleWaits().waitForNoThrobber();
		
	}

	@Override
	public void changeCellControl(String newControl) {

		// Stays null unless the switch below matches one of the listed labels exactly, case
		// included.
		Controls actualControl = null;
		
		// Maps the visible label to its enum constant, for example "Date/Time" becomes DATE_TIME
		// and "Text, plain ('label')" becomes TEXT_PLAIN. A label not listed leaves actualControl
		// null, so the Change link is still clicked and the final getValue() call throws
		// NullPointerException.
		switch(newControl)
		{
		case "Autocomplete" : actualControl = Controls.AUTOCOMPLETE;
									break;
		case "Button" : actualControl = Controls.BUTTON;
		 							break;
		case "Checkbox" : actualControl = Controls.CHECKBOX;
										break;
		case "Currency" : actualControl = Controls.CURRENCY;
										break;
		case "Date/Time" : actualControl = Controls.DATE_TIME;
									 break;
		case "Decimal" : actualControl = Controls.DECIMAL;
									 break;
		case "Email" : actualControl  = Controls.EMAIL;
								 break;
		case "Icon/Image" : actualControl  = Controls.ICON_IMAGE;
		 						break;
		case "Integer" : actualControl  = Controls.INTEGER;
										break;
		case "Link" : actualControl  = Controls.LINK; 
									break;
		case "Inherit from property" : actualControl  = Controls.INHERIT_FROM_DEFAULT_PROPERTY;
							  		break;
		case "Number" : actualControl  = Controls.NUMBER; 
									break;
		case "Other" : actualControl  = Controls.OTHER;
								 	break;
		case "Password" : actualControl  = Controls.PASSWORD;
								 	break;
		case "Phone" : actualControl  = Controls.PHONE;
									break;
		case "Radio buttons" : actualControl  = Controls.RADIO_BUTTONS;
									break;
		case "Rich text editor" : actualControl  = Controls.RICH_TEXT_EDITOR;
									break;
		case "Text, formatted" : actualControl  = Controls.TEXT_FORMATTED;
									break;
		case "Text input" : actualControl  = Controls.TEXT_INPUT;
									break;
		case "Text, plain ('label')" : actualControl  = Controls.TEXT_PLAIN;
									break;
		case "URL" : actualControl  = Controls.URL;
				break;
		case "Text, hidden" : actualControl  = Controls.TEXT_HIDDEN;
									break;
		case "Dropdown" : actualControl  = Controls.DROPDOWN;
										break;
		case "Text area" : actualControl  = Controls.TEXT_AREA;
									break;
		case "Attachments" : actualControl  = Controls.ATTACHMENTS;
									break;
		case "Signature capture" : actualControl  = Controls.SIGNATURE_CAPTURE;
		break;
		}
		
		pegaDriver.switchTo().defaultContent();
		pegaDriver.switchToActiveFrame();
		
		// For every control except "Inherit from property" the control menu must first be opened
		// with the Change link; the inherit option is clicked directly without opening it.
		if (actualControl != Controls.INHERIT_FROM_DEFAULT_PROPERTY) {
			pegaDriver.handleWaits().waitForNoThrobber();
			elmt.findElement(By.xpath("//a[text()='Change']")).click();			
		}
		
		// By.linkText needs an exact match, so the enum's value string must equal the menu entry's
		// text as shown.
		elmt.findElement(By.linkText(actualControl
				.getValue())).click();		
		
	}

	@Override
	public void changeCellControlToOther(String newControl) {
		// control Name of Other type
		changeCellControl(Controls.OTHER.getValue());

		// The control name is typed first, the pause lets the autocomplete list react, and the
		// following TAB commits the value and fires the field's change handling.
		elmt.findElement(
				By.xpath("//input[contains(@data-config,'SetControlsList')]"))
				.sendKeys(newControl);

		pegaDriver.waitForDocStateReady(2);

		elmt.findElement(
				By.xpath("//input[contains(@data-config,'SetControlsList')]"))
				.sendKeys(Keys.TAB);
		pegaDriver.waitForDocStateReady();

		// return to the cell properties panel after setting the other control
		elmt.findElement(
				By.xpath("//span[contains(text(),'Cell Properties')]")).click();
		pegaDriver.waitForDocStateReady(5);
	}

	@Override
	@Deprecated
	public void changeVisiblity(String option_) {
		// The union XPath matches whichever of the two select ids the current panel renders; the
		// driver-level lookup searches the whole current frame rather than just the wrapped
		// element.
		pegaDriver.findSelectBox(
				By.xpath("//select[@id='pyIsVisibilityOption']|//select[@id='pyVisible']")).selectByVisibleText(option_);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	@Deprecated
	public void setVisiblityCondition(String condition_, boolean visibility) {
		// Clearing first stops the new condition from being appended to an old one; the TAB in the
		// next call commits the entry.
		elmt.findElement(By.xpath("//input[@id='pyCondition']")).clear();

		elmt.findElement(By.xpath("//input[@id='pyCondition']")).sendKeys(
				condition_ + Keys.TAB);

		pegaDriver.waitForDocStateReady(2);
		PegaWebElement runConditionChkBox = elmt.findElement(By
				.xpath("//input[@id='pyIsClientWhen']"));

		// The run-on-client checkbox is clicked only when its state differs from the requested
		// visibility, so true means checked and false means unchecked after the call.
		if (visibility != runConditionChkBox.isSelected()) {

			elmt.findElement(By.xpath("//input[@id='pyIsClientWhen']")).click(
					false);
		}

		pegaDriver.waitForDocStateReady();

	}

	@Override
	public void setVisibility(VisibilityCondition conditionType,
			String condition) {
		
		// The select is clicked open before choosing the option, presumably to trigger any focus
		// handling; the same union XPath as in changeVisiblity covers both possible ids.
		elmt.findElement(By.xpath("//select[@id='pyIsVisibilityOption']|//select[@id='pyVisible']")).click();
		
		elmt.findSelectBox(
				By.xpath("//select[@id='pyIsVisibilityOption']|//select[@id='pyVisible']")).selectByVisibleText(conditionType.getName());
		// A fixed pause gives the panel time to render the condition field that some options
		// reveal.
		pegaDriver.handleWaits().sleep(2);
		// Only the ALWAYS option skips the condition field; every other option types the condition
		// and commits it with TAB, so a null condition would reach sendKeys for those options.
		if(!conditionType.equals(VisibilityCondition.ALWAYS))
		{
				elmt.findElement(
						By.xpath("//input[@id='pyContainerVisibleWhen']|//input[@id='pyCondition']")).sendKeys(
								condition + Keys.TAB);			
		}
		pegaDriver.waitForDocStateReady();
	}

	@Override
	@Deprecated
	public void setRequiredCheckbox(boolean required) {

		// Unlike changeDynamicLayoutForamt, this does not reset to the top document first, so it
		// relies on the driver not being inside a nested frame already.
		pegaDriver.switchToActiveFrame();
		
		PegaWebElement reqElmt = elmt.findElement(By.id("pyRequired"));
		if( required != reqElmt.isSelected())
			reqElmt.click();
	}

	@Override
	public void selectRequiredOption(Required conditionType, String condition) {
		
		// The dropdown is found through the driver, not the wrapped element, so the first
		// pyRequiredNew select anywhere in the current frame is used.
		DropDown requiredDropdown =  pegaDriver.findSelectBox(By.id("pyRequiredNew"));
		requiredDropdown.selectByVisibleText(conditionType.getValue());
		pegaDriver.handleWaits().sleep(2);
		
		// Mirrors setVisibility: ALWAYS needs no condition, any other option fills the condition
		// field and commits it with TAB before waiting.
		if(!conditionType.equals(Required.ALWAYS))
		{
				elmt.findElement(
						By.xpath("//input[@id='pyContainerVisibleWhen']|//input[@id='pyCondition']")).sendKeys(
								condition + Keys.TAB);			
		}
		pegaDriver.waitForDocStateReady();
	}
	
	@Override
	public void selectRequiredOption(Required conditionType) {
		
		// Selects the option only, with no condition entry and no wait, so it suits options that
		// reveal no extra field.
		DropDown requiredDropdown =  pegaDriver.findSelectBox(By.id("pyRequiredNew"));
		requiredDropdown.selectByVisibleText(conditionType.getValue());
	}

	@Override
	public Properties.ActionsTab getActionsTab() {
		// The Actions tab is opened before the helper is built, so ActionsTabImpl methods start
		// from that tab's content.
		switchTab("Actions");
		return new ActionsTabImpl();
	}
	
	@Override
	public RuleInstance openANewRuleFromProperties(By magnifierToOpenRule,
			RuleInstance.Rule rule) {
		
		// Clicking the magnifier opens a new-rule form in another frame; the wait lets that frame
		// become the active one before its id is read.
		elmt.findElement(magnifierToOpenRule).click();
		pegaDriver.waitForDocStateReady(3);
		// locate the newly opened frame
		String activeFrameId  = pegaDriver.getActiveFrameId(false);
		Wizard newRuleForm = pegaDriver.findWizard(activeFrameId);
		// The button is located by its inner label, so a differently worded button would not be
		// found.
		PegaWebElement createAndOpenBtn = newRuleForm.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']"));
		createAndOpenBtn.click();
		// No wizard is passed here, unlike openExistingRuleFromProperties, because the form just
		// used is the new-rule form rather than the rule itself.
		RuleInstance ruleInstance = createRightRuleObj(rule, null, activeFrameId);
		ruleInstance._setEnvironment(testEnv, activeFrameId);
		return ruleInstance;
	}
	
	@Override
	public void changeEditOptions(String editOptionsText) {
		switchTab("Presentation");
		// Edit options live on the Presentation tab, which is opened first so the select is
		// visible.
		DropDown editOptions = elmt.findSelectBox(By.id("pyEditOptions"));
		editOptions.selectByVisibleText(editOptionsText); 
	}
	
	@Override
	public void setCaptionPosition(String leftORRight) {
		
		// The comparison ignores case; any value other than "left" or "right" leaves the caption
		// position untouched.
		if(leftORRight.equalsIgnoreCase("left")) {			
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Left"))).click();
		} else if(leftORRight.equalsIgnoreCase("right")) {			
			elmt.findElement(By.xpath(XPathUtil.getRadioLabelXPath("Right"))).click();
		}		
	}

	@Override
	public void setToolBarOptions(boolean incrDecrIndent, boolean undoRedo,
			boolean copyPaste, boolean alignment, boolean spellCheck,
			boolean maximize, boolean link, boolean subSuperScript,
			boolean source, boolean image, boolean table) {

		// Each toolbar option follows the same pattern: find the checkbox by id and click only
		// when its state differs from the flag, so every checkbox ends matching its argument.
		PegaWebElement inceDecrCheckbox = elmt.findElement(By.id("pyShowIndentation"));
		if(incrDecrIndent != inceDecrCheckbox.isSelected())
			inceDecrCheckbox.click();
		
		PegaWebElement undoRedoCheckbox = elmt.findElement(By.id("pyShowUndoRedo"));
		if(undoRedo != undoRedoCheckbox.isSelected())
			undoRedoCheckbox.click();
		
		PegaWebElement copyPasteCheckbox = elmt.findElement(By.id("pyShowCopyPaste"));
		if(copyPaste != copyPasteCheckbox.isSelected())
			copyPasteCheckbox.click();
		
		PegaWebElement alignmentCheckbox = elmt.findElement(By.id("pyShowAlignment"));
		if(alignment != alignmentCheckbox.isSelected())
			alignmentCheckbox.click();
		
		PegaWebElement spellCheckbox = elmt.findElement(By.id("pyShowSpellChecking"));
		if(spellCheck != spellCheckbox.isSelected())
			spellCheckbox.click();
		
		PegaWebElement maximizeCheckbox = elmt.findElement(By.id("pyShowFullScreen"));
		if(maximize != maximizeCheckbox.isSelected())
			maximizeCheckbox.click();
		
		PegaWebElement linkCheckbox = elmt.findElement(By.id("pyShowLink"));
		if(link != linkCheckbox.isSelected())
			linkCheckbox.click();
		
		PegaWebElement subScriptCheckbox = elmt.findElement(By.id("pyShowSubSuperScript"));
		if(subSuperScript != subScriptCheckbox.isSelected())
			subScriptCheckbox.click();
		
		PegaWebElement sourceCheckbox = elmt.findElement(By.id("pyShowSourceCode"));
		if(source != sourceCheckbox.isSelected())
			sourceCheckbox.click();
		
		PegaWebElement imageCheckbox = elmt.findElement(By.id("pyShowImagePicker"));
		if(image != imageCheckbox.isSelected())
			imageCheckbox.click();
		
		PegaWebElement tableCheckbox = elmt.findElement(By.id("pyShowTableEditor"));
		if(table != tableCheckbox.isSelected())
			tableCheckbox.click();
		
	}	
	
	@Override
	public <T extends Properties> T changeCellControl(String controlName, Class<T> type) {

		// The extra throbber wait makes sure the new control's settings have loaded before a
		// control-specific wrapper is built for them.
		changeCellControl(controlName);		
		pegaDriver.handleWaits().waitForNoThrobber();
		return returnPropertiesType(type);
	}

	@Override
	public <T extends Properties> T changeCellControl(Controls controlName, Class<T> type) {

		// The enum's value string goes through the label switch, so this works only when that
		// value is one of the labels the switch matches.
		return changeCellControl(controlName.getValue(), type);
	}
	
	@Override
	public <T extends Properties> T changeCellControlToOther(
			String controlName, Class<T> type) {

		// No extra wait is added here, because changeCellControlToOther already ends with a
		// document-state wait after reopening Cell Properties.
		changeCellControlToOther(controlName);		
		return returnPropertiesType(type);
	}
	
	@Override
	public void setProperty(String property) {
			
		// The name pattern targets the value input inside the grid's row entries; clearing first
		// keeps the old property from being prefixed to the new one.
		elmt.findElement(By.xpath("//input[contains(@name, '$ppyTable$ppyRows$l') and @id='pyValue']")).clear();
			
		elmt.findElement(By.xpath("//input[contains(@name, '$ppyTable$ppyRows$l') and @id='pyValue']")).sendKeys(property+ Keys.TAB);
	}
	
	@Override
	public void setLayoutListOrGroup(String listOrGroup) {

		pegaDriver.switchToActiveFrame();
		
		PegaWebElement pageListProp = elmt.findElement(By
				.id("pyPageListProperty"));
		// Text is sent through the test environment's script executor rather than typed with
		// Selenium keystrokes.
		testEnv.getScriptExecutor().sendKeys(pageListProp, listOrGroup);
		
	}

	@Override
	public void setLayoutGridSummary(String gridSummary) {

		pegaDriver.switchToActiveFrame();
		
		// The input is identified only by its data-test-id attribute, and the TAB commits the
		// summary text.
		elmt.findElement(By
				.xpath("//input [@data-test-id='20141008022842020389626']"))
				.sendKeys(gridSummary + Keys.TAB);
		
	}
	
	@Override
	public void setLayoutRowOperations(String rowOperations) {
		
		pegaDriver.switchToActiveFrame();

		// The row operation is chosen by clicking the label whose exact text equals the argument
		// inside the edit-mode operations block.
		elmt.findElement(
				By.xpath("//div[@node_name='pzGrid_Operations_Row_EditMode']//label[text()='"
						+ rowOperations + "']")).click();
		
		pegaDriver.handleWaits().waitForNoThrobber();
		pegaDriver.waitForDocStateReady();
	}
	
	

	@Override
	public void setPageContext(LayoutProperties.PageContext pageContext) {
		pegaDriver.waitForDocStateReady();//wait for panel to be populated
		pegaDriver
				.handleWaits()
						.waitForElementVisibility(
								By.xpath("//div[@role='tabpanel' and contains(@style,'block')]//select[@id='pyPageContext']"));
		
		// The XPath keeps only the tab panel whose style shows it, so a page-context select in a
		// hidden tab is ignored.
		DropDown dropdown = pegaDriver.findSelectBox(By
				.xpath("//div[@role='tabpanel' and contains(@style,'block')]//select[@id='pyPageContext']"));
		dropdown.selectByVisibleText(pageContext.getValue());
		pegaDriver.waitForDocStateReady();//wait for new display
	}

	@Override
	public void setPage(String page) {
		// Like setPageContext, the input is searched only inside the currently displayed tab
		// panel, and the TAB commits the page name.
		PegaWebElement pageElmt = pegaDriver
				.findElement(By
						.xpath("//div[@role='tabpanel' and contains(@style,'block')]//input[@id='pyUsingPage']"));
		pageElmt.sendKeys(page + Keys.TAB);
		pegaDriver.waitForDocStateReady();
		
	}

	@Override
	public void setDataPageParameters(String... params) {
		pegaDriver
				.handleWaits()
						.waitForElementVisibility(
								By.xpath("//input[@format='pzRuleCallParam']"));
		// The parameter inputs are filled in document order: params[0] goes to the first input,
		// params[1] to the second and so on. Passing more values than inputs throws
		// IndexOutOfBoundsException; extra inputs are left untouched.
		List<WebElement> parameters = pegaDriver
				.findElements(By.xpath("//input[@format='pzRuleCallParam']"));
		// Prints the counts of found inputs and given values to standard output, tab separated.
		System.out.println(parameters.size() + "\t" + params.length);
		for (int iterator = 0; iterator < params.length; iterator++) {
			parameters.get(iterator).sendKeys(params[iterator] + Keys.TAB);

		}		
	}

	@Override
	public void openRefreshConditionBuilder() {
		// The link's title ends in a trailing space, which the exact XPath match has to include.
		pegaDriver
				.handleWaits()
						.waitForElementVisibility(
								By.xpath("//a[@title='Open condition builder ']"));
		pegaDriver.findElement(By.xpath("//a[@title='Open condition builder ']"))
		.click();
		
	}

	@Override
	public void addRefreshCondition(String conjunction, String operand,
			String condition, boolean performSave) {
		
		// A non-null conjunction means a second clause is being added, so it fills the second
		// operand row; null fills the first row and is what the three-argument overload passes.
		if(conjunction!=null)
		{
			DropDown selectConjunction = pegaDriver.findSelectBox(By.id("pyBooleanOperator"));
			// Both the conjunction and the operator are chosen by option value, not by visible
			// text.
			selectConjunction.selectByValue(conjunction);
			
			pegaDriver.waitForDocStateReady(3);
			
			pegaDriver.findElement(By.id("pySecondLeftOperand")).sendKeys(operand+Keys.TAB);
			DropDown operator = pegaDriver.findSelectBox(By.xpath("//select[@pn='.pySecondOperator']"));
			operator.selectByValue(condition);
		}
		else
		{
			// waiting for page to load
			pegaDriver.waitForDocStateReady(5);
			
			pegaDriver.findElement(By.id("pyFirstLeftOperand")).sendKeys(operand+Keys.TAB);
			DropDown operator = pegaDriver.findSelectBox(By.xpath("//select[@pn='.pyOperator']"));
			operator.selectByValue(condition);
		}
		
		// The save link is clicked only on request, so several clauses can be added before one
		// save.
		if(performSave)
			pegaDriver.findElement(By.xpath(LayoutProperties.SAVE_CHANGES_XPATH)).click();
		
		pegaDriver.waitForDocStateReady(3);

		
	}

	@Override
	public RuleInstance openExistingRuleFromProperties(By magnifierToOpenRule, RuleInstance.Rule rule) {
		// No wait follows the click here, unlike openANewRuleFromProperties, so the frame id is
		// read straight away.
		elmt.findElement(magnifierToOpenRule).click();

		// locate the newly opened frame
		String activeFrameId  = pegaDriver.getActiveFrameId(false);
		Wizard wizard = pegaDriver.findWizard(activeFrameId);
		// The wizard for the opened frame is passed along so the returned rule object can act on
		// the existing rule form.
		RuleInstance ruleInstance = createRightRuleObj(rule, wizard, activeFrameId);
		ruleInstance._setEnvironment(testEnv, activeFrameId);
		return ruleInstance;
	}

	/**
	 * Non-static inner class, so ok() can use the outer panel's driver to restore focus after the
	 * catalog closes.
	 */
	public class ImageCatalogImpl extends ModalDialogImpl implements ImageCatalog
	{

		private Frame frame;
		private Section	section;

		public ImageCatalogImpl(PegaWebElement elmt) 
		{
			super(elmt);
			// The element must be a Section; any other PegaWebElement makes this cast throw
			// ClassCastException.
			section = (Section) elmt;
			// The modal dialog frame is resolved once here and reused by every later search and
			// selection.
			frame = section.findFrame("pzDisplayModalDialog");
		}

		@Override
		public void search(String imageName) 
		{
			// Clearing first keeps an earlier search term from being combined with the new one.
			PegaWebElement searchField = frame.findElement(By.id("searchText"));
			searchField.clear();
			searchField.sendKeys(imageName);
			
			frame.findElement(By.id("findButton")).click();
		}

		@Override
		public void selectImage(String imageName) 
		{
			// Matches the first image whose id contains IMG and whose source contains the name, so
			// a partial name can match several images and the first wins.
			frame.findElement(By.xpath("//img[contains(@id,'IMG') and contains(@src,'" + imageName + "')]")).click();
		}
		
		@Override
		public void selectImage(String imageName, String size) 
		{
			// Both title and text use contains(), so the size argument must appear within the
			// tile's text, for example a size label shown beside the name.
			frame.findElement(By.xpath("//div[contains(@title,'" + imageName + "') and contains(text(),'" + size + "')]")).click();
		}
		
		@Override
		public void ok() 
		{
			// Closing the dialog leaves the driver outside the designer iframe, so focus is
			// returned to the active frame for the next panel action.
			super.ok();
			
			// To bring the focus back to the iFrame
			pegaDriver.switchToActiveFrame();
		}
	}

	@Override
	public void setParagraph(String paragraph) {
			
		// Searched through the driver, so the first pyValue input anywhere in the current frame
		// receives the text.
		PegaWebElement pageElmt = pegaDriver
				.findElement(By
						.id("pyValue"));
		pageElmt.sendKeys(paragraph + Keys.TAB);
		testEnv.getPegaDriver().waitForDocStateReady();
	
	}

	@Override
	public void setLabelFormat(String format) {

		// Cleared before typing so the format replaces rather than extends the old one; the longer
		// wait allows for the panel re-rendering after the TAB.
		elmt.findElement(By.xpath("//input[contains(@name,'ppyLabelFormat')]")).clear();
		
		elmt.findElement(By.xpath("//input[contains(@name,'ppyLabelFormat')]")).sendKeys(format + Keys.TAB);
		testEnv.getPegaDriver().waitForDocStateReady(5);
		
	}
    
    

	@Override
	public void setButtonCaption(String caption) {
		// The caption input is found by its pyfieldname attribute and filled through the script
		// executor.
		PegaWebElement captionElmt = elmt.findElement(By.xpath("//input[@pyfieldname='pyButtonLabel']"));
		
		testEnv.getScriptExecutor().sendKeys(captionElmt, caption);

	}

	/**
	 * Delegates with a null conjunction, which makes the four-argument method fill the first
	 * operand row.
	 */
	@Override
	public void addRefreshCondition(String operand, String condition,
			boolean performSave) {
		
		// Refer to the other API
		addRefreshCondition(null, operand, condition, performSave);
		
	}
	
	@Override
	public void setDefaultValue(String defaultValue){

		// Cleared first so the default value replaces the current one; no TAB or wait follows.
		PegaWebElement defaultElmt = elmt.findElement(By.id("pyDefaultValue"));
		defaultElmt.clear();
		defaultElmt.sendKeys(defaultValue);

	}

	@Override
	public void setControlFormat(ControlFormat format) {
		// Passing null skips the custom format name field in the two-argument overload.
		setControlFormat(format, null);
	}

	@Override
	public void setControlFormat(ControlFormat format, String formatName) {

		DropDown controlFormatDropDown = elmt.findSelectBox(By.id("pyStyleName"));
				
		// The dropdown is driven by the enum's display text, which must match an option exactly.
		controlFormatDropDown.selectByVisibleText(format.getText());

		// Any non-null name fills the custom format box regardless of which format was chosen, so
		// callers pass a name only when that box is shown.
		if (formatName != null) {
			// Waiting for visibility covers the short delay before the box appears; the click
			// gives it focus before the script executor fills it.
			PegaWebElement otherFormatTextBox = elmt.findElement(By.id("pyStyleNameOther"));
			pegaDriver.handleWaits().waitForElementVisibility(otherFormatTextBox);

			otherFormatTextBox.click();
			
			testEnv.getScriptExecutor().sendKeys(otherFormatTextBox, formatName);
		}
	}
	
	@Override
	public void changeDynamicLayoutFormatToOther(String layoutFormat) {
		
		// "Other" reveals the free-text layout format box filled below.
		changeDynamicLayoutForamt("Other");
		
		PegaWebElement otherLayoutFormatTextBox = elmt.findElement(By.xpath("//input[contains(@name,'ppyLayoutOtherFormat')]"));
		
		pegaDriver.handleWaits().waitForElementVisibility(otherLayoutFormatTextBox);
		
		otherLayoutFormatTextBox.click();
		testEnv.getScriptExecutor().sendKeys(otherLayoutFormatTextBox, layoutFormat);
		
	}

	@Override
	public void changeIconSource(String iconSrcVal) {
		// Selected by visible text, so the argument must equal an option label exactly.
		DropDown iconsrc_dd = elmt.findSelectBox(By.id("pyIconSource"));
		iconsrc_dd.selectByVisibleText(iconSrcVal);
	}

	@Override
	public void setContainerFormat(LayoutProperties.ContainerFormat format) {		
		// Null formatName is used only when the format's text is "Other", so the one-argument form
		// suits the named formats.
		setContainerFormat(format, null);		
	}

	@Override
	public void setContainerFormat(LayoutProperties.ContainerFormat format,
			String formatName) {

		DropDown containerFormatDropDown = elmt.findSelectBox(By.id("pyContainerFormat"));			
		
		containerFormatDropDown.selectByVisibleText(format.getText());
		
		pegaDriver.waitForDocStateReady();// wait for element. need to tune it to load only that element
		
		// Only the "Other" format, compared without regard to case, reveals the free-text box; the
		// TAB after typing commits the name before the final wait.
		if(format.getText().equalsIgnoreCase("Other")) {
			
			PegaWebElement otherContainerFormatTextBox = elmt.findElement(By.xpath("//input[contains(@name,'ContainerOtherFormat')]"));
			
			pegaDriver.handleWaits().waitForElementVisibility(otherContainerFormatTextBox);
			
			otherContainerFormatTextBox.clear();
			otherContainerFormatTextBox.sendKeys(formatName);
			otherContainerFormatTextBox.sendKeys(Keys.TAB);
			
			pegaDriver.waitForDocStateReady(); // wait for element. need to tune it to load only that element
		}
	}

	@Override
	public ImageCatalog openImageCatalog() {
		// Clicking the image viewer button opens the catalog dialog; the returned object needs the
		// wrapped element to be a Section.
		elmt.findElement(By.xpath("//button[@title='Show Image Viewer']//span")).click();
		return new ImageCatalogImpl(elmt);
	}

	@Override
	public void setUsePropertyDefault(boolean checkOrUncheck) {
		// The short wait lets the panel settle before the checkbox state is read.
		pegaDriver.waitForDocStateReady(2);
		
		PegaWebElement useDefault = elmt.findElement(By.id("pyUseLabelDesc"));
		if( checkOrUncheck != useDefault.isSelected())
			useDefault.click();

	}

	@Override
	public void setLabel(String label) {

		// Cleared, refilled and committed with TAB, then the wait lets the label change apply.
		elmt.findElement(By.xpath("//input[@id='pyLabelFieldValue']")).clear();
		
		elmt.findElement(By.xpath("//input[@id='pyLabelFieldValue']")).sendKeys(label + Keys.TAB);
		
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setLabelValue(String labelValue){

		// Filled through the script executor and followed by a fixed pause instead of a
		// document-state wait.
		testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.id("pyValue")), labelValue);		
		
	pegaDriver.handleWaits().sleep(2);
	}
	
	@Override
	public void setTooltip(String tooltip) {
		// The XPath restricts the search to tooltip inputs inside SL_Input cells.
		PegaWebElement toolTipTextBox = elmt.findElement(By.xpath("//td[contains(@id,'SL_Input')]//input[contains(@id,'pyTooltip')]"));
		testEnv.getScriptExecutor().sendKeys(toolTipTextBox, tooltip);		
	}
	

	@Override
	public void setControlFormatFormatedText(String format) {

		// Found through the driver by data-test-id only, so the first such input in the current
		// frame receives the format.
		pegaDriver
		.findElement(By.xpath("//input[@data-test-id='2014122401404808295934']"))
		.sendKeys(format + Keys.TAB);
		
	}

	@Override
	public void setWidth(String col_width) {

		// The width value is set via the script executor; the pause gives the panel time to react.
		testEnv.getScriptExecutor().sendKeys(elmt.findElement(By.id("pyWidth")), col_width);
		pegaDriver.handleWaits().sleep(2);		
	}

	@Override
	public void setDisableCondition(DisableCondition conditionType, String condition) {

		// The option is picked first and a pause allows the condition field to appear; a null
		// condition skips that field altogether.
		elmt.findSelectBox(By.id("pyDisabledNew")).selectByVisibleText(conditionType.getValue());
		pegaDriver.handleWaits().sleep(2);
		if(condition !=null) {
			elmt.findElement(By.id("pyDisabledWhen")).sendKeys(condition + Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}
			
	}
	
	/**
	 * Private inner class sharing the outer panel's element, driver and test environment, so its
	 * lookups search the same modal.
	 */
	private class ActionsTabImpl implements ActionsTab {

		@Override
		public void addAction(String actionName,
				boolean isActionAvailableAllActions) {
		 
			// Enters the active frame and clicks the Actions tab itself, so it also works when
			// called without getActionsTab.
			pegaDriver.switchToActiveFrame();
			
			PegaWebElement actionsTab = 	elmt.findElement(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
			actionsTab.click();
			
			PegaWebElement addAnAction = elmt.findElement(By.linkText("Add an action"));			
			addAnAction.click();
			
			// Some actions appear only under the full list, so the flag opens "All actions" before
			// looking for the action link.
			if (isActionAvailableAllActions) {
				PegaWebElement allActions = elmt.findElement(By
						.linkText("All actions"));
				allActions.click();
			}
						
			PegaWebElement actionLink = elmt.findElement(By.linkText(actionName));
			// Hovering first, then pausing, lets the menu finish opening before the click, so the
			// link is not clicked mid-animation.
			testEnv.getDriverActions().moveToElement((actionLink.getWebElement()));
			
			// waiting explicitly as animation is involved 
			pegaDriver.handleWaits().sleep(4);		
			actionLink.click();	
			
		}

		@Override
		public void addAnEvent(String eventName) {
			
			pegaDriver.switchToActiveFrame();
			PegaWebElement addAnEvent = elmt.findElement(By.linkText("Add an event"));			
			addAnEvent.click();
			
			// The event link must sit inside the control properties event menu and its text must
			// equal eventName exactly.
			PegaWebElement event = elmt.findElement(By.xpath("//div[@node_name='pzEventMenu_ControlProps']//a[text()='"+eventName+"']"));		
			testEnv.getDriverActions().moveToElement((event.getWebElement()));
			
			// waiting explicitly as animation is involved 
			pegaDriver.handleWaits().sleep(4);		
			event.click();
			
		}

		@Override
		public void createAnActionSet() {
			
			pegaDriver.switchToActiveFrame();
			
			// The link is clicked only if it is present, so calling this when an action set
			// already exists does nothing.
			if(pegaDriver.verifyElement(By.xpath("//div[contains(text(),'Create an action set')]")))
			{
				elmt.findElement(By.xpath("//div[contains(text(),'Create an action set')]")).click();
			}
		}
		
		@Override
		public void addContentForMenuTypeAction(String navigationContent) {
			// Cleared before typing so only the new navigation rule name remains in the input.
			PegaWebElement content = elmt.findElement(By.xpath("//td[@id='SL_Input']/input[@isns_class='Rule-Navigation']"));
			content.clear();
			content.sendKeys(navigationContent);
			pegaDriver.waitForDocStateReady();
		}
		
		@Override
		public void addFormatForMenuTypeAction(String menuformat){
			
			// last() picks the most recently added format input, which matches a menu action just
			// created; it is clicked and then filled through the script executor.
			elmt.findElement(By
					.xpath("(//input[contains(@name,'pyFormat')])[last()]"))
					.click();
			testEnv.getScriptExecutor()
					.sendKeys(
							elmt.findElement(By
									.xpath("(//input[contains(@name,'pyFormat')])[last()]")),menuformat);
			pegaDriver.waitForDocStateReady();
			
		}

		@Override
		public void addSetFocusAction(String target) {
			
			PegaWebElement actionsTab = 	elmt.findElement(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
			actionsTab.click();
			
			PegaWebElement addAnAction = elmt.findElement(By.linkText("Add an action"));			
			addAnAction.click();
			
			PegaWebElement allActions = elmt.findElement(By.linkText("All actions"));
			
			// The hover is built with Selenium's Actions class directly rather than the test
			// environment's shared instance; both lead to a short pause before the click.
			Actions actionBuilder = new Actions(pegaDriver.getDriver());
			actionBuilder.moveToElement((allActions.getWebElement())).build().perform();
			
			// waiting explicitly as animation is involved
			pegaDriver.handleWaits().sleep(2);		
			allActions.click();
			
			PegaWebElement setFocusActionLink = elmt.findElement(By.linkText("Set focus"));
			setFocusActionLink.click();
			
			// Targets the property input inside the set-focus action's block, so other property
			// inputs on the tab are not filled.
			PegaWebElement pyProperty = elmt.findElement(By.xpath("//div[contains(@data-ui-meta,'SETITEMFOCUS')]//input[contains(@name,'ppyProperty')]"));
			pyProperty.sendKeys(target);
		
		}

		@Override
		public void addSetValueAction(String[][] propertyValuePairs) {
			
			PegaWebElement actionsTab = 	elmt.findElement(By.xpath("//span[@id='TABANCHOR']//span[text()='Actions']"));
			actionsTab.click();
			
			PegaWebElement addAnAction = elmt.findElement(By.linkText("Add an action"));			
			addAnAction.click();
			
			PegaWebElement allActions = elmt.findElement(By.linkText("All actions"));
			
			Actions actionBuilder = new Actions(pegaDriver.getDriver());
			actionBuilder.moveToElement((allActions.getWebElement())).build().perform();
			
			// waiting explicitly as animation is involved
			pegaDriver.handleWaits().sleep(2);		
			allActions.click();
			
			PegaWebElement setValueActionLink = elmt.findElement(By.linkText("Set value"));
			setValueActionLink.click();
			
			// The row-1 name and value inputs receive propertyValuePairs[0][0] and [0][1], so the
			// array needs at least one row holding two strings.
			PegaWebElement pyProperty = elmt.findElement(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyName')]"));
			pyProperty.sendKeys(propertyValuePairs[0][0]);
			
			PegaWebElement pyValue = elmt.findElement(By.xpath("//div[contains(@data-ui-meta,'SETVALUE')]//input[contains(@name,'ppyNameValuePairs$l1$ppyValue')]"));
			pyValue.sendKeys(propertyValuePairs[0][1]);
		}

		@Override
		public void setLocalAction(String flowAction) {
			// Typed without TAB or wait, so the value is left for a later step to commit.
			elmt.findElement(By.id("pyLocalAction")).sendKeys(flowAction);
		}

		@Override
		public void selectTargetModeForLocalAction(String visibleText) {
			
			// The select is clicked before choosing so any focus handling runs first.
			elmt.findElement(By.id("pyLATarget")).click();
			
			elmt.findSelectBox(By.id("pyLATarget")).selectByVisibleText(visibleText);
			
		}

		@Override
		public void selectRefreshTarget(String visibleText) {
			
			// The argument is trimmed and matched against option values, not labels, despite its
			// parameter name.
			elmt.findSelectBox(By.id("pyTarget")).selectByValue(visibleText.trim());
			
			// wait for Dom rendering and processing on back end
			pegaDriver.handleWaits().sleep(5);			
		}

		@Override
		public void setRefreshOtherSectionAs(String sectionName) {
		
				
			// A fixed pause replaces a document-state wait, giving the section lookup time to
			// finish.
			elmt.findElement(By.id("pySection")).sendKeys(sectionName);
			
			// wait for Dom rendering and processing on back end
			pegaDriver.handleWaits().sleep(5);			
		}

		@Override
		public void setFunctionNameForRunScriptAction(String functionName) {

			elmt.findElement(By.id("pyFunctionName")).sendKeys(functionName);
			
			// wait for Dom rendering and processing on back end
			pegaDriver.handleWaits().sleep(5);			
			
		}

		@Override
		public void addParameter(String paramName, String paramValue) {
			

			// directly using mouse click as it needs to pending for a while!
			elmt.findElement(By.xpath("//a[contains(@title,'Add a row')]")).doClickWithMouse();
			
			// wait for Dom rendering and processing on back end
			pegaDriver.handleWaits().sleep(5);			
			
			// position()=last() selects the inputs of the row just added; this relies on the new
			// row being the last pyName and pyValue inputs on the page.
			elmt.findElement(By.xpath("(//input[contains(@name,'pyName')])[position()=last()]")).sendKeys(paramName);
			elmt.findElement(By.xpath("(//input[contains(@name,'pyValue')])[position()=last()]")).sendKeys(paramValue);

			
		}

		@Override
		public void setDestinationLocation(String location) {

			// The TAB commits the location and the pause lets processing finish before the next
			// step.
			elmt.findElement(By.id("pyEndLocation")).sendKeys(location+Keys.TAB);
			// wait for Dom rendering and processing on back end
			pegaDriver.handleWaits().sleep(3);		
			
		}

		@Override
		public void setContent(String strContent) {

			// Clicked first for focus, then filled and committed with TAB before waiting for the
			// document.
			PegaWebElement elemContent = elmt.findElement(By.id("pyDataSource"));
			elemContent.click();
			elemContent.sendKeys(strContent+Keys.TAB);
			pegaDriver.waitForDocStateReady();
			
		}

		@Override
		public void setFormat(String strFormat) {

			// Only a format input marked as required is matched, which separates it from other
			// pyFormat inputs.
			PegaWebElement elemFormat = elmt.findElement(By.xpath("//input[contains(@name,'ppyFormat') and @validationtype='required']"));
			testEnv.getScriptExecutor().sendKeys(elemFormat,strFormat);
			pegaDriver.waitForDocStateReady();
		
			
		}

	
		//Expand Action. 
		@Override
		public void expandAction(String actionName){
			
			// Finds the behaviour row whose span text equals actionName and clicks its expand
			// icon; with several rows of that name the first is expanded.
			PegaWebElement expandEle = elmt.findElement(By.xpath("//table[@pl_prop_class='Embed-Control-Mode-Behaviors']//tr[contains(@oaargs,'Embed-Control-Mode-Behaviors')][.//td//span[text()='"+actionName+"']]//td//span[@class='expandRowDetails']"));
			expandEle.click();
		}
		
		@Override
		public <T extends com.lanritec.page.ui.actions.Actions> T addAction(String actionName,
				boolean isActionAvailableAllActions, Class<T> type) {

			// Constraint of the design is that we must perform the {@see #addAction(String, boolean)} before accessing a particular action through this{@link #getAction()}.  
			addAction(actionName, isActionAvailableAllActions);
			
			return getAction(type);
		}

		@Override
		public void selectEvent(String eventType) {
			
			elmt.findSelectBox(By.id("pyClientEvent")).selectByVisibleText(eventType);
			
		}
		
		@Override
		public void selectAction(String actionType) {
			
			elmt.findSelectBox(By.id("pyClientAction")).selectByVisibleText(actionType);
			
		}
		
		
		@Override
		public void activateInputFormatting(boolean isActivate){
			
			PegaWebElement element = elmt.findElement(By.id("pyInputFormat"));
			// Equivalent to clicking only when the checkbox state differs from isActivate, so the
			// box ends checked for true and unchecked for false.
			if((!element.isSelected()&&isActivate)||(element.isSelected()&&!isActivate))
			element.click();
		}
		
		@Override
		public void setActivityName(String name){			
			
			PegaWebElement element = elmt.findElement(By.id("pyActivity"));
			// Cleared before typing and committed with TAB, then the wait lets the activity name
			// be resolved.
			element.clear();
			element.sendKeys(name+Keys.TAB);
			pegaDriver.waitForDocStateReady();
		}
		
		@Override
		public <T extends com.lanritec.page.ui.actions.Actions> T getAction(Class<T> type) {
						
			// Compares the exact interface class, so each listed action type gets its own
			// implementation over the same element.
			if(type.equals(ShowSmartInfo.class))
				return type.cast(new ShowSmartInfoImpl(elmt));
			else if(type.equals(RefreshSection.class))
				return type.cast(new RefreshSectionImpl(elmt));
			else if(type.equals(RunActivity.class))
				return type.cast(new RunActivityImpl(elmt));
			else if(type.equals(FlowInModalDialog.class))
				return type.cast(new FlowInModalDialogImpl(elmt));
			else if(type.equals(HarnessAction.class))
				return type.cast(new HarnessActionImpl(elmt));
			else if(type.equals(PostValue.class))
				return type.cast(new PostValueImpl(elmt));
			else if(type.equals(SetValue.class))
				return type.cast(new SetValueImpl(elmt));
			else if(type.equals(RunDataTransform.class))
				return type.cast(new RunDataTransformImpl(elmt));
			else if(type.equals(OpenAssignment.class))
				return type.cast(new OpenAssignmentImpl(elmt));
			else if(type.equals(CreateWork.class))
				return type.cast(new CreateWorkImpl(elmt));
			
			
			// Unlisted types fall back to the generic ActionsImpl; type.cast then throws
			// ClassCastException if T is a subtype that ActionsImpl does not implement.
			return type.cast(new ActionsImpl(elmt));
		}

		/* This method can take all Array. How ever for the sake of client API, we are taking Var Arg. This will help in giving a sensible handling by making calls as deleteActions("action1", "action2") or deleteActions(someArrayOfStrings); */
		@Override
		public void deleteActions(String... actions) {

			// An empty argument list deletes nothing; each name is matched by exact span text
			// within a pyActions row, and the first match is deleted.
			for (String action : actions) {
			
				pegaDriver.handleWaits().sleep(1);
				elmt.findElement(
						By.xpath("//tr[.//td//span[text()='"+action+"'] and contains(@id,'pyActions')]//td//a[@class='iconDelete']"))
						.click();
				pegaDriver.waitForDocStateReady(2);				
			}			
		}
		
		@Override
		public void setUsingPage(String page) {
					
				// The TAB commits the page name and the fixed pause lets it be processed.
				elmt.findElement(By.id("pyUsingPage")).sendKeys(page+Keys.TAB);
				// wait for Dom rendering and processing on back end
				pegaDriver.handleWaits().sleep(2);		
			
			
		}
		
	}

	@Override
	public void setReserveSpaceForLabel(boolean toCheck) {

		// Clicks only when the current state differs, so the checkbox ends matching toCheck.
		PegaWebElement resSpaceElmt = elmt.findElement(By.id("pyLabelReserveSpace"));
		boolean isChecked = resSpaceElmt.isSelected();
		if(isChecked!=toCheck){
			resSpaceElmt.click();
		}
	}

	@Override
	public void setReserveSpaceWhenHidden(boolean toCheck) {

		// Same toggle-on-difference rule as setReserveSpaceForLabel, applied to the
		// reserve-space-when-hidden checkbox.
		PegaWebElement resSpaceElmt = elmt.findElement(By.id("pyReserveSpace"));
		boolean isChecked = resSpaceElmt.isSelected();
		if(isChecked!=toCheck){
			resSpaceElmt.click();
		}
	}	

	@Override
	public void setTourID(String tourID){

		// Cleared so the new id replaces the old one; nothing commits it with TAB.
		PegaWebElement tourIDElmt = elmt.findElement(By.id("pyTourID"));
		tourIDElmt.clear();

		tourIDElmt.sendKeys(tourID);
	}

	@Override
	public void selectAddressMapsMarkersSourceType(String markersSrsType) {

		// Picks the select whose row has a label containing "Type"; the option must match the
		// visible text exactly.
		elmt.findSelectBox(By.xpath("//tr[.//label[contains(text(),'Type')]]//select[contains(@name,'ListSource')]")).selectByVisibleText(markersSrsType);
		pegaDriver.waitForDocStateReady();	 
	}

	@Override
	public void chooseAddressMapsMarkersSourceValue(String markersSrsValue) {

		elmt.findElement(By.id("pyPropertySourceTypevalue")).click();
		pegaDriver.waitForDocStateReady();
	}

	
	
	@Override
	public void setAddressPropertyForValSrcInAddressMap(String propertyTxt) {

		// Both a fixed pause and a document-state wait follow, allowing the address property to be
		// processed after TAB.
		elmt.findElement(By.id("pyValue")).sendKeys(
				propertyTxt + Keys.TAB);
		pegaDriver.handleWaits().sleep(3);
		pegaDriver.waitForDocStateReady();		
	}

	@Override
	public void allowMarkerRepositioningInAddressMap() {

		// check() is the wrapper's own method for ticking the marker repositioning box.
		elmt.findElement(By.id("pyIsMapEditable")).check();
		pegaDriver.waitForDocStateReady();
		
	}

	@Override
	public void setMarkersInfoSectionInAddressMap(String markersInfoSection) {

		// The section name is typed without TAB, then the wait allows the panel to react.
		elmt.findElement(By.id("pySectionName")).sendKeys(markersInfoSection);
		pegaDriver.waitForDocStateReady();
	}

	@Override
	public void setCheckboxCaption(String caption) {

		// Cleared before typing so the new caption replaces the old one.
		PegaWebElement chkboxCaptionTextField = elmt.findElement(By.xpath("//input[@pyfieldname='pyCaption']"));
		chkboxCaptionTextField.clear();
		chkboxCaptionTextField.sendKeys(caption);
		pegaDriver.waitForDocStateReady();
		
	}
	
	@Override
	public void setTitle(TitleType type, String title) {
		
		// The title type is chosen first since it may change how the title field is used; the
		// field is then cleared and filled.
		elmt.findSelectBox(By.id("pyTitleType")).selectByVisibleText(type.getValue());
		elmt.findElement(By.id("pyTitle")).clear();
		elmt.findElement(By.id("pyTitle")).sendKeys(title);
	}

	@Override
	public void setParameterValue(String parameterName, String value) {

		// Matches the row whose cell text contains parameterName and whose value input is still
		// empty, so a filled parameter is skipped and a partial name can match another row first.
		PegaWebElement valueElmt = elmt.findElement(By.xpath("//tr[.//td[contains(text(),'"+parameterName+"')]]//input[@id='pyValue' and @value='']"));  
		// A real mouse click gives the input focus; the wait lets any resulting render finish
		// before typing.
		valueElmt.doClickWithMouse();
		pegaDriver.waitForDocStateReady();
		valueElmt.sendKeys(value+Keys.TAB);
	}

	@Override
	public void setShowImportAndExport(boolean value) {

		// Same toggle-on-difference rule: clicked only when the current state differs from value.
		PegaWebElement pElmt = elmt.findElement(By.id("pyShowImportExport"));
		if( value != pElmt.isSelected())
			pElmt.click();
		
	}

	@Override
	public void setShowSearch(boolean value) {
		
		PegaWebElement pElmt = elmt.findElement(By.id("pyShowSearch"));
		if( value != pElmt.isSelected())
			pElmt.click();
	}

	@Override
	public void setDataSourceClassName(String value) {

		// The class name is committed with TAB.
		elmt.findElement(By.xpath("//input[@pn='.pyDataSourceClassName']"))
		.sendKeys(value + Keys.TAB);
	}

	@Override
	public void setReportDefinition(String reportDef) {
		
		// The report definition name is committed with TAB, with no wait afterwards.
		elmt.findElement(By.id("pyReportName")).sendKeys(reportDef+Keys.TAB);
		
	}

	@Override
	public void setLayoutFormat(String format) {

		// Unlike changeDynamicLayoutForamt, which uses the visible label, this matches the option
		// value.
		elmt.findSelectBox(By.id("pyLayoutFormatDynamic")).selectByValue(format);
	}
	
	/**
	 * Builds the control-specific wrapper requested by the caller, always over
	 * currentElementWizard so the new object drives the same panel element.
	 */
	private <T extends Properties> T returnPropertiesType(
			Class<T> type) {
		
		T propertiesType = null;
		
		if (type.equals(TextInputProperties.class)) {

			propertiesType = type.cast(new TextInputPropertiesImpl(
					currentElementWizard));

		} else if(type.equals(LabelProperties.class)) {

			propertiesType = type.cast(new LabelPropertiesImpl(
					currentElementWizard));

		} else if(type.equals(LayoutProperties.class)) {

			propertiesType = type.cast(new LayoutPropertiesImpl(
					currentElementWizard));			
		
		} else if (type.equals(RepeatingGridLayoutProperties.class)) {

			propertiesType = type.cast(new RepeatingGridLayoutPropertiesImpl(
					currentElementWizard));

		} else if (type.equals(ButtonProperties.class)) {

			propertiesType = type.cast(new ButtonPropertiesImpl(
					currentElementWizard));

		} else if (type.equals(IconImageProperties.class)) {

			propertiesType = type.cast(new IconImagePropertiesImpl(
					currentElementWizard));

		} else if (type.equals(LinkProperties.class)) {

			propertiesType = type.cast(new LinkPropertiesImpl(
					currentElementWizard));

		} else if (type.equals(TabGroupProperties.class)) {

			propertiesType = type.cast(new TabGroupPropertiesImpl(
					currentElementWizard));

		} else if (type.equals(ParagraphProperties.class)) {

			propertiesType = type.cast(new ParagraphPropertiesImpl(
					currentElementWizard));

		} else if (type.equals(SectionIncludeProperties.class)) {

			propertiesType = type.cast(new SectionIncludePropertiesImpl(
					currentElementWizard));

		} else if (type.equals(AutoCompleteProperties.class)) {

			propertiesType = type.cast(new AutoCompletePropertiesImpl(
					currentElementWizard));

		} else if(type.equals(DropdownProperties.class)) {

			propertiesType = type.cast(new DropdownPropertiesImpl(
					currentElementWizard));

		} else if(type.equals(CurrencyProperties.class)) {

				propertiesType = type.cast(new CurrencyPropertiesImpl(
						currentElementWizard));
		} else if (type.equals(PZGuidedTourAutoStartProperties.class)) {

			propertiesType = type.cast(new PZGuidedTourAutoStartPropertiesImpl(
					currentElementWizard));

		} else if(type.equals(NumberProperties.class)) {

			propertiesType = type.cast(new NumberPropertiesImpl(
					currentElementWizard));
		}
		
		
		else {
			
			// Unlisted types fall back to a plain PropertiesImpl; type.cast then throws
			// ClassCastException when T is a subinterface that PropertiesImpl does not implement.
			propertiesType = type.cast(new PropertiesImpl(
					currentElementWizard));
			
		}
		
		return propertiesType;
	}

}
