package com.lanritec.ri.process.editcase;

import java.util.HashMap;
import java.util.Map;

/**
 * Case Type Configurations - Contains form elements and functionalities
 * available on Definition tab case type configurations overlay
 */
public interface CaseConfiguration {

  public static final String  COPYRIGHT = "Copyright (c) 2014  Example Inc.";

  public static final String  VERSION   = "$Id: CaseConfiguration.java 188991 2016-04-24 11:43:46Z JaneRoe $";

  /**
   * Common type for the objects returned by openCategory; each category adds its own actions.
   */
  interface Category {
    public String getName();
  }

  interface General extends Category {

    public static final String ENABLE_OFFLINE_CHECKBOX_ID = "pyOfflineEnabled";

    /**
     * Checks or unchecks the "Enable offline capabilities" checkbox
     * 
     * @param isEnable
     *          <code>true</code> to enable them, if they are not enabled.
     *          <code>false</code> to disable them, if they are not disabled.
     */
    public void enableOffline(boolean isEnable);

    /**
     * Checks or unchecks "Skip Create view" checkbox
     * 
     * @param skip
     *          true to check, false to uncheck
     */
    public void skipCreateView(boolean skip);

  }

  interface Locking extends Category {
    enum LockWhen {
      /**
       * Each value serves both as the key for getOption and as the label text that lockWhen
       * clicks.
       */
      A_CASE_IS_OPENED("default"), AN_ACTION_TAKEN_ON_CASE("optimistic");

      private static Map<String, Locking.LockWhen> lookup    = new HashMap<String, Locking.LockWhen>();

      private static void init() {
        for (Locking.LockWhen rule : Locking.LockWhen.values()) {
          lookup.put(rule.getValue(), rule);
        }
      }

      /**
       * Builds the map on the first call; returns null for a name that matches no value.
       */
      public static Locking.LockWhen getOption(String name) {
        if (lookup.size() == 0) {
          init();
        }
        return lookup.get(name);
      }

      private String value;

      private LockWhen(String value) {
        this.value = value;
      }

      public String getValue() {
        return value;
      }

    };

    /**
     * Lock a case when ..
     * 
     * @param lockWhen
     */
    public void lockWhen(LockWhen lockWhen);

  }

  /**
   * Declares no actions; opening it only clicks the category.
   */
  interface GoalAndDeadLine extends Category {

  }

  interface Calculations extends Category {

    public static final String ADD_CALCULATION_LINK_XPATH           = "//a[@title='Add calculation']";

    public static final String PROPERTY_TO_CALCULATE_AUTO_CMPLTE_ID = "pyPropertyToCalculate";

    /**
     * Matches every case type select; LAST_CASE_TYPE_SELECT_XPATH is the one used when choosing a
     * class, so the newest row is targeted.
     */
    public static final String CASE_TYPE_SELECT_XPATH               = "//select[contains(@id, 'pyClass')]";

    public static final String LAST_CASE_TYPE_SELECT_XPATH          = "(//select[contains(@id, 'pyClass')])[last()]";

    public static final String PROPERTY_NAME_TEXTBOX_XPATH          = "(//input[contains(@id,'pyPropertyName')])[last()]";

    public static final String ADD_PROPERTY_LINK_XPATH              = "//a[text()='+ Add property']";

    void addCalculation(String propertyName);

    public void addProperty(String className, String propertyName);

    public void ok();

  }

  /**
   * Names must match the visible span text in the overlay, which openCategory clicks.
   */
  public enum Categories {
    GENERAL("General"), GOAL_AND_DEAD_LINE("Goal & deadline"), LOCKING("Locking"), CALCULATIONS("Calculations");

    private String categoryName;

    private Categories(String categoryName) {
      this.categoryName = categoryName;
    }

    public String getCategory() {
      return this.categoryName;
    }

  };

  /**
   * Opens category in configuration dialog
   * 
   * @param category
   *          Category to be opened, type of interface will be different based
   *          on the category
   */
  <T extends Category> T openCategory(Categories category);

}
