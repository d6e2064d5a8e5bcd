/*
 * Declares what a test can do in an icon or image control's property panel: pick the icon source,
 * set a custom image size, and fill the property, standard-icon, external URL or image fields. The
 * string constants are the element ids the implementation passes to By.id. StandardIcon pairs each
 * canned icon with the text its dropdown shows.
 */
package com.lanritec.page.ui.properties;

/**
 * Interface description of IconImage 
 */
public interface IconImageProperties extends Properties {

    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    public static final String VERSION = "$Id: IconImageProperties.java 174698 2016-02-08 08:24:26Z JohnSmith $";

    
    /**
     * Each of these ids is looked up with By.id below the panel element by
     * IconImagePropertiesImpl.
     */
    public static final String ICON_SOURCE_ID = "pyIconSource";
    public static final String PROPERTY_TXTBOX_ID = "pyIconProperty";
    public static final String STANDORD_ICON_DROPDOWN_ID = "pyCannedIconNew";
    public static final String IMAGE_TEXT_ID = "pyImage";
    public static final String EXTERNAL_URL_ID = "pyExternalUrl";

    @Override
    public void changeIconSource(String iconSrcVal);

    public void chooseCustomImageSize();

    public void setCustomImageSize(String xPixels, String yPixels);

    public void setPropertyIcon(String property);

    public void setStandardIcon(StandardIcon icon);

    public void setExternalUrl(String url);

    public void setImage(String image);
    
    /**
     * Each constant holds the exact label shown in the standard-icon dropdown. setStandardIcon
     * selects by that visible text, so a label must match the page character for character; for
     * example, ADD_NEW_WORK selects "Add New Work".
     */
    public static enum StandardIcon {
        BLANK("Blank"),
        ADD_ITEM("Add Item"),
        ADD_NEW_WORK("Add New Work"),
        ATTACHMENTS("Attachments"),
        CANCEL("Cancel"),
        CONTENTS("Contents"),
        DELETE_ITEM("Delete Item"),
        ENABLE_ACTION_SECTION("Enable Action Section"),
        EXPAND_COLLAPSE("Expand/Collapse"),
        EXPLORE("Explore"),
        FINISH_ASSIGNMENT("Finish Assignment"),
        GET_NEXT_WORK("Get Next Work"),
        HISTORY("History"),
        LOCAL_ACTION("Local Action"),
        PRINT("Print"),
        REOPEN_WORK_ITEM("Reopen Work Item"),
        REVIEW("Review"),
        SAVE("Save"),
        SHOW_FLOW_LOCATION("Show Flow Location"),
        SHOW_HARNESS("Show Harness"),
        SHOW_REOPEN_SCREEN("Show Reopen Screen"),
        SPELL_CHECKER("Spell Checker"),
        UPDATE("Update");

        private String icon;

        private StandardIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return this.icon;
        }
    }
}
