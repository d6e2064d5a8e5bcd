package com.lanritec.framework;

/**
 * A browser window that a tool opens beside the portal (tracer, clipboard, run windows...).
 */
public interface Window {
}
