package com.lanritec.explorer;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebDriver;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.page.DataType;
import com.lanritec.page.DataTypeImpl;
import com.lanritec.ri.datamodel.DataPage;
import com.lanritec.ri.datamodel.DataPageImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Data Explorer page object. Each action first switches to the top-level document, and the open
 * methods leave the driver inside the frame of the tab they open.
 */
public class DataExplorerImpl implements DataExplorer {
	
	/**
	 * Implementation of AddDataType interface can be used to interact with the modal dialog for adding a data type.
	 * 
	 *
	 */
	public class AddDataTypeImpl extends ModalDialogImpl implements AddDataType {
		
		public AddDataTypeImpl(PegaWebElement modalDialog) {
			super(modalDialog);

		}

		/**
		 * Add a new data type.
		 * 
		 * @param label
		 *            data type name.
		 * @param description
		 *            data type description.
		 */

		@Override
		public void addNewDataType(String label, String description) {
			
			// Saved in the enclosing explorer, not in this dialog, so setParentClass can build the
			// generated class name later. It, or setLabelInNewDataType, must be called before setParentClass.
			dataTypeLabel = label;
			pegaDriver.findElement(By.xpath(XPathUtil.getRadioLabelXPath("New Data Type"))).click(false);
			pegaDriver.findElement(By.id("pyLabel")).click(false);
			// The trailing Tab moves focus off the label field before the form goes on.
			pegaDriver.findElement(By.id("pyLabel")).sendKeys(label + Keys.TAB);
			pegaDriver.waitForDocStateReady();
			// pyDescription is looked up from the top-level document, so the switch must come
			// after the label is typed.
			pegaDriver.switchTo().defaultContent();
			PegaWebElement descriptionField = pegaDriver.findElement(By.id("pyDescription"));
			descriptionField.clear();
			testEnv.getScriptExecutor().sendKeys(descriptionField, description);
			

		}
		
		/**
		 * Sets the Parent class of the new Data Type.
		 * 
		 * @param className data class
		 */
		@Override
		public void setParentClass(String className) {
			// The parent class field sits in the Advanced section. The section is expanded only
			// when the field is absent, so a section that is already open is left alone.
			boolean isParentClassFieldVisible = pegaDriver.verifyElement(By.id("pyDerivesFrom"));
			if (!isParentClassFieldVisible) {
				expandAdvancedSection();
			}
				
			PegaWebElement parentClassField = pegaDriver.findElement(By.id("pyDerivesFrom"));
			testEnv.getScriptExecutor().clear(parentClassField); 
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
			parentClassField.click();
			testEnv.getScriptExecutor().sendKeys(parentClassField, className);
			// The fixed pauses (8 seconds in all) give the suggestion list time to fill after Down
			// is pressed.
			pegaDriver.handleWaits().sleep(2);
			parentClassField.sendKeys(Keys.DOWN);
			pegaDriver.handleWaits().sleep(3);
			pegaDriver.waitForDocStateReady(3);
			pegaDriver.handleWaits().sleep(3);
			
			// Picks the suggestion whose highlighted text equals className exactly and whose
			// sibling span has no hyphen. The class attribute must match exactly, trailing space
			// included. If no suggestion matches, nothing is clicked and the wait below decides
			// the outcome.
			if (pegaDriver.verifyElement(By.xpath("//div[@class='oflowDivM ']//span[@class='match-highlight'][text()='" + className + "']/../../span[not(contains(text(),'-'))]")))
				pegaDriver.findElement(By.xpath("//div[@class='oflowDivM ']//span[@class='match-highlight'][text()='" + className + "']/../../span[not(contains(text(),'-'))]")).click();
			pegaDriver.waitForDocStateReady();
			
			// Waits for the generated class name. For example, className "MyOrg-Data" with label
			// "Customer Order" gives "MyOrg-Data-CustomerOrder". className must not contain a
			// single quote, because it is placed inside an XPath literal.
			pegaDriver.handleWaits().waitForElementPresence(By.xpath("//div[contains(@class,'field-item dataValue')]//span[contains(text(),'" + className + "-" + dataTypeLabel.replace(" ", "") + "')]"));
			

		}
		
		/**
		 * Expands the Advanced Section to set advanced options for Data Types
		 */
		@Override
		public void expandAdvancedSection() {
			pegaDriver.findElement(By.xpath("//h2[text()='Advanced']")).click();
		}
		
		
		/** 
		 * Submits configurations for the new data type.
		 */
		@Override
		public DataType submitDataTypeForm() {

			pegaDriver.findElement(By.id("ModalButtonSubmit")).click();
			pegaDriver.waitForDocStateReady(2);
			pegaDriver.handleWaits().waitForNoThrobber();
			pegaDriver.waitForDocStateReady(5);
			// After submit, the new data type opens in the active frame. The driver stays switched
			// into it.
			String frameId = pegaDriver.getActiveFrameId(false);
			PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
			pegaDriver.switchTo().frame(frameId);
			DataType dataType = new DataTypeImpl(frameElement, frameId);
			dataType._setEnvironment(testEnv, frameId);
			return dataType;
		}
		
