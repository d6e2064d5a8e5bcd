/*
 * Exercises property-related rules made through App Explorer in the designer studio portal: each
 * test creates a property, field value, alias or qualifier, then asserts on the values its form
 * shows. The explorer is fetched once per class and shared by all seven tests. Two tests save a
 * property, close it and open it again by its tree path, so their checks read a newly opened form
 * rather than the one that was just edited.
 */
package com.lanritec.data;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lanritec.PlatformTest;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.datamodel.FieldValue;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyQualifier;

import org.openqa.selenium.By;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * Modelling data: properties and their field-level rules, created from App Explorer.
 */
public class PropertyTest extends PlatformTest {

	/**
	 * Set once in the BeforeClass method, which TestNG runs before the first test of the class,
	 * and reused by every test below.
	 */
	private AppExplorer appExplorer;

	@BeforeClass
	public void openAppExplorer() {
		appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
	}

	@Test
	public void propertyKeepsItsListAndControlWhenOpenedAgain() {
		Property property = appExplorer.createProperty("DataColor");
		property.addLocalList("Red", "Green");
		property.updateUIControl("pxDropdown");
		property.save();
		assertTrue(property.isSaveSuccessful());
		// Closing first means the assertions below read a freshly opened form, not the editor that
		// still holds the typed values.
		property.close();

		Property reopened = (Property) appExplorer.openRuleInstance("Data Model/Property/DataColor", RuleInstance.Rule.PROPERTY);
		assertEquals(reopened.getUIControlName(), "pxDropdown");
		// The element with id pyLabel2 is expected to hold Green, the second value given to
		// addLocalList, so the list keeps its order across the save.
		assertEquals(reopened.findElement(By.id("pyLabel2")).getAttribute("value"), "Green");
	}

	@Test
	public void deletingTheLocalListRemovesEveryValue() {
		Property property = appExplorer.createProperty("DataSize");
		property.addLocalList("Small", "Large");
		property.deleteAllLocalListValues();
		// The test takes an empty result for id pyLabel1 as proof that no list entry is left after
		// the delete.
		assertEquals(property.findElements(By.id("pyLabel1")).size(), 0);
	}

	@Test
	public void pageListModeGivesAPageListWithItsPageDefinition() {
		Property property = appExplorer.createProperty("DataOrders", "Page List", "MyCo-MyApp-Data");
		// The three-argument createProperty is expected to hand back the PageList subtype when the
		// mode is Page List, not a plain Property.
		assertTrue(property instanceof Property.PageList);
		assertEquals(property.findElement(By.id(Property.PageList.PAGE_CLASS_ID)).getAttribute("value"), "MyCo-MyApp-Data");
	}

	@Test
	public void fieldValueIsSavedWithItsFieldName() {
		FieldValue fieldValue = appExplorer.createFieldValue("DataColor", "DataRed");
		assertTrue(fieldValue.isSaveSuccessful());
		assertEquals(fieldValue.findElement(By.id(FieldValue.FIELD_NAME_ID)).getAttribute("value"), "DataColor");
	}

	@Test
	public void propertyAliasIsSavedWithItsProperty() {
		RuleInstance alias = appExplorer.createPropertyAlias("DataColor", "DataHue");
		assertTrue(alias.isSaveSuccessful());
		assertEquals(alias.findElement(By.id(RuleInstance.TARGET_PROPERTY_ID)).getAttribute("value"), "DataColor");
	}

	@Test
	public void propertyQualifierIsSaved() {
		PropertyQualifier qualifier = appExplorer.createPropertyQualifier("DataPrecision");
		assertTrue(qualifier.isSaveSuccessful());
		assertEquals(qualifier.getDescription(), "DataPrecision");
	}

	@Test
	public void fieldAddedInCreatePropertiesBecomesAProperty() {
		appExplorer.createProperties().addProperty("Data Street", "DataStreet", "Text (single line)");
		Property street = (Property) appExplorer.openRuleInstance("Data Model/Property/DataStreet", RuleInstance.Rule.PROPERTY);
		assertEquals(street.getUIControlName(), "pxTextInput");
	}
}
