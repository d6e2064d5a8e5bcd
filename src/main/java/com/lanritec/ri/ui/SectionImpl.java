package com.lanritec.ri.ui;

import com.lanritec.framework.ModalDialog;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.framework.elmt.DropDown;
import com.lanritec.framework.elmt.Frame;
import com.lanritec.page.ui.properties.AutoCompleteProperties;
import com.lanritec.page.ui.properties.AutoCompletePropertiesImpl;
import com.lanritec.page.ui.properties.ButtonProperties;
import com.lanritec.page.ui.properties.ButtonPropertiesImpl;
import com.lanritec.page.ui.properties.ColumnLayoutProperties;
import com.lanritec.page.ui.properties.ColumnLayoutPropertiesImpl;
import com.lanritec.page.ui.properties.CurrencyProperties;
import com.lanritec.page.ui.properties.CurrencyPropertiesImpl;
import com.lanritec.page.ui.properties.DateProperties;
import com.lanritec.page.ui.properties.DatePropertiesImpl;
import com.lanritec.page.ui.properties.DropdownProperties;
import com.lanritec.page.ui.properties.DropdownPropertiesImpl;
import com.lanritec.page.ui.properties.DynamicContainerSettingsImpl;
import com.lanritec.page.ui.properties.FormattedTextProperties;
import com.lanritec.page.ui.properties.FormattedTextPropertiesImpl;
import com.lanritec.page.ui.properties.IconImageProperties;
import com.lanritec.page.ui.properties.IconImagePropertiesImpl;
import com.lanritec.page.ui.properties.LabelProperties;
import com.lanritec.page.ui.properties.LabelPropertiesImpl;
import com.lanritec.page.ui.properties.LayoutProperties;
import com.lanritec.page.ui.properties.LayoutPropertiesImpl;
import com.lanritec.page.ui.properties.LinkProperties;
import com.lanritec.page.ui.properties.LinkPropertiesImpl;
import com.lanritec.page.ui.properties.ParagraphProperties;
import com.lanritec.page.ui.properties.ParagraphPropertiesImpl;
import com.lanritec.page.ui.properties.Properties;
import com.lanritec.page.ui.properties.PropertiesImpl;
import com.lanritec.page.ui.properties.RadioButtonsProperties;
import com.lanritec.page.ui.properties.RadioButtonsPropertiesImpl;
import com.lanritec.page.ui.properties.RepeatingDynamicLayoutProperties;
import com.lanritec.page.ui.properties.RepeatingDynamicLayoutPropertiesImpl;
import com.lanritec.page.ui.properties.RepeatingGridLayoutProperties;
import com.lanritec.page.ui.properties.RepeatingGridLayoutPropertiesImpl;
import com.lanritec.page.ui.properties.SectionIncludeProperties;
import com.lanritec.page.ui.properties.SectionIncludePropertiesImpl;
import com.lanritec.page.ui.properties.SectionProperties;
import com.lanritec.page.ui.properties.SectionPropertiesImpl;
import com.lanritec.page.ui.properties.TabGroupProperties;
import com.lanritec.page.ui.properties.TabGroupPropertiesImpl;
import com.lanritec.page.ui.properties.TabProperties;
import com.lanritec.page.ui.properties.TabPropertiesImpl;
import com.lanritec.page.ui.properties.TextInputProperties;
import com.lanritec.page.ui.properties.TextInputPropertiesImpl;
import com.lanritec.util.XPathUtil;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Reporter;

/**
 * implementation of the Section interface. UI Navigation related function of the Section interface are implemented in
 * DisplayIFrameContentImpl class.
 */
public class SectionImpl extends DisplayIFrameContentImpl implements Section {

    /**
     * This stays true until insertColumnAfter() has selected the property cell once on this
     * instance.
     */
    private boolean flag = true;

    /**
     * a Section object is created based on the WebElement.
     *
     * @param elmt
     *            an WebElement which will be the basis of the Section.
     */
    public SectionImpl(final WebElement elmt) {
        super(elmt);
    }

    /**
     * a Section object is created based on the WebElement and frame id.
     *
     * @param elmt
     *            an WebElement which will be the basis of the Section.
     * @param elmtId
     *            the iframe ID that this element is in (e.g. pyActivity.pyECMFrame.pyCaseFrame.FrameName if the elmt
     *            parameter is NOT null)
     */
    public SectionImpl(final WebElement elmt, final String elmtId) {
        super(elmt, elmtId); // Just to pass elmtId along because extending class
                             // needs it
    }

