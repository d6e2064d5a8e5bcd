package com.lanritec.page.ui.actions;

import com.lanritec.framework.PegaWebElement;

/**
 * <pre>This implementation class performs all actions available in the Post Value Action type</pre>
 */
public class PostValueImpl extends ActionsImpl implements PostValue
{

    public static final String VERSION = "$Id: PostValueImpl.java 154406 2015-09-20 18:10:38Z JordanLee $";

    /**
     * Adds no behaviour; it only passes the container element to ActionsImpl.
     */
    public PostValueImpl(PegaWebElement elmt)
    {
        super(elmt);
    }
}
