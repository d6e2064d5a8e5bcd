package com.lanritec.page.ui.actions;

/**
 * <pre>
 * 
 * This interface defines the methods to configure a harness action.
 * 
 * </pre>
 * 
 */
public interface HarnessAction extends Actions
{
    final String VERSION = "$Id: HarnessAction.java 149903 2015-08-21 02:56:00Z JordanLee $";

    /**
     * Radio ids used by setReadOnlyRadio. It compares its option case-insensitively with yes and
     * no and clicks the matching button. Any other text clicks neither.
     */
    public static final String YES_READONLY_RADIOBTN_ID = "pyReadOnlyYes";
    public static final String NO_READONLY_RADIOBTN_ID = "pyReadOnlyNo";

    /**
     * To select target for harness or section by visible text
     * 
     * @param visibleText
     */
    public void setTargetForHarnessOrSection(String visibleText);


    /**
     * Sets tab name for harness action.
     * 
     * @param tabNameToSet
     */
    public void setTabNameForHarnessAction(String tabNameToSet);

    /**
     * Set class name for harness action.
     * 
     * @param classToSet
     */
    public void setClassForHarnessAction(String classToSet);

    /**
     * sets harness name for harness action.
     * 
     * @param harnessToSet
     */
    public void setHarnessForHarnessAction(String harnessToSet);

    /**
     * 
     * Select one of the read-only options Yes or No.
     * 
     * @param option
     *            option value to be selected.
     */
    public void setReadOnlyRadio(String option);

}
