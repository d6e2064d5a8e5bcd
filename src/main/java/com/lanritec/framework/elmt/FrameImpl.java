package com.lanritec.framework.elmt;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.PegaWebElementImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * A frame, known by its id or by a DOM pointer such as window.frames['a'].frames['b']. Its
 * finders switch the driver into the frame first. Without either it stands for its element, or
 * for the driver's current document.
 */
public class FrameImpl extends PegaWebElementImpl implements Frame {

	public FrameImpl(WebElement elmt) {
		super(elmt);
	}

	public FrameImpl(WebElement elmt, String frameId) {
		super(elmt, frameId);
	}

	public FrameImpl(String frameId, TestEnvironment testEnv) {
		super(null, frameId);
		setEnvironment(testEnv);
	}

	/**
	 * Sets the environment and the frame's id.
	 */
	public void _setEnvironment(TestEnvironment testEnv, String frameId) {
		setEnvironment(testEnv);
		if (frameId != null) {
			this.elmtId = frameId;
		}
	}

	/**
	 * Whether the finders look inside a frame.
	 */
	protected boolean isFrame() {
		return elmtId != null || domPointer != null;
	}

	/**
	 * Switches the driver into this frame.
	 */
	protected void switchToFrame() {
		pegaDriver.switchToActiveFrame(getDOMPointer());
	}

	@Override
	public String getDOMPointer() {
		if (domPointer != null) {
			return domPointer;
		}
		if (elmtId != null) {
			return "window.frames['" + elmtId + "']";
		}
		return super.getDOMPointer();
	}

	/**
	 * The DOM pointer of the frame's document.
	 */
	public String getFrameDocument() {
		return isFrame() ? getDOMPointer() + ".document" : frameDocument;
	}

	@Override
	public PegaWebElement findElement(By by) {
		if (!isFrame()) {
			return super.findElement(by);
		}
		switchToFrame();
		PegaWebElement found = pegaDriver.findElement(by);
		found._setEnvironment(testEnv, by, getFrameDocument());
		return found;
	}

	@Override
	public List<WebElement> findElements(By by) {
		if (!isFrame()) {
			return super.findElements(by);
		}
		switchToFrame();
		return pegaDriver.findElements(by);
	}

	@Override
	public Frame findFrameByName(String frameName) {
		FrameImpl frame = new FrameImpl(null, frameName);
		frame._setEnvironment(testEnv, frameName);
		frame.domPointer = getDOMPointer() + ".frames['" + frameName + "']";
		frame.switchToFrame();
		return frame;
	}

	@Override
	public String getId() {
		return elmtId;
	}

	/**
	 * The frame's element, in the document that holds the frame; the driver is left inside the
	 * frame.
	 */
	@Override
	public WebElement getWebElement() {
		if (elmt == null && isFrame()) {
			switchToFrame();
			pegaDriver.switchTo().parentFrame();
			String name = elmtId;
			elmt = pegaDriver.findElement(By.xpath("//iframe[@id='" + name + "' or @name='" + name + "']|//frame[@id='"
					+ name + "' or @name='" + name + "']")).getWebElement();
			switchToFrame();
		}
		return super.getWebElement();
	}
}
