package com.lanritec.ri.datamodel;

import com.lanritec.framework.Window;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.sysadmin.UnitTestCase;

/**
 * Data page rule form: its definition, data sources, load management, the run window and its test
 * cases.
 */
public interface DataPage extends RuleInstance {

	/**
	 * Data types of a rule parameter; getName is the option's visible text.
	 */
	public enum DataType {
		STRING("String"), BOOLEAN("Boolean"), INTEGER("Integer"), DECIMAL("Decimal"), DOUBLE("Double"), DATE("Date"),
		DATE_TIME("DateTime");

		private String name;

		private DataType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Structure of the data page (pyStructure); getName is the option's visible text.
	 */
	public enum Structure {
		PAGE("Page"), LIST("List");

		private String name;

		private Structure(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Scope of the data page (pyScope); getName is the option's visible text.
	 */
	public enum Scope {
		THREAD("Thread"), REQUESTOR("Requestor"), NODE("Node");

		private String name;

		private Scope(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Kind of a data source (pyDeclarePagesDataSource); getName is the option's visible text.
	 */
	public enum Source {
		DATA_TRANSFORM("Data Transform"), REPORT_DEFINITION("Report Definition"), LOOKUP("Lookup"),
		ACTIVITY("Activity"), CONNECTOR("Connector");

		private String name;

		private Source(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * A row of the data source grid.
	 */
	public interface DataSource {

		/** Returns the 1-based row number of this source in the grid. */
		public int getDataSourceNo();
	}

	/**
	 * A Lookup data source.
	 */
	public interface Lookup extends DataSource {

		/** Picks the class to look up from the autocomplete list. */
		public void setClass(String className);

		/** Opens the parameters dialog of this source. */
		public void openParamatersDialog();

		/** Sets the value of the key in the parameters dialog; submitDialog submits it. */
		public void setValue(String key, String value, boolean submitDialog);
	}

	/**
	 * A Report Definition data source.
	 */
	public interface ReportDefinitionSource extends DataSource {

		/** Enters the report definition's name. */
		public void setReportDefName(String reportDefinition);

		/** Opens the parameters dialog of this source. */
		public void openParamatersDialog();

		/** Sets the value of the parameter in the parameters dialog; submitDialog submits it. */
		public void setValue(String key, String value, boolean submitDialog);
	}

	/**
	 * The window in which the data page is run.
	 */
	public interface RunWindow extends Window {

		/** Runs the data page; flushAllInstances checks Flush All first. */
		public void run(boolean flushAllInstances);

		/** Converts the run into a test case; closePopUp closes the run window. */
		public UnitTestCase convertToTest(boolean closePopUp);
	}

	/** Selects the structure of the data page. */
	public void setStructure(Structure struct);

	/** Enters the class of the data page's object. */
	public void setObjectType(String className);

	/** Selects the scope of the data page. */
	public void setScope(Scope scope);

	/** Selects the kind of the first data source. */
	public void setSource(Source source);

	/** Returns the data page's name. */
	public String getName();

	/** Enters the access group on the Load Management tab. */
	public void setAccessGroup(String accessGroup);

	/** Adds a data source in the given row and returns it. */
	public DataSource addDataSource(int dataSourceNo, Source source);

	/** Sets whether the page is reloaded once per interaction. */
	public void reloadOncePerInteraction(boolean isRequired);

	/** Enters the response data transform. */
	public void setResponseDataTransform(String dtName);

	/** Returns the selected structure. */
	public String getStructure();

	/** Returns the class of the data page's object. */
	public String getObjectType();

	/** Returns the result shown in the run window. */
	public String getResponseFromRunWindow();

	/** Returns the value of the property, a dotted path, from the run results. */
	public String getValueFromResponse(String property);

	/** Sets the refresh interval; a null part is left as it is. */
	public void setRefreshStrategy(String days, String hours, String minutes, String seconds);

	/** Enters the load activity. */
	public void setLoadActivity(String activity);

	/** Selects the named test case. */
	public void selectTestCase(String strTestCaseName);

	/** Selects and runs the named test case. */
	public void runTestCase(String strTestCaseName);

	/** Opens the run window of the data page. */
	public RunWindow runDataPage();

	/** Returns the report definition source of the first row. */
	public ReportDefinitionSource getReportDefinitionSource();

	/** Enters the post load activity. */
	public void setPostLoadActivity(String activityName);
}
