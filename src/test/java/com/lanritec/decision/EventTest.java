/*
 * Covers two event features. The first test opens the customer movie landing page, walks the new
 * event type wizard through three pages (event source, identity mapping, ruleset) and starts the
 * movie, expecting the new event's entry to show as completed. The second creates an event
 * strategy, chains a window and an aggregate after its real-time data source, saves it and checks
 * the shape order on the reopened rule.
 */
package com.lanritec.decision;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.annotations.Test;

import com.lanritec.PlatformTest;
import com.lanritec.config.ObjectsBean;
import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.decision.CreateNewEventType;
import com.lanritec.ri.decision.EventStrategy;
import com.lanritec.ri.decision.EventStrategy.AggregateProperties;
import com.lanritec.ri.decision.EventStrategy.RealTimeDataProperties;
import com.lanritec.ri.decision.EventStrategy.WindowProperties;
import com.lanritec.tiles.TopNav;
import com.lanritec.wizard.CustomerMovie;

/**
 * An event type of the customer movie created and its data flow run; an event strategy
 * built from its real-time data with a window and an aggregate.
 */
public class EventTest extends PlatformTest {

	@Test
	public void eventTypeIsCreatedAndItsDataFlowRun() {
		TopNav topNav = testEnv.getBrowser().getPortal(DesignerStudio.class).getTopNav();
		CustomerMovie movie = topNav.openLandingPage(CustomerMovie.class, "Decisioning", "Decisions", "Customer Movie");
		CreateNewEventType eventType = movie.createNewEventType();
		eventType.createNewEvent();
		eventType.setEventClass("MyCo-MyApp-Data");
		eventType.setSourceType("Data Set");
		eventType.setDataSet("DecPurchases");
		eventType.setEventID("CustomerID");
		// The name is stored in ObjectsBean with a timestamp, and the returned string serves both
		// as the event name and in the completed-link XPath, so both refer to the same event.
		String name = ObjectsBean.putTimeStampedValue("Purchase Records");
		eventType.setEvenetName(name);
		eventType.setDescription("Purchases of the customers");
		// Each next advances the wizard, so the setters after it fill the following page.
		eventType.next();
		eventType.selectRadio("MyCo-MyApp-Data");
		eventType.setIdentitySourceType("Data Set");
		eventType.setIdentityDataSet("DecPurchases");
		eventType.addCondition(".EventType", "Purchase");
		eventType.setMovieStoreMapping(".CustomerID");
		eventType.next();
		eventType.selectRuleset("MyApp", "01-01-01");
		eventType.create();

		// The completed link is looked up by the timestamped name, so the page must list the new
		// event type by the time of the check.
		movie.refresh();
		movie.start();
		// The link must read Completed (2) exactly.
		assertEquals(movie.findElement(By.xpath(String.format(CustomerMovie.COMPLETED_LINK_XPATH, name))).getText(), "Completed (2)");
	}

	@Test
	public void eventStrategyAggregatesAWindowOfRealTimeData() {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		EventStrategy strategy = (EventStrategy) appExplorer.openNewRuleForm(RuleInstance.Rule.EVENT_STRATEGY, "+Create/Decision/Event Strategy", "DecPurchaseCounts");
		strategy.createAndOpen();

		RealTimeDataProperties source = strategy.openEventStrategyShape(EventStrategy.EventStrategyShape.REAL_TIME_DATA);
		source.setEventKey("CustomerID");
		source.submit();
		// The window goes after the first shape, the real-time source, and is set to tumbling with
		// a count of 5.
		WindowProperties window = strategy.addShapeAfterFirstShapeAndOpen(EventStrategy.EventStrategyComponent.WINDOW);
		window.setWindowType(WindowProperties.WindowType.TUMBLING);
		window.setCountFor("5");
		window.submit();
		// The argument 2 names the second shape, now the window, so the aggregate lands after it.
		AggregateProperties aggregate = strategy.addShapeAfterNthShapeAndOpen("2", EventStrategy.EventStrategyComponent.AGGREGATE);
		aggregate.addAggregate("Count", "PurchaseCount");
		aggregate.submit();
		strategy.save();
		assertTrue(strategy.isSaveSuccessful());
		strategy.close();

		RuleInstance reopened = appExplorer.openRuleInstance("Decision/Event Strategy/DecPurchaseCounts", RuleInstance.Rule.EVENT_STRATEGY);
		assertTrue(reopened instanceof EventStrategy);
		// Shape ids are collected in document order, so the list comparison checks both which
		// shapes exist and their order: Source, Window1, Aggregate1, Emit.
		List<String> chain = new ArrayList<String>();
		for (WebElement shape : reopened.findElements(By.xpath("//*[@id='eventChain']/*[@class='shape']"))) {
			chain.add(shape.getAttribute("id"));
		}
		assertEquals(chain, Arrays.asList("Source", "Window1", "Aggregate1", "Emit"));
	}
}
