package com.lanritec.util;

/**
 * Builders of the XPaths that many page objects share. Each returns an absolute XPath with its
 * literals in single quotes, so that it can sit inside a Java string or a double-quoted script.
 * Texts given with padding spaces are matched with normalize-space.
 */
public class XPathUtil {

	/** Drops elements that sit inside a container hidden with display: none. */
	private static final String NOT_IN_HIDDEN = "[not(ancestor::*[contains(@style,'display: none') or contains(@style,'display:none')])]";

	private static String textIs(String text) {
		String trimmed = text.trim();
		if (trimmed.equals(text)) {
			return "text()='" + text + "'";
		}
		return "normalize-space(text())='" + trimmed + "'";
	}

	public static String getDataTestIDXpath(String dataTestId) {
		return "//*[@data-test-id='" + dataTestId + "']";
	}

	public static String getAnchorXpathByDataID(String dataTestId) {
		return "//a[@data-test-id='" + dataTestId + "']";
	}

	public static String getButtonXpathByDataID(String dataTestId) {
		return "//button[@data-test-id='" + dataTestId + "']";
	}

	public static String getInputXpathByDataID(String dataTestId) {
		return "//input[@data-test-id='" + dataTestId + "']";
	}

	/** The label of a button drawn with inner divs: {@code <div class='pzbtn-mid'>text</div>}. */
	public static String getButtonPzBtnMidXPath(String text) {
		return "//div[@class='pzbtn-mid' and " + textIs(text) + "]";
	}

	public static String getButtonPzBtnMidXPathWithoutDisplayNone(String text) {
		return getButtonPzBtnMidXPath(text) + NOT_IN_HIDDEN;
	}

	/** A plain button: {@code <button class='pzhc pzbutton'>text</button>}. */
	public static String getButtonpzButtonXpath(String text) {
		return "//button[@class='pzhc pzbutton' and " + textIs(text) + "]";
	}

	public static String getButtonpzButtonXpathWithoutDisplayNone(String text) {
		return getButtonpzButtonXpath(text) + NOT_IN_HIDDEN;
	}

	/** A button of any pzhc style (plain, Strong, Confirm, ...). */
	public static String getButtonPzhcBtnXPath(String text) {
		return "//button[contains(@class,'pzhc') and " + textIs(text) + "]";
	}

	public static String getButtonStrongPzhcPzBtnXPath(String text) {
		return "//button[@class='Strong pzhc pzbutton' and " + textIs(text) + "]";
	}

	/** A dialog button whose text is padded with spaces: {@code <button class='buttonTdButton'>  OK </button>}. */
	public static String getButtonTdBtnXpath(String text) {
		return "//button[@class='buttonTdButton' and normalize-space(text())='" + text.trim() + "']";
	}

	/** A tile of the channels page that creates an application view of the given type. */
	public static String getCreateApplicationViewButtonXPath(String viewType) {
		return "//button[@data-test-id='channel-type-tile' and " + textIs(viewType) + "]";
	}

	/** An item of an open (display: block) submenu, such as the case types under Create > New. */
	public static String getCreateCaseMenuItemXpath(String caseName) {
		return "//ul[contains(@style,'block')]//span[@class='menu-item-title' and " + textIs(caseName) + "]";
	}

	/** A menu item, unless it is in a menu that is hidden. */
	public static String getMenuItemXPath(String title) {
		return "//span[@class='menu-item-title' and " + textIs(title)
				+ "][not(ancestor::ul[@role='menu' and (contains(@style,'display: none') or contains(@style,'display:none'))])]";
	}

	/** An item of a context menu drawn as a table. */
	public static String getTdMenuItemXPath(String title) {
		return "//td[@role='menuitem' and " + textIs(title) + "]";
	}

	/**
	 * The innermost layout of the section designer whose number is layoutNo (the fieldset holding
	 * {@code <span id='fieldSetNum'>layoutNo</span>}). Callers append further steps.
	 */
	public static String getLayoutXpath(String layoutNo) {
		return "(//fieldset[.//span[@id='fieldSetNum' and text()='" + layoutNo + "']])[last()]";
	}

	/** The repeating layout of the section designer whose number is layoutNo. Callers append further steps. */
	public static String getRepeatingGridLayoutXpath(String layoutNo) {
		return "//fieldset[@section_type='REPEATING'][.//span[@id='fieldSetNum' and text()='" + layoutNo + "']]";
	}

	/** The label of a radio button: {@code <label class='... radio ...'>text</label>}. */
	public static String getRadioLabelXPath(String text) {
		return "//label[contains(@class,'radio') and " + textIs(text) + "]";
	}

	public static String getRadioLabelOrSpanXpath(String text) {
		return getRadioLabelXPath(text) + "|" + getSpanXpathByText(text);
	}

	public static String getSpanXpathByText(String text) {
		return "//span[" + textIs(text) + "]";
	}

	/** The header of a tab: the text inside {@code <li role='tab'>}. */
	public static String getTabHeaderXpath(String tabName) {
		return "//li[@role='tab']//*[" + textIs(tabName) + "]";
	}

	/** The name of a step in a case or wizard's step list. */
	public static String getWorkObjectStepInstructionXpath(String stepName) {
		return "//div[contains(@class,'step_name')]//span[" + textIs(stepName) + "]";
	}

	/**
	 * The value as an XPath string literal: in single quotes, in double quotes when it holds an
	 * apostrophe, or built with concat() when it holds both.
	 */
	public static String literal(String value) {
		if (!value.contains("'")) {
			return "'" + value + "'";
		}
		if (!value.contains("\"")) {
			return "\"" + value + "\"";
		}
		return "concat('" + value.replace("'", "',\"'\",'") + "')";
	}
}
