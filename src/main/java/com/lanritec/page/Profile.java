package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * The operator's profile, opened from the operator menu in a second browser window.
 */
public interface Profile extends Window {

}
