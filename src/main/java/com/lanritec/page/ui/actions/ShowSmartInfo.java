package com.lanritec.page.ui.actions;

/**
 * <pre>
 * This interface defines the methods to perform all the actions available in the Show Smart Info Action type.
 * </pre>
 */
public interface ShowSmartInfo extends Actions
{
    final String VERSION = "$Id: ShowSmartInfo.java 149641 2015-08-20 03:07:54Z JordanLee $";

    /**
     * Section name box element id
     */
    final String SECTION_NAME_ID = "pySectionName";
    /**
     * [last()] takes the final input whose name contains ppyFormat, in document order, when
     * several exist.
     */
    final String FORMAT_TXTBOX_XPATH = "(//input[contains(@name,'ppyFormat') ])[last()]";

    /**
     * To set section name
     * 
     * @param sectionName
     */
    public void setSection(String sectionName);

    /**
     * To set format
     * 
     * @param formatName
     */
    public void setFormat(String formatName);

}
