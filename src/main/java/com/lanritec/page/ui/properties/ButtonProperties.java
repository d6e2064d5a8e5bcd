package com.lanritec.page.ui.properties;

/**
 * Button properties.
 * 
 */
public interface ButtonProperties extends Properties {
	/** The COPYRIGHT. */
	String COPYRIGHT = "Copyright (c) 2014  Pegasystems Inc.";

	/** The VERSION. */
	String VERSION = "$Id: ButtonProperties.java 180039 2016-03-04 12:30:02Z CarlDunn $";

	/**
	 * The Constant BUTTON_CAPTION_INPUT_XPATH.
	 */
	public static final String BUTTON_CAPTION_INPUT_XPATH = "//input[@pyfieldname='pyButtonLabel']";

	/**
	 * The Constant IMAGE_SOURCE_SELECT_ID.
	 */
	public static final String IMAGE_SOURCE_SELECT_ID = "pyImageSource";

	/**
	 * The Constant IMAGE_SOURCE_INPUT_ID.
	 */
	public static final String IMAGE_SOURCE_INPUT_ID = "pyImage";

	/**
	 * The Constant IMAGE_PSOTION_LEFT_RADIO_ID.
	 */
	public static final String IMAGE_PSOTION_LEFT_RADIO_ID = "pyActionImagePositionleft";

	/**
	 * The Constant IMAGE_PSOTION_RIGHT_RADIO_ID.
	 */
	public static final String IMAGE_PSOTION_RIGHT_RADIO_ID = "pyActionImagePositionright";

	/**
	 * Set button caption.
	 * 
	 * @param caption
	 *            Button caption.
	 */
	public void setButtonCaption(String caption);

	/**
	 * Enum of image sources.
	 */
	public enum ImageSourceType {
		/** The NONE. */
		NONE("None"),
		/** The SIMPLE_IMAGE. */
		SIMPLE_IMAGE("Simple Image"),
		/** The PROPERTY. */
		PROPERTY("Property"),
		/** The ICON_CLASS. */
		ICON_CLASS("Icon Class");

		/**
		 * Gets the value.
		 * 
		 * @return the value
		 */
		public String getValue() {
			// Setter methods match this text against the visible dropdown option, so it must equal
			// the label character for character.
			return value;
		}

		/** The value. */
		private String value;

		/**
		 * ImageSource Enum constructor.
		 * 
		 * @param value
		 *            String value of ImageSource
		 */
		ImageSourceType(String value) {
			// Only SIMPLE_IMAGE leads ButtonPropertiesImpl to type an image path; the other types
			// only pick the option.
			this.value = value;
		}
	}

	/**
	 * Set image source type.
	 * 
	 * @param imagSourceType
	 *            the image source type
	 * @param imageSource
	 *            the image source
	 * @param imgPosition
	 *            the img position
	 */
	public void setImageSourceType(ImageSourceType imagSourceType, String imageSource, ImagePostion imgPosition);

	/**
	 * Enum of image position.
	 */
	public enum ImagePostion {

		/** The LEFT. */
		LEFT("Left"),
		/** The RIGHT. */
		RIGHT("Right");

		/**
		 * Gets the value.
		 * 
		 * @return the value
		 */
		public String getValue() {
			// This text builds the radio label XPath, so it must equal the label exactly as it
			// appears on screen.
			return value;
		}

		/** The value. */
		private String value;

		/**
		 * ImagePosition Enum constructor.
		 * 
		 * @param value
		 *            String value of ImagePosition
		 */
		ImagePostion(String value) {
			// Only LEFT and RIGHT exist; ButtonPropertiesImpl treats any other value, including
			// null, as "leave position unchanged".
			this.value = value;
		}
	}

	/**
	 * Method to set control format.
	 * 
	 * @param format
	 *            control format
	 */
	@Override
	public void setControlFormat(Properties.ControlFormat format);

	/**
	 * Method to set control format.
	 * 
	 * @param format
	 *            control format
	 * @param formatName
	 *            the format name
	 * 
	 */
	@Override
	public void setControlFormat(Properties.ControlFormat format, String formatName);

}
