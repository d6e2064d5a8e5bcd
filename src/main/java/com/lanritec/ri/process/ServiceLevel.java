package com.lanritec.ri.process;

import com.lanritec.ri.RuleInstance;

/**
 * <p>
 * Service Level Rule instance representing all the
 * method and objects.
 * </p>
 *
 */
public interface ServiceLevel extends RuleInstance
{
    public static final String VERSION = "$Id: ServiceLevel.java 128923 2015-03-22 06:35:11Z JohnDoe $";
    /**
     * Input for the class the service level applies to, used by setApplyTo.
     */
    public static final String CLASS_LABEL_ID = "pyClassName";
    /**
     * Goal and deadline inputs share the ids pyDays, pyHours, pyMinutes and pySeconds. They are
     * told apart only by 'Goal' or 'Deadline' appearing in the name attribute.
     */
    public static final String GOAL_DAYS_XPATH = "//input[@id='pyDays' and contains(@name,'Goal')]";
    public static final String GOAL_HRS_XPATH = "//input[@id='pyHours' and contains(@name,'Goal')]";
    public static final String GOAL_MINS_XPATH = "//input[@id='pyMinutes' and contains(@name,'Goal')]";
    public static final String GOAL_SECS_XPATH = "//input[@id='pySeconds' and contains(@name,'Goal')]";
    /**
     * Same ids as the goal inputs; only the 'Deadline' name fragment selects these.
     */
    public static final String DEADLINE_DAYS_XPATH = "//input[@id='pyDays' and contains(@name,'Deadline')]";
    public static final String DEADLINE_HRS_XPATH = "//input[@id='pyHours' and contains(@name,'Deadline')]";
    public static final String DEADLINE_MINS_XPATH = "//input[@id='pyMinutes' and contains(@name,'Deadline')]";
    public static final String DEADLINE_SECS_XPATH = "//input[@id='pySeconds' and contains(@name,'Deadline')]";


    /**
     *
     * <p>
    * setServiceLevelName is responsible for providing Service Level Name
     * </p>
     *
     * @param name -- Service Level Name.
     *
     * @return void
     */

    public void setServiceLevelName(String name);

    /**
     *
     * <p>
     * setApplyTo is responsible for setting the class the service level applies to
     * </p>
     *
     * @param className
     *
     * @return void
     */

    public void setApplyTo(String className);

    /**
     *
     * <p>
     * setGoalTime is responsible for providing Goal Time
     * </p>
     *
     * @param days
     * @param hours
     * @param mins
     * @param secs
     */

    public void setGoalTime(int days, int hours, int mins, int secs);

    /**
     *
     * <p>
     * setDeadline is responsible for providing Deadline Time
     * </p>
     *
     * @param days
     * @param hours
     * @param mins
     * @param secs
     *
     * @return void
     */

    public void setDeadlineTime(int days, int hours, int mins, int secs);

    /**
     *
     * <p>
    * selectAction is responsible for selecting the action in the respective slot(goal/deadline/late) in Service level rule.
     * </p>
     *
     * @param serviceLevel, String. Slot name (goal/deadline/late)
     * @param actionName, String. Select the action name from dropdown.
     *
     * @return void
     */

    public void selectAction(String serviceLevel, String actionName);

    /**
     * <p>
    * addAction is responsible for adding action in the respective slot(goal/deadline/late) in Service level rule.
     * </p>
     *
     * @param serviceLevel, String. Slot name (goal/deadline/late)
     * @param actionName, String. Select the action name from dropdown.
     *
     * @return void
     */

    public void addAction(String serviceLevel, String actionName);
}
