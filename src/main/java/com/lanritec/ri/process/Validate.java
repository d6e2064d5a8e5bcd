package com.lanritec.ri.process;

import com.lanritec.framework.ModalDialog;
import com.lanritec.ri.RuleInstance;

public interface Validate extends RuleInstance {

	public static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	public static final String VERSION = "$Id: Validate.java 128446 2015-03-17 13:47:23Z AlexSample $";
	/**
	 * Matches only a property input whose value is empty, that is, the blank row waiting for a
	 * name.
	 */
	public static final String PROPERTY_TXT_XPATH = "//input[@id='pyPropertyName' and @value='']";
	/**
	 * The insert-after link of the validation property list, used to add another row.
	 */
	public static final String ADD_PROPERTY_XPATH = "//table[contains(@param_name,'ValidationPropertyList')]//a[contains(@data-click,'INSERTAFTER')]";


	/**
	 *
	 * <p>
	 * add new properties as per the specified property names
	 * </p>
	 *
	 * @param propertyname,
	 *            Strings representing the properties.
	 */
	public void addProperty(String... propertyname);

	/**
	 *
	 * <p>
	 * Add a condition to validate to the specific property selected. <br>
	 * </p>
	 *
	 * @param String propertyname, String representing the property.
	 * 
	 * @return ValidationConditions, the validation conditions dialog.
	 */
	public ValidationConditions addContidtionToProperty(String propertyname);

	/**
	 * Dialog returned by addContidtionToProperty for setting the condition on one property.
	 */
	public interface ValidationConditions extends ModalDialog {
		public static final String REQD_CHCKBOX_ID = "pyRequired";
		public static final String SELECT_A_FUNCTION_XPATH ="//input[contains(@name,'pyFunctionData') and @class='autocomplete_input']";

		public void setRequired(boolean reqqualified);
		
		public void setFunction(String function);
		
		public void setExpression(String expression);
		
	}
}
