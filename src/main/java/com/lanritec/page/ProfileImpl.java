package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.WindowImpl;

import org.openqa.selenium.By;

/**
 * Implementation of the Profile interface; the caller has switched to the profile window.
 */
public class ProfileImpl extends WindowImpl implements Profile {

	public ProfileImpl(TestEnvironment testEnv) {
		super(testEnv);
	}

	@Override
	public Availability openAvailability() {
		findElement(By.xpath(AVAILABILITY_BUTTON_XPATH)).click();
		testEnv.getBrowser().switchToWindow(3);
		return new AvailabilityImpl(testEnv);
	}
}
