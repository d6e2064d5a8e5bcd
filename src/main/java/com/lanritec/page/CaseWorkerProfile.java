/*
 * Declares actions on a case worker's profile page, with nested interfaces for the tags, about,
 * availability and edit-profile views that the getters and openAboutModal return. Each nested view
 * offers cancel. Only the contract and two button locators are defined here.
 */
package com.lanritec.page;

import com.lanritec.util.LocalizationUtil;

/**
 * Represents the profile page of the end user
 */
public interface CaseWorkerProfile {

    public static final String VERSION = "$Id: EndUsersProfile.java 208771 2016-09-13 18:47:37Z DevUserA $";

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";

    void openActionsMenu();

    EditProfile getEditProfile();

    Availability getAvailability();

    About openAboutModal();

    interface Tags {
        /**
         * Both buttons are matched by a fragment of their data-click handler plus localized text
         * contained in the button. The text is computed once, when Tags is initialized.
         */
        static final String ADD_BTN_XPATH = "//button[contains(@data-click,'AddTag') and contains(text(),'" + LocalizationUtil.getLocalizedWord("Add") + "')]";
        static final String OK_BTN_XPATH = "//button[contains(@data-click,'closeContainer') and contains(text(),'"
                                           + LocalizationUtil.getLocalizedWord("OK") + "')]";

        void cancel();
    }

    interface About {
        void cancel();
    }

    interface Availability {
        void setUnAvailabilityDates(String startDate, String endDate, int days);

        void cancel();

        void submit();
    }

    interface EditProfile {
        void addSkill(String skillCategory, String skillLevel);

        void clickOnNewSkill();

        void cancel();
    }

    void togglePulse();

    void postAPulseMessage(String message);

    Tags getTagForPulseMessage(String message);
}
