/*
 * Declares the locators and operations for a data explorer panel: adding a data type through the
 * AddDataType modal dialog, and opening data types and data pages by name.
 */
package com.lanritec.explorer;

import com.lanritec.framework.ModalDialog;
import com.lanritec.page.DataType;
import com.lanritec.ri.datamodel.DataPage;

public interface DataExplorer {
	public String COPYRIGHT = "Copyright (c) 2014  Example Inc.";
	public final static String VERSION = "$Id: DataExplorer.java 174698 2016-02-08 08:24:26Z jdoe $";
	/**
	 * Union of two caret icons, one under a button found by data-test-id and one under a button
	 * found by name, so either markup opens the menu.
	 */
	public final static String MANAGE_DATA_OBJECTS_IMAGE_XPATH = "//button[@data-test-id='2015013110400707787312']//i[contains(@class,'pi-caret-down')]|//button[contains(@name,'pzDataExplorer_pyDisplayHarness')]//i[contains(@class,'pi-caret-down')]";
	/**
	 * The style check keeps only an open dropdown list whose style contains block; the label is
	 * not localized.
	 */
	public final static String ADD_A_DATA_TYPE_LINK_XPATH = "//ul[contains(@style,'block')]//span[text()='Add data type']";

	AddDataType addDataType();

	DataType openDataType(String string);

	void expandDataType(String string);

	DataPage openDataPage(String string);

	DataPage openListDataPage(String string);

	String getReferenceCountForDataObject(String string);

	/**
	 * Extends ModalDialog, so an implementation also provides the dialog's own operations.
	 */
	public interface AddDataType extends ModalDialog {
		public final static String PARENT_CLASS_TEXTBOX_ID = "pyDerivesFrom";
		public final static String EXPAND_ADVANCED_SECTION_XPATH = "//h2[text()='Advanced']";
		public final static String ADD_NEW_DATA_TYPE_RADIO_BUTTON_ID = "pyDataTypeAddToAppModeNEW";
		public final static String ADD_EXISTING_DATA_TYPE_BUTTON_ID = "pyDataTypeAddToAppModeEXISTING";

		public final static String LABEL_INPUT_ID = "pyLabel";
		public final static String DESCRIPTION_INPUT_ID = "pyDescription";

		void addNewDataType(String className, String dataType);

		void setParentClass(String dataObjectClassName);

		void expandAdvancedSection();

		DataType submitDataTypeForm();

		public void setLabelInNewDataType(String label);

		String getDescription();

	}

}
