package com.lanritec.ri.datamodel;

import com.lanritec.framework.Window;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

/**
 * <b>Edit Data Set</b> handle page. This page is the container for editing data
 * set.
 */
public interface EditDataSet extends RuleInstance {
	/**
	 * Enumeration of Data Sets
	 */
	public enum DataSetType {
		/**
		 * YOUTUBE
		 */
		YOUTUBE("YouTube"),
		/**
		 * TWITTER
		 */
		TWITTER("Twitter"),
		/**
		 * FACEBOOK
		 */
		FACEBOOK("Facebook");

		/**
		 * Label text of the data set type, e.g. YOUTUBE holds "YouTube".
		 */
		private String type;

		private DataSetType(String type) {
			this.type = type;
		}

		/**
		 * get the Data set type
		 * 
		 * @return the type string
		 */
		public String getType() {
			return type;
		}
	}

	/**
	 * Window opened by runDataSet. Choose the operation, then run to reach the results window.
	 */
	public interface RunWindow extends Window {
		/**
		 * Select the run time operation
		 * 
		 * @param operation
		 *            Operation type to select
		 */
		public void selectOperation(String operation);

		/**
		 * Click on Run link on run window for run time data set
		 */
		public ResultsWindow run();

		/**
		 * Operation select box, located by its data-test-id.
		 */
		public static final String OPERATION_SELECTBOX_XPATH = XPathUtil.getDataTestIDXpath("2016071216361809848283");
	}

	/**
	 * Results window reached from run; it declares no operations of its own.
	 */
	public interface ResultsWindow extends Window {

	}

	/**
	 * set the name of the selectable key
	 * 
	 * @param keyName
	 *            Selectable key class
	 */
	public void setSelectableKey(String keyName);

	/**
	 * set the google API key
	 * 
	 * @param APIKey
	 *            the API key to enter
	 */
	public void setGoogleAPIKey(String APIKey);

	/**
	 * Add the key word into Twitter or Facebook data set
	 * 
	 * @param keyword
	 *            Key word to be added
	 */
	public void addKeyword(String keyword);

	/**
	 * @return Run window object
	 */
	public RunWindow runDataSet();

	/**
	 * set the rertieve video url checkbox for youtube data set
	 * 
	 * @param flag
	 *            The value to check the check box or not
	 */
	public void setRetrieveVideoURL(boolean flag);

	public static final String ADD_KEYWORD_LINK_XPATH = XPathUtil.getDataTestIDXpath("20150715063527047015099");
	/**
	 * "[last()]" picks the newest keyword input, the one the add link has just created.
	 */
	public static final String KEYWORD_INPUT_XPATH = "(//input[contains(@id,'pyLabel')])[last()]";
	public static final String DATASET_TYPE_XPATH = XPathUtil.getDataTestIDXpath("20150417121843058015323");
	public static final String GOOGLE_API_KEY_INPUT_XPATH = XPathUtil.getDataTestIDXpath("20150401040701060133324");
	public static final String RETRIVE_VIDEO_URL_CHKBOX_XPATH = XPathUtil.getDataTestIDXpath("20150401040701060234763");
	/**
	 * Used as an element id, unlike the XPath constants here.
	 */
	public static final String SELECTABLE_KEYS_ID = "pyKey";
}
