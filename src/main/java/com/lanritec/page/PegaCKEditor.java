package com.lanritec.page;

import com.lanritec.util.XPathUtil;

/**
 * The interface that represents the PegaCKEditor user interface in Pega-RULES tool. CKEditor/FCK Editor is used as a rich
 * text editing interface in many places throughout Pega-RULES pages. It allows the user to perform various text
 * formatting functions as well as insert other content such as media, tables, etc.
 * <p>
 * This interface knows about the specific locations on the page where the CKEditor iframe and textarea are located as
 * well as the capability to insert a rule.
 * 
 */
public interface PegaCKEditor {

    public static final String COPYRIGHT = "Copyright (c) 2014  Acme Corp.";
    public static final String VERSION = "$Id: PegaCKEditor.java 188991 2016-04-24 11:43:46Z MapleHart $";
    /**
     * The editor's content lives inside this iframe, so body edits happen after switching into it.
     */
    public static final String RICH_TEXT_EDITOR_FRAME_XPATH = "//iframe[contains(@title,'Rich Text Editor')]";
    public static final String SOURCE_LINK_XPATH = "//a[@title='Source']";
    /**
     * In source mode the content is edited through this textarea, whose title contains the same
     * text as the iframe's.
     */
    public static final String SOURCE_TEXTAREA_XPATH = "//textarea[contains(@title,'Rich Text Editor')]";
    /**
     * Matches the body of the document inside the editor iframe once the driver has switched into
     * it.
     */
    public static final String PARAGRAPH_BODY_XPATH = "//body";
    public static final String IFRAME_XPATH = "//iframe[@title]";

    /**
     * Insert-rule flow: click this icon, choose the type in pyType, and enter the name in the
     * pyName autocomplete.
     */
    public static final String INSERT_RULE_ICON_XPATH = "//span[contains(@class,'insertrule_icon')]";
    public static final String RULE_TYPE_SELECT_ID = "pyType";
    public static final String RULE_NAME_AUTOCMPLTE_ID = "pyName";
    /**
     * The label is passed exactly as written, spaces included: two before "Save" and one after.
     */
    public static final String SAVE_BTN_XPATH = XPathUtil.getButtonTdBtnXpath("  Save ");

    /**
     * Sets the body or content in PegaCKEditor instance
     * 
     * @param content
     *            - text e.g. "my text"
     */
    public abstract void setBodyContent(String content);

    /**
     * Switches to the Source code view of the editor and back.
     */
    public abstract void toggleSourceMode();

    /**
     * Used to replace the content/body/text within the CK Editor instance. The text that it tries to replace must
     * exists.
     * 
     * @param oldContent
     *            - The old text that needs to be replaced.
     * @param newContent
     *            - The new text to be replaced with.
     */
    void replaceContentInBody(String oldContent, String newContent);

    /**
     * Inserts a rule into the CKEditor instance.
     * 
     * @param ruleType
     *            - e.g. "Work SLA"
     * @param ruleName
     *            - e.g. "FirstComplete"
     */
    void insertRule(String ruleType, String ruleName);
}
