/*
 * Opens the decision analytics portal from the designer studio's top navigation, creates an
 * adaptive model through the analytics center's create dialog, adds one numeric predictor and
 * saves it. It then returns to the analytics center and searches the models dashboard for the new
 * model's label.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.config.ObjectsBean;
import com.lanritec.explorer.DecisionAnalyticsPortal;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.page.Models;
import com.lanritec.ri.decision.AdaptiveModel;
import com.lanritec.ri.decision.AdaptiveModelDecAnalytics;

/**
 * The decision analytics portal launched from the developer portal; an adaptive model
 * created in its analytics center and found again among the models.
 */
public class DecisionAnalyticsTest extends PlatformTest {

	@Test
	public void adaptiveModelIsCreatedInTheAnalyticsCenter() {
		DecisionAnalyticsPortal portal = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav().launchDecisionAnalyticsPoralAndSwitchTab();
		AdaptiveModelDecAnalytics model = portal.getModels().getAnalyticsCenter().getCreateAdaptiveModelDialogue()
				.createAdaptiveModel("DecOfferModel", "Accepted", "Rejected", "MyCo-MyApp-SR");
		model.addPredictor("Age", AdaptiveModel.PredictorType.NUMERIC);
		model.save();
		assertTrue(model.isSaveSuccessful());

		portal.switchToLeftTab("Analytics Center");
		Models.ModelsDashboard models = portal.getModels().getModelsDashboard();
		models.searchModel("DecOfferModel");
		// The expected label is the timestamped value ObjectsBean holds for DecOfferModel, not the
		// plain name given to createAdaptiveModel; the same string fills the XPath template and is
		// the text the label must show.
		String name = ObjectsBean.getTimestampedValue("DecOfferModel");
		assertEquals(models.findElement(By.xpath(String.format(Models.AnalyticsCenter.MODEL_LABEL_XPATH, name))).getText(), name);
	}
}
