package com.lanritec.wizard;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.Wizard;
import com.lanritec.util.XPathUtil;

public interface DatabaseClassMappings extends Wizard {
	
	public String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	public String VERSION="$Id: DatabaseClassMappings.java 163921 2015-11-18 05:37:43Z DevUserA $";
	/**
	 * Id of the select box that setClassCategory drives.
	 */
	public String CLASS_CATEGORY_ID="pyClassCategories";	
	/**
	 * Both buttons are found by their visible label, so a label change breaks the lookup.
	 */
	public String NEW_EXTERNAL_DATABASE_LINK_XPATH = XPathUtil.getButtonPzBtnMidXPath("New External Database Table Class Mapping");
	public String REFRESH_BUTN_XPATH = XPathUtil.getButtonPzBtnMidXPath("Refresh");
	
	/**
	 * Types of ClassCategories
	 */
	public enum ClassCategories {
		/**
		 * Class Category - Work
		 */
		WORK("Work"),
		/**
		 * Class category - Assignment
		 */
		ASSIGNMENT("Assignment"),
		 /**
		  * Class Category - Data
		  */
		DATA("Data"),
		 /**
		  * Class Category - History
		   */
		HISTORY("History"),
		 /**
		  * Class Category - Index
		   */
		INDEX("Index"),
		 /**
		  * Class Category - Other
		   */
		OTHER("Other");
		
		
		/**
		 * Holds the option text shown in the class category list. setClassCategory selects by this
		 * text, so it must match the list exactly.
		 */
		private String category;

		ClassCategories(String category) {
			this.category = category;	
			}
		
		/**
		 * Returns the display text, not the constant name: WORK gives "Work".
		 */
		public String getName(){
			return this.category;
		}
	}
	
	
	/**
	 * This method sets the Class Category
	 * @param category
	 */
	
	public void setClassCategory(ClassCategories category);

	/**
	 * This method clicks on the "New External Database Table Class Mapping" link
	 * @return	Add new External Database Modal object
	 */
	
	public DatabaseClassMappingModal addNewExternalDatabase();

	/**
	 * Modal returned by addNewExternalDatabase. The id constants below are looked up inside this
	 * modal only.
	 */
	public interface DatabaseClassMappingModal extends ModalDialog{
		
		public static final String DATABASE_NAME_ID = "pyDatabaseName";
		public static final String TABLE_NAME_ID = "pyTableName";
		public static final String RULESET_NAME_ID = "pyRuleSetName";
		public static final String RULESET_VERSION_ID = "pyRuleSetVersion";
		public static final String CLASSNAME_ID = "pyDBClassName";
		public static final String  SCHEMA_TXTBOX_ID="pySchemaName";		

		
		/**
		 * This method sets the Database name 
		 * @param databaseName
		 */
		public void setDatabaseName(String databaseName);
		
		
		/**
		 * This method sets the Table name 
		 * @param tableName
		 */
		public void setTableName(String tableName);
		
		
		/**
		 * This method sets the Rule set name 
		 * @param rulesetName
		 */
		public void setRuleSetName(String rulesetName);
		
		/**
		 * This method sets the Rule set version 
		 * @param version
		 */
		public void setRuleSetVersion(String version);
		
		/**
		 * This method sets the Class name 
		 * @param className
		 */
		public void setClassName(String className);
		
		/**
		 * This method sets the key column name 
		 * @param propertyName
		 */
		public void setKeys(String... propertyName);
		
		/**
		 * This method sets the schema name
		 * @param schemaName
		 */
		public void setSchemaName(String schemaName);
		
	}
	
	
}
