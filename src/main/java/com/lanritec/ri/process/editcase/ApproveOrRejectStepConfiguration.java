package com.lanritec.ri.process.editcase;

public interface ApproveOrRejectStepConfiguration extends StepConfiguration
{

    public static final String VERSION = "$Id: ApproveOrRejectStepConfiguration.java 183875 2016-03-27 19:55:41Z JaneRoe $";

    public static final String APPROVAL_FLOW_TYPE_SELECT_ID =  "pyStepApprovalType";
    public static final String FLOW_TAB_NAME = "Flow";
    public static final String REJECTION_ACTION_SELECT_ID = "pyPostRejectionActions";
    public static final String STATUS_AUTO_COMPLETE_ID = "pyRejectStatus";

    /**
     * Each constant carries the visible text of an option in the rejection action select box, and
     * selection matches that text exactly, so it has to follow the label shown in the UI.
     */
    public enum RejectionAction {

        CONTINUE("Continue"), CHANGE_STAGE("Change Stage"), RESOLVE("Resolve");

        private String text;

        private RejectionAction(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }
    
    /**
     * Values are matched as visible option text in the approval type select box, so a renamed UI
     * label needs the matching constant changed here.
     */
    public enum ApprovalFlowType {

    	SINGLE_LEVEL("Single level"), CASCADING("Cascading");

        private String text;

        private ApprovalFlowType(String text) {
            this.text = text;
        }

        public String getText() {
            return this.text;
        }
    }

    /**
     * Select approval flow type for Approve Or Reject step. Current flow type
     * available are Single level and Cascading
     * 
     * @param type
     */
	public void selectApprovalFlowType(ApprovalFlowType type);

	
	/**
     * Select rejection action for Approve Or reject step.
     * 
     * @param action
     */
	public void setRejectionAction(RejectionAction action);
	
	/**
	 * After Selecting rejection action value to Resolve set the status to given status 
	 * 
	 * @param status
	 */
	public void setRejectionActionToResolved(String status);

}
