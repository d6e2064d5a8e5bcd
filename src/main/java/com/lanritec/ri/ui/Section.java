/*
 * Declares the contract for a section-editor page object used by UI tests. It holds locator
 * constants (XPath expressions and element ids) and operations that open typed property panels,
 * drag palette elements and layouts onto a frame or target element, edit freeform tables and
 * repeat grids, and set section or widget settings. The enums at the end name palette elements and
 * layout kinds, and each stores a display string that its getter returns. Callers pass a constant
 * instead of a raw string. Several generic methods take a Class token that fixes the type of the
 * returned properties object.
 */
package com.lanritec.ri.ui;

import com.lanritec.framework.ModalDialog;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.ButtonProperties;
import com.lanritec.page.ui.properties.DropdownProperties;
import com.lanritec.page.ui.properties.FormattedTextProperties;
import com.lanritec.page.ui.properties.IconImageProperties;
import com.lanritec.page.ui.properties.LabelProperties;
import com.lanritec.page.ui.properties.LayoutProperties;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.page.ui.properties.RadioButtonsProperties;
import com.lanritec.page.ui.properties.RepeatingGridLayoutProperties;
import com.lanritec.page.ui.properties.SectionProperties;
import com.lanritec.page.ui.properties.TabProperties;
import com.lanritec.page.ui.properties.TextInputProperties;

import org.openqa.selenium.By;

public interface Section extends DisplayIFrameContent{
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: Section.java 209189 2016-09-28 13:44:19Z jsmith $";
	
