package com.lanritec.ri.datamodel;

import com.lanritec.ri.RuleInstance;

/**
 * DataTransform is one of the basic building blocks of an application. They are
 * used to create, load , copy and save data objects.<br>
 * 
 * This interface represents the DataTransform rule type .<br>
 * 
 * @see RuleInstance
 * 
 */
public interface DataTransform extends RuleInstance {
	
	final static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	final static String VERSION = "$Id: DataTransform.java 180043 2016-03-04 12:39:56Z DevUserTwo $";
	
	/**
	 * [last()] targets the most recently added row, so these are valid right after addRow.
	 */
	final static String DT_PROPERTIES_NAME_XPATH ="(//input[@id='pyPropertiesName'])[last()]"; 
	final static String DT_PROPERTIES_VALUE_XPATH = "(//input[@id='pyPropertiesValue'])[last()]"; 
	/**
	 * contains() matches the action select of any step, since its id carries a row prefix.
	 */
	final static String ACTION_ELEMENT_XPATH = "//select[contains(@id,'ppyActionName')]";
	
	/**
	 * Add row
	 */
	final static String ADD_ROW_ACTION_ID = "RLAdd";	
	final static String DEFINITION_TAB_TITLE="Definition";
	
	/**
	 * Each label must equal the action dropdown's visible option text.
	 */
	enum DTActions {		ForEachPageIn("For Each Page In"), Set("Set"), APPEND_AND_MAP_TO("Append and Map to");

		private String action;

		private DTActions(String action) {
			this.action = action;
		}

		public String getActionName() {
			return action;
		}
	};

	/**
	 * Class or activity hierarchy defines methods to use with hierarchy. Like
	 * For Each Page In
	 */
	public static interface HierarchialAction extends ActionDefinition {

		ActionDefinition setAction(int subStepNo, DTActions action);
	}

	public static interface ForEachPageIn extends HierarchialAction {

	}

	public static interface AppendAndMapTo extends HierarchialAction {

		void setTraget(String target);

		void setRelation(String relation);
	}

	/**
	 * Class or activity source defines methods to use with source. Like Set
	 */
	public static interface Set extends ActionDefinition {

		void setSource(String source);
	}

	/**
	 * A step of the data transform.
	 */
	public static interface ActionDefinition {

		/**
		 * Text, because step numbers can be hierarchical, unlike the integer substep number.
		 */
		String getStepNo();

		int getSubStepNo();

		boolean isSubStep();

		/**
		 * All the action definition types will have target field
		 */
		void setTarget(String target);
		
		void selectStep(String stepNo);
	}

	/**
	 * It will set action in the hierarchy and will return that
	 * ActionDefinition.
	 * 
	 * @param stepNo
	 *            : Step no in the hierarchy eg: 6.1#2
	 * @param action
	 *            : Action to be set
	 * @param subStep
	 *            : whether to create a sub step
	 * @return : ActionDefinition
	 */
	ActionDefinition setAction(String stepNo, DTActions action, boolean subStep);

	/**
	 * Sets the action of a step.
	 * @deprecated
	 * @param actionName
	 * @param actionValue
	 */
	@Deprecated
	void setAction(String actionName, String actionValue);

	

	/**
	 * Adds a new row.
	 */
	public void addRow();

	

	/**
	 * Set Action Apply Data Transform
	 */
    public void setActionApplyDataTransform(String dtName);

    
    public void executeDataTransform();

	public void updateSourceValue(String key, String value);


	/**
	 * Selects the step row by its displayed number before acting on it.
	 */
	public void selectStep(String stepNo);
}
