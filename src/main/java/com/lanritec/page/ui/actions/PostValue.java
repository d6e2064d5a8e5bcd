package com.lanritec.page.ui.actions;

/**
 * <pre>This interface lists and performs all actions available in the PostValue Action type.</pre>
 * 
 *
 */
public interface PostValue extends Actions
{
    /**
     * Declares nothing beyond the open/create actions inherited from Actions.
     */
    public final String VERSION = "$Id: PostValue.java 154406 2015-09-20 18:10:38Z JordanLee $";
}
