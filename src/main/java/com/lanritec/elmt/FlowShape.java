package com.lanritec.elmt;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.process.Flow;

/**
 * A shape on the canvas of a flow rule form.
 */
public interface FlowShape extends PegaWebElement {

	/**
	 * Shape types whose properties dialog has its own page object (see FlowImpl.getShapeProperties).
	 */
	public enum Shapes {
		Assignment, Decision, Utility, Wait, CreateCase, SendEmail, RunInteraction, PushNotificationToMobile;
	}

	/** Draws a connector from this shape's anchor at position to the given shape and names it. */
	public Connector makeConnection(FlowShape shape, String connectorName, String position);

	/** Returns the shape's name. */
	public String getName();

	/** Opens the shape's properties dialog. */
	public Flow.ShapeProperties openProperties();

	/** Selects the decision type in the open decision shape properties dialog. */
	public void setDecisionType(String decisionType);

	/** Returns the shape's internal name. */
	public String getInternalName();

	/** Deletes the shape from the canvas. */
	public void delete();

	/** Opens the properties dialog for the given shape type name. */
	public Flow.ShapeProperties openProperties(String shapeName);

	/** Opens the properties dialog for the given shape type. */
	public Flow.ShapeProperties openProperties(FlowShape.Shapes shape);
}
