package com.lanritec.page.ui.properties;

public interface ContainerProperties extends Properties {

	String VERSION = "$Id: ContainerProperties.java 149903 2015-08-21 02:56:00Z EvanFrost $"; 

	/**
	 * Each name must equal the format dropdown option exactly, because setFormat selects by
	 * visible text.
	 */
	public enum ContainerPropertiesFormat {
		STANDARD("Standard"),
		CUSTOM_HEADER("Custom header"),
		NO_HEADER("No header"),
		NO_FORMAT("No format");

		ContainerPropertiesFormat(String formatName) {
			this.formatName = formatName;
		}

		public String getName() {
			return formatName;
		}

		private String formatName;
	}
	
	/**
	 * Element id of the title input that setTitle clears and types into.
	 */
	public static final String TITLE_INPUT_ID = "pyTitle";

	/**
	 * Set title to the given string.
	 * Note: to remove the title from Container, pass in a empty string ("") to this method.
	 * This string needs to be identical to what's displayed in the HTML.
	 * Case sensitive, punctuation including whitespaces are not ignored.
	 * @param title
	 */
	public void setTitle(String title);
	
	public static final String FORMAT_DROPDOWN_ID = "pyContainerType";
	
	/**
	 * Method to set Container format.
	 * @param format
	 */
	public void setFormat(ContainerPropertiesFormat format);

}
