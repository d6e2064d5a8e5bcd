/*
 * Declares the setters for a keystore rule's type and password and the uploadFile action. That
 * action returns the nested UploadFile modal dialog, whose chooseFile picks the file to upload.
 */
package com.lanritec.ri.security;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;
import com.lanritec.util.XPathUtil;

public interface KeyStore extends RuleInstance {

	static final String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	public static final String VERSION = "$Id: KeyStore.java 188018 2016-04-17 16:45:44Z AlexSmith $";

	public static final String INPUT_KEYSTORE_TYPE_ID = "pyKeystoreType";

	public static final String INPUT_KEYSTORE_PASSWORD_ID = "pyKeystorePassword";

	/**
	 * Built by XPathUtil from the button label, like the Set password locator in the
	 * authentication profile.
	 */
	public static final String UPLOAD_FILE_BUTTON_XPATH = XPathUtil.getButtonPzBtnMidXPath("Upload file");

	/**
	 * Set keyStoreType
	 */
	public void setKeyStoreType(String keyStoreType);

	/**
	 * Set keyStorePassword
	 */
	public void setKeyStorePassword(String password);

	/**
	 * Opens the 'Upload File' dialog
	 */
	public KeyStore.UploadFile uploadFile();

	/**
	 *
	 * Interface that represents 'Upload File' dialog
	 */
	interface UploadFile extends ModalDialog {

		public static final String CHOOSE_FILE_PATH_ID = "$PpyFileAttachment$ppyFilePath";

		/**
		 * Pick the file to be uploaded
		 */
		public void chooseFile(String filePath);
	}

}
