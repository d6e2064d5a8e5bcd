package com.lanritec.explorer;

/**
 * Recent explorer: the records the operator opened last.
 */
public interface RecentExplorer {

}
