/*
 * Declares the text input property panel operations together with the locators and option texts
 * the implementation relies on. The constants mix plain element ids and full XPath strings, so a
 * caller must pick By.id or By.xpath to match each one. The three enums map choices to the exact
 * visible text of their drop-down options.
 */
package com.lanritec.page.ui.properties;

public interface TextInputProperties extends Properties {

	static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	static final String VERSION = "$Id: TextInputProperties.java 208078 2016-08-24 10:58:32Z DevUserD $";
	
	/**
	 * Ids of the rich-text toolbar checkboxes. Each corresponds, in order, to one boolean
	 * parameter of setToolBarOptions.
	 */
	static final String INCRDECR_CHCKBOX_ID = "pyShowIndentation";
	static final String PARAGRAPH_FIELD_ID = "SL_Input";
	static final String UNDOREDO_CHCKBOX_ID = "pyShowUndoRedo";
	static final String COPYPASTE_CHCKBOX_ID = "pyShowCopyPaste";
	static final String ALIGNMENT_CHCKBOX_ID = "pyShowAlignment";
	static final String SPELL_CHCKBOX_ID = "pyShowSpellChecking";
	static final String MAX_CHCKBOX_ID = "pyShowFullScreen";
	static final String LINK_CHCKBOX_ID = "pyShowLink";
	static final String SUBSUPERSCRIPT_CHBOX_ID = "pyShowSubSuperScript";
	static final String SOURCE_CHCKBOX_ID = "pyShowSourceCode";
	static final String IMG_CHCKBOX_ID = "pyShowImagePicker";
	static final String TABLE_CHCKBOX_ID = "pyShowTableEditor";
	static final String REQUIRED_CHKBOX_ID = "pyRequired";
	/**
	 * Unlike the ids above, constants ending in XPATH are complete XPath expressions meant for
	 * By.xpath.
	 */
	static final String CONDITION_TXTBOX_XPATH = "//input[@id='pyCondition']";
	static final String RUN_VISIBLTY_CONDTN_ON_CLNT_CHKBOX_XPATH = "//input[@id='pyIsClientWhen']";
	static final String LABEL_FORMAT_TXTBOX_ID ="pyLabelFormat";
/**
 * Label format textbox xpath
 */
	static final String LABEL_FORMAT_TEXTBOX_ID="//input[@pn='.pyLabelFormat']";
	static final String DEFAULT_VALUE_ID = "pyDefaultValue"; 
	static final String CONTROL_FORMAT_TXTBOX_XPATH = "//input[contains(@name,'ppyStyleNameOther')]";
/**
 * label format textbox name
 */
	static final String LABEL_FORMAT_TXTBOX_XPATH = "//input[contains(@name,'ppyLabelFormat')]";
	/**
	 * The [last()] predicate chooses the final matching select when the page renders more than one
	 * with this id.
	 */
	static final String READONLY_FORMAT_TYPE_DROPDOWN_XPATH = "(//select[@id='pyFormatType'])[last()]";
	static final String WIDTH_XPATH = "//input[contains(@name,'pyHTMLParams$pwidth')]";
	static final String HEIGHT_XPATH = "//input[contains(@name,'pyHTMLParams$pheight')]";
	static final String OPEATORID_XPATH = "//input[contains(@name,'pyHTMLParams$pOperatorID')]";
	static final String IMAGENAME_XPATH = "//input[contains(@name,'pyHTMLParams$pImageName')]";

	/**
	 * Matches text inputs inside any div that contains a label whose text includes "Text Input".
	 */
	static final String TEXT_INPUT_XPATH = "(//div[.//label[contains(text(),'Text Input')]])//input[@type='text']";
	static final String EDIT_OPTIONS_SELECT_ID = "pyEditOptions";
	/**
	 * Restricts the alignment select to the edit-options container that is not hidden by
	 * display:none.
	 */
	static final String TEXT_ALIGNMENT_XPATH = "//div[@swp='.pyEditOptions' and not(contains(@style,'display:none'))]//select[@id='pyTextAlign']";
	static final String SYMBOL_ID = "pySymbol";
	static final String DECIMAL_PLACES_ID = "pyDecimalPlaces";
	static final String PLACE_HOLDER_TYPE_ID = "pyPlaceholderType";
	static final String PLACE_HOLDER_ID = "pyPlaceholder";
	static final String SPECIFY_SIZE_CUSTOM_ID = "pySpecifySizecustom";
	static final String CUSTOM_SIZE_WIDTH_ID = "pyWidth";
	static final String CUSTOM_SIZE_WIDTH_UNITS_ID = "pyWidthUnits";
	static final String OPEN_RULE_MAGNIFIER_ICON_XPATH = "//span[@class='iconOpenRule']";
	static final String USE_LABEL_CHECK_BOX_ID = "pyUseLabelDesc";
	
	 
    /**
     * getValue returns the option text; DATE_TIME and TRUE_FALSE map to "Date/Time" and
     * "True/False".
     */
    enum ReadOnlyFormatType {

         NONE("None"), DATE("Date"), DATE_TIME("Date/Time"), EMAIL(
                "Email"), NUMBER("Number"), PHONE("Phone"), TEXT("Text"), TRUE_FALSE(
                "True/False"), URL("URL");
          private final String type;

         private ReadOnlyFormatType(final String type) {
                this.type = type;
          }

           public String getValue() {
                return this.type;
         }
   }

   enum TextAlignment {
         LEFT("Left"), CENTER("Center"), RIGHT("Right");

         private final String alignment;

         private TextAlignment(final String alignment) {
                this.alignment = alignment;
          }

         public String getAlignment() {
                return this.alignment;
         }
   };
   
   
   enum Symbol {	   
	   
       CURRENCY("Currency"), CONSTANT("Constant"), REFERENCE("Reference");

       private final String symbol;

       private Symbol(final String symbol) {
              this.symbol = symbol;
        }

       public String getSymbol() {
              return this.symbol;
       }
 };	 
	
	void setProperty(String property);
	
	@Deprecated
	void changeCellControl(String cellControl);
	
	void changeEditOptions(String editOptionsText);
	
	void changeEditOptions(EditOptions editOptions);
	
	/**
	 * Each flag is the desired checked state of one toolbar checkbox, in the same order as the id
	 * constants.
	 */
	void setToolBarOptions(boolean incrDecrIndent, boolean undoRedo, boolean copyPaste, 
			boolean alignment, boolean spellCheck, boolean maximize, boolean link, boolean subSuperScript,
			boolean source, boolean image, boolean table);
	
	void setRequiredCheckbox(boolean required);
	
	void changeVisiblity (String condition);
	
	void setVisiblityCondition(String condition, boolean runOnClient);
	
	void setLabelFormat(String format);
	
	void setDefaultValue(String defaultValue);
	
	void setControlFormat(String format);
	
	void setReadOnlyFormatType(ReadOnlyFormatType type);
	
	void setWidth(String width);

	void setHeight(String height);
	
	void setOperatorID(String operatorID);
	
	void setImageName(String imageName);
	
	void setTextAlignment(TextAlignment alignment);
	
	void setSymbol(Symbol symbol);
	
	void setDecimalPlaces(String decimalPlaces);
	
	/**
	 * Selects "Other" as the placeholder type and then enters the given text.
	 */
	void setPlaceHolderAsOther(String placeHolder);
	
	/**
	 * Turns on the custom size option and then sets the width value and its unit option text.
	 */
	void setSpecifySizeCustom(String width, String units);
}
