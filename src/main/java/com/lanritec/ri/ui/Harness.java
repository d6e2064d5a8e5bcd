package com.lanritec.ri.ui;

import com.lanritec.page.ui.properties.ContainerProperties;
import com.lanritec.page.ui.properties.SectionIncludeProperties;

/***********************************************************************************************
 * This will give an interface for Harness rule Instance. Here all the behaviors
 * of harness rule such as (selecting the layouts, section includes, rules assembled in
 * containers etc) are captured.
 * 
 * 
 ***********************************************************************************************/
public interface Harness extends DisplayIFrameContent {
	final public static String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	final public static String VERSION = "$Id: Harness.java 208647 2016-09-12 08:44:20Z DanaWest $";

	/**
	 * Matches only the gear span that has no style attribute at all.
	 */
	public final static String PROPERTIES_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][not(@style)]";
	/**
	 * This value is the same as CLICKED_ELEMENT_GEAR_ICON_XPATH and
	 * LAYOUT_PROPERTIES_GEAR_ICON_XPATH; it keeps the gear that is not hidden with "none" and has
	 * no ondrop handler. The three are separate constants, so a change to one leaves the others as
	 * they were.
	 */
	public final static String CONTAINER_PROPERTIES_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]";
	public final static String DRAG_SECTION_HERE_LABEL_XPATH = "//i[contains(text(),'drag section here')]";
	public final static String CLICKED_ELEMENT_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]";
	/**
	 * This is the drop target in the center panel. HarnessImpl.dragInDefaultContainer writes the
	 * same path inline rather than using this constant.
	 */
	public final static String CONTAINER_DRAG_SECTION_DIV_XPATH = "//td[@id='center']//div[@id='dragSection-DIV']";
	/**
	 * This is appended after a fieldset path in deleteTitleColFromContainer, so it must start with
	 * "//" to act as a descendant step.
	 */
	public final static String TITLE_COL_XPATH = "//td[@class='titleBarBackgroundExpanded']//div[@id='DVDragDropCell']";

	// XPath of the gear icon that opens the layout properties panel
	public final static String LAYOUT_PROPERTIES_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]";
	/**
	 * Element pane entries are matched by their exact title attribute.
	 */
	public final static String BASIC_ELMT_LIST_XPATH = "//li[@title='Basic']";
	public final static String LAYOUT_LIST_XPATH = "//li[@title='Layout']";
	public final static String LAYOUT_ELMT_XPATH = "//a[@title='Layout']";
	public final static String SCREEN_LAYOUT_ELMT_XPATH = "//a[@title='Screen Layout']";

	public final static String PEGA_HARNESS_ID = "PEGA_HARNESS";

	// ScreenLayout
	public final static String DVRENDER_ID = "DVRender";

	// ScreenLayoutSub
	public final static String DRAG_SIMPLE_LAYOUT_DIV_ID = "dragSimpleLayout-DIV";
	public final static String DRAG_GRID_REPEAT_LAYOUT_DIV_ID = "EXPAND-INNERDIV";

	/**
	 * Matches the context-menu cell whose text is exactly "Delete".
	 */
	public static final String DELETE_BTN_XPATH = "//td[text()='Delete']";

	/**
	 * Matches fields whose value is empty, so findElement returns the first blank page row; the
	 * same applies to the class row below.
	 */
	public static final String PAGE_NAME_XPATH = "//*[contains(@id,'pyPagesAndClassesPage') and @value='']";
	public static final String CLASS_NAME_XPATH = "//*[contains(@id,'pyPagesAndClassesClass') and @value='']";

	/**
	 * Each name must equal the label shown in the screen layout picker exactly, because
	 * HarnessImpl matches it with text()=; note that "Header left" uses a lower-case "left".
	 */
	enum ScreenLayoutSub {
		Header("Header"), HeaderLeft("Header left"), HeaderRight(
				"Header Right"), HeaderLeftRight("Header Left Right"), HeaderFooter(
				"Header Footer"), HeaderFooterLeft("Header Footer Left"), HeaderFooterRight(
				"Header Footer Right"), HeaderFooterLeftRight("Header Footer Left Right");

		private String screenLayoutName;

		ScreenLayoutSub(String screenLayoutName) {
			this.screenLayoutName = screenLayoutName;
		}

		public String getName() {
			return screenLayoutName;
		}
	}

	/**
	 * The names are the element pane titles as shown in the UI.
	 */
	enum LayoutSub {
		Dynamic("Dynamic Layout"), Smart("Smart Layout"), Repeating(
				"Repeating Layout"), Column("Column Layout"), FreeForm(
				"Free Form Layout");

		private String layoutName;

		LayoutSub(String layoutName) {
			this.layoutName = layoutName;
		}

		public String getName() {
			return layoutName;
		}
	}

	/**
	 * The names are the titles of the Basic element pane entries, including "Icon / Image" and
	 * "Date & Time".
	 */
	enum BasicElmt {
		Label("Label"), FormatttedText("Formatted Text"), TextInput("Text Input"), TextArea(
				"Text Area"), Image("Icon / Image"), Button("Button"), CheckBox(
				"Check Box"), RadioBtn("Radio Buttons"), Link("Link"), DateTime(
				"Date & Time"), Dropdown("Dropdown");

		private String elmtName;

		BasicElmt(String elmtName) {
			this.elmtName = elmtName;
		}

		public String getName() {
			return elmtName;
		}
	}

	enum Panel {
		TOP("Top"), LEFT("Left"), RIGHT("Right"), BOTTOM("Bottom"), CENTER(
				"Center");

		private String name;

		Panel(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * getName is matched against an anchor's title, so LayoutGroup looks for title='Layout Group'.
	 * The constant Layout has the same name as its enum and is written Harness.Layout.Layout.
	 */
	enum Layout {
		Layout("Layout"), Section("Section"), LayoutGroup("Layout Group"), Tab(
				"Tab"), Accordion("Accordion"), DynamicContainer(
				"Dynamic Container");

		private String layoutName;

		Layout(String layoutName) {
			this.layoutName = layoutName;
		}

		public String getName() {
			return layoutName;
		}
	}

	/**********************************************************************************************/
	/**
	 * This method drags the screen layout element from the element pane into the
	 * form and selects the given screen layout type.
	 * 
	 * @param layoutType -
	 *            Sub menu of Screen Layout, E.g.: Header Left Right, Header
	 *            Footer, etc.
	 **********************************************************************************************/
	public void dragScreenLayout(ScreenLayoutSub layoutType);

	/**********************************************************************************************/
	/**
	 * This method drags the container type from left side panel into Harness
	 * * Drop it in the default container
	 * 
	 * @see com.lanritec.ri.ui.Harness.Layout
	 * @param layoutType - Type of container
	 **********************************************************************************************/
	public void dragInDefaultContainer(Layout layoutType);

	/**********************************************************************************************/
	/**
	 * This method gives SectionIncludeProperties impl object
	 * * Use it to perform any operation on section include properties panel.
	 * 
	 * @param secInclText -
	 *            Name of the section include in the Harness/Rule with which
	 *            properties panel has to be opened.
	 * @return SectionIncludeProperties impl object
	 **********************************************************************************************/
	public SectionIncludeProperties openSectionIncludeProperties(
			String secInclText);

	/**********************************************************************************************/
	/**
	 * * This method gives ContainerProperties impl object
	 * * Use it to perform any operation on container properties panel.
	 * 
	 * @param containerText -
	 *            Name/label of the container.
	 * @return ContainerProperties impl object.
	 **********************************************************************************************/
	public ContainerProperties openContainerProperties(String containerText);

	/**********************************************************************************************/
	/**
	 * This method sets show container Icons property to true or false
	 * 
	 * @param isCheck -
	 *            True/False depending on whether to set the property or not.
	 **********************************************************************************************/
	public void setShowContainerIcons(boolean isCheck);


	/**
	 * Drags the newly created section to the particular panel and return a
	 * SectionInclude object to it.
	 * Border layout is required.
	 * @param sectionName - the section name.
	 * @param panel - whether Top or left or right
	 * @return - SectionInclude object
	 */
	public SectionInclude dragSectionInScreenLayout(String sectionName, Panel panel);
	
	/**
	 * checks if the section is present in the layout.
	 * @param sectionName - the section name.
	 * @return true if the section is present
	 */
	public boolean isSectionPresentInScreenLayout(String sectionName);
	
	
	/**
	 * Deletes the title column from the container.
	 * @param containerTitle - The title of the container
	 */
	public void deleteTitleColFromContainer(String containerTitle); 
}
