package com.lanritec.ri.ui;

import com.lanritec.framework.ModalDialog;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.DynamicContainerSettings;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.ri.RuleInstance;

/**
 * This object represents the section display canvas.
 */
public interface DisplayIFrameContent extends RuleInstance {
	static final String COPYRIGHT = "Copyright (c) 2014 \u00A0Pegasystems Inc.";		
    public static final String VERSION = "$Id: DisplayIFrameContent.java 207577 2016-08-10 13:49:41Z SampleUser $";
  
  	/** Display's Iframe identifier. */
  	public static final String SECTION_DISPLAY_IFRAME_ID = "sectionDisplay-IFRAME";
  	
  	/**
     * Handle Section Include modal dialog.
     */
    public static interface SectionInclude extends ModalDialog {
      	/**
      	 * html page which represents and contains the "page context" ID.
      	 */
      	public static final String PAGE_CONTEXT_ID = "pyPageContext";
      	
      	/**
      	 * html page which represents and contains the "applies to class" ID.
      	 */
      	public static final String APPLIES_TO_CLASS = "pyAppliesToClass";
      	
      	/**
      	 * html page which represents and contains the "Using Data Page" ID.
      	 */
      	public static final String DATA_PAGE_ID = "pyUsingPage";
  
      	/**
      	 * html page which represents and contains the "Using Section" id
      	 */
      	public static final String SECTION_NAME_ID = "pySectionName";
       	
        /**
         * html page which represents and contains the open rule icon on the use section.
         */
         public static final String SECTION_ICON_OPEN_RULE_XPATH = "//td[contains(@data-ui-meta,'pzSectionSourceSelect')]//span[@class='iconOpenRule']";
    
        /**
         * html page which represents and contains the "Using Clipboard" zone ID.
         */
        public static final String CLIPBOARD_PAGE_ID = "pyUsingPage";
        
        /**
         * html text input which represents and contains the "User ID" text box.
         */
        public static final String USER_ID_VALUE_ID = "pyValue";
        
      	/**
         * Submit button of the section include dialog.
         */
        public static final String SECTIONRULE_SUBMIT_XPATH = "//button[@data-test-id='SectionIncludeModalButtonSubmit']";

        /**
         * Select the page context option.
         */
		public void setPageContext(String string);

		/**
		 * Set the class the section applies to (pyAppliesToClass).
		 */
		public void setApplyClass(String class_name);

		/**
		 * Set the data page to use.
		 */
		public void setDataPage(String class_name);
		
		/**
		 * Pass parameters to use data pages.
		 */
		public void setDataPageParam(String... params);
		
		/**
		 * Select a clipboard page where you can use the clipboard page in a single instance section.
		 * @param clipboardName
		 */
		public void setClipboardPage(String clipboardName);
		
		/**
		 * Select which section.
		 *
		 */
		public void setSectionByName(String name);
		
		/**
		 * Open the section rule form. 
		 */
		public Section clickIconOpenSection();
		
		/**
		 * Change the section used by the section include.
		 */
		public void changeUseSection(String newSectionToUse);

		/**
		 * Replace the text of the User ID box (USER_ID_VALUE_ID) with userid. The implementation
		 * clears the field before typing, so earlier text is not kept.
		 */
		public void setUserID(String userid);
    }
  
  	/**
  	 * Find the section include dialog - note - you MUST have dragged a new section include to the form
  	 * before you can get the instance.
     * It automatically has the proper pointer to where the section dialog resides.
  	 * @return the section include dialog
  	 */
  	public SectionInclude findSectionIncludeDialog();
  	
  	/**
  	 * Find the dynamic container settings dialog.
  	 * @return the dynamic container settings dialog
  	 */
  	public DynamicContainerSettings findDynamicContainerDialog();
    
    /**
     * Drag the new section from the palette to the specified element on the layout within this  instance.
     * @param sectionName - the new section to use (e.g. Assign-Work)
     * @param element
     * @return the section include dialog
     */
    public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element);
    
  	/**
  	 * Drag the new section from the palette to the specified element on the layout within this section.
  	 * @param sectionName - the new section to use (e.g. Assign-Work)
  	 * @param element
  	 * @param dropNextTo drop to the right of the element instead of onto it
  	 * @return the section include dialog
  	 */
  	public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element, boolean dropNextTo);
  	
    /**
     * find and drag a section include object on the layout and drop it on the element passed as an argument
     * @param sectionName the name of the section to be dropped on the layout
     * @param element the WebElement for the element on the layout you want the section to be included in
     * @param xEnd The Destination X coordinates to where element has to dropped
     * @param yEnd The Destination Y coordinates to where element has to dropped
     * @return SectionInclude
     */
    public SectionInclude dragNewSectionOnElement(String sectionName, PegaWebElement element, int xEnd, int yEnd);
	
	 /**
     * This opens the Property Panel Window associated with the Active Frame
     * @return Properties
     * 
     */
	public Properties openHighlightedCellProperties();
	
	 /** This opens the Property Panel Window associated with the Active Frame
     * @param type
     * @return T
     * 
     */
    public <T extends Properties> T openHightlightedCellProperties(Class<T> type);
    
    /**
     * this will drag and drop a layout onto an existing element of the section
     * 
     * @param sectionDisplayFrame
     * @param layout
     * @param target
     */
    public void dragLayout(Frame sectionDisplayFrame, Section.Layout layout,PegaWebElement target);
    
    /**
     * this will return the section display frame.
     * @param section
     */
    public Frame getFrameforSectionInclude(Section section);
    /**
     * this will return the element from the canvas
     * @param displayFrame
     * @param layoutNumber
     * @return PegaWebElement
     */
    public PegaWebElement getWebElementforSectionInclude(Frame displayFrame,String layoutNumber);
    
    /**
     * this will return the section display frame.
     * @param section
     */
    public Frame getFrameforTextInputProperties(Section section);
    /**
     * this will return the element from the canvas
     * @param section
     * @return PegaWebElement
     */
    public PegaWebElement getWebElementforTextInputProperties(Frame section);
}
