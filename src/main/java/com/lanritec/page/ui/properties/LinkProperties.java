/*
 * Declares the operations a test can perform on a link control's property panel: setting the
 * caption, control format and image source, and reading the caption back. The locator constants
 * and the two enums supply the ids, XPaths and visible option texts that the implementation uses
 * to find and select controls.
 */
package com.lanritec.page.ui.properties;

public interface LinkProperties extends Properties{

	String COPYRIGHT = "Copyright (c) 2014  Example Vendor Ltd.";
	String VERSION = "$Id: LinkProperties.java 149903 2015-08-21 02:56:00Z DeveloperTwo $";
	String LINK_CAPTION_INPUT_XPATH= "//input[@id='pyLabel' and @type='text']";
	String LINK_CAPTION_DROPDOWN_ID= "pyLinkButtonCaptionType";
	String IMAGE_SOURCE_DROPDOWN_ID="pyImageSource";
	
	/**
	 * `getName` returns the visible text that is matched against the caption-type dropdown.
	 */
	public enum LinkCaption {

		TEXT("Text"), PROPERTY_REFERENCE("Property Reference");

		private String linkOption;

		private LinkCaption(String linkOption) {
			this.linkOption = linkOption;
		}

		public String getName() {
			return linkOption;
		}
	}
	
	public void setLinkCaption(LinkCaption linkOption, String caption);
	
	@Override
	public void setControlFormat(ControlFormat format);
	
	@Override
	public void setControlFormat(ControlFormat format, String formatName);
	
	public void setImageSource(ImageSource source);
	
	public String getLinkCaption();
	
	/**
	 * Each constant carries the visible text of one image-source dropdown option.
	 */
	public enum ImageSource{
		SIMPLE_IMAGE("Simple Image"), PROPERTY("Property"), ICON_CLASS("Icon Class"), NONE("None");
		
		private String source;
		
		ImageSource(String source){
			this.source=source;
		}
		
		public String getName(){
			return source;
		}
	}
	

}
