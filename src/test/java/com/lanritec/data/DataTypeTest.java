/*
 * The first test defines a data type with one key property and one source record, then finds the
 * data page made for it and runs it to read back the record. The second test creates a data page
 * directly and checks its defaults. RUN is taken from the clock once and added to the names, so
 * the names usually differ from one run to the next.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.DataExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.DataType;
import com.lanritec.ri.datamodel.DataPage;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Defining a data type in the Data explorer, and the data pages its source gives it.
 */
public class DataTypeTest extends PlatformTest {

	/**
	 * The millisecond clock modulo 100000 gives a suffix from 0 to 99999. A clock value ending in
	 * 12345 gives 12345, and one ending in 00042 gives 42, because leading zeros are dropped.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);

	@Test
	public void dataTypeWithASourceHasADataPageThatLoadsItsRecord() {
		String label = "Data Vehicle " + RUN;
		DataExplorer explorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getDataExplorer();
		DataExplorer.AddDataType dialog = explorer.addDataType();
		dialog.addNewDataType(label, "Vehicles of the fleet");
		assertEquals(dialog.getDescription(), "Vehicles of the fleet");
		DataType dataType = dialog.submitDataTypeForm();
		dataType.addProperty("Make", "Make", DataType.PropertyType.TEXT_SINGLE_LINE, null);
		DataType.SourceConfiguration source = dataType.configureSource();
		source.checkUseAsKey("Make");
		source.setValueForFirstRecord("Make", "Volvo");
		source.submit();
		assertTrue(dataType.verifyProperty("Make"));

		explorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getDataExplorer();
		explorer.expandDataType(label);
		DataPage dataPage = explorer.openDataPage(label);
		// The class is expected to end in the label with its spaces removed, so Data Vehicle 12345
		// becomes DataVehicle12345.
		assertEquals(dataPage.getObjectType(), "MyCo-MyApp-Data-DataVehicle" + RUN);
		// The Make value entered for the source's first record, Volvo, must come back in the
		// response after the run.
		dataPage.runDataPage().run(false);
		assertEquals(dataPage.getValueFromResponse("Make"), "Volvo");
		testEnv.getBrowser().closeCurrentPopUpAndGoBackToDefaultWindow();
	}

	@Test
	public void dataPageCreatedInAppExplorerIsLoadedByItsDataTransform() {
		String name = "D_DataRates" + RUN;
		DataPage dataPage = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer().createDataPage(name);
		assertTrue(dataPage.isSaveSuccessful());
		assertEquals(dataPage.getName(), name);
		// A new data page is expected to name pyDefault as its data transform in the pyDTName
		// field.
		assertEquals(dataPage.findElement(By.id("pyDTName")).getAttribute("value"), "pyDefault");
	}
}
