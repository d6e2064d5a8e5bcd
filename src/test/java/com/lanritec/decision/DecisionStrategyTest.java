/*
 * Drives three decision rule editors through App Explorer. The first test places four shapes on a
 * new strategy's canvas in different ways, configures three through their property dialogs,
 * connects one to the results, saves, and reopens the strategy to read two saved values back. The
 * second opens an existing strategy, follows one shape to the scorecard it uses, edits predictor,
 * condition and result rows, and checks them on a reopened copy. The third saves a collection step
 * and an adaptive model with a memory estimate, then reopens the model.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.elmt.StrategyShape;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.decision.AdaptiveModel;
import com.lanritec.ri.decision.Collection;
import com.lanritec.ri.decision.Scorecard;
import com.lanritec.ri.decision.Strategy;
import com.lanritec.ri.decision.Strategy.DataImportStrategyProperties;
import com.lanritec.ri.decision.Strategy.PropositionDataStrategyProperties;
import com.lanritec.ri.decision.Strategy.SetPropertyStrategyProperties;
import com.lanritec.ri.process.Flow;

/**
 * A strategy drawn on its canvas, its shapes named and configured in their properties; the
 * scorecard a strategy's shape refers to, built row by row; a collection's steps and an adaptive
 * model's predictors and outcomes.
 */
public class DecisionStrategyTest extends PlatformTest {

	@Test
	public void strategyShapesAreDrawnConfiguredAndSaved() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Strategy strategy = appExplorer.createStrategy("DecRetention", Strategy.BusinessIssue.RETENTION, Strategy.Group.DATAPACK);

		// The shape kind and the name given when dragging are passed again to openProperties to
		// reach that shape's dialog.
		StrategyShape offers = strategy.dragStrategyShape(Strategy.StrategyType.PROPOSITION_DATA, "DecOffers");
		PropositionDataStrategyProperties offersProperties = offers.openProperties(StrategyShape.StrategyShapes.PROPOSITION_DATA, "DecOffers");
		offersProperties.setBusinessIssue("Retention");
		offersProperties.submitProperties();

		StrategyShape customers = strategy.addDataImportShape();
		DataImportStrategyProperties customersProperties = customers.openProperties(StrategyShape.StrategyShapes.DATA_IMPORT, "DecCustomers");
		customersProperties.setPageName("Customer");
		customersProperties.submitProperties();

		// Unlike the two shapes above, dragAndOpenStrategyShape both places the shape and returns
		// its open properties dialog, so no separate openProperties call is made.
		SetPropertyStrategyProperties note = strategy.dragAndOpenStrategyShape(Strategy.StrategyType.SET_PROPERTY, "DecNote");
		note.addCommentAction("Offers reviewed");
		note.addSetAction(".Segment", ".Tier");
		note.submitProperties();
		// The two extra arguments pick another overload of dragStrategyShape; the shape's text
		// must still equal the name it was given.
		StrategyShape group = strategy.dragStrategyShape(Strategy.StrategyType.GROUP_BY, "DecGroup", 0, 0);
		assertEquals(group.getText(), "DecGroup");
		strategy.connectStrategyShapes("DecOffers", "Results");
		strategy.save();
		assertTrue(strategy.isSaveSuccessful());
		// The save is expected to succeed and still report warnings, so a warning-free save fails
		// this line too.
		assertTrue(strategy.hasWarningMessages());
		strategy.close();

