/*
 * Runs one test on the PONR Mappings landing page, opened from the developer portal's top menu
 * with the inherited browser session. It saves a mapping for a new product type, then searches for
 * the same type again and expects the second add to be refused.
 */
package com.lanritec.tools;

import static org.testng.Assert.assertTrue;
import static org.testng.Assert.fail;

import com.lanritec.explorer.DesignerStudio;
import com.lanritec.testng.exceptions.PegaTestNGException;
import com.ralsavo.wizard.PONRMappings;

import org.testng.annotations.Test;

/**
 * Maintaining the order management mappings: a product type's point-of-no-return mapping is
 * added and listed; adding it a second time is refused with the reason.
 */
public class OrderManagementMappingsTest extends ToolsTest {

	@Test
	public void addedMappingIsListedAndCannotBeAddedAgain() {
		// The suffix is the clock modulo 100000, e.g. 1700000012345 ms gives
		// "ToolsBroadband12345", so each run usually starts from a product type that has no
		// mapping yet.
		String productType = "ToolsBroadband" + System.currentTimeMillis() % 100000;
		PONRMappings mappings = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav()
				.openLandingPage(PONRMappings.class, "Order Management", "PONR Mappings");
		mappings.setProductType(productType);
		mappings.search();
		mappings.addMapping();
		mappings.setClass("MyCo-MyApp-Work");
		mappings.setStatus("Pending-Fulfillment");
		mappings.save();
		assertTrue(mappings.verifyCurrentMappingExists(productType));

		// Returns to the Add/Edit tab so the second search runs against the mapping just saved.
		mappings.switchTab("Add/Edit Mappings");
		mappings.setProductType(productType);
		mappings.search();
		// fail() is reached only if addMapping returns normally; the refusal must come as a
		// PegaTestNGException whose message names the product type.
		try {
			mappings.addMapping();
			fail("a second mapping of the product type was offered");
		} catch (PegaTestNGException e) {
			assertTrue(e.getMessage().contains(productType + " already exists"));
		}
	}
}
