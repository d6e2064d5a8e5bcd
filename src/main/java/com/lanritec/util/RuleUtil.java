/*
 * Picks a RuleInstance implementation for a given rule type and builds it around the browser frame
 * element and frame id it is handed. Callers go through the one static method, passing an enum
 * value, and each branch constructs its class with the same two arguments in the same order, so
 * every class listed here shares that constructor shape.
 */
package com.lanritec.util;

import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.RuleInstanceImpl;
import com.lanritec.ri.datamodel.DataTransformImpl;
import com.lanritec.ri.datamodel.EditInputImpl;
import com.lanritec.ri.datamodel.EditValidateImpl;
import com.lanritec.ri.datamodel.FieldValueImpl;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.ri.decision.ConstraintsImpl;
import com.lanritec.ri.decision.DecisionTableImpl;
import com.lanritec.ri.decision.DecisionTreeImpl;
import com.lanritec.ri.decision.WhenImpl;
import com.lanritec.ri.process.FlowImpl;
import com.lanritec.ri.reports.ReportDefinitionImpl;
import com.lanritec.ri.technical.ActivityImpl;
import com.lanritec.ri.ui.FlowActionImpl;
import com.lanritec.ri.ui.HarnessImpl;
import com.lanritec.ri.ui.NavigationImpl;
import com.lanritec.ri.ui.SectionImpl;
import com.lanritec.ri.ui.SkinImpl;

import org.openqa.selenium.WebElement;

public class RuleUtil {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: RuleUtil.java 122963 2015-02-03 17:38:00Z jdoe $";
	
	/**
	 * Returns a new object on each call, with nothing cached; for example, DECISIONTREE yields a
	 * DecisionTreeImpl, while any enum constant without its own case below gets the generic
	 * RuleInstanceImpl.
	 */
	public static RuleInstance createRightRuleInstance(RuleInstance.Rule ruleType , WebElement activeFrame , String activeFrameId){
		
		// Starts as null, but every path through the switch, default included, assigns it, so the
		// method never returns null when it returns normally.
		RuleInstance ruleObj = null;
		
		// Switching on a null ruleType throws NullPointerException before any branch runs.
		switch (ruleType) {
			
			case DATATRANSFORM :
				ruleObj = new DataTransformImpl(activeFrame, activeFrameId);
				break;
		
			case EDITINPUT:
				ruleObj = new EditInputImpl(activeFrame, activeFrameId);
				break;
		
			case EDITVALIDATE:
				ruleObj = new EditValidateImpl(activeFrame, activeFrameId);
				break;
		
			case FIELDVALUE:
				ruleObj = new FieldValueImpl(activeFrame, activeFrameId);
				break;
				
			case PROPERTY:
				ruleObj = new PropertyImpl(activeFrame, activeFrameId);
				break;

			case CONSTRAINT:
				ruleObj = new ConstraintsImpl(activeFrame,activeFrameId);
				break;
			
			
			case ACTIVITY:
				ruleObj = new ActivityImpl(activeFrame, activeFrameId);
				break;
	
			
			case HARNESS:
				ruleObj = new HarnessImpl(activeFrame, activeFrameId);
				break;
				
			case SECTION:
				ruleObj = new SectionImpl(activeFrame, activeFrameId);
				break;
				
			case FLOWACTION:
				ruleObj = new FlowActionImpl(activeFrame, activeFrameId);
				break;
				
			case FLOW:
				ruleObj = new FlowImpl(activeFrame, activeFrameId);
				break;
	
			case NAVIGATION:
				ruleObj = new NavigationImpl(activeFrame,activeFrameId);
				break;
				
			case SKIN:
				ruleObj = new SkinImpl(activeFrame,activeFrameId);
				break;
				
			case DECISIONTABLE:
				ruleObj = new DecisionTableImpl(activeFrame,activeFrameId);
				break;
				
				
			case DECISIONTREE :
				ruleObj = new DecisionTreeImpl(activeFrame, activeFrameId);
				break;
				
			case WHEN:
				ruleObj = new WhenImpl(activeFrame,activeFrameId);
				break;
				
			case REPORTDEFINITION:
				ruleObj = new ReportDefinitionImpl(activeFrame,activeFrameId);
				break;
	
			// Fallback for rule types without a dedicated class; it still receives the same frame
			// and id.
			default :
				ruleObj = new RuleInstanceImpl(activeFrame, activeFrameId);
				break;
			
		}
	// Typed as the RuleInstance interface, so callers need a cast to reach methods specific to one
	// implementation.
	return ruleObj;
	}	
}
