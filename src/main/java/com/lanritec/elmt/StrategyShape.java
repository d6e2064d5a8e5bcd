/*
 * Declares what a strategy canvas shape can do: draw a connector from one of its anchors to
 * another shape, with or without naming it, and open its properties dialog. StrategyShapes lists
 * the shape kinds, and Position numbers the four anchor sides.
 */
package com.lanritec.elmt;

import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.decision.Strategy;
import com.lanritec.ri.process.Flow;

/**
 * Interface for a Strategy Shape
 * 
 */
public interface StrategyShape extends PegaWebElement {

	public void makeConnection (StrategyShape shape, String connectorName, StrategyShape.Position position);

	public void makeSingleConnection (StrategyShape shape, StrategyShape.Position position);

	public  <T extends Strategy.StrategyShapeProperties> T  openProperties(StrategyShapes aShape, String shapeName);

	/**
	 * Enumeration of strategy shapes on the canvas
	 */
	public enum StrategyShapes{
		/**
		 * StrategyShapeImpl maps each constant to Strategy.StrategyType through valueOf(name()),
		 * so each needs a same-named StrategyType constant.
		 */
		FILTER, PROPOSITION_DATA, DATA_IMPORT, SET_PROPERTY, GROUP_BY, DECISION_TABLE, ADAPTIVE_MODEL, RESULTS;
	};


	public Flow.ShapeProperties openProperties(StrategyShape.StrategyShapes aShape);

	/**
	 * Enumeration of Anchor Points on the strategy shape
	 */
	public enum Position {

		LEFT(1),
		TOP(2),
		RIGHT(3),
		BOTTOM(4);

		private final int pos;
		 Position(int pos) {
			this.pos=pos;
		}

		public int getPosition(){
			return this.pos;
		}
	}



}
