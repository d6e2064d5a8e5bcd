/*
 * Creates a database rule with a JDBC URL and a data class, both named with the RUN suffix, then
 * maps the class to a table of that database on the Database Class Mappings landing page. The
 * mapping modal refers to the database and the class by name, so both are saved first. The check
 * finds the mapping row by class name and compares its columns.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.sysadmin.DataClass;
import com.lanritec.ri.sysadmin.Database;
import com.lanritec.wizard.DatabaseClassMappings;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

/**
 * Mapping a class to a table of an external database.
 */
public class DatabaseMappingTest extends PlatformTest {

	/**
	 * A suffix from 0 to 99999, taken from the clock and shared by the database name and the class
	 * name.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000);

	@Test
	public void classIsMappedToATableOfItsDatabase() {
		DesignerStudio studio = testEnv.getBrowser().getPortal(DesignerStudio.class);
		AppExplorer appExplorer = studio.getLeftNav().getAppExplorer();
		String databaseName = "fleetdb" + RUN;
		String className = "MyCo-MyApp-Data-Fleet" + RUN;
		Database database = appExplorer.createDatabase("Data Fleet Database", databaseName);
		database.selectDatabaseConnectMethod(Database.DatabaseConnectMethods.JDBC_URL);
		database.setJDBCUrl("jdbc:postgresql://localhost/fleet");
		database.setUserName("fleet");
		database.setPassword("secret");
		database.testConnection();
		database.save();
		DataClass dataClass = appExplorer.createDataClass("Data Fleet", className);
		dataClass.setParentClass("MyCo-MyApp-Data");
		dataClass.setDescription("Vehicles of the fleet");
		dataClass.save();

		DatabaseClassMappings mappings = studio.getTopNav().openLandingPage(DatabaseClassMappings.class,
				"Data Model", "Classes and Properties", "Database Class Mappings");
		DatabaseClassMappings.DatabaseClassMappingModal mapping = mappings.addNewExternalDatabase();
		mapping.setDatabaseName(databaseName);
		mapping.setSchemaName("fleet");
		mapping.setTableName("vehicles");
		mapping.setKeys("pyID");
		mapping.setRuleSetName("MyApp");
		mapping.setRuleSetVersion("01-01-01");
		mapping.setClassName(className);
		mapping.submit();
		mappings.setClassCategory(DatabaseClassMappings.ClassCategories.DATA);

		// The row is the one with a cell equal to the class name. Columns 2 to 4 hold the
		// database, the schema and table joined by a dot, and the key.
		String row = "//table[@id='mappings']//tr[td='" + className + "']";
		assertEquals(mappings.findElement(By.xpath(row + "/td[2]")).getText(), databaseName);
		assertEquals(mappings.findElement(By.xpath(row + "/td[3]")).getText(), "fleet.vehicles");
		// The key entered as pyID is expected in upper case, as PYID.
		assertEquals(mappings.findElement(By.xpath(row + "/td[4]")).getText(), "PYID");
	}
}
