package com.lanritec.menu;

import com.lanritec.page.Preferences;
import com.lanritec.page.Profile;
import com.lanritec.ri.organisation.Operator;
import com.lanritec.ri.security.AccessGroup;

/**
 * This interface represents operator account menu items.
 * 
 * 
 */
public interface OperatorMenu {

    /** Copyright notice. */
    final static String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

    /**
     * Revision marker in keyword form. Most menu XPaths below only search a ul whose style
     * contains 'block', so they match only the list that is shown. My Favorites is searched
     * anywhere. The Operator item uses a substring match and [last()], so when several shown spans
     * contain 'Operator', the last one in document order is taken.
     */
    final static String VERSION = "$Id: OperatorMenu.java 162485 2015-11-10 03:24:34Z AlexMorgan $";

	 /** Span xpath of Operator > Preferences link. */
	public final static String OPERATOR_MENU_PREFERENCES_XPATH = "//ul[contains(@style,'block')]//span[contains(text(),'Preferences')]";
	 /** Span xpath of Operator > My Favorites link.*/
	public final static String OPERATOR_MENU_MYFAVORITES_XPATH = "//span[contains(text(),'My Favorites')]";
	 /** Span xpath of Operator > Profile link.*/
	public final static String OPERATOR_MENU_PROFILE_XPATH = "//ul[contains(@style,'block')]//span[contains(text(),'Profile')]";
	 /** Span xpath of Operator > Acccess group link.*/
	public final static String ACCESS_GROUP_XPATH = "//ul[contains(@style,'block')]//span[contains(text(),'Access group')]";
	 /** Span xpath of Operator > Operator link.*/
	public final static String OPERATOR_MENU_ITEM_XPATH = "(//ul[contains(@style,'block')]//span[contains(text(),'Operator')])[last()]";

	/**
	 * Use this method to get preferences. It will automatically redirect to
	 * preferences tab. This method returns object of {@link #Preferences}.
	 * 
	 * @return {@link #Preferences}
	 */
	Preferences getPreferences();

	/**
	 * Use this method to get profile. It will automatically redirect to profile
	 * tab. This method returns object of {@link #Profile}.
	 * 
	 * @return {@link #Profile}
	 */
	Profile getProfile();

	/**
	 * Use this method to check for favorites.
	 * 
	 * @param favorite	
	 * 						favorite name
	 * @return boolean
	 */
	boolean checkFavorites(String favorite);
	
	/**
	 * Use this method to get access group. This method returns object of
	 * {@link #AccessGroup}.
	 * 
	 * @return {@link #AccessGroup}
	 */
	AccessGroup getAccessGroup();

	/**
	 * Use this method to get operator. This method returns object of
	 * {@link #Operator}.
	 * <p>
	 * This method does not keep focus on new window, focus is kept on default
	 * content returned operator iframe id.
	 * </p>
	 * 
	 * @return {@link #Operator}
	 */
	Operator getOperator();

	/**
	 * Use this method to open operator. This method returns object of
	 * {@link #Operator}.
	 * <p>
	 * This method does not keep focus on new window, focus is kept on default
	 * content returned operator iframe id.
	 * </p>
	 * 
	 * @return {@link #Operator}
	 */
	Operator openOperator();
}
