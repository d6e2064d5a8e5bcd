package com.lanritec.page.ui.actions;

public interface OpenAssignment extends Actions
{
    final String VERSION = "$Id: OpenAssignment.java 154406 2015-09-20 18:10:38Z JordanLee $";
    /**
     * Id of the key input that setKey types into.
     */
    final String KEY_AUTO_CMPLTE_ID = "pyInsKey";

    /**
     * 
     * @param key
     *            Key text to be entered in Key field
     */
    public void setKey(String key);

}
