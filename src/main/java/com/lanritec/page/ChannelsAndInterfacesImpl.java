/*
 * Page object for the channel wizard. createWebChannelInterface clicks the Web channel tile and
 * waits for the page. It then binds a new WebChannelInterfaceImpl to the frame that is active
 * afterwards, so later calls on that object work inside that frame.
 */
package com.lanritec.page;

import com.lanritec.ri.WizardImpl;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class ChannelsAndInterfacesImpl extends WizardImpl implements ChannelsAndInterfaces {

	public ChannelsAndInterfacesImpl(WebElement element) {
		super(element);
	}

	public ChannelsAndInterfacesImpl(WebElement element, String frameId) {
		super(element, frameId);
	}

	@Override
	public WebChannelInterface createWebChannelInterface() {
		this.findElement(By.xpath(CHANNEL_TYPE_XPATH)).click();
		pegaDriver.waitForDocStateReady();
		String activeFrameId = this.pegaDriver.getActiveFrameId(true);

		WebElement frame = null;
		// No element is passed here; the active frame id read above goes both to the constructor
		// and to _setEnvironment.
		WebChannelInterface webChannelInterface = new WebChannelInterfaceImpl(frame, activeFrameId);
		webChannelInterface._setEnvironment(testEnv, activeFrameId);
		return webChannelInterface;
	}

}
