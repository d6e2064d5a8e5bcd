package com.lanritec.page.ui.properties;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.objectrepo.GlobalRepo;
import com.lanritec.ri.ui.Section;
import com.lanritec.ri.ui.SectionImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

/**
 * Dynamic container setting ModalDialog implementation.
 * 
 */
public class DynamicContainerSettingsImpl extends ModalDialogImpl implements DynamicContainerSettings {

	/** The VERSION. */
	public static final String VERSION = "$Id: DynamicContainerSettingsImpl.java 178286 2016-02-25 12:11:12Z FionaGrant $";

	/**
	 * Constructor.
	 * 
	 * @param elmt
	 *            ModalDialog element
	 */
	public DynamicContainerSettingsImpl(PegaWebElement elmt) {
		super(elmt);
	}

	/**
	 * Set dynamic container purpose (embedded file name).
	 * 
	 * @param purpose
	 *            - the name of embedded file
	 */
	public void setPurpose(String purpose) {
		PegaWebElement purposeTextfield = elmt.findElement(By.id(DynamicContainerSettings.PURPOSE_TEXTFIELD_ID));

		// Clear so the name replaces the current value; Tab then leaves the field.
		purposeTextfield.clear();
		purposeTextfield.sendKeys(purpose + Keys.TAB);
	}

	/**
	 * Select mode for dynamic container.
	 * 
	 * @param mode
	 *            - dropdown values: Single Document, Multi Document
	 */
	public void setMode(String mode) {
		DropDown modeDropdown = elmt.findSelectBox(By.id(DynamicContainerSettings.MODE_DROPDOWN_ID));

		// This takes free text, unlike selectMode, so the caller must pass the exact option label.
		modeDropdown.selectByVisibleText(mode, true);
	}

	/**
	 * Set maximum number of documents for multi document.
	 * 
	 * @param numOfDocs
	 *            - number of max docs
	 */
	public void setMaxNumOfDocs(Integer numOfDocs) {
		// The element is handled as a select box. The value attribute must equal the number's
		// decimal string, e.g. 5 gives "5". A null numOfDocs throws NullPointerException.
		DropDown maxNumOfDocs = elmt.findSelectBox(By.id(DynamicContainerSettings.MAX_DOCS_TEXTFIELD_ID));

		maxNumOfDocs.selectByValue(numOfDocs.toString());
	}

	/**
	 * Open embedded file in Case Designer.
	 * 
	 * @return opened section
	 */
	public Section openPurposeRule() {
		PegaWebElement purposeOpenRuleIcon = elmt.findElement(By.xpath(DynamicContainerSettings.PURPOSE_OPEN_RULE_ICON_XPATH));

		purposeOpenRuleIcon.click();

		// Read the frame id after the click so it names the frame the rule opened in. The local
		// elmt is that frame's element, not the dialog.
		String frameId = pegaDriver.getActiveFrameId(false);
		WebElement elmt = pegaDriver.findElement(By.xpath(GlobalRepo.ACTIVE_FRAME_XPATH)).getWebElement();

		Section section = new SectionImpl(elmt, frameId);
		section._setEnvironment(testEnv, frameId);
		// Switch into the new frame so later driver calls act on the opened section.
		pegaDriver.switchToActiveFrame();
		return section;
	}

	/**
	 * Hit OK button.
	 */
	public void ok() {
		PegaWebElement okBtn = elmt.findElement(By.id(DynamicContainerSettings.OK_BTN_ID));
		okBtn.click();
	}

	/**
	 * Set default view for multi doc dynamic container
	 * 
	 * @param defaultView
	 * 
	 * @link DefaultView
	 */
	public void setDefaultView(DefaultView defaultView) {
		elmt.findSelectBox(By.id(DynamicContainerSettings.DEFAULT_VIEW_SELECT_ID)).selectByVisibleText(
				defaultView.getView());
	}

	/**
	 * Size to content checkbox selection.
	 * 
	 * @param check
	 *            the check
	 */
	public void sizeToContent(boolean check) {

		PegaWebElement checkbox = elmt.findElement(By.id(DynamicContainerSettings.SIZE_TO_CONTENT_CHECKBOX_ID));

		// Click only when the current state differs from check. For example, check true with the
		// box already selected does nothing.
		if ((checkbox.isSelected() != (check == true)))
			checkbox.click();
	}

	/**
	 * Setting harness rule for default webshell.
	 * 
	 * @param harness
	 *            the new harness
	 */
	public void setHarness(String harness) {

		elmt.findElement(By.id(DynamicContainerSettings.HARNESS_ID)).sendKeys(harness + Keys.TAB);
		// Tab leaves the harness field, then wait for the page to settle.
		pegaDriver.waitForDocStateReady();
	}

	/**
	 * Select mode.
	 *
	 * @param mode
	 *            the mode
	 * 
	 */
	public void selectMode(Mode mode) {

		DropDown selectElmt = elmt.findSelectBox(By.id(DynamicContainerSettings.MODE_DROPDOWN_ID));
		selectElmt.selectByVisibleText(mode.getText());

	}

}
