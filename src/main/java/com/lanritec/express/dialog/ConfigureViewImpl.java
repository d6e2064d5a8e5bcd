/*
 * Drives a modal configuration dialog through Selenium. Existing fields or views are added by
 * hovering over their row and clicking its add icon. New fields are created by typing a label into
 * a blank label input, then picking a type and mode in dropdowns found by the row whose text input
 * holds that label, so a label must be entered before its type or mode is set. Field groups can
 * also get a data class, a data page and sub fields. The class also fills picklist choices,
 * reorders fields by drag and drop and switches tabs, all through the shared elmt, driver and
 * testEnv.
 */
package com.lanritec.express.dialog;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.interactions.internal.Coordinates;
import org.openqa.selenium.internal.Locatable;

public class ConfigureViewImpl extends com.lanritec.framework.ModalDialogImpl implements
		ConfigureView {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: ConfigureViewImpl.java 184764 2016-03-31 08:21:47Z DevUserOne $";

	public ConfigureViewImpl(PegaWebElement elmt) {
		super(elmt);
	}

	/**
	 * Waits until a span whose text is exactly 'Fields' exists, then clicks it; expandViews and
	 * expandDataTypes use the same wait-then-click steps for the 'Views' and 'Data types' headers.
	 */
	@Override
	public void expandFields() {
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//span[text()='Fields']"));
		elmt.findElement(By.xpath("//span[text()='Fields']")).click();
	}

	@Override
	public void addExistingFields(String... fields) {
		for (String field : fields) {
			PegaWebElement fieldElement = elmt.findElement(By
					.xpath(new StringBuilder("//tr[.//div//span[text()='")
							.append(field).append("'] and @pl_index]")
							.toString()));

			fieldElement.mouseOver();

			elmt.findElement(
					By.xpath(new StringBuilder(
							"//tr[.//div//span[text()='").append(field)
							.append("'] and @pl_index]//i[@title='Add to view ']")
							.toString())).click();
		}
	}

	/**
	 * Unlike the add methods, the row is matched by a text input whose value equals fieldName, so
	 * it targets a field already in the editable list, and the lookup goes through the driver
	 * rather than elmt; the option picked is the visible text mode.getMode().
	 */
	@Override
	public void changeFieldMode(String fieldName, FieldMode mode) {
		pegaDriver
				.findSelectBox(
						By.xpath(new StringBuilder(
								"//tr[.//input[@value='").append(fieldName)
								.append("'] and @pl_index]//select[@id='pyFieldMode']")
								.toString())).selectByVisibleText(
						mode.getMode());
	}

	@Override
	public void expandViews() {
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//span[text()='Views']"));
		elmt.findElement(By.xpath("//span[text()='Views']")).click();
	}

	@Override
	public void expandDataTypes() {
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath("//span[text()='Data types']"));
		elmt.findElement(By.xpath("//span[text()='Data types']")).click();
	}

	/**
	 * Runs the same hover-then-click steps as one pass of addExistingFields, keyed by the view's
	 * name.
	 */
	@Override
	public void addView(String formName) {
		PegaWebElement fieldElement = elmt.findElement(By
				.xpath(new StringBuilder("//tr[.//div//span[text()='")
						.append(formName).append("'] and @pl_index]")
						.toString()));

		fieldElement.mouseOver();

		elmt.findElement(
				By.xpath(new StringBuilder("//tr[.//div//span[text()='")
						.append(formName)
						.append("'] and @pl_index]//i[@title='Add to view ']")
						.toString())).click();
	}

	/**
	 * Type and mode are each optional: a null skips that dropdown, so addField(name, null, null)
	 * only enters the label. The mode is applied as the visible text of fieldMode.getMode() on a
	 * top-level row.
	 */
	@Override
	public void addField(String fieldName, String fieldType, FieldMode fieldMode) {

		addField(fieldName);

		if (fieldType != null) {
			setFieldType(fieldName, fieldType);
		}
		if (fieldMode != null) {
			setFieldMode(fieldName, fieldMode);
		}
	}

	/**
	 * Enters the label and waits for the page; the type and mode dropdowns are not touched.
	 */
	@Override
	public void addField(String fieldName) {

		setFieldName(fieldName);

		pegaDriver.waitForDocStateReady(2);

	}

	/**
	 * Adds fieldName under the field group whose label is pageName. Each XPath is keyed by that
	 * label. The selected option of the group's type dropdown is checked with verifyElement before
	 * its text is read. Only when it reads exactly 'Field group (list)' is the name typed into the
	 * group's own sub field input, with type and mode later set on sub field rows.
	 */
	@Override
	public void addFieldToComplexTypeField(String fieldName,
			String fieldType, String fieldMode, String pageName) {
		String ExpandPageOpenLinkXPath = new StringBuilder(
				"//tr[contains(@oaargs,'Embed-Fields')][.//input[@id='pyLabel' and @value='")
				.append(pageName).append("']]//a[contains(text(),'Open')]")
				.toString();
		
		String parentFieldModeXPath = new StringBuilder("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')]//div[contains(@data-ui-meta,'pgRef')][div//input[@value='")
						.append(pageName).append("']]//select[@id='pyPropertyType']//option[@selected]")
						.toString();
		// Parent field is a field group (list): add the field as a sub field.
		if (elmt.verifyElement(By
				.xpath(parentFieldModeXPath))
				&& elmt.findElement(
						By.xpath(parentFieldModeXPath))
						.getText().equals("Field group (list)")) {
			// The union matches a blank sub field label input inside the group's cell in two
			// forms: empty with the placeholder shown, or holding the placeholder text as its
			// value.
			String newSubFieldNameXPath = new StringBuilder(
					"//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][div//input[@value='")
					.append(pageName)
					.append("']]")
					.append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='' and @placeholder='Enter field here ...']")
					.append("|")
					.append("//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][div//input[@value='")
					.append(pageName)
					.append("']]")
					.append("//input[@id='pyLabel' and contains(@name,'$ppySubFields') and @value='Enter field here ...']")
					.toString();
			String addFieldNameXPath = new StringBuilder(
					"//td[contains(@full_base_ref,'SectionPage.pyEmbeddedFields')][.//input[@value='")
					.append(pageName)
					.append("']]")
					.append("//a[contains(text(),'Add field to')]")
					.toString();
			// A new sub field row is requested only when no blank one exists, so a blank row left
			// by an earlier click is reused.
			if (!elmt.verifyElement(By.xpath(newSubFieldNameXPath))) {
				Coordinates coo = ((Locatable) elmt
						.findElement(By.xpath(addFieldNameXPath)).getWebElement())
						.getCoordinates();
				// inViewPort is called for its Selenium side effect of scrolling the link into
				// view before the click; the returned points are discarded.
				coo.onPage();
				coo.inViewPort();
				elmt.findElement(By.xpath(addFieldNameXPath)).click();
				pegaDriver.waitForDocStateReady(3);
				pegaDriver.handleWaits().waitForNoThrobber();
			}

			elmt.findElement(By.xpath(newSubFieldNameXPath)).sendKeys(
					fieldName);
			// Unlike setFieldName, which appends TAB to the typed text, here TAB is sent as a
			// separate keyboard action after the name.
			testEnv.getKeyboard().sendKeys(Keys.TAB);
		}

		// Otherwise open the page if its link is shown and add the field there
		else {
			// For a group that is not a list, the group's Open link is clicked only when it is
			// shown, and the name then goes into a top-level blank label input through
			// setFieldName, as in addField.
			if (elmt.verifyElement(By.xpath(ExpandPageOpenLinkXPath))) {
				elmt.findElement(By.xpath(ExpandPageOpenLinkXPath)).click();
			}
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().waitForNoThrobber();
			setFieldName(fieldName);
		}
		// The list check is run again here and again for the mode, so each dropdown is looked for
		// among pySubFields rows when the group is a list and among all rows otherwise.
		if (fieldType != null) {
			if (elmt.verifyElement(By
					.xpath(parentFieldModeXPath))
					&& elmt.findElement(
							By.xpath(parentFieldModeXPath))
							.getText().equals("Field group (list)")) {
				setFieldType(fieldName, fieldType, true);
			} else {
				setFieldType(fieldName, fieldType, false);
			}
		}
		// fieldMode is the mode's visible text; 'Optional', in any case, leaves the dropdown
		// untouched.
		if (fieldMode != null) {
			if (elmt.verifyElement(By
					.xpath(parentFieldModeXPath))
					&& elmt.findElement(
							By.xpath(parentFieldModeXPath))
							.getText().equals("Field group (list)")) {
				setFieldMode(fieldName, fieldMode, true);
			} else {
				setFieldMode(fieldName, fieldMode, false);
			}

		}

	}

	

	/**
	 * Types fieldName followed by TAB into a blank top-level label input. The XPath union accepts
	 * an input that is empty with the placeholder, or whose value equals the placeholder text, and
	 * excludes sub field inputs by their $ppySubFields name. If no such input exists, the 'Add
	 * field' link is clicked first to create one, so a label already filled in is never
	 * overwritten.
	 */
	private void setFieldName(String fieldName) {
		String addFieldNameXpath = null;
		addFieldNameXpath = "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and"
				+ " @value='' and @placeholder='Enter field here ...']|"
				+ "//input[@id='pyLabel' and not(contains(@name,'$ppySubFields')) and"
				+ " @value='Enter field here ...']";
		pegaDriver.waitForDocStateReady(3);
		if(!elmt.verifyElement(By.xpath(addFieldNameXpath))) {
			elmt.findElement(
					By.xpath("//a[text()='Add field']")).click(false);
			pegaDriver.waitForDocStateReady(3);
		}
		elmt.findElement(
				By.xpath(addFieldNameXpath)).sendKeys(
				fieldName + Keys.TAB);
		
	}

	private void setFieldType(String fieldName, String fieldType) {
		setFieldType(fieldName, fieldType, false);

	}

	private void setFieldType(String fieldName, String fieldType, boolean isSubField) {
		elmt.findElement(By.id("pyLabel")).click();
		String fieldTypeXpath = new StringBuilder(
				"//table[@id='bodyTbl_right']" + "//tr[.//input[@type='text'][@value='")
				.append(fieldName).append("']]//select[@id='pyPropertyType']").toString();
		if (isSubField){
			fieldTypeXpath =  new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')]"
					+ "[.//input[@type='text'][@value='")
					.append(fieldName).append("']]//select[@id='pyPropertyType']").toString();
		}	
				
		pegaDriver.waitForDocStateReady();
		pegaDriver.handleWaits().waitForElementPresence(
				By.xpath(fieldTypeXpath));
		DropDown fieldTypeSel = elmt.findSelectBox(By.xpath(fieldTypeXpath));
		fieldTypeSel.selectByVisibleText(fieldType);

		// Only the text 'Field group', ignoring case, takes this branch; 'Field group (list)' does
		// not, so a list group gets no TAB or extra wait here.
		if (fieldType != null && fieldType.equalsIgnoreCase("Field group")) {
			// press tab key to save the field
			elmt
					.findSelectBox(By.xpath(fieldTypeXpath))
					.sendKeys(Keys.TAB);
			pegaDriver.handleWaits().waitForPageLoaded();
			pegaDriver.waitForDocStateReady(2);
		}
	}

	/**
	 * Sets the mode on a top-level row; fieldMode must be non-null because getMode is called on
	 * it.
	 */
	private void setFieldMode(String fieldName, FieldMode fieldMode) {
		setFieldMode(fieldName, fieldMode.getMode(), false);
	}

	/**
	 * Builds the same row locator as setFieldType, but for the pyFieldMode dropdown. A null
	 * fieldMode throws NullPointerException at equalsIgnoreCase, so each caller checks for null
	 * first.
	 */
	private void setFieldMode(String fieldName, String fieldMode, boolean isSubField) {
		String fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='")
				.append(fieldName).append("']]//select[@id='pyFieldMode']").toString();
		if (isSubField){
			fieldModeXpath = new StringBuilder("//table[@id='bodyTbl_right']//tr[contains(@id, 'pySubFields')]"
					+ "[.//input[@type='text'][@value='")
					.append(fieldName).append("']]//select[@id='pyFieldMode']").toString();
		}
		pegaDriver.handleWaits().sleep(1);
		if (!fieldMode.equalsIgnoreCase("Optional")) {			
			DropDown fieldModeSel = elmt.findSelectBox(By.xpath(fieldModeXpath));
			fieldModeSel.selectByVisibleText(fieldMode);
		}
	}

	/**
	 * Opens the picklist editor, fills one choice for each comma-separated entry, then submits.
	 * Entries are trimmed and typed into inputs numbered from 1, and '+ Add choice' is clicked
	 * after each one, the last included. For 'Red, Green', 'Red' goes to pyLocalizedValue1 and
	 * 'Green' to pyLocalizedValue2, with two clicks. String.split drops trailing empty entries, so
	 * 'Red,Green,' also gives two choices, while an empty string gives one empty choice.
	 */
	@Override
	public void configureDropDownChoices(String dropDownOptions) {

		elmt
				.findElement(
						By
								.xpath("//a[contains(@data-click,'ConfigurePicklistOptions')]"))
				.click();
		pegaDriver.waitForDocStateReady();

		String[] options = dropDownOptions.split(",");

		for (int i = 0; i < options.length; i++) {
			elmt.findElement(By.id(new StringBuilder("pyLocalizedValue").append(
					i + 1).toString()))
					.sendKeys(options[i].toString().trim());
			elmt.findElement(By.linkText("+ Add choice")).click();
			pegaDriver.waitForDocStateReady();
		}

		elmt
				.findElement(
						By
								.xpath("//button[@class='buttonTdButton' and contains(text(),'Submit')]"))
				.click();
		pegaDriver.waitForDocStateReady();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.express.dialog.ConfigureView#addDataReferenceField(java.
	 * lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void addDataReferenceField(String name, String mode,
			String dataRefName) {
		// Enters the label, sets the type 'Data reference' on the top-level row and, when mode is
		// non-null, sets the mode by its text; then the class dropdown with id pyDataClass is set
		// to dataRefName by visible text.
		this.setFieldName(name);
		this.setFieldType(name, "Data reference");
		if (mode != null) {
			this.setFieldMode(name, mode, false);
		}
		pegaDriver.findSelectBox(By.id("pyDataClass")).selectByVisibleText(
				dataRefName, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.express.dialog.ConfigureView#addComplexTypeField(java.lang.
	 * String, java.lang.String, java.lang.String, boolean, java.lang.String[])
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType,
			String retriveStrategy, boolean isList, String... subFields) {
		// The field becomes a field group, or a list of them, holding the data type complexType
		// (picked from the class label's suggestions; null leaves the group a type of its own).
		setFieldName(fieldName);
		// Only the non-list type, 'Field group', triggers the TAB and extra waits inside
		// setFieldType.
		setFieldType(fieldName, isList ? "Field group (list)" : "Field group");
		if (complexType != null) {
			// The class label is cleared first so the typed text replaces any earlier value; after
			// a pause DOWN is pressed, and the suggestion whose highlighted text equals
			// complexType exactly is clicked.
			testEnv.getScriptExecutor().clear(elmt.findElement(By.id("pyDataClassLabel")));
			elmt.findElement(By.id("pyDataClassLabel")).sendKeys(complexType);
			pegaDriver.handleWaits().sleep(1);
			elmt.findElement(By.id("pyDataClassLabel")).sendKeys(Keys.DOWN);
			elmt.findElement(By.xpath("//span[@class='match-highlight'][text()='" + complexType + "']")).click();
			pegaDriver.waitForDocStateReady(2);
		}
		// The retrieve strategy names the data page that populates the group.
		if (retriveStrategy != null) {
			// Opens the field's data type dialog from its row, ticks pyTempAutoPopulate, picks the
			// data page by visible text and submits the overlay.
			elmt.findElement(By.xpath("//table[@id='bodyTbl_right']//tr[.//input[@type='text'][@value='" + fieldName
					+ "']]//a[contains(@title,'Click to change the data type')]")).click();
			elmt.findElement(By.id("pyTempAutoPopulate")).click();
			elmt.findSelectBox(By.id("pyTempDataPageName")).selectByVisibleText(retriveStrategy);
			elmt.findElement(By.xpath("//button[contains(@onclick,'doOverlayAction') and contains(text(),'Submit')]")).click();
			pegaDriver.waitForDocStateReady(2);
		}
		// Each sub field is added under this group by its label with a null type and mode, so this
		// call sets neither dropdown for them.
		for (String subField : subFields) {
			addFieldToComplexTypeField(subField, null, null, fieldName);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.express.dialog.ConfigureView#addComplexTypeField(java.lang.
	 * String, java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType,
			String retriveStrategy, boolean isList) {
		// Passes an empty array, so no sub fields are added.
		addComplexTypeField(fieldName, complexType, retriveStrategy, isList, new String[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.express.dialog.ConfigureView#addComplexTypeField(java.lang.
	 * String, java.lang.String, boolean)
	 */
	@Override
	public void addComplexTypeField(String fieldName, String complexType, boolean isList) {
		// A null retrieval strategy skips the data page step.
		addComplexTypeField(fieldName, complexType, null, isList);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lanritec.express.dialog.ConfigureView#addField(java.lang.String,
	 * java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public void addField(String fieldName, String fieldType, String fieldMode,
			boolean saveForm) {
		// As addField with a FieldMode, the mode given by its label; saveForm submits the view.
		addField(fieldName);
		if (fieldType != null) {
			setFieldType(fieldName, fieldType);
		}
		if (fieldMode != null) {
			setFieldMode(fieldName, fieldMode, false);
		}
		// Submits only after the label, type and mode are set.
		if (saveForm) {
			submit();
		}
	}
	
	/**
	 * Switches to Layout and, for each name, finds the div just before the field container (the
	 * ancestor div with string_type='field') holding a span with exactly that text, then drags the
	 * second onto the first. reorderFields('A', 'B') drops B's div onto A's.
	 */
	@Override
	public void reorderFields(String fieldName1, String fieldName2) {
		switchTab("Layout");
		String field1XPath = String
				.format("//span[text()='%s']/ancestor::div[@string_type='field']/preceding-sibling::div",
						fieldName1);
		String field2XPath = String.format(
				"//span[text()='%s']/ancestor::div[@string_type='field']/preceding-sibling::div",
				fieldName2);
		PegaWebElement field1 = elmt.findElement(By.xpath(field1XPath));
		PegaWebElement field2 = elmt.findElement(By.xpath(field2XPath));
		
		//Drag the second field onto the first
		field2.dragAndDrop(field1);
		pegaDriver.waitForDocStateReady(2);
	}

	/**
	 * Clicks the h2 whose text equals tabName exactly, case and spacing included, then waits for
	 * the throbber to clear.
	 */
	@Override
	public void switchTab(String tabName) {
		elmt.findElement(By.xpath(String.format("//h2[text()='%s']", tabName)))
				.click();
		pegaDriver.handleWaits().waitForNoThrobber();
	}
}
