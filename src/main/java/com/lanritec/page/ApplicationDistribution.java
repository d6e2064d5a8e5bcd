package com.lanritec.page;

import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

/**
 * Page object for the export wizard. The three-argument performExport combines the separate steps
 * declared below.
 */
public interface ApplicationDistribution extends Wizard {
	public static final String VERSION = "$Id: ApplicationDistribution.java 154406 2015-09-20 18:10:38Z DevUserB $";

	public static final String SELECT_RULE_SET_ID = "pyRuleSet";

	public static final String INPUT_FILE_NAME = "//input[@data-test-id='20141128024419036426331']";

	public static final String BUTTON_PERFORM_EXPORT = XPathUtil
			.getButtonPzBtnMidXPath("Export");

	public static final String SPAN_ARCHIEVE_CREATED_LABEL_ID = "lblMessage";

	/**
	 * Any ProgLabel element that has an href is taken as the link to the exported file.
	 */
	public static final String LINK_EXORTED_FILE_XPATH = "//*[@class='ProgLabel'][@href]";

	public static final String EXPORT_MODE_SELECT_ID = "pyExportMode";

	/**
	 * Each constant holds the visible option text shown by getText, e.g. BY_RULESET gives 'By
	 * RuleSet'.
	 */
	public enum ExportMode {
		BY_APPLICATION("By Application"), BY_RULESET("By RuleSet"), BY_PRODUCT(
				"By Product"), BY_PATCH("By Patch"), ARCHIVE_ON_SERVER(
				"Archive On Server"), ;

		private String text;

		ExportMode(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * selectes the ruleset and performs export on it.
	 * 
	 * @param ruleset
	 *            - ruleset to be selected. may be abbreviated
	 * @param exportMode
	 *            - export mode
	 * @param exportArchivePath
	 *            - copies the exported file into this directory
	 */
	void performExport(String ruleset, String exportMode,
			String exportArchivePath);

	/**
	 * selectes the ruleset for export.
	 * 
	 * @param ruleset
	 *            - ruleset to be selected. may be abbreviated
	 */
	void selectRuleSet(String ruleset);

	/**
	 * selects the file name of the exported archive.
	 * 
	 * @param fileName
	 *            - name without extension
	 */
	void setFileName(String fileName);

	/**
	 * performs the export. Doesn't do any validation of the export mode and
	 * file
	 * 
	 * @param exportArchivePath
	 *            - path where the file has to be saved
	 */
	void performExport(String exportArchivePath);

	/**
	 * {@link ExportMode Export mode} to be selected
	 * 
	 * @param exportMode
	 */
	void setExportMode(ExportMode exportMode);

}