	/**
	 * The three merge actions are matched by the exact title attribute of a list item, so any
	 * change in title text or case stops them matching.
	 */
	String MERGE_RIGHT_ICON_XPATH = "//li[@title='Merge table column right']";
	String MERGE_BELOW_ICON_XPATH = "//li[@title='Merge table row below']";
	String UNMERGE_ICON_XPATH = "//li[@title='Un-merge all previous merges']";
	String GRID_LAYOUT_TYPE_SELECT_BOX_ID = "pyGridLayoutType";
	/**
	 * Both gear-icon locators target the span with id openPropPanelSPAN. This one matches only a
	 * copy with no style attribute at all, while the layout variant below needs no ondrop
	 * attribute and a style that does not contain 'none'.
	 */
	String PROPERTIES_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][not(@style)]";
	String LAYOUT_PROPERTIES_GEAR_ICON_XPATH = "//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]";
	String BASIC_ELMT_LIST_XPATH = "//li[@title='Basic']";
	String ADVANCED_ELMT_LIST_XPATH = "//li[@title='Advanced']";
	String LAYOUT_LIST_XPATH = "//li[@title='Layout']";
	String LAYOUT_ELMT_XPATH = "//a[@title='Layout']";
	String LEGACY_STRUCTURE_XPATH = "//h6[text()='Legacy structures']";
	String FREE_FORM_TABLES_XPATH = "//a[@title='Freeform tables']";
	String COLUMNS_ELMT_XPATH = "//a[@title='Columns']";
	String REPEATING_GRID_LAYOUT_XPATH = "//a[@title='Table']";
	String LAYOUT_GROUP_ELMT_XPATH = "//a[@title='Layout group']";
	String LAYOUT_GROUP_FORMAT_PICKER_ID = "pyLayoutGroupFormatPicker";
	String LAYOUT_SECTION_ELMT_XPATH = "//a[@title='Embedded section']";
	String LAYOUT_SECTION_ELMT_NAME_XPATH = "//input[@id='pySectionName']";
	/**
	 * The button must have an onclick mentioning SectionIncludePage and also a child span whose
	 * class contains iconOpenRule. If either condition fails, nothing matches.
	 */
	String LAYOUT_SECTION_CREATE_ICON_XPATH = "//button[contains(@onclick,'SectionIncludePage')][./span[contains(@class,'iconOpenRule')]]";
	String BOOK_POND_WELCOME_SCREEN_TAB_TITLE = "BookPondWelco...";
	String PEGA_HARNESS_ID = "PEGA_HARNESS";	
	String DRAG_SIMPLE_LAYOUT_DIV_ID = "dragSimpleLayout-DIV";
	String DRAG_GRID_REPEAT_LAYOUT_DIV_ID = "EXPAND-INNERDIV";	
	String DELETE_BTN_XPATH = "//td[text()='Delete']";
	/**
	 * The parentheses before [last()] pick the single last match in the whole document rather than
	 * the last match under each parent. CLASS_NAME_XPATH works the same way, so the two address
	 * the final page and class entries.
	 */
	String PAGE_NAME_XPATH = "(//*[contains(@id,'pyPagesAndClassesPage')])[last()]";
	String CLASS_NAME_XPATH = "(//*[contains(@id,'pyPagesAndClassesClass')])[last()]";	
	String COLUMN_LAYOUT_DROPDOWN_BTN = "//button[@class='pzhc pzbutton' or @class='Basic_Layout_Dropdown_Button pzhc']";
	String REPEATING_LAYOUT_DROPDOWN_XPATH = "//select[contains(@id,'pyGridLayout')]";
	/**
	 * Matches a div with id simpleItem that has, anywhere beneath it, a label whose class contains
	 * 'radio'.
	 */
	String RADIO_BTN_ELMT_XPATH = "//div[@id='simpleItem'][.//label[contains(@class,'radio')]]";
	/**
	 * Selects the right-arrow div inside the menu row whose ItemMiddle cell text contains 'Insert
	 * Column'.
	 */
	String INSERT_COLUMN_MENU_XPATH = "//tr[@class='menuItem'][.//td[@id='ItemMiddle' and contains(text(),'Insert Column')]]//div[@class='menuRightArrow']";
	String INSERT_COLUMN_AFTER_ID = "INSERTCOLUMNAFTER-BUTTON";
	String INSERT_ROW_AFTER_ID = "INSERTROWAFTER-BUTTON";	
	String DROP_SECTION_LABEL_XPATH = "//i[contains(text(),'Drop a single section')]";
	String SECTION_TYPE_SELECT_BOX_ID = "pySectionType";
	String WIDGET_TITLE_ID = "pyUDashWidgetLabel";
	String WIDGET_DESC_ID = "pyUDashWidgetDescription";
	String WIDGET_CATEGORY_ID = "pyUDashWidgetCategory";
	String LINK_CONVERT_TO_FULL_SECTION_EDITOR_TEXT = "convert to full section editor";
	String DEFAULT_DYNAMIC_LAYOUT_LABEL_XPATH = "//span[contains(text(),'Dynamic Layout (Default)')]";
	/**
	 * The delete locators require the whole cell text to match exactly. The insert locators use
	 * contains(), so a label with extra words after 'Insert Row' or 'Insert Column' still matches.
	 */
	String DELETE_ROW_XPATH = "//td[@role='menuitem' and text()='Delete Row']";
	String DELETE_COLUMN_XPATH = "//td[@role='menuitem' and text()='Delete Column']";
	String INSERT_ROW_XPATH = "//td[@role='menuitem' and contains(text(),'Insert Row')]";
	String INSERT_COLUMN_XPATH = "//td[@role='menuitem' and contains(text(),'Insert Column')]";
	/**
	 * These four values are slash-separated paths rather than plain ids. They differ only in the
	 * last two segments, which choose row or column and the side.
	 */
	String INSERT_ROW_ABOVE_ID = "/contextMenu/InsertRow/Above";
	String INSERT_ROW_BELOW_ID = "/contextMenu/InsertRow/Below";
	String INSERT_COLUMN_LEFT_ID = "/contextMenu/InsertColumn/Left";	
	String INSERT_COLUMN_RIGHT_ID = "/contextMenu/InsertColumn/Right";
	String INSERT_COLUMN_RIGHT_XPATH = "//td[text()='Right']";
		
	/**
	 * This form returns the base LayoutProperties type. The generic overload takes a Class token
	 * so the caller gets a subtype without a cast, and the bound on T means any class passed must
	 * extend LayoutProperties.
	 */
	LayoutProperties openLayoutProperties(String layoutName);
	<T extends LayoutProperties> T openLayoutProperties(String layoutName, Class<T> propertiesClass);	
	TextInputProperties openCellProperties(String cellName);
	DropdownProperties openDropdownProperties(String dropdownName);
	LabelProperties openLabelProperties(String labelName);
	RepeatingGridLayoutProperties openGridLayoutProperties(String gridName);
	ButtonProperties openButtonProperties(String buttonName);	
	IconImageProperties openImageProperties(String imageName);
	TextInputProperties openTextInputPropertiesInFreeFormLayout(String inputName);
	LinkProperties openLinkProperties(String linkName);
	/**
	 * Drag operations for basic and advanced elements come in pairs: one drops onto a given target
	 * element, the other uses integer X and Y offsets.
	 */
	void dragBasicElmt(Frame frame, PegaWebElement target, BasicElmt elmt);
	void dragBasicElmt(Frame frame, BasicElmt elmt, int offsetX, int offsetY);
	void dragAdvancedElmt(Frame frame, PegaWebElement target, AdvancedElmt elmt);
	void dragAdvancedElmt(Frame frame, AdvancedElmt elmt, int offsetX, int offsetY);
	/**
	 * dragLayout is overloaded on the enum type. A LayoutSub returns nothing, a Layout returns a
	 * ModalDialog, the boolean variant lets the caller choose the ModalDialog subtype it expects,
	 * and LayoutGroupSub has its own overload further down.
	 */
	void dragLayout(LayoutSub layout);
	ModalDialog dragLayout(Layout layout);
	void dragLayoutToElement(Layout layout, PegaWebElement pageElement);
	void dragLayoutToLast(Layout layout);
	void dragRowListBasedLayout(RowListType rowListType);
	<t extends ModalDialog> t dragLayout(Layout layout, boolean dialog);
	void dragLayout(Frame frame, LayoutSub layout, PegaWebElement target);
	void dragRowListBasedLayout(Frame frame, RowListType rowlistType, PegaWebElement target);
	void dragLayoutInLayout(LayoutSub layout,String IDInnerDiv);
	void dragLayoutInLayout(LayoutSub layout,String IDInnerDiv,boolean dialog);
	void dragLayoutAfterLayout(LayoutSub layout, String IDInnerDiv, boolean dialog);
	void dragColumnLayout(Frame frame, PegaWebElement target, ColumnLayoutType ColumnLayoutType, boolean isSection);
	void dragColumnLayout(Frame frame, PegaWebElement target, ColumnLayoutType ColumnLayoutType, boolean isSection,String ID);	
	void dragRepeatingLayout(Frame frame, PegaWebElement target, RepeatingLayoutType repeatingLayoutType);
	void dragFreeFormLayout(Frame frame, String source, String target);
	void dragColumnLayout(ColumnLayoutType layout);
	void insertColumnAfter();
	void deleteLayout(String layoutName);
	void deleteSectionInclude(int index);
	void removePageClassMapping(String pageName, String className);
	void dragBasicElmt(Frame frame, PegaWebElement target, BasicElmt elmt, boolean dialog);
	/**
	 * Tabs can be addressed either by index or by name, and openTabProperties offers the same
	 * pair.
	 */
	void selectTab(int index);
	void selectTab(String tabName);
	TabProperties openTabProperties(String Tabname);
	TabProperties openTabProperties(int index);
	<T extends Properties> T openProperties(PegaWebElement target, Class<T> propertiesClass);
	Properties getPropertiesImplHandler();	
	void deleteLink(String linkName);
	void dragCellBetweenLayouts(String sourceCellName, String targetCellName, boolean isJoinNeeded);
	LabelProperties openLabelPropertiesInRepeatGrid(String gridName, int index);
	TextInputProperties openTextInputPropertiesInRepeatGrid(String gridName, int index);		
	<T extends Properties> T openRepeatingGridHeaderProperties(String name, Class<T> propertiesClass);	
	String getCellLabelInRepeatGrid(String layoutName, boolean isHeader, int rowIndex);
	SectionProperties openSectionProperties(String sectionName);	
	<T extends Properties> T openRepeatGridCellProperties(String repeatGridName, String labelName,  Class<T> propertiesClass);	
	void deleteButton(String buttonName);
	RadioButtonsProperties openRadioButtonsProperties(String locator);	
	<t extends ModalDialog> t dragLayoutInLayout(Layout layout, String IDInnerDiv, boolean isnested, boolean dialog);
	<t extends ModalDialog> t dragTabLayoutInTabLayout(Layout layout, String IDInnerDiv, boolean isnested, boolean dialog);
	void dragLayout(LayoutGroupSub layout);
	void insertColumnsRightOrLeft(String upperLayoutName,String layoutName, int insertposition);	
	void selectSectionType(SectionType type);
	void deleteAddItemLinksFromRepeatingGrid(String layoutName);
	/**
	 * These overloads take a Selenium By locator naming the cell to act on. The no-argument
	 * insertColumnAfter above takes no target.
	 */
	void insertRowAfter(By locator);
	void insertColumnAfter(By locator);
	<T extends Properties> T openFreeFormLayoutCellProperties(String freeFormLayout, String cellName, String locator, Class<T> propertiesClass);
	void setWidgetTitle(String text);
	void setWidgetDescription(String text);
	void setWidgetCategory(String text);	
	void deleteSectionIncluded(String sectionName);
	void dragRepeatingLayoutBeside(Frame frame, PegaWebElement pageElement, RepeatingLayoutType repeatingLayoutType);
	void dragAdvancedElmtInLayout(Frame frame, AdvancedElmt elmt, String IDInnerDiv, boolean dialog);
	FormattedTextProperties openFormattedTextProperties(String tempProperties);	
	void convertToFullSectionEditor();
	void deleteFreeFormLayoutRow(String pegaTabCellId);
	void addRowToFreeFormLayout(String contextMenuId,boolean above);
	void addColumnToFreeFormLayout(String contextMenuId,boolean left);
	void deleteFreeFormLayoutColumn(String contextMenuId);
	void selectFreeFormLayoutCell(int rowIndex,int columnIndex);
	void performMergeRight();
	void performMergeBelow();
	void performUnMerge();
	/**
	 * Reports whether the un-merge icon is enabled, which gives a state check to pair with
	 * performMergeRight, performMergeBelow and performUnMerge.
	 */
	boolean isUnMergeCellsIconEnabled();
	void openCellPropertiesInColumn(String columnName,String layoutName, String cellName);	
	void openEntireColumnProperties(String layoutName,String columnName);
	void addColumnInRepeatGridofGridRepeatLayout(String repeatGridName, boolean left);
	void changeTemplate(String formValue);
	void dragFieldToRegion(String field, String region);
	void addBasicElementToRegion(String region, BasicElmt elmt);
	<T extends Properties> T openLastElementPropertiesInARegion(Class<T> propertiesClass, String endStep);
	Properties openGadgetProperties();
	void addPagesAndClassesEntry(String tempString, String tempString2, int number);
	/**
	 * Each constant carries a display string that getName returns. The built-in name() returns the
	 * Java identifier instead: SmartLabel.name() is "SmartLabel", but SmartLabel.getName() is
	 * "Smart Label".
	 */
	public enum AdvancedElmt {
		Paragraph("Paragraph"), AutoComplete("AutoComplete"), SmartLabel("Smart Label"), ListToList(
				"ListToList"), Chart("Chart"), DataField("Data Field"), Menu(
				"Menu"), RichTextEditor("Rich Text Editor"), SIGNATURE(
				"Signature Capture"), AddressMap("Address Map"), InformationMashup(
				"Information Mashup");

		/**
		 * Assigned only in the constructor, and the code shown never changes it afterwards.
		 */
		private String elmtName;

		private AdvancedElmt(String elmtName) {
			this.elmtName = elmtName;
		}

		public String getName() {
			return this.elmtName;
		}
	}

	public enum BasicElmt {
		/**
		 * The string can differ from the constant: Image gives "Icon" and RadioBtn gives "Radio
		 * Buttons". Code that needs the string must call getName, not name().
		 */
		Label("Label"), FormatttedText("Formatted Text"), TextInput(
				"Text Input"), TextArea("Text Area"), Image("Icon"), Button(
				"Button"), CheckBox("Checkbox"), RadioBtn("Radio Buttons"), Link(
				"Link"), DateTime("DateTime"), Dropdown("Dropdown");

		private String elmtName;

		private BasicElmt(String elmtName) {
			this.elmtName = elmtName;
		}

		public String getName() {
			return this.elmtName;
		}
	}

	/**
	 * Unlike the other enums here, the getter is getType. Strings can carry extra text, for
	 * example STANDARD returns "Standard section (default)".
	 */
	public enum SectionType {
		STANDARD("Standard section (default)"),
		DESIGN_TEMPLATE("Design template"),
		DASHBOARD_TEMPLATE("Dashboard layout"),
		DASHBOARD_WIDGET("Dashboard widget"),
		EMAIL_TEMPLATE("Email template");
		
		private String type;
		private SectionType(String type){
			this.type=type;
		}
		public String getType() {
			return this.type;
		}
	}
	
	/**
	 * getName returns the full descriptive string, for example TWO_COLUMN_MAIN_SIDEBAR gives "Two
	 * Column (Main - Sidebar)".
	 */
	public enum ColumnLayoutType {
		TWO_COLUMN_SIDEBAR_MAIN("Two Column (Sidebar - Main)"), TWO_COLUMN_MAIN_SIDEBAR(
				"Two Column (Main - Sidebar)"), THREE_COLUMN_SIDEBAR_MAIN_SIDEBAR(
				"Three Column (Sidebar - Main - Sidebar)");

		private String columnType;

		private ColumnLayoutType(String columnType) {
			this.columnType = columnType;
		}

		public String getName() {
			return this.columnType;
		}
	}

	/**
	 * TABLE_GRID returns "Table", the same string as RowListType.TableGrid. The two remain
	 * separate types, and which one a caller passes decides which drag method accepts it.
	 */
	public enum RepeatingLayoutType {
		TABLE_GRID("Table"), TREE_GRID(
				"Tree Grid"), TREE("Tree"), REPEATING_DYNAMIC_LAYOUT(
				"Repeating dynamic layout"), COLUMN_REPEAT("Column Repeat"), TABBED_REPEAT(
				"Tabbed Repeat"), DYNAMIC("Dynamic");

		private String repeatingLayoutType;

		private RepeatingLayoutType(String repeatingLayoutType) {
			this.repeatingLayoutType = repeatingLayoutType;
		}

		public String getName() {
			return this.repeatingLayoutType;
		}
	}

	/**
	 * Tab and Accordion return "Legacy tabs" and "Legacy accordion". The LayoutGroupSub constants
	 * with the same names return "Tab" and "Accordion", without the prefix.
	 */
	public enum Layout {
		Layout("Layout"), Section("Embedded section"), LayoutGroup(
				"Layout group"), Tab("Legacy tabs"), Accordion(
				"Legacy accordion"), DynamicContainer("Dynamic container"), Dynamic(
				"Dynamic layout");

		private String layoutName;

		private Layout(String layoutName) {
			this.layoutName = layoutName;
		}

		public String getName() {
			return this.layoutName;
		}
	}

	/**
	 * Dynamic returns "Dynamic layout", the same string as Layout.Dynamic. The enum type passed
	 * decides which dragLayout overload is called, not the string.
	 */
	public enum LayoutSub {
		Dynamic("Dynamic layout"), Row_List_Based(
				"Row/list-based structure"), Column("Columns"), FreeForm(
				"Freeform tables");

		private String layoutName;

		private LayoutSub(String layoutName) {
			this.layoutName = layoutName;
		}

		public String getName() {
			return this.layoutName;
		}
	}

	/**
	 * The strings use lower case after the first word, so TableGrid gives "Table" and ColumnRepeat
	 * gives "Column repeat", unlike RepeatingLayoutType's "Column Repeat".
	 */
	public enum RowListType {
		RepeatingDynamicLayout("Repeating dynamic layout"), TableGrid("Table"), HierarchicalList(
				"Hierarchical list"), HierarchicalTable("Hierarchical table"), ColumnRepeat(
				"Column repeat"), TabbedRepeat("Tabbed repeat");

		private String layoutName;

		private RowListType(String layoutName) {
			this.layoutName = layoutName;
		}

		public String getName() {
			return this.layoutName;
		}
	}

	/**
	 * The constructor parameter is called layoutName but is stored in layoutGroupName, which
	 * getName returns unchanged.
	 */
	public enum LayoutGroupSub {
		Accordion("Accordion"), Menu("Menu"), Stacked("Stacked"), Tab("Tab"), Other(
				"Other");

		private String layoutGroupName;

		private LayoutGroupSub(String layoutName) {
			this.layoutGroupName = layoutName;
		}

		public String getName() {
			return this.layoutGroupName;
		}
	}
}
