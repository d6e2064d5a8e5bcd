package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.elmt.FrameImpl;

/**
 * Implementation of the Resources interface over the frame it is shown in.
 */
public class ResourcesImpl extends FrameImpl implements Resources {

	public ResourcesImpl(String frameID, TestEnvironment testEnv) {
		super(frameID, testEnv);
	}
}