    /**
     * every Layout object has a corresponding LayoutProperties object that allows access to all the relevant properties
     * of the layout.
     *
     * Palette: Layout in the design palette
     *
     * @param layoutNo
     *            indicate which layout out of all the layouts that matched the "Layout" should be opened. 1 means
     *            opening the first one found search from top to down. and 2 means open the second one found.
     * @return a Layout Properties Object
     */
    @Override
    public LayoutProperties openLayoutProperties(final String layoutNo) {
        // enters in designer iframe and and select the specific layout
        final Frame frame = findFrame("sectionDisplay-IFRAME");
        frame.findElement(By.xpath("//span[text()='" + layoutNo + "']")).click();
        // wait for the propertiesGear to be clickable
        frame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][contains(@style,'')][not(@ondrop)][not(contains(@style,'none'))]"))
                .click();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        // Focus returns to this section's frame before the properties object is created, as in the
        // other open...Properties methods.
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new LayoutPropertiesImpl(this);
    }

    /**
     * every Layout object has a corresponding LayoutProperties object that allows access to all the relevant properties
     * of the layout.
     *
     * @param cellLabel
     *            indicate the cell label that identifies the cell in the Section Editor
     * @return a TextInputProperties Object
     */
    @Override
    public TextInputProperties openCellProperties(final String cellLabel) {
        pegaDriver.switchToActiveFrame();
        final String targetElement_xpath = "(//label[contains(@class,dataLabel) and contains(text(), '" + cellLabel
                + "')]|//label[contains(@class,dataLabel)]/span[contains(text(),'" + cellLabel + "')])"
                + "//ancestor::div[@id='simpleItem'][1]";

        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The label is clicked only when the highlight is not already on it, as judged by the
        // position check in isTargetElementSelected.
        if (!isTargetElementSelected(targetElement_xpath)) {
            // enters in designer iframe and click on targeted label
            displayFrame.findElement(By.xpath(targetElement_xpath)).click();
        }
        // wait for the propertiesGear to be clickable
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new TextInputPropertiesImpl(this);
    }

    /**
     * deletes the specified layout from the section.
     *
     * @param layoutNo
     *            indicate which layout out of all the layouts that matched the "Layout" should be delete. 1 means
     *            delete the first one found search from top to down. and 2 means delete the second one found.
     */
    @Override
    public void deleteLayout(final String layoutNo) {
        // enters in designer iframe and select the specific layout
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//iframe[@id='sectionDisplay-IFRAME']"));
        Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // click on the elements
        pegaDriver.findElement(By.xpath("//span[text()='" + layoutNo + "']")).rightClick();
        pegaDriver.waitForDocStateReady();

        // in Downlevel the context menu isnt inside the iframe
        pegaDriver.switchToActiveFrame();

        // The Delete item is looked for in the outer frame first. When it is not found there, the
        // layout is selected inside the designer frame and removed through the toolbar's delete
        // button instead.
        if (!pegaDriver.verifyElement(By.xpath("//td[@id='ItemMiddle' and text()='Delete']"))) {
            displayFrame = findFrame("sectionDisplay-IFRAME");
            displayFrame.findElement(By.xpath("//span[text()='" + layoutNo + "']")).doClickWithMouse();
            displayFrame.findElement(By.xpath("//li[@title='Delete selected layout or row']")).click();
        } else {
            pegaDriver.findElement(By.xpath("//td[@id='ItemMiddle' and text()='Delete']")).click();
        }

        // wait for the deletion to complete.
        pegaDriver.waitForDocStateReady(2);

    }

    /**
     * deletes the section include that contains the given section name.
     *
     * @param sectionName
     *            indicate the section name in the Section include that need to be deleted.
     */
    @Override
    public void deleteSectionIncluded(final String sectionName) {
        // enters in designer iframe and select the specific layout
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // click on the elements
        displayFrame.findElement(By.xpath("//div[contains(@node_name,'" + sectionName + "')]")).rightClick();
        pegaDriver.waitForDocStateReady();

        // The context menu item is looked up through the driver, not through the designer frame.
        pegaDriver.findElement(By.xpath("//td[@id='ItemMiddle' and text()='Delete']")).click();
        // wait for the deletion to complete.
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void insertColumnAfter() {
        pegaDriver.waitForDocStateReady();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // Only the first call on an instance selects the property cell before inserting. Later
        // calls rely on a selection already being present. The flag is never reset, and a new
        // SectionImpl starts with it set.
        if (flag) {
            displayFrame
                    .findElement(
                            By.xpath("//div[@id='DVDragDropCell' and @draggable='true' and @dvinfo='&pxObjClass=Rule-Obj-Property']"))
                    .click();
            flag = false;
        }
        displayFrame.findElement(By.id("INSERTCOLUMNAFTER-BUTTON")).click();
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void dragBasicElmt(final Frame sectionDisplayFrame, final PegaWebElement layout, final BasicElmt elmt) {
        dragBasicElmt(sectionDisplayFrame, layout, elmt, false);
    }

    @Override
    public void dragBasicElmt(final Frame sectionDisplayFrame, final PegaWebElement layout, final BasicElmt elmt,
            final boolean beside) {

        final String elmtText = elmt.getName();
        // ClickonbasicItem
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//li[@title='Basic']"));
        final PegaWebElement itemsList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Basic']"));
        itemsList.click();

        // drag-n-drop specified item
        testEnv.getPegaDriver().handleWaits()
                .waitForElementPresence(By.xpath("//a[@title='" + elmtText + "']"));
        final PegaWebElement tIElmt = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='" + elmtText + "']"));

        if (beside) {
            // A drop beside the layout uses a 5-pixel vertical offset and the extra true flag. The
            // default drop uses no offset.
            tIElmt.dragAndDrop(layout, 0, 5, true);
        } else {
            tIElmt.dragAndDrop(layout, 0, 0);
        }
    }

    /**
     * This is a method overload Section.dragBasicElmt that takes X-Y parameters of a droppable element without it being
     * a "layout", for example, a grid column head.
     */
    @Override
    public void dragBasicElmt(final Frame sectionDisplayFrame, final BasicElmt elmt, final int xAbs, final int yAbs) {
        pegaDriver.switchToActiveFrame();
        Frame frame = findFrame("sectionDisplay-IFRAME");
        pegaDriver.handleWaits().waitForElementPresence(By.id("PEGA_HARNESS"));

        final String elmtText = elmt.getName();
        // ClickonbasicItem
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//li[@title='Basic']"));
        final PegaWebElement itemsList = frame.findElement(By.xpath("//li[@title='Basic']"));
        itemsList.click();

        // drag-n-drop specified item
        testEnv.getPegaDriver().handleWaits().waitForElementPresence(By.xpath("//a[@title='" + elmtText + "']"));
        final PegaWebElement tIElmt = frame.findElement(By.xpath("//a[@title='" + elmtText + "']"));
        tIElmt.dragAndDrop(xAbs, yAbs, false);
    }

    @Override
    public void dragAdvancedElmt(final Frame sectionDisplayFrame, final PegaWebElement layout, final AdvancedElmt elmt) {
        final String elmtText = elmt.getName();
        // ClickonAdvancedItem
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//li[@title='Advanced']"));
        final PegaWebElement itemsList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Advanced']"));
        itemsList.click();

        // drag-n-drop specified item
        testEnv.getPegaDriver().handleWaits()
                .waitForElementPresence(By.xpath("//a[@title='" + elmtText + "']"));
        final PegaWebElement tIElmt = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='" + elmtText + "']"));
        tIElmt.dragAndDrop(layout);

    }

    /**
     * This is a method overload Section.dragAdvancedElmt that takes X-Y parameters of a droppable element without it
     * being a "layout", for example, a grid column head.
     */
    @Override
    public void dragAdvancedElmt(final Frame sectionDisplayFrame, final AdvancedElmt elmt, final int xAbs,
            final int yAbs) {
        final String elmtText = elmt.getName();
        // ClickonAdvancedItem
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//li[@title='Advanced']"));
        final PegaWebElement itemsList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Advanced']"));
        itemsList.click();

        // drag-n-drop specified item
        testEnv.getPegaDriver().handleWaits().waitForElementPresence(By.xpath("//a[@title='" + elmtText + "']"));
        final PegaWebElement tIElmt = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='" + elmtText + "']"));
        tIElmt.dragAndDrop(xAbs, yAbs, false);
    }

    @Override
    public void dragRowListBasedLayout(final RowListType type) {
        pegaDriver.switchToActiveFrame();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        pegaDriver.handleWaits().waitForElementPresence(By.id("PEGA_HARNESS"));
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // drag-n-drop specified item
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='" + type.getName() + "']"));
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + type.getName()
                + "']"));
        // The vertical offset is half the harness height minus 10, for example 190 for a harness
        // 400 pixels tall.
        layoutElem.dragAndDrop(harness, 0, (harness.getElementHeight() / 2) - 10);
        // wait for the drop to complete.
        pegaDriver.waitForDocStateReady();

    }

    @Override
    public void save() {
        pegaDriver.waitForDocStateReady();
        // Focus moves to the active frame before super.save(), so the save control is looked up
        // there.
        testEnv.getPegaDriver().switchToActiveFrame();
        super.save();
        // wait for the save to complete.
        pegaDriver.waitForDocStateReady(2);

    }

    @Override
    public Section saveAs(final String name) {
        // click the save as button
        findElement(
                By.xpath("//button[contains(@data-click,'pzRuleFormToolbarSaveMenu')]|//button[contains(@data-click,'pzRASaveAsActions')]"))
                        .click();

        findElement(By.xpath(SAVE_AS_NON_CHECKED_IN_RULE_XPATH)).click();

        // create a instance of the section to perform operation within the
        // section editor.
        final String frameId = pegaDriver.getActiveFrameId(true);
        // The new section is bound to the frame that is active right after Save As is chosen,
        // before the form is filled. Later operations on the returned section run in that frame.
        final Section section = new SectionImpl(null, frameId);
        section._setEnvironment(testEnv, frameId);

        // clear the old text and insert the input string.
        pegaDriver.findElement(By.id("pyLabel")).clear();
        pegaDriver.findElement(By.id("pyLabel")).sendKeys(name);

        // click create and open button
        pegaDriver.findElement(By.xpath("//div[@class='pzbtn-mid' and text()='Create and open']")).click(false);

        // wait for the new rule form to load.
        pegaDriver.waitForDocStateReady();

        // The new rule is saved only when no checkout control is present. Either way the new
        // section object is returned.
        final boolean isCheckoutPresent = isCheckOutPresent();

        if (!isCheckoutPresent) {
            section.save();
        }

        return section;
    }

    @Override
    public void run() {
        super.run();

        pegaDriver.switchTo().window((String) pegaDriver.getWindowHandles().toArray()[1]);
        final Frame frame = pegaDriver.findFrame("RunRuleBottom");
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//span[text()='Execute']"));
        frame.findElement(By.xpath("//span[text()='Execute']")).click(false);

        // Wait for a few seconds and switch windows.
        pegaDriver.handleWaits().sleep(5);
        testEnv.getBrowser().switchToWindow(3);
    }

    /**
     * a LabelProperties object that allows access to all the relevant properties of a label in a section.
     *
     * @param labelName
     *            name of the label that you want to open the LabelProperties object for.
     * @return a LabelProperties Object
     */
    @Override
    public LabelProperties openLabelProperties(final String labelName) {
        // enters in designer iframe and click on targeted label
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame
                .findElement(By
                        .xpath("//div[@class='field-item dataLabelWrite' and text()='" + labelName + "']|"
                                + "//label[contains(@class,dataLabel) and contains(text(), '" + labelName + "')]"))
                .click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new LabelPropertiesImpl(this);
    }

    @Override
    public void deleteSectionInclude(final int sectionNumber) {
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();

        findFrame("sectionDisplay-IFRAME");
        // The parentheses make the position predicate apply to the whole result set, so it
        // matches the n-th section-include fieldset in document order, whatever its parent.
        // n is 1-based.
        final String sectionElmtXpath = "(//fieldset[@section_type='SECTION'])[position()=" + sectionNumber + "]";
        pegaDriver.handleWaits().waitForElementPresence(By.xpath(sectionElmtXpath));
        findElement(By.xpath(sectionElmtXpath)).rightClick();

        pegaDriver.waitForDocStateReady();

        pegaDriver.findElement(By.xpath("//td[text()='Delete']")).click();
    }

    /**
     * every Grid Repeat Layout object has a corresponding LayoutProperties object that allows access to all the
     * relevant properties of the layout.
     *
     * @param propertyName
     *            name of the property shown in the grid header that identifies the column to select.
     * @return a GridRepeatLayoutProperties Object
     */
    @Override
    public RepeatingGridLayoutProperties openGridLayoutProperties(final String propertyName) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        // The cell clicked below is chosen by column arithmetic. The header's position among its
        // th siblings, plus one, times two gives the td index in the second GRIDROWCELLS row. For
        // example, a property in the third header (two preceding th) selects td 6. The count
        // covers every matching header in the frame, so the formula holds only while the label
        // appears in a single header.
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        // select the header row for the given property
        displayFrame.findElement(By.xpath("//table[@id='GRIDTABLE'][.//th[.//*[text()='" + propertyName
                + "'][local-name()='span' or local-name()='label']]]" + "//tr[@id='GRIDROWCELLS'][2]//td[position()="
                + "(count(//th[.//*[text()='" + propertyName + "'][local-name()='label' or local-name()='span']]"
                + "/preceding-sibling::th)+1)*2]")).click();
        // select the properties icon
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe do open the GridRepeatLayoutProperties and
        // wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new RepeatingGridLayoutPropertiesImpl(this);

    }

    /**
     * every Button object has a corresponding ButtonProperties object that allows access to all the relevant properties
     * of the button.
     *
     * @param buttonLabel
     *            indicate which label displayed on the button clicked in Section for which ButtonProperties is
     *            requested.
     * @return a ButtonProperties Object
     */

    @Override
    public ButtonProperties openButtonProperties(final String buttonLabel) {

        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        // When several buttons show the same label, the last one in document order is selected.
        displayFrame.findElement(By.xpath("(//div[@class='field-item dataValueWrite']" + "[.//div[text()='"
                + buttonLabel + "']])[position()=last()]")).click();
        // select the properties icon
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe do open the ButtonProperties and wait for
        // it to
        // load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new ButtonPropertiesImpl(this);
    }

    /**
     * every Image object has a corresponding ImageProperties object that allows access to all the relevant properties
     * of the Image.
     *
     * @param imageSource
     *            part of the image source that identifies the image in the Section Editor; null selects a blank image
     * @return a ImagePropertie Object
     */
    @Override
    public IconImageProperties openImageProperties(final String imageSource) {

        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        // blank images are identified by their icon class
        if (imageSource == null) {
            // A null source selects the first blank icon image. Otherwise the union matches either
            // an img whose src contains the text, taking its following div, or an anchor whose
            // inline style contains it, taking the div under the anchor's parent.
            displayFrame.findElement(By.xpath("//a[@class='iconBlank']")).click();
        } else {
            displayFrame.findElement(By.xpath("//img[contains(@src,'" + imageSource + "')]" + "/following-sibling::div|"
                    + "//a[contains(@style,'" + imageSource + "')]/../div")).click();
        }

        // select the properties icon
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe do open the IconImageProperties and wait for
        // it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return new IconImagePropertiesImpl(this);
    }

    @Override
    public void removePageClassMapping(final String pageName, final String className) {
        // The row must match both the page value and the class value exactly before its delete
        // icon is clicked.
        final String xpath = "//table[contains(@pl_prop,'PagesAndClasses')]" + "//tr[.//input[contains(@id,'pyPagesAndClassesPage')][@value='" + pageName
                + "']]" + "[.//input[@id='pyPagesAndClassesClass'][@value='" + className + "']]"
                + "//a[@class='iconDelete']";
        findElement(By.xpath(xpath)).click();

    }

    @Override
    public void dragAdvancedElmtInLayout(final Frame sectionDisplayFrame, final AdvancedElmt elmt,
            final String layoutNo, final boolean dropNextTo) {

        final String elmtText = elmt.getName();
        // ClickonAdvancedItem
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//li[@title='Advanced']"));
        final PegaWebElement itemsList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Advanced']"));
        itemsList.click();

        // drag-n-drop specified item
        testEnv.getPegaDriver().handleWaits()
                .waitForElementPresence(By.xpath("//a[@title='" + elmtText + "']"));
        final PegaWebElement tIElmt = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='" + elmtText + "']"));
        // Next is drop
        // goto last occurrence of a layout
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("(//fieldset[.//span[text()='" + layoutNo + "']])[position()=last()]"));
        // Nested fieldsets all contain the layout number span. In document order an ancestor comes
        // before its descendants, so last() picks the innermost fieldset holding that number. A
        // later layout showing the same number also wins over earlier ones.
        final PegaWebElement targetLayout = sectionDisplayFrame.findElement(By
                .xpath("(//fieldset[.//span[text()='" + layoutNo + "']])[position()=last()]"));
        targetLayout.scrollIntoView();
        if (dropNextTo) {
            // The drop point is the target's right edge at half its height. For example, left 100,
            // width 300, top 50 and height 120 give (400, 110).
            final int x = targetLayout.getElementLeft() + targetLayout.getElementWidth();
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            tIElmt.dragAndDrop(x, y, false);
        } else {
            // Otherwise the element is dropped on the layout with a vertical offset of a third of
            // its height, which is 40 for a height of 120.
            tIElmt.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }

        pegaDriver.waitForDocStateReady(3);

    }

    @Override
    public <T extends Properties> T openFreeFormLayoutCellProperties(final String layoutNo, final String cellRowNo,
            final String cellColumnNo, final Class<T> type) {
        pegaDriver.switchToActiveFrame();
        // The row and column are 1-based positions in the table that follows the layout number's
        // parent, inserted into the XPath as text.
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // xpath for open properties of the perticular cell specified in the given rowNumber and colomnNumber.
        final String cellXpath = "//span[text()='" + layoutNo + "']/../following-sibling::table//"
                + "tr[@id='GRIDROWCELLS'][" + cellRowNo + "]/td[@id='cellTD'][" + cellColumnNo + "]";
        // click on the Specific cell
        displayFrame.findElement(By.xpath(cellXpath)).click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).scrollIntoView();
        // click on properties goar icon
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return returnPropertiesType(type);
    }

    @Override
    public <T extends Properties> T openHightlightedCellProperties(final Class<T> type) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).scrollIntoView();
        // click on properties goar icon
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return returnPropertiesType(type);
    }

    /**
     * drags the given layout from the palette onto the section harness.
     *
     * @param layout
     *            the layout type to drag from the palette
     * @return always null, as this does not open a settings dialog
     */
    @Override
    public ModalDialog dragLayout(final Layout layout) {
        return dragLayout(layout, false);
    }

    /**
     * overloaded version for dragLayout to handle those layouts which open up settings modal after dropping it to the
     * parent. These are Dynamic Container and Embedded Section for now
     */
    @Override
    public <t extends ModalDialog> t dragLayout(final Layout layout, final boolean thisOpensSettings) {
        pegaDriver.switchToActiveFrame();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutText = layout.getName();
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // The name is matched as a case-sensitive substring. Names containing "tab" or "accordion"
        // are found only after the Legacy structures group is expanded. The four-second sleep
        // gives the expanded list time to render before the item is looked up.
        if (layoutText.contains("tab") || layoutText.contains("accordion")) {
            sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
            sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
            pegaDriver.handleWaits().sleep(4);
        }

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutText
                + "']"));
        layoutElem.dragAndDrop(harness);

        // switch to the main iframe
        pegaDriver.switchToActiveFrame();

        if (thisOpensSettings) {
            // The unchecked cast to t is checked at the call site. A caller expecting a dialog
            // type other than the one rightLayoutSettingsObj builds gets a ClassCastException
            // there. Null comes back when thisOpensSettings is false and also for layout names
            // rightLayoutSettingsObj does not recognise.
            return (t) rightLayoutSettingsObj(layout, this);
        }
        return null;
    }

    @Override
    public void dragLayoutToLast(final Layout layout) {
        System.out.println("INSIDE dragLayoutToLast");
        pegaDriver.switchToActiveFrame();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutText = layout.getName();
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        if (layoutText.contains("tab") || layoutText.contains("accordion")) {
            sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
            sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
            pegaDriver.handleWaits().sleep(4);
        }

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutText
                + "']"));
        // A fixed 250-pixel vertical offset is used here instead of the harness-relative drop in
        // dragLayout.
        layoutElem.dragAndDrop(harness, 0, 250);

        // switch to the main iframe
        pegaDriver.switchToActiveFrame();
        System.out.println("eND dragLayoutToLast");
    }

    @Override
    public void dragLayout(final LayoutSub layoutSub) {
        pegaDriver.switchToActiveFrame();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layout = layoutSub.getName();
        pegaDriver.handleWaits().waitForElementPresence(By.id("PEGA_HARNESS"));
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // Freeform tables is looked up only after Legacy structures is opened. This variant opens
        // the group by its heading text, not by the expand icon.
        if (layout.contains("Freeform tables")) {
            sectionDisplayFrame.findElement(By.xpath("//*[text()='Legacy structures']")).click();
            sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
            pegaDriver.handleWaits().sleep(4);
        }

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layout
                + "']"));

        layoutElem.dragAndDrop(harness);

        // switch to the main iframe
        pegaDriver.switchToActiveFrame();
    }

    @Override
    public void dragLayout(final Frame sectionDisplayFrame, final LayoutSub layoutSub, final PegaWebElement target) {
        final String layout = layoutSub.getName();
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        if (layout.contains("Freeform tables")) {
            sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
            sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
            pegaDriver.handleWaits().sleep(4);
        }

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layout
                + "']"));

        layoutElem.dragAndDrop(target);
        // switch to the main iframe
        pegaDriver.switchToActiveFrame();

    }

    @Override
    public void dragLayoutToElement(final Layout layout, final PegaWebElement target) {
        pegaDriver.switchToActiveFrame();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutText = layout.getName();

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        if (layoutText.contains("tab") || layoutText.contains("accordion")) {
            sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
            sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
            pegaDriver.handleWaits().sleep(4);
        }

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutText
                + "']"));
        layoutElem.dragAndDrop(target);
        // switch to the main iframe
        pegaDriver.switchToActiveFrame();
    }

    /**
     * drags a Layout group onto the section harness and selects the given format for it in the dialog that opens.
     *
     * Palette: Layout -> Layout group
     */
    @Override
    public void dragLayout(final LayoutGroupSub layoutGroupSub) {
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutGroup = layoutGroupSub.getName();
        pegaDriver.handleWaits().waitForElementPresence(By.id("PEGA_HARNESS"));
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // drag-n-drop specified item
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Layout group']"));
        final PegaWebElement layoutElem = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='Layout group']"));

        // This uses the same offset as dragRowListBasedLayout: 190 for a 400-pixel harness. A
        // format picker dialog opens after the drop.
        layoutElem.dragAndDrop(harness, 0, (harness.getElementHeight() / 2) - 10);

        // wait for the layout group format picker of the new layout
        pegaDriver.waitForDocStateReady();
        pegaDriver.handleWaits().waitForElementPresence(By.id("pyLayoutGroupFormatPicker"));

        // The format is picked by visible text, so the LayoutGroupSub name must match an option
        // label exactly.
        final DropDown layoutGroupFormat = findSelectBox(By.id("pyLayoutGroupFormatPicker"));

        // select the requested layout group format
        layoutGroupFormat.selectByVisibleText(layoutGroup);

        findElement(By.xpath("//button[@class='buttonTdButton'][contains(text(),'OK')]")).click();
    }

    @Override
    public void dragLayoutInLayout(final LayoutSub layoutSub, final String layoutNo) {
        dragLayoutInLayout(layoutSub, layoutNo, false);
    }

    @Override
    public void dragLayoutInLayout(final LayoutSub layoutSub, final String layoutNo, final boolean dropNextTo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final String layout = layoutSub.getName();
        // first extract the relevant layout where the drop has to happen
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("(//fieldset[.//span[text()='" + layoutNo + "']])[position()=last()]"));
        final PegaWebElement targetLayout = displayFrame.findElement(By.xpath("(//fieldset[.//span[text()='" + layoutNo
                + "']])[position()=last()]"));

        // Click on layout to open layout drag drop list
        final PegaWebElement layoutList = displayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        if (layout.contains("Freeform tables")) {
            displayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
        }
        // drag-n-drop specified item
        final PegaWebElement layoutElem = displayFrame.findElement(By.xpath("//a[@title='" + layout
                + "']"));
        // Next is drop
        // goto last occurrence of a layout
        if (dropNextTo) {
            // This is the same right-edge, mid-height drop point as in dragAdvancedElmtInLayout:
            // left 100, width 300, top 50 and height 120 give (400, 110).
            final int x = targetLayout.getElementLeft() + targetLayout.getElementWidth();
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            layoutElem.dragAndDrop(x, y, false);
        } else {
            // The vertical offset is a third of the layout height, for example 40 for a 120-pixel
            // layout.
            layoutElem.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }
        pegaDriver.waitForDocStateReady(3);
    }

    @Override
    public <t extends ModalDialog> t dragLayoutInLayout(final Layout layout, final String layoutNo,
            final boolean thisOpensSettings, final boolean dropNextTo) {
        pegaDriver.waitForDocStateReady();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutText = layout.getName();
        // first extract the relevant layout where the drop has to happen
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("(//fieldset[.//span[text()='" + layoutNo + "']])[position()=last()]"));
        final PegaWebElement targetLayout = sectionDisplayFrame.findElement(By.xpath("(//fieldset[.//span[text()='"
                + layoutNo + "']])[position()=last()]"));

        // Click on layout icon in the palette
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutText
                + "']"));
        // Next is drop
        // goto last occurrence of a layout
        if (dropNextTo) {
            // The drop point arithmetic matches dragLayoutInLayout. Only this variant can return
            // the settings dialog of the dropped layout.
            final int x = targetLayout.getElementLeft() + targetLayout.getElementWidth();
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            layoutElem.dragAndDrop(x, y, false);
        } else {
            layoutElem.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }

        // wait for the drop to complete.
        pegaDriver.waitForDocStateReady();

        if (thisOpensSettings) {
            return (t) rightLayoutSettingsObj(layout, this);
        }
        return null;
    }

    //method to return respective gear objects of all the layouts possible
    public ModalDialog rightLayoutSettingsObj(final Layout layout, final PegaWebElement elmt) {
        // Names are compared exactly and case-sensitively. Only "Dynamic container" and "Embedded
        // section" produce an object; every other name returns null. The element passed in, this
        // section, is the context for the settings object.
        ModalDialog settingsObj = null;
        if (layout.getName().equals("Dynamic container")) {
            Reporter.log("returning dynamic container setting object..", false);
            settingsObj = new DynamicContainerSettingsImpl(elmt);
        } else if (layout.getName().equals("Embedded section")) {
            Reporter.log("returning section include setting object..", false);
            settingsObj = new SectionIncludePropertiesImpl(elmt);
        }
        return settingsObj;
    }

    @Override
    public Properties getPropertiesImplHandler() {
        return new PropertiesImpl(this);
    }

    /**
     * every Link object has a corresponding LinkProperties object that allows access to all the relevant properties of
     * the link.
     *
     * @param linkName
     *            name of the link in the Section Editor.
     * @return a LinkProperties Object
     */
    @Override
    public LinkProperties openLinkProperties(final String linkName) {
        // enters in designer iframe and click on targeted label
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        final String link_xpath = "//div[@class='field-item dataValueWrite']//a[contains(text(), '" + linkName
                + "')]";

        displayFrame.findElement(By.xpath(link_xpath)).doClickWithMouse();

        // wait, then click the properties icon in the designer iframe
        pegaDriver.handleWaits().sleep(3);
        // The link is clicked with the mouse and followed by fixed sleeps around the doc-ready
        // wait. The gear is then clicked in the designer frame, and the method returns without
        // switching back to getDOMPointer().
        pegaDriver.waitForDocStateReady();
        pegaDriver.switchToActiveFrame(displayFrame.getDOMPointer());
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        pegaDriver.handleWaits().sleep(2);

        // wait for the properties to load.
        pegaDriver.waitForDocStateReady(2);
        return new LinkPropertiesImpl(this);
    }

    /**
     * every the object for that element has a corresponding Properties object that allows access to all the relevant
     * properties.
     *
     * @param elementInSection
     *            the element inside a section whose properties is desired to be opened
     * @param type
     *            indicate the selected type properties to be opened.
     * @return type of the properties that is requested.
     */
    @Override
    public <T extends Properties> T openProperties(final PegaWebElement elementInSection, final Class<T> type) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        elementInSection.doClickWithMouse();

        // select the properties icon

        final PegaWebElement propertiesGear = displayFrame
                .findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        propertiesGear.doClickWithMouse();

        // switch to the main iframe do open the Properties and wait
        // for it to load.
        pegaDriver.waitForDocStateReady(10);
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return returnPropertiesType(type);
    }

    /**
     *
     * @param tabNumber
     *            tab number of the tab to select
     */
    @Override
    public void selectTab(final int tabNumber) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath("//div[@id='TabGroup']//span[@id='headerTitle' and @tab_index='" + tabNumber
                + "']")).click();
    }

    /**
     *
     * @param tabName
     *            tab name of the tab to select
     */
    @Override
    public void selectTab(final String tabName) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // clicks the specified tab
        displayFrame.findElement(
                By.xpath("//div[@id='TabGroup']//span[@id='headerTitle' and text()='" + tabName + "']")).click();
    }

    @Override
    public TabProperties openTabProperties(final String tabName) {
        // enters in designer iframe and click on targeted tab
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(
                By.xpath("//div[@id='TabGroup']//span[@id='headerTitle' and text()='" + tabName + "']")).click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return new TabPropertiesImpl(this);
    }

    @Override
    public TabProperties openTabProperties(final int tabNumber) {
        // enters in designer iframe and click on targeted tab
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath("//div[@id='TabGroup']//span[@id='headerTitle' and @tab_index='" + tabNumber
                + "']")).click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        return new TabPropertiesImpl(this);
    }

    @Override
    public void dragRowListBasedLayout(final Frame sectionDisplayFrame, final RowListType type, final PegaWebElement target) {
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        // drag-n-drop specified item
        final String layoutType = type.getName();
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutType
                + "']"));
        layoutElem.dragAndDrop(target);
        // switch to the main iframe
        pegaDriver.switchToActiveFrame();
    }

    @Override
    public void dragColumnLayout(final Frame sectionDisplayFrame, final PegaWebElement target,
            final ColumnLayoutType columnType, final boolean insideLayout) {
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='" + "Columns" + "']"));
        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + "Columns" + "']"));
        layoutElem.dragAndDrop(target);
        // The dropped column layout is assumed to carry number 2. The overload taking
        // newlyCreatedLayoutNo lets the caller supply the number instead.
        final ColumnLayoutProperties layoutProp = openLayoutProperties("2", ColumnLayoutProperties.class);
        layoutProp.selectColumnTemplate(columnType);

    }

    @Override
    public void dragColumnLayout(final Frame sectionDisplayFrame, final PegaWebElement target,
            final ColumnLayoutType columnType, final boolean insideLayout, final String newlyCreatedLayoutNo) {
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='" + "Columns" + "']"));
        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + "Columns" + "']"));
        layoutElem.dragAndDrop(target);

        final ColumnLayoutProperties layoutProp = openLayoutProperties(newlyCreatedLayoutNo,
                ColumnLayoutProperties.class);
        layoutProp.selectColumnTemplate(columnType);

    }

    @Override
    public void dragRepeatingLayout(final Frame sectionDisplayFrame, final PegaWebElement target,
            final RepeatingLayoutType layoutType) {
        final String repeatingLayoutType = layoutType.getName();
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        // drag-n-drop specified item
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("//a[text()='" + repeatingLayoutType + "']"));
        final PegaWebElement layoutElem = sectionDisplayFrame
                .findElement(By.xpath("//a[text()='" + repeatingLayoutType + "']"));
        // A null target drops the layout on the section harness. Palette entries here are matched
        // by link text, not by title as in the other drag methods.
        if (target != null) {
            layoutElem.dragAndDrop(target);

        } else {
            final PegaWebElement target_temp = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));
            layoutElem.dragAndDrop(target_temp);

        }
        pegaDriver.waitForDocStateReady(2);

    }

    @Override
    public void dragFreeFormLayout(final Frame sectionDisplayFrame, final String noOfRows, final String noOfColumns) {
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        // Legacy structures is opened first, and Freeform tables is scrolled into view before it
        // is dragged onto the harness.
        sectionDisplayFrame.findElement(By.xpath("//h6[text()='Legacy structures']")).click();
        // drag-n-drop specified item
        final PegaWebElement freeFormElmt = sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']"));
        freeFormElmt.scrollIntoView();
        final PegaWebElement target_temp = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));
        freeFormElmt.dragAndDrop(target_temp);
    }

    @Override
    public void dragRepeatingLayoutBeside(final Frame sectionDisplayFrame, final PegaWebElement target,
            final RepeatingLayoutType layoutType) {
        final String repeatingLayoutType = layoutType.getName();
        Reporter.log(repeatingLayoutType, true);
        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Table']"));
        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='Table']"));
        if (target != null) {
            // The Table palette item is dropped one pixel inside the target's right edge, at
            // mid-height. For example, left 100 and width 300 give x = 399.
            final int x = target.getElementLeft() + target.getElementWidth();
            final int y = target.getElementTop() + (target.getElementHeight() / 2);
            layoutElem.dragAndDrop(x - 1, y, false);
        } else {
            final PegaWebElement target_temp = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));
            layoutElem.dragAndDrop(target_temp);

        }
    }

    /**
     * every Layout object has a corresponding Properties object that allows access to all the relevant properties of
     * the layout.
     *
     * @param layoutNo
     *            indicate which layout out of all the layouts that matched the "Layout" should be opened. 1 means
     *            opening the first one found search from top to down. and 2 means open the second one found.
     * @return the specified Layout Properties Object
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends LayoutProperties> T openLayoutProperties(final String layoutNo, final Class<T> type) {
        pegaDriver.waitForDocStateReady();
        // enters in designer iframe and and select the specific layout
        final Frame frame = findFrame("sectionDisplay-IFRAME");
        // scroll the layout into view
        frame.findElement(By.xpath("//span[text()='" + layoutNo + "']")).scrollIntoView();
        final PegaWebElement elmt = frame.findElement(By.xpath("//span[text()='" + layoutNo + "']"));

        // This overload opens the panel by double-clicking the layout number instead of clicking
        // the gear icon.
        elmt.doDoubleClickWithMouse();
        // wait for the final page to load and switch to content frame after that
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());

        // create and return the relevant layout properties object.
        T layoutType = null;
        // This uses the same exact-equality dispatch as returnPropertiesType. Any other
        // LayoutProperties subtype receives a LayoutPropertiesImpl, and type.cast throws
        // ClassCastException if that object is not an instance of the requested type.
        if (type.equals(RepeatingDynamicLayoutProperties.class)) {
            layoutType = (T) type.cast(new RepeatingDynamicLayoutPropertiesImpl(this));
        } else if (type.equals(RepeatingGridLayoutProperties.class)) {
            layoutType = (T) type.cast(new RepeatingGridLayoutPropertiesImpl(this));
        } else if (type.equals(ColumnLayoutProperties.class)) {
            layoutType = (T) type.cast(new ColumnLayoutPropertiesImpl(this));
        } else {
            layoutType = (T) type.cast(new LayoutPropertiesImpl(this));
        }

        return layoutType;
    }

    @Override
    public DropdownProperties openDropdownProperties(final String label) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        // The label must precede a div that wraps a select, and it is matched by substring, so
        // "Type" also matches "Account Type".
        final String targetElement_xpath = "//div[./div[./select]]/" + "preceding-sibling::label"
                + "[contains(text(),'" + label + "')]";
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // Clicking is skipped when the highlight already sits on the dropdown's label.
        if (!isTargetElementSelected(targetElement_xpath)) {
            displayFrame.findElement(By.xpath(targetElement_xpath)).click();
        }
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new DropdownPropertiesImpl(this);
    }

    @Override
    public void deleteLink(final String linkText) {
        pegaDriver.waitForDocStateReady();
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//iframe[@id='sectionDisplay-IFRAME']"));
        pegaDriver.switchTo().frame("sectionDisplay-IFRAME");
        // click on the elements
        pegaDriver.findElement(By.xpath("//a[contains(text(),'" + linkText + "')]")).rightClick();
        pegaDriver.waitForDocStateReady();
        // When the context menu holds several items containing "Delete", the last one is used.
        pegaDriver.findElement(By.xpath("(//td[@id='ItemMiddle' and contains(text(),'Delete')])[position()=last()]"))
                .click();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void deleteButton(final String buttonText) {
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//iframe[@id='sectionDisplay-IFRAME']"));
        pegaDriver.switchTo().frame("sectionDisplay-IFRAME");
        // click on the elements
        pegaDriver.findElement(By.xpath("(//button[contains(@data-label,'" + buttonText + "')])[position()=last()]"))
                .rightClick();
        // If several buttons carry a data-label containing the text, the last one in document
        // order was right-clicked.
        pegaDriver.waitForDocStateReady();
        pegaDriver.findElement(By.xpath("//td[@id='ItemMiddle' and text()='Delete']")).click();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void dragCellBetweenLayouts(final String cellLabel, final String targetLayoutNo, final boolean dropNextTo) {
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        // select the cell to drag
        final PegaWebElement cellElmt = displayFrame.findElement(By.xpath("//label[contains(text(),'" + cellLabel
                + "')]"));
        cellElmt.click();
        // go to the target layout
        // next is drop
        final PegaWebElement targetLayout = displayFrame.findElement(By.xpath("(//fieldset[.//span[text()='"
                + targetLayoutNo + "']])[position()=last()]"));
        if (dropNextTo) {
            // The drop lands two pixels inside the right edge, at mid-height. For example, left
            // 100 and width 300 give x = 398.
            final int x = targetLayout.getElementLeft() + targetLayout.getElementWidth();
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            cellElmt.dragAndDrop(x - 2, y, false);
        } else {
            cellElmt.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }
        // switch to the main iframe
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();
    }

    @Override
    public LabelProperties openLabelPropertiesInRepeatGrid(final String repeatingGridNo, final int col) {
        // enters in designer iframe and click on targeted label
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // Row 2 of the repeat grid table holds the header labels, and col is the 1-based th
        // position in that row.
        final String cellXpath = XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//table[@griddirection='REPEATGRID']" + "//tr[2]/th[" + col + "]";
        final PegaWebElement cell = displayFrame.findElement(By.xpath(cellXpath));
        cell.scrollIntoView();
        cell.click();
        final PegaWebElement propertiesIcon = displayFrame
                .findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        propertiesIcon.scrollIntoView();
        propertiesIcon.click();
        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new LabelPropertiesImpl(this);
    }

    @Override
    public TextInputProperties openTextInputPropertiesInRepeatGrid(final String repeatingGridNo, final int col) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The fourth row of the repeat grid holds the cells. The parentheses make col a 1-based
        // index over every DVDragDropCell div under that row, in document order.
        final String cellXpath = "(" + XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//table[@griddirection='REPEATGRID']" + "//tr[4]//div[@id='DVDragDropCell'])[" + col + "]";
        final PegaWebElement cell = displayFrame.findElement(By.xpath(cellXpath));
        cell.scrollIntoView();
        cell.click();
        final PegaWebElement propertiesIcon = displayFrame
                .findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        propertiesIcon.scrollIntoView();
        propertiesIcon.click();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new TextInputPropertiesImpl(this);
    }

    @Override
    public <T extends Properties> T openRepeatingGridHeaderProperties(final String repeatingGridNo,
            final Class<T> classType) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath(XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//div[@id='DVDragDropCell']")).click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return returnPropertiesType(classType);
    }

    @Override
    public String getCellLabelInRepeatGrid(final String repeatingGridNo, final boolean isLabelRow, final int col) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        String cellXpath = "";
        if (isLabelRow) {
            // The label row returns the header's visible text, while other rows return the
            // data-label attribute of the body cell. The two branches can therefore return
            // different text for the same column.
            cellXpath = XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                    + "//table[@griddirection='REPEATGRID']//tr[2]/th[" + col + "]";
            final PegaWebElement cell = displayFrame.findElement(By.xpath(cellXpath));
            return cell.getText();
        }
        cellXpath = "(" + XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//table[@griddirection='REPEATGRID']" + "//tr[4]//div[@id='DVDragDropCell'])[" + col
                + "]//div[@data-label]";
        final PegaWebElement cell = displayFrame.findElement(By.xpath(cellXpath));
        return cell.getAttribute("data-label");
    }

    @Override
    public SectionProperties openSectionProperties(final String className) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // contains also matches longer class names that include the given one, and the first match
        // in document order is selected.
        final PegaWebElement sectionElmt = displayFrame
                .findElement(By.xpath("//div[@id='dragSimpleLayout-DIV'][.//div[contains(@pyclassname,'" + className
                        + "')]]"));
        sectionElmt.click();
        final PegaWebElement propertiesIcon = displayFrame
                .findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        propertiesIcon.click();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new SectionPropertiesImpl(this);
    }

    /**
     * Types are matched by exact class equality. A subinterface or an Impl class passed as type
     * therefore falls through to PropertiesImpl, and type.cast then throws ClassCastException
     * unless that PropertiesImpl instance is also an instance of type.
     */
    private <T extends Properties> T returnPropertiesType(final Class<T> type) {
        T propertiesType = null;
        if (type.equals(TextInputProperties.class)) {
            propertiesType = (T) type.cast(new TextInputPropertiesImpl(this));
        } else if (type.equals(LabelProperties.class)) {
            propertiesType = (T) type.cast(new LabelPropertiesImpl(this));
        } else if (type.equals(LayoutProperties.class)) {
            propertiesType = (T) type.cast(new LayoutPropertiesImpl(this));
        } else if (type.equals(RepeatingGridLayoutProperties.class)) {
            propertiesType = (T) type.cast(new RepeatingGridLayoutPropertiesImpl(this));
        } else if (type.equals(ButtonProperties.class)) {
            propertiesType = (T) type.cast(new ButtonPropertiesImpl(this));
        } else if (type.equals(IconImageProperties.class)) {
            propertiesType = (T) type.cast(new IconImagePropertiesImpl(this));
        } else if (type.equals(LinkProperties.class)) {
            propertiesType = (T) type.cast(new LinkPropertiesImpl(this));
        } else if (type.equals(TabGroupProperties.class)) {
            propertiesType = (T) type.cast(new TabGroupPropertiesImpl(this));
        } else if (type.equals(ParagraphProperties.class)) {
            propertiesType = (T) type.cast(new ParagraphPropertiesImpl(this));
        } else if (type.equals(SectionIncludeProperties.class)) {
            propertiesType = (T) type.cast(new SectionIncludePropertiesImpl(this));
        } else if (type.equals(AutoCompleteProperties.class)) {
            propertiesType = (T) type.cast(new AutoCompletePropertiesImpl(this));
        } else if (type.equals(DropdownProperties.class)) {
            propertiesType = (T) type.cast(new DropdownPropertiesImpl(this));
        } else if (type.equals(CurrencyProperties.class)) {
            propertiesType = (T) type.cast(new CurrencyPropertiesImpl(this));
        } else if (type.equals(RadioButtonsProperties.class)) {
            propertiesType = (T) type.cast(new RadioButtonsPropertiesImpl(this));
        } else if (type.equals(FormattedTextProperties.class)) {
            propertiesType = (T) type.cast(new FormattedTextPropertiesImpl(this));
        } else if (type.equals(DateProperties.class)) {
            propertiesType = (T) type.cast(new DatePropertiesImpl(this));
        } else {
            propertiesType = (T) type.cast(new PropertiesImpl(this));
        }
        return propertiesType;
    }

    @Override
    public <T extends Properties> T openRepeatGridCellProperties(final String repeatingGridNo, final String cellColNo,
            final Class<T> classType) {
        pegaDriver.switchToActiveFrame();
        pegaDriver.handleWaits().waitForElementVisibility(By.id("sectionDisplay-IFRAME"));
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");

        // Grid Layout here for both tables with/not header styles;
        displayFrame.findElement(By.xpath(XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//table[@id='GRIDTABLE' and @gridstyle='']"
                + "//td[@id='cellTD'][" + cellColNo + "]/div[not(contains(@dvinfo,'Data-UI-Component-Widget-Label'))]"))
                .click();
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();

        // switch to the main iframe do open the Repeating Layout Properties and
        // wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return returnPropertiesType(classType);
    }

    @Override
    public RadioButtonsProperties openRadioButtonsProperties(final String layoutNo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutXPath = XPathUtil.getLayoutXpath(layoutNo);
        final PegaWebElement radioBtnsElmt = displayFrame.findElement(By.xpath(layoutXPath
                + "//div[@id='simpleItem'][.//label[contains(@class,'radio')]]"));
        radioBtnsElmt.click();
        final PegaWebElement propertiesIcon = displayFrame
                .findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        propertiesIcon.click();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new RadioButtonsPropertiesImpl(this);
    }

    @Override
    public void insertColumnsRightOrLeft(final String direction, final String repeatingGridNo, final int columnNo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final String cellXpath = "(" + XPathUtil.getRepeatingGridLayoutXpath(repeatingGridNo)
                + "//table[@griddirection='REPEATGRID']" + "//tr[4]//div[@id='DVDragDropCell'])[" + columnNo
                + "]";
        final PegaWebElement cell = displayFrame.findElement(By.xpath(cellXpath));
        cell.scrollIntoView();
        cell.rightClick();
        pegaDriver.waitForDocStateReady();
        // The context menu is looked up outside the designer frame, so focus moves back to the
        // active frame before the menu item is located.
        pegaDriver.switchTo().defaultContent();
        pegaDriver.switchToActiveFrame();

        // Click on Insert Column menu item

        final PegaWebElement insertColumnEle = findElement(By
                .xpath("//tr[@class='menuItem'][.//td[@id='ItemMiddle' and contains(text(),'Insert Column')]]"
                        + "//div[@class='menuRightArrow']"));
        // The Insert Column submenu is reached by hovering its arrow before the direction item is
        // clicked. direction must equal the menu item text exactly.
        pegaDriver.handleWaits().waitForElementVisibility(insertColumnEle);

        testEnv.getScriptExecutor().mouseOver(insertColumnEle);

        pegaDriver.findElement(By.xpath("//td[@id='ItemMiddle' and text()='" + direction + "']")).click();
        pegaDriver.waitForDocStateReady(2);

    }

    @Override
    public void dragColumnLayout(final ColumnLayoutType columnType) {
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String columnName = columnType.getName();
        pegaDriver.handleWaits().waitForElementPresence(By.id("PEGA_HARNESS"));
        final PegaWebElement harness = sectionDisplayFrame.findElement(By.id("PEGA_HARNESS"));

        // Click on layout
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//a[@title='Layout']"));
        final PegaWebElement layoutElem = sectionDisplayFrame
                .findElement(By.xpath("//a[@title='Layout']"));
        // The generic Layout item is dropped at half the harness height minus 5, for example 195
        // for a 400-pixel harness. The column type is then chosen in a dialog outside the designer
        // frame.
        layoutElem.dragAndDrop(harness, 0, (harness.getElementHeight() / 2) - 5);

        pegaDriver.switchToActiveFrame();

        // In the dialog, the Columns radio, the template menu and the template named by columnType
        // are chosen in that order before OK is clicked.
        pegaDriver.handleWaits().waitForElementPresence(By.xpath("//label[text()='Columns']"));
        final PegaWebElement radioBtn = findElement(By.xpath("//label[text()='Columns']/../input"));
        radioBtn.click();

        findElement(By.xpath("//button[@class='pzhc pzbutton' or @class='Basic_Layout_Dropdown_Button pzhc']"))
                .click();

        findElement(
                By.xpath("//span[contains(@data-click,'pzUpdateDynamicLayoutTemplate') and text()='"
                        + columnName + "']"))
                                .click();

        findElement(By.xpath("//button[@class='buttonTdButton'][contains(text(),'OK')]")).click();

    }

    @Override
    public void deleteAddItemLinksFromRepeatingGrid(final String layoutNo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // Only the first column drop anchor in the repeating fieldset with that number is
        // right-clicked before Delete Column is chosen.
        displayFrame.findElement(
                By.xpath("(//fieldset[.//span[text()='" + layoutNo
                        + "']][@id='repeatingFieldSet']//a[@id='columnDrop'])[1]"))
                .rightClick();
        pegaDriver.switchToActiveFrame();
        findElement(By.xpath(XPathUtil.getTdMenuItemXPath("Delete Column"))).click();

    }

    @Override
    public void insertRowAfter(final By elementInALayoutToClick) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(elementInALayoutToClick).click();
        displayFrame.findElement(By.id("INSERTROWAFTER-BUTTON")).click();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public void insertColumnAfter(final By elementInALayoutToClick) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(elementInALayoutToClick).click();
        displayFrame.findElement(By.id("INSERTCOLUMNAFTER-BUTTON")).click();
        pegaDriver.waitForDocStateReady(2);
    }

    @Override
    public TextInputProperties openTextInputPropertiesInFreeFormLayout(final String textInputIndex) {

        pegaDriver.switchToActiveFrame();
        // enters in designer iframe and click on targeted input
        pegaDriver.handleWaits().waitForElementPresence(By.id("sectionDisplay-IFRAME"));
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The parenthesised expression counts inputs across the whole designer frame in document
        // order, 1-based. Index 1 is the first input anywhere in the frame, not only inside a
        // freeform layout.
        final PegaWebElement textInputelmt = displayFrame
                .findElement(By.xpath("(//input)[" + textInputIndex + "]"));

        textInputelmt.doClickWithMouse();
        return openHightlightedCellProperties(TextInputProperties.class);

    }

    @Override
    public void selectSectionType(final SectionType type) {
        findElement(By.xpath(XPathUtil.getRadioLabelOrSpanXpath(type.getType()))).click();
    }

    @Override
    public void setWidgetTitle(final String title) { // pyUDashWidgetLabel
        findElement(By.id("pyUDashWidgetLabel")).clear();
        findElement(By.id("pyUDashWidgetLabel")).sendKeys(title);
    }

    @Override
    public void setWidgetDescription(final String desc) { // pyUDashWidgetDescription
        findElement(By.id("pyUDashWidgetDescription")).clear();
        findElement(By.id("pyUDashWidgetDescription")).sendKeys(desc);
    }

    @Override
    public void setWidgetCategory(final String category) { // pyUDashWidgetCategory
        findElement(By.id("pyUDashWidgetCategory")).clear();
        findElement(By.id("pyUDashWidgetCategory")).sendKeys(category);
    }

    @Override
    public FormattedTextProperties openFormattedTextProperties(final String layoutNo) {
        pegaDriver.switchToActiveFrame();
        final String targetElement_xpath = "(//fieldset[.//span[text()='" + layoutNo + "']])"
                + "[position()=last()]" + "//label[contains(text(),'Formatted Text')]";
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The Formatted Text label is searched only inside the innermost fieldset carrying the
        // layout number, and it is clicked only when it is not already highlighted.
        if (!isTargetElementSelected(targetElement_xpath)) {
            // enters in designer iframe and click on targeted label
            displayFrame.findElement(By.xpath(targetElement_xpath)).click();
        }
        displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();

        // switch to the main iframe and wait for it to load.
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new FormattedTextPropertiesImpl(this);
    }

    /**
     * only for the form. Method to convert form to full form
     */
    @Override
    public void convertToFullSectionEditor() {
        pegaDriver.waitForDocStateReady();
        pegaDriver.findElement(By.linkText("convert to full section editor")).click();
        pegaDriver.switchToActiveFrame();
        // This confirms the conversion in the modal that the link opens.
        pegaDriver.findElement(By.id("ModalButtonSubmit")).click();
        pegaDriver.switchToActiveFrame();
    }

    @Override
    public <t extends ModalDialog> t dragTabLayoutInTabLayout(final Layout layout, final String tabNumber,
            final boolean thisOpensSettings, final boolean dropNextTo) {
        pegaDriver.waitForDocStateReady();
        final Frame sectionDisplayFrame = findFrame("sectionDisplay-IFRAME");
        final String layoutText = layout.getName();
        // first extract the relevant layout where the drop has to happen
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("//div[@id='TabGroup']//span[@id='headerTitle' and @tab_index='" + tabNumber + "']"));
        // The drop target is the tab header span with the given tab_index, so all drop offsets
        // below are computed from the header's bounds.
        final PegaWebElement targetLayout = sectionDisplayFrame.findElement(By
                .xpath("//div[@id='TabGroup']//span[@id='headerTitle' and @tab_index='" + tabNumber + "']"));

        // Click on layout icon in the palette
        final PegaWebElement layoutList = sectionDisplayFrame
                .findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();
        sectionDisplayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
        sectionDisplayFrame.findElement(By.xpath("//a[@title='Freeform tables']")).scrollIntoView();
        // Legacy structures is always expanded here, whatever layout is being dragged.
        pegaDriver.handleWaits().sleep(4);
        // drag-n-drop specified item
        final PegaWebElement layoutElem = sectionDisplayFrame.findElement(By.xpath("//a[@title='" + layoutText
                + "']"));
        // Next is drop
        if (dropNextTo) {
            final int x = targetLayout.getElementLeft() + targetLayout.getElementWidth();
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            layoutElem.dragAndDrop(x, y, false);
        } else {
            layoutElem.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }

        // wait for the drop to complete.
        pegaDriver.waitForDocStateReady();

        if (thisOpensSettings) {
            return (t) rightLayoutSettingsObj(layout, this);
        }
        return null;
    }

    @Override
    public void deleteFreeFormLayoutRow(final String rowNo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement row = displayFrame
                .findElement(By.xpath("(//a[@title='Click to select row, drag circle to move'])[" + rowNo + "]"));
        row.rightClick();
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath("//td[@role='menuitem' and text()='Delete Row']")).click();

    }

    @Override
    public void deleteFreeFormLayoutColumn(final String ColumnNo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement row = displayFrame.findElement(By
                .xpath("(//a[@title='Click to select column, drag circle to move'])[" + ColumnNo + "]"));
        row.rightClick();
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath("//td[@role='menuitem' and text()='Delete Column']")).click();
    }

    @Override
    public void addRowToFreeFormLayout(final String baseRowNo, final boolean above) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement baseRow = displayFrame.findElement(By
                .xpath("(//a[@title='Click to select row, drag circle to move'])[" + baseRowNo + "]"));
        baseRow.rightClick();
        pegaDriver.switchToActiveFrame();
        // Hovering Insert Row opens the submenu, whose Above and Below items are addressed by id.
        pegaDriver.findElement(By.xpath("//td[@role='menuitem' and contains(text(),'Insert Row')]")).mouseOver();
        if (above) {
            pegaDriver.findElement(By.id("/contextMenu/InsertRow/Above")).click();
        } else {
            pegaDriver.findElement(By.id("/contextMenu/InsertRow/Below")).click();
        }
    }

    @Override
    public void addColumnToFreeFormLayout(final String baseColumnNo, final boolean left) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement baseRow = displayFrame.findElement(By
                .xpath("(//a[@title='Click to select column, drag circle to move'])[" + baseColumnNo + "]"));
        baseRow.rightClick();
        pegaDriver.switchToActiveFrame();
        // Hovering Insert Column opens the submenu, whose Left and Right items are addressed by
        // id.
        pegaDriver.findElement(By.xpath("//td[@role='menuitem' and contains(text(),'Insert Column')]")).mouseOver();
        if (left) {
            pegaDriver.findElement(By.id("/contextMenu/InsertColumn/Left")).click();
        } else {
            pegaDriver.findElement(By.id("/contextMenu/InsertColumn/Right")).click();
        }
    }

    @Override
    public void selectFreeFormLayoutCell(final int i, final int j) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The number of column selection handles is taken as the table's column count.
        final int noOfColumns = displayFrame
                .findElements(By.xpath("//a[@title='Click to select column, drag circle to move']")).size();
        // Cells are addressed in row-major order with 1-based i and j: index = (i - 1) * columns +
        // j. With 3 column handles, row 2 column 3 is DVDragDropCell number 6. The index lands on
        // the intended cell only while every row contributes one DVDragDropCell per column handle.
        displayFrame
                .findElement(By.xpath("(//div[contains(@id,'DVDragDropCell')])[" + (((i - 1) * noOfColumns) + j)
                        + "]"))
                .doClickWithMouse();
    }

    @Override
    public void performMergeRight() {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath("//li[@title='Merge table column right']")).click();

    }

    @Override
    public void performMergeBelow() {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath("//li[@title='Merge table row below']")).click();
    }

    @Override
    public void performUnMerge() {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        displayFrame.findElement(By.xpath("//li[@title='Un-merge all previous merges']")).click();
    }

    @Override
    public boolean isUnMergeCellsIconEnabled() {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The icon counts as enabled when its inline style contains "opacity: 1"; any other
        // opacity text counts as disabled.
        return displayFrame.findElement(By.xpath("//li[@title='Un-merge all previous merges']")).getAttribute("style")
                .contains("opacity: 1");
    }

    @Override
    public void addColumnInRepeatGridofGridRepeatLayout(final String layoutNumber, final boolean left) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The new column is placed relative to the last header cell of the grid inside the
        // repeating layout with this number.
        final PegaWebElement basecolumn = displayFrame.findElement(By.xpath(
                "//fieldset[@section_type='REPEATING'][.//span[@id='fieldSetNum'][text()='" + layoutNumber
                        + "']]//fieldset[@class='fieldSetShow repeatgrid']//table[@id='GRIDTABLE']//tr[@id='GRIDROWCELLS']/th[last()]"));
        basecolumn.rightClick();
        pegaDriver.switchToActiveFrame();
        pegaDriver.findElement(By.xpath("//td[@role='menuitem' and contains(text(),'Insert Column')]")).mouseOver();
        if (left) {
            pegaDriver.findElement(By.id("/contextMenu/InsertColumn/Left")).click();
        } else {
            pegaDriver.findElement(By.xpath("//td[text()='Right']")).click();
        }

    }

    @Override
    public void openEntireColumnProperties(final String column_num, final String layoutNumber) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final String xpath_col = "//fieldset[@section_type='REPEATING'][.//span[@id='fieldSetNum'][text()='"
                + layoutNumber + "']]//fieldset[@section_type='REPEATGRID']//table[@id='GRIDTABLE']/tbody/tr"
                + "//td[@id='columnDrag'][@nowrap][" + column_num + "]";

        // Double-clicking the column drag handle opens the column's properties. column_num is a
        // 1-based position among the matching handles.
        displayFrame.findElement(By.xpath(xpath_col)).doDoubleClickWithMouse();
        pegaDriver.waitForDocStateReady();
    }

    @Override
    public void openCellPropertiesInColumn(final String row_num, final String column_num, final String layoutNumber) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // row_num must be a decimal integer string; anything else throws NumberFormatException
        // before any click. Row 1 addresses the header th, and any other value addresses the
        // cellTD of that GRIDROWCELLS row.
        final int rowNumber = Integer.parseInt(row_num);
        String xpath_col;
        if (rowNumber == 1) {
            xpath_col = "//fieldset[@section_type='REPEATING'][.//span[@id='fieldSetNum'][text()='" + layoutNumber
                    + "']]//fieldset[@class='fieldSetShow repeatgrid']//table[@id='GRIDTABLE']//tr[@id='GRIDROWCELLS']"
                    + "/th[" + column_num + "]";
            displayFrame.findElement(By.xpath(xpath_col)).doDoubleClickWithMouse();
        }

        else {
            xpath_col = "//fieldset[@section_type='REPEATING'][.//span[@id='fieldSetNum'][text()='" + layoutNumber
                    + "']]//fieldset[@class='fieldSetShow repeatgrid']//table[@id='GRIDTABLE']//tr[@id='GRIDROWCELLS']["
                    + row_num + "]/td[@id='cellTD'][" + column_num + "]";
            displayFrame.findElement(By.xpath(xpath_col)).doDoubleClickWithMouse();
        }
        pegaDriver.waitForDocStateReady(3);

    }

    @Override
    public void changeTemplate(final String template) {
        pegaDriver.switchToActiveFrame();

        findElement(By.xpath("//button[contains(@data-click,'pxSwitchTemplate') and text()='Change']")).click();
        // The first template whose name contains the given text is clicked.
        findElement(
                By.xpath("//span[@data-test-id='template-picker-item-name' and contains(text(),'" + template
                        + "')]"))
                                .click();
    }

    @Override
    public void dragFieldToRegion(final String fieldName, final String regionName) {
        pegaDriver.switchToActiveFrame();

        final PegaWebElement field = findElement(
                By.xpath("//div[@node_name='pzRegionCell'][.//a[@data-test-id='layout-editor-cell-label' and contains(text(),'"
                        + fieldName + "')]]/parent::div//div[@class='layout-editor-drag-handle']"));

        final PegaWebElement region = findElement(
                By.xpath("//div[@node_name='pzRegionContent'][.//h2[text()='" + regionName
                        + "']]//div[contains(@class,'layout-editor-drag-drop')]"));
        field.dragAndDrop(region);
    }

    @Override
    public void addBasicElementToRegion(final String regionName, final BasicElmt elmt) {
        findElement(
                By.xpath("//div[@node_name='pzRegionContent'][.//h2[text()='" + regionName
                        + "']]//i[contains(@title,'Add new')]"))
                                .click();
        findElement(
                By.xpath("//div[contains(@node_name,'pzSelectRegionControl')]//span[text()='" + elmt.getName()
                        + "']"))
                                .click();
    }

    @Override
    public <T extends Properties> T openLastElementPropertiesInARegion(final Class<T> type, final String regionName) {
        pegaDriver.switchToActiveFrame();
        // This picks the region's last property-panel icon in document order. No switch to
        // getDOMPointer() happens before the properties object is built.
        findElement(
                By.xpath("(//div[@node_name='pzRegionContent'][.//h2[text()='" + regionName
                        + "']]//i[@data-test-id='layout-editor-cell-prop-panel'])[last()]"))
                                .click();
        pegaDriver.waitForDocStateReady(3);
        return returnPropertiesType(type);
    }

    @Override
    public Properties openGadgetProperties() {
        pegaDriver.switchToActiveFrame();
        Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        // The gadget is clicked through the script executor. The designer frame is looked up again
        // after the wait, before the gear icon is located.
        final PegaWebElement elmt = displayFrame.findElement(By.xpath("//*[contains(@id,'PEGAGADGET')]"));
        testEnv.getScriptExecutor().click(elmt);
        pegaDriver.waitForDocStateReady(1);
        displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement propertiesIcon = displayFrame.findElement(By.xpath("//span[@id='openPropPanelSPAN'][not(@style)]"));
        testEnv.getScriptExecutor().click(propertiesIcon);
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(2);
        pegaDriver.switchToActiveFrame(getDOMPointer());
        return new PropertiesImpl(this);
    }

    @Override
    public void dragLayoutAfterLayout(final LayoutSub layoutSub, final String layoutNo, final boolean dropNextTo) {
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final String layout = layoutSub.getName();
        // first extract the relevant layout where the drop has to happen
        pegaDriver.handleWaits().waitForElementPresence(
                By.xpath("(//fieldset[.//span[text()='" + layoutNo + "']])[position()=last()]"));
        final PegaWebElement targetLayout = displayFrame.findElement(By.xpath("(//fieldset[.//span[text()='" + layoutNo
                + "']])[position()=last()]"));

        // Click on layout to open layout drag drop list
        final PegaWebElement layoutList = displayFrame.findElement(By.xpath("//li[@title='Layout']"));
        layoutList.click();

        if (layout.contains("Freeform tables")) {
            displayFrame.findElement(By.xpath("//div[@title='Click to expand Legacy structures']/i")).click();
        }
        // drag-n-drop specified item
        final PegaWebElement layoutElem = displayFrame.findElement(By.xpath("//a[@title='" + layout
                + "']"));
        // Next is drop
        // goto last occurrence of a layout
        if (dropNextTo) {
            // The drop lands two pixels past the target's right edge, at mid-height. For example,
            // left 100 and width 300 give x = 402, so the drop falls just outside the target
            // layout.
            final int x = (targetLayout.getElementLeft() + targetLayout.getElementWidth()) + 2;
            final int y = targetLayout.getElementTop() + (targetLayout.getElementHeight() / 2);
            layoutElem.dragAndDrop(x, y, false);
        } else {
            layoutElem.dragAndDrop(targetLayout, 0, targetLayout.getElementHeight() / 3);
        }
        pegaDriver.waitForDocStateReady(3);
    }

	/*
     * Helper method that checks whether the highlight indicator currently sits on the target element.
	 */
    private boolean isTargetElementSelected(final String targetElement_xpath) {
        boolean isTargetedElementSelected = false;
        pegaDriver.switchToActiveFrame();
        final Frame displayFrame = findFrame("sectionDisplay-IFRAME");
        final PegaWebElement highlightedElement = displayFrame.findElement(By.xpath("//div[@id='DVHighlight']"));

        final String styleAttribute = highlightedElement.getAttribute("style");

		/*
		 * The style property is retreived from IFrame. The Style attribute has left and top values in it.
		 * if the string contains "display: none". that means that no element is highlighted, no need to compare
		 * the bounds.
		 * else the left and top value will get split and vals are taken.
		 */
        if (styleAttribute.contains("display: none")) {
            isTargetedElementSelected = false;
        } else {
            // The inline style carries the highlight offset. For example, "display: block; left:
            // 120.6px; top: 48px" gives 120 and 48. The text after "left:" up to the next "px" is
            // parsed as a double, and the int cast truncates toward zero, so 120.6 becomes 120. If
            // a visible highlight's style has no "left:" or "top:", element [1] of the split does
            // not exist and ArrayIndexOutOfBoundsException is thrown.
            final int highLightedLeft = (int) Double.parseDouble(styleAttribute.split("left:", 2)[1].split("px", 2)[0]
                    .trim());
            final int highLightedTop = (int) Double.parseDouble(styleAttribute.split("top:", 2)[1].split("px", 2)[0]
                    .trim());

			/*
			 * Get the bounds of the targeted element- relative to the page.
			 * note that the left and top cordinates thus obtained cannot be used directly.
			 * an estimated position relative to the current section editor should be used (for comparsion with the
			 * retreived bounds.)
			 */
            final PegaWebElement targetedElement = displayFrame.findElement(By.xpath(targetElement_xpath));

            // getLocation gives page coordinates, while the highlight's left and top are offsets
            // inside the editor. Both are therefore measured against the harness position before
            // they are compared.
            final int targetEleLeft = targetedElement.getLocation().getX();
            final int targetEleTop = targetedElement.getLocation().getY();

			/*
			 * Get the position of the harness (relative to the page) in the section editor. Estimate of left and top
			 * are obtained by using this. use this in for calculating relative position.
			 */
            final PegaWebElement harnessEle = displayFrame.findElement(By.xpath("//div[@id='PEGA_HARNESS']"));
            final int sectionHarnessLeft = harnessEle.getLocation().getX();
            final int sectionHarnessTop = harnessEle.getLocation().getY();

            // Worked example: a target at page (300, 200) and a harness at (180, 150) give an
            // estimate of (120, 50).
            final int estimatedLeft = targetEleLeft - sectionHarnessLeft;
            final int estimatedTop = targetEleTop - sectionHarnessTop;

			/*
			 * Allow 1 pixel difference for top and left comparision.
			 */

            final boolean isHighlightedLeftInRange = (highLightedLeft <= (estimatedLeft + 1))
                    && (highLightedLeft >= (estimatedLeft - 1));
            final boolean isHighlightedTopInRange = (highLightedTop <= (estimatedTop + 1))
                    && (highLightedTop >= (estimatedTop - 1));

            // Both axes must fall within one pixel of the estimate. With an estimate of (120, 50),
            // a highlight at (121, 49) returns true, while one at (120, 48) is out of range on top
            // and returns false.
            isTargetedElementSelected = isHighlightedLeftInRange && isHighlightedTopInRange;

        }

        return isTargetedElementSelected;
    }

    @Override
    public void addPagesAndClassesEntry(final String pageName, final String className, final int entryNum) {
        switchTab("Pages & Classes");
        // The first entry's row already exists, so each later entryNum adds a row first. The page
        // input is addressed by id suffix (entry 2 uses pyPagesAndClassesPage2), but the class
        // always goes into the last class input. Entries must therefore be added in increasing
        // order without gaps.
        if (entryNum > 1) {
            findElement(
                    By.xpath("//div[contains(@datasource, \'pyPagesAndClasses\')]//a[@title=\'Add item \']"))
                            .click();
        }
        findElement(By.id("pyPagesAndClassesPage" + entryNum)).sendKeys(pageName);
        final PegaWebElement classField = findElement(By.xpath("(//input[@id='pyPagesAndClassesClass'])[last()]"));
        classField.click();
        classField.sendKeys(className);

        // The editor is returned to the Design tab, where the other designer actions find their
        // elements.
        switchTab("Design");
    }
}
