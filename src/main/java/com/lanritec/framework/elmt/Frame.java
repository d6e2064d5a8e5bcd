package com.lanritec.framework.elmt;

import com.lanritec.framework.PegaWebElement;

/**
 * A frame of the page: its finders look inside the frame's document.
 */
public interface Frame extends PegaWebElement {

	/**
	 * Returns the frame with the given name nested in this one.
	 */
	public Frame findFrameByName(String frameName);

	/**
	 * The frame's id.
	 */
	public String getId();
}