		/**
		 * Sets the Label of the new Data Type.
		 * 
		 * @param dataTypeName Label of the data type.
		 */
		@Override
		public void setLabelInNewDataType(String dataTypeName) {
			// Like addNewDataType, this records the label, so a later setParentClass waits on
			// the class name built from this label.
			dataTypeLabel = dataTypeName;
			pegaDriver.findElement(By.xpath(XPathUtil.getRadioLabelXPath("New Data Type"))).click(false);
			pegaDriver.findElement(By.id("pyLabel")).click(false);
			pegaDriver.findElement(By.id("pyLabel")).sendKeys(dataTypeName + Keys.TAB);
			pegaDriver.waitForDocStateReady();
			pegaDriver.switchTo().defaultContent();
		}
		

		/**
		 * Retrieves the text in Data Type Description.
		 */
		@Override
		public String getDescription() {
			String desc = pegaDriver.findElement(By.id("pyDescription")).getAttribute("value");
			return desc;
		}
		
	}

	// version
	public static final String VERSION = "$Id: DataExplorerImpl.java 208857 2016-09-15 11:23:19Z JohnDoe $";
	private static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

	private PegaWebDriver pegaDriver = null;

	/**
	 * Shared by every dialog this explorer creates. It stays empty until addNewDataType or setLabelInNewDataType runs.
	 */
	private String dataTypeLabel = "";

	private TestEnvironment testEnv = null;
	
	
	/**
	 * Constructor.
	 * 
	 * @param testEnv
	 */
	public DataExplorerImpl(TestEnvironment testEnv) {


		this.testEnv = testEnv;
		pegaDriver = testEnv.getPegaDriver();

	}

	/**
	 * Opens the modal dialog for creating data types.
	 */

	@Override
	public AddDataType addDataType() {
		
		pegaDriver.switchTo().defaultContent();
		// The union matches the caret of either of the two button variants.
		pegaDriver.findElement(By.xpath("//button[@data-test-id='2015013110400707787312']//i[contains(@class,'pi-caret-down')]|"
			+ "//button[contains(@name,'pzDataExplorer_pyDisplayHarness')]//i[contains(@class,'pi-caret-down')]")).click();
		// The 'block' style limits the match to the menu that is currently shown.
		pegaDriver.findElement(By.xpath("//ul[contains(@style,'block')]//span[text()='Add data type']")).click();
		AddDataType addDataTypeDialog = new AddDataTypeImpl(pegaDriver.findElement(By.id("modalWrapper")));

		return addDataTypeDialog;

	}

	/**
	 * Opens the listed data type in a tab
	 */

	@Override
	public DataType openDataType(String dataTypeName) {

		pegaDriver.switchTo().defaultContent();
		pegaDriver.findElement(By.xpath("//a[@role='link' and text()='" + dataTypeName + "']")).click();
		pegaDriver.waitForDocStateReady(2);
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		pegaDriver.switchTo().frame(frameId);
		DataType dataType = new DataTypeImpl(frameElement, frameId);
		dataType._setEnvironment(testEnv, frameId);
		return dataType;
	}

	/**
	 * Expands the listed data type in the Left Hand Side Data Explorer.
	 */

	@Override
	public void expandDataType(String dataTypeName) {

		pegaDriver.switchTo().defaultContent();
		// Only the list carrying oaargs is used, so the expand link belongs to the data type's own
		// node.
		pegaDriver.findElement(By.xpath("//ul[.//li//a[text()='" + dataTypeName + "'] and @oaargs]//a[@class='expandNode']")).click();
	}

	/**
	 * Opens the listed data page in a tab
	 */

	@Override
	public DataPage openDataPage(String dataPageName) {
		pegaDriver.switchTo().defaultContent();
		// The 'D_' title check separates the data page link from other links with the same text.
		pegaDriver.findElement(By.xpath("//a[text()='" + dataPageName + "' and contains(@title, 'D_')]")).click();
		pegaDriver.waitForDocStateReady(2);
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		pegaDriver.switchTo().frame(frameId);
		DataPage dataPage = new DataPageImpl(frameElement, frameId);
		dataPage._setEnvironment(testEnv, frameId);
		return dataPage;
	}

	/**
	 * Opens the listed list data page in a tab
	 */

	@Override
	public DataPage openListDataPage(String dataPageName) {
		pegaDriver.switchTo().defaultContent();
		// List data page links carry a "List " prefix and both 'D_' and 'List' in the title.
		pegaDriver.findElement(By.xpath("//a[text()='List " + dataPageName + "' and contains(@title, 'D_') and contains(@title, 'List')]")).click();
		pegaDriver.waitForDocStateReady(2);
		String frameId = pegaDriver.getActiveFrameId(false);
		PegaWebElement frameElement = pegaDriver.findElement(By.id(frameId));
		pegaDriver.switchTo().frame(frameId);
		DataPage dataPage = new DataPageImpl(frameElement, frameId);
		dataPage._setEnvironment(testEnv, frameId);
		return dataPage;
	}

	/**
	 * Retrieves the number of reference count for specific instance in Data Explorer metadata.
	 * 
	 * @param dataObjectName
	 *            label of the data object.
	 * @return reference count of the data object
	 */
	@Override
	public String getReferenceCountForDataObject(String dataObjectName) {

		pegaDriver.switchTo().defaultContent();
		// The count is returned as the displayed text and is not parsed.
		String refCount = pegaDriver
				.findElement(
						By.xpath("//table[@id='dataobject']//tr[td//a[text()='" + dataObjectName + "']]//a[@title='Number of places this data page is used']"))
				.getText();
		return refCount;

	}

}
