package com.lanritec.page;

import com.lanritec.framework.elmt.Frame;

/**
 * The Resources area of the decision analytics portal.
 */
public interface Resources extends Frame {

}