		Strategy reopened = (Strategy) appExplorer.openRuleInstance("Decision/Strategy/DecRetention", RuleInstance.Rule.STRATEGY);
		reopened.findStrategyShape("DecCustomers").openProperties(StrategyShape.StrategyShapes.DATA_IMPORT, "DecCustomers");
		assertEquals(reopened.findElement(By.id("pyPageName")).getAttribute("value"), "Customer");
		// The data import dialog is cancelled so it is closed before the next shape's properties
		// are opened.
		reopened.findElement(By.id("ModalButtonCancel")).click();
		reopened.findStrategyShape("DecNote").openProperties(StrategyShape.StrategyShapes.SET_PROPERTY, "DecNote");
		// The field with id pyExpression2 is expected to hold .Tier, the second argument given to
		// addSetAction.
		assertEquals(reopened.findElement(By.id("pyExpression2")).getAttribute("value"), ".Tier");
	}

	@Test
	public void scorecardOfAStrategyShapeIsBuiltRowByRow() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Strategy scoring = (Strategy) appExplorer.openRuleInstance("Decision/Strategy/DecScoring", RuleInstance.Rule.STRATEGY);
		Flow.ShapeProperties scoreShape = scoring.findStrategyShape("DecScore").openProperties(StrategyShape.StrategyShapes.DECISION_TABLE);
		// The scorecard is reached through the decision table dialog of the DecScore shape, and
		// openRule's result is cast to Scorecard to reach its row-editing methods.
		Scorecard scorecard = (Scorecard) scoreShape.openRule("DecScorecard", RuleInstance.Rule.SCORECARD);

		scorecard.setCombinerFunction("Max");
		scorecard.addPredictorRow(".Age");
		scorecard.addConditionDetail(".Age", "<", "30", "10");
		// After the detail row for .Age < 30, this adds a second condition row with value 60; the
		// reopened form later reads row 2 of .Age as operator >= with value 60.
		scorecard.addConditionRow(".Age", "60");
		scorecard.setCondition(".Age", Scorecard.UseOperator.GREATER_THAN_EQUAL_TO.getName());
		scorecard.setScore(".Age", "2");
		scorecard.setWeight(".Age", "3");
		scorecard.setOtherWise(".Age", "5");
		scorecard.addPredictorRow(".Tenure");
		// The pair of asserts expects deletePredictorRow to return true only when a matching row
		// was there to remove, and false on the second try.
		assertTrue(scorecard.deletePredictorRow(".Tenure"));
		assertFalse(scorecard.deletePredictorRow(".Tenure"));
		scorecard.addConditionDetail(".Age", "=", "45", "7");
		// Same pattern for a condition row, found by its predictor and the last value given to
		// addConditionDetail.
		assertTrue(scorecard.deleteConditionRow(".Age", "7"));
		assertFalse(scorecard.deleteConditionRow(".Age", "7"));
		scorecard.addResult("Zero", "0");
		scorecard.addResult("Low", "20");
		// The Zero and Low rows are later looked up by their values 0 and 20 through
		// RESULT_NAME_INPUT_XPATH.
		scorecard.addResult("High", "Otherwise");
		scorecard.save();
		assertTrue(scorecard.isSaveSuccessful());
		scorecard.close();

		scoring = (Strategy) appExplorer.openRuleInstance("Decision/Strategy/DecScoring", RuleInstance.Rule.STRATEGY);
		Scorecard reopened = (Scorecard) scoring.findStrategyShape("DecScore").openProperties(StrategyShape.StrategyShapes.DECISION_TABLE)
				.openRule("DecScorecard", RuleInstance.Rule.SCORECARD);
		// Both XPath templates take the predictor and a row position; row 2 is the condition row
		// with value 60, since the row added for 45 was deleted again.
		String row = String.format(Scorecard.PREDICTOR_EXPRESSION_CONDITION_OPERATOR_DDOWN_XPATH, ".Age", "2");
		assertEquals(reopened.findSelectBox(By.xpath(row)).getFirstSelectedOption().getText(), ">=");
		assertEquals(reopened.findElement(By.xpath(String.format(Scorecard.PREDICTOR_EXPRESSION_CONDITION_VALUE_INPUT_XPATH, ".Age", "2")))
				.getAttribute("value"), "60");
		assertEquals(reopened.findElement(By.xpath(String.format(Scorecard.RESULT_NAME_INPUT_XPATH, "20"))).getAttribute("value"), "Low");
		assertEquals(reopened.findElement(By.xpath(String.format(Scorecard.RESULT_NAME_INPUT_XPATH, "0"))).getAttribute("value"), "Zero");
	}

	@Test
	public void collectionStepsAndAdaptiveModelPredictorsAreKept() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		Collection collection = appExplorer.createCollection("DecNextBestAction");
		// Index 1 matches the pySteps(1) reference in the XPath below, so both refer to the same
		// step.
		Collection.StepProperties step = collection.selectStep(1);
		step.setExecuteContextToOtherPage("Customer");
		step.setName("Retention offers");
		collection.save();
		assertTrue(collection.isSaveSuccessful());
		// The cell after the step's reference cell is expected to describe the context set by
		// setExecuteContextToOtherPage.
		assertEquals(collection.findElement(By.xpath("//td[@base_ref='pyNewResults.pySteps(1)']/following-sibling::td")).getText(), "Other page Customer");
		collection.close();

		AdaptiveModel model = appExplorer.createAdaptiveModel("DecChurnModel");
		model.addPredictor("Age", AdaptiveModel.PredictorType.NUMERIC);
		model.addOutcome("Accepted", AdaptiveModel.Outcome.POSITIVE);
		// The memory tab is shown first because the expected model count and the estimate are set
		// and read on it.
		model.switchTab(AdaptiveModel.Tabs.MEMORY);
		model.setExpectedNumberAdaptiveModels(10);
		model.estimate();
		// The expected estimate string is tied to the inputs set above: one numeric predictor, one
		// positive outcome and 10 expected models.
		assertEquals(model.getEstimatedMemoryUsage(), "0.28 MB");
		model.save();
		// This save is not asserted; the reopened model's values below serve as the check.
		model.close();

		AdaptiveModel reopened = (AdaptiveModel) appExplorer.openRuleInstance("Decision/Adaptive Model/DecChurnModel", RuleInstance.Rule.ADAPTIVEMODEL);
		// The select box with id pyPredictorType1 is expected to show Numeric, the type given for
		// Age.
		assertEquals(reopened.findSelectBox(By.id("pyPredictorType1")).getFirstSelectedOption().getText(), "Numeric");
		assertEquals(reopened.getExpectedNumberAdaptiveModels(), 10);
	}
}
