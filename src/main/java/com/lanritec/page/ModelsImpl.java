/*
 * Builds each frame view on first request and then reuses it. The AnalyticsCenter and
 * ModelsDashboard views are created the first time they are asked for, bound to the frame ID
 * active at that moment, and cached in public fields. The inner implementations are non-static, so
 * each one belongs to a ModelsImpl. Both switch to the active frame before acting. Opening the
 * create dialogue registers the new dialogue in ObjectsBean as well as returning it.
 */
package com.lanritec.page;

import com.lanritec.TestEnvironment;
import com.lanritec.config.ObjectsBean;
import com.lanritec.framework.elmt.FrameImpl;

public class ModelsImpl extends FrameImpl implements Models{
	
	/**
	 * Both fields are null until the matching getter runs, and code can also read or replace them
	 * directly.
	 */
	public AnalyticsCenter analyticsCenter;
	public ModelsDashboard modelsDashboard;
	
	public ModelsImpl(String frameID, TestEnvironment testEnv) {
		super(frameID, testEnv);
	}
	
	public class AnalyticsCenterImpl extends FrameImpl implements AnalyticsCenter {
		public AnalyticsCenterImpl(String frameID, TestEnvironment testEnv) {
			super(frameID, testEnv);
		}

		@Override
		public CreateAdaptiveModelDialogue getCreateAdaptiveModelDialogue() {
			// Switching to the active frame first makes the Create and image clicks go to the
			// frame now on screen.
			testEnv.getPegaDriver().switchToActiveFrame();
			findElement(AnalyticsCenter.CREATE_BUTTON).click();
			findElement(ADAPATIVE_MODEL_IMG).click();
			// The frame ID is read after the clicks, so the dialogue is bound to the frame they
			// opened.
			String activeFrameID = pegaDriver.getActiveFrameId(true);
			CreateAdaptiveModelDialogue createAdaptiveModelDialogue = new CreateAdaptiveModelDialogueImpl(activeFrameID, testEnv);	
			// Storing the dialogue in ObjectsBean lets later steps fetch it without holding this
			// return value.
			ObjectsBean.setCreateAdaptiveModelDialogue(createAdaptiveModelDialogue);
			return createAdaptiveModelDialogue;
		}
	}
	
	public class ModelsDashboardImpl extends FrameImpl implements ModelsDashboard {

		public ModelsDashboardImpl(String frameID, TestEnvironment testEnv) {
			super(frameID, testEnv);
		}

		@Override
		public void searchModel(String modelname) {
			testEnv.getPegaDriver().switchToActiveFrame();
			// The name is passed through ObjectsBean.getTimestampedValue before it is typed, so
			// callers give the plain name.
			findElement(ModelsDashboard.SEARCH_INPUT).sendKeys(ObjectsBean.getTimestampedValue(modelname));
			findElement(ModelsDashboard.VIEW_BUTTON).click(false);
			testEnv.getPegaDriver().waitForDocStateReady();	
		}
		
	}	
	
	@Override
	public AnalyticsCenter getAnalyticsCenter() {
		// Only the first call reads the active frame ID; later calls return the cached view even
		// if another frame has become active.
		if (analyticsCenter == null) {
			String activeFrameID = pegaDriver.getActiveFrameId(true);
			analyticsCenter = new AnalyticsCenterImpl(activeFrameID, testEnv);
		}
		return analyticsCenter;
	}
	
	@Override
	public ModelsDashboard getModelsDashboard() {
		if (modelsDashboard == null) {
			String activeFrameID = pegaDriver.getActiveFrameId(true);
			modelsDashboard = new ModelsDashboardImpl(activeFrameID, testEnv);
		}
		return modelsDashboard;
	}
}
