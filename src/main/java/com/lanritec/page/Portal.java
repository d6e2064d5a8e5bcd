package com.lanritec.page;

/**
 * A portal of the platform, shown in a browser window after login.
 */
public interface Portal {
}
