package com.lanritec.ri.sysadmin;

import com.lanritec.ri.RuleInstance;

public interface Database extends RuleInstance  {
	
	/**
	 * Each constant holds the exact visible text of an option in the connect method select box.
	 * The option is chosen by that text, so it must match the page word for word.
	 */
	public static enum DatabaseConnectMethods{
		
		CONFIGURATION_IN_PREFERENCES("use configuration in preferences"),
		JDBC_URL("use JDBC URL listed below"),
		JDBC_CONNECTION_POOL("use JDBC Connection Pool");
		
		private String connectMethod;
		
		private DatabaseConnectMethods(String connectMethod){
			this.connectMethod = connectMethod;
		}
		
		public String getName(){
			return connectMethod;
		}
	}
	
	String  COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	String  VERSION = "$Id: Database.java 208752 2016-09-13 15:00:02Z DevUserThree $";
	String DATABASE_NAME_TXTBOX_ID = "pyRWDatabase";
	String DATABASE_CONNECT_METHOD_SELECTBOX_ID = "pyConnectMethod";
	String JDBC_URL_TXTBOX_ID = "pyDatabaseURL";
	String USERNAME_TXTBOX_ID = "pyDBUser";
	String PASSWORD_TXTBOX_ID = "pyDBPassword";
	/**
	 * Matches any button whose text contains "Test connection".
	 */
	String TEST_CONNECTION_BUTTON_XPATH = "//button[contains(text(),'Test connection')]";
	
	/**
	 * Select the connection method value ('use configuration in preferences','use JDBC URL listed below' ,'use JDBC Connection Pool')
	 * @param dbConnectMethod
	 */
	void selectDatabaseConnectMethod(DatabaseConnectMethods dbConnectMethod);
	
	/**
	 * Provide the JDBC URL value
	 * @param dbUrlValue
	 */
	void setJDBCUrl(String dbUrlValue);
	
	/**
	 * Provide the user name for the connection
	 * @param userName
	 */
	void setUserName(String userName);
	
	/**
	 * Provide the password for the connection
	 * @param password
	 */
	void setPassword(String password);
	
	/**
	 * test the database connection
	 */
	void testConnection();

}
