package com.lanritec.page;

import com.lanritec.framework.elmt.Frame;

/**
 * The Reports area of the decision analytics portal.
 */
public interface Reports extends Frame {

}
