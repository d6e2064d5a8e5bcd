/*
 * Drives the key store rule form in the browser by typing the store type and password into their
 * fields and opening the upload-file dialog. The nested dialog class wraps this page element and
 * types the file path into the attachment input inside the modal. uploadFile creates that wrapper
 * once and returns the same instance on later calls.
 */
package com.lanritec.ri.security;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.RuleInstanceImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class KeyStoreImpl extends RuleInstanceImpl implements KeyStore{
	String  COPYRIGHT        = "Copyright (c) 2014  Example Vendor";
	
	String  VERSION          = "$Id: KeyStoreImpl.java 188897 2016-04-22 12:34:58Z DevUserOne $";
	
	private KeyStore.UploadFile uploadFile;
	
	public KeyStoreImpl(WebElement eleemnt, String containerID){
		super(eleemnt, containerID);
	}
	
	public KeyStoreImpl(WebElement eleemnt){
		super(eleemnt);
	}
	
	class UploadFileImpl extends ModalDialogImpl implements KeyStore.UploadFile{
		public UploadFileImpl(PegaWebElement keyStore) {
			super(keyStore);
		}
		
		@Override
		public void chooseFile(String keyStoreFilePath) {
			elmt.findElement(By.id("$PpyFileAttachment$ppyFilePath")).sendKeys(keyStoreFilePath);
		}
	}

	@Override
	public void setKeyStoreType(String keyStoreType) {
		findElement(By.id("pyKeystoreType")).sendKeys(keyStoreType);
	}

	@Override
	public void setKeyStorePassword(String keyStorePassword) {
		findElement(By.id("pyKeystorePassword")).sendKeys(keyStorePassword);
	}

	@Override
	public KeyStore.UploadFile uploadFile() {
		//click on upload file button
		findElement(By.xpath(UPLOAD_FILE_BUTTON_XPATH)).click();
		
		// The upload button is clicked on every call, but the dialog wrapper is built only the
		// first time and then reused.
		if(uploadFile == null){
			uploadFile = new UploadFileImpl(this);
		}
		return uploadFile;
	}
}
