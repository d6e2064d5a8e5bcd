package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.framework.elmt.FrameImpl;

/**
 * Implementation of the Reports interface over the frame it is shown in.
 */
public class ReportsImpl extends FrameImpl implements Reports {

	public ReportsImpl(String frameID, TestEnvironment testEnv) {
		super(frameID, testEnv);
	}
}
