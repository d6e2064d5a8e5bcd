package com.lanritec.page;

import com.lanritec.ri.Wizard;

/**
 * The operator's preferences, opened from the operator menu in a tab of the work area.
 */
public interface Preferences extends Wizard {

}
