/*
 * Marker window type for alerts; declares no operations of its own.
 */
package com.lanritec.page;

import com.lanritec.framework.Window;

/**
 * Abstraction of Alerts
 */
public interface Alerts  extends Window {
    public static final String VERSION = "$Id: Alerts.java 121818 2015-01-26 07:18:23Z DevUserB $";

}
