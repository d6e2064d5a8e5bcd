package com.lanritec.ri.integration.resources;

import com.lanritec.ri.Wizard;

/**
 * @see EmailListenerImpl
 * @see RuleInstance
 * @see Wizard
 */
public interface EmailListener extends Wizard {


}
