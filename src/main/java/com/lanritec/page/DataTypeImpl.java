/*
 * Drives the data type wizard of the web application through element lookups: defining fields,
 * opening the source configuration dialog, and adding, checking, updating, deleting, importing and
 * exporting records. Each field name passed to addProperty is remembered in the properties set.
 * configureSource then uses that set to drag the grid rows into the order the fields were added,
 * before it returns a SourceConfigurationImpl bound to this wizard. Most UI actions are followed
 * by waits for document readiness or for the throbber to disappear, so the next lookup sees the
 * updated page.
 */
package com.lanritec.page;

import com.lanritec.framework.ModalDialogImpl;
import com.lanritec.framework.PegaWebElement;
import com.lanritec.ri.Wizard;
import com.lanritec.ri.WizardImpl;
import com.lanritec.ri.datamodel.Property;
import com.lanritec.ri.datamodel.PropertyImpl;
import com.lanritec.util.XPathUtil;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

public class DataTypeImpl extends WizardImpl implements DataType {

    /**
     * Constant to store copyright text.
     */
    public static final String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
    /**
     * Constant to store version of this class.
     */
    public static final String VERSION = "$Id: DataTypeImpl.java 209234 2016-09-29 08:43:13Z AlexMorgan $";
    /**
     * Field names in the order addProperty added them; the LinkedHashSet ignores a repeated name.
     * It stays null until the first add, and configureSource skips reordering while it is null.
     */
    private Set<String> properties = null;

    /**
     * Creates a new DataTypeImpl instance.
     *
     * @param elmt given element
     */
    public DataTypeImpl(final WebElement elmt) {
        super(elmt);
    }

    /**
     * Creates a new DataTypeImpl instance.
     *
     * @param elmt   given element
     * @param elmtId given element id
     */
    public DataTypeImpl(final WebElement elmt, final String elmtId) {
        super(elmt, elmtId);
    }

    /**
     * Non-static inner class: every lookup goes through DataTypeImpl.this, so the dialog searches
     * within the enclosing wizard's element.
     */
    public class SourceConfigurationImpl extends ModalDialogImpl implements SourceConfiguration {

        public SourceConfigurationImpl(final Wizard wizard) {
            super(wizard);
        }

        @Override
        public void addProperty(final String name, final String identifier, final PropertyDataType dataType, final UseAsKey useAsKey) {

            // Adds a grid row and types the name into the row's empty label input. The later row
            // lookups match the input whose value equals name, so the data type and key steps only
            // work once the name has been entered.
            pegaDriver.waitForDocStateReady(2);
            pegaDriver.handleWaits().waitForNoThrobber();
            DataTypeImpl.this.findElement(By.xpath("//a[@title='Add a row ']")).click();
            // click again if the first click did not produce an empty row
            if (!DataTypeImpl.this.verifyElement(By.xpath("//input[contains(@id,'pyLabel')][@value='']"))) {
                DataTypeImpl.this.findElement(By.xpath("//a[@title='Add a row ']")).click();
            }
            pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//input[contains(@id,'pyLabel')][@value='']"));
            final PegaWebElement nameField = DataTypeImpl.this.findElement(By.xpath("//input[contains(@id,'pyLabel')][@value='']"));
            nameField.sendKeys(name + Keys.TAB);
            pegaDriver.waitForDocStateReady(2);
            DataTypeImpl.this.findElement(By.xpath("//span[text()='Name' and @class='iconRequired']")).doClickWithMouse();
            if (dataType != null) {
                DataTypeImpl.this.findSelectBox(By.xpath("//table[@id='bodyTbl_right']//tr[.//input[@value='" + name + "']]//select"))
                        .selectByVisibleText(dataType.getValue());
            }
            // The key checkbox is clicked only when useAsKey's value equals "yes", ignoring case.
            // A null or any other value leaves the checkbox untouched.
            if (useAsKey != null && useAsKey.getValue().equalsIgnoreCase("yes")) {
                final String xpath = "//table[@id='bodyTbl_right']//tr[.//input[@value='" + name + "']]//input[@type='checkbox']";

                DataTypeImpl.this.findElement(By.xpath(xpath)).click();
            }
        }

        @Override
        public void addProperty(final String name) {
            // Passing nulls means only the name is typed; the data type and key steps are skipped.
            addProperty(name, null, null, null);
        }

        @Override
        public void setSingleInstanceDataPageName(final String dataPageName) {
            final PegaWebElement dataPage = DataTypeImpl.this.findElement(By.id("pyLookupDataPage"));
            // The field is cleared through the script executor first, so the typed name replaces
            // any existing value. The TAB then moves focus out of the field.
            testEnv.getScriptExecutor().clear(dataPage);
            dataPage.click();
            dataPage.sendKeys(dataPageName + Keys.TAB);
            pegaDriver.waitForDocStateReady(3);
        }

        @Override
        public void setListDataPageName(final String dataPageName) {
            final PegaWebElement dataPage = DataTypeImpl.this.findElement(By.id("pyListDataPage"));
            testEnv.getScriptExecutor().clear(dataPage);
            dataPage.click();
            // Unlike the single-instance setter, this one types through the script executor and
            // sends no TAB.
            testEnv.getScriptExecutor().sendKeys(dataPage, dataPageName);
            pegaDriver.waitForDocStateReady(3);
        }

        @Override
        public void viewDetails() {
            DataTypeImpl.this.findElement(By.id("pyViewStorageDetails")).click();
        }

        @Override
        public void checkUseAsKey(final String identifier) {
            // The row is matched on the identifier either as an input value or as span text,
            // joined by the XPath union operator, so it covers both kinds of row rendering.
            DataTypeImpl.this.findElement(By.xpath("//tr[contains(@id, '$PpyWorkPage$ppzScalarProperties')][.//input[@value='" + identifier
                    + "']|.//span[text()='" + identifier + "']]//input[@title='Add this property as key']")).click();
        }

        @Override
        public void setValueForFirstRecord(final String propertyName, final String value) {
            // Finds the ScalarProperties row whose span shows propertyName and types the value
            // plus TAB into that row's target property input.
            final String xpath = "//tr[.//span[text()='" + propertyName + "'] and contains(@id,'ScalarProperties')]"
                    + "//input[contains(@id,'pyTargetProperty')]";

            DataTypeImpl.this.findElement(By.xpath(xpath)).sendKeys(value + Keys.TAB);
        }

        @Override
        public void submit() {
            DataTypeImpl.this.findElement(By.id("submitButton")).click();
        }

        @Override
        public String getSingleInstanceDataPageName() {
            // Reads the input's value attribute, which is the field's current contents.
            final PegaWebElement dataPage = DataTypeImpl.this.findElement(By.id("pyLookupDataPage"));
            final String dataPageName = dataPage.getAttribute("value");
            return dataPageName;
        }

        @Override
        public String getListDataPageName() {
            final PegaWebElement dataPage = DataTypeImpl.this.findElement(By.id("pyListDataPage"));
            final String dataPageName = dataPage.getAttribute("value");
            return dataPageName;
        }
    }

    @Override
    public SourceConfiguration configureSource() {
        findElement(By.xpath(CONFIGURE_SOURCE_BUTTON_XPATH)).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        // Reordering happens only if fields were added through this instance's addProperty.
        if (properties != null) {
            rearrangeProperties();
        }
        return new SourceConfigurationImpl(this);
    }

    /**
     * Drags each added property into the row matching the order in which it was added.
     */
    private void rearrangeProperties() {
        // The counter i starts at 1 because XPath positional predicates are 1-based. For example,
        // if A and then B were added and the grid shows B then A: at i=1, row 1 lacks A, so A's
        // row is dragged onto row 1. At i=2, B is checked against row 2.
        int i = 1;

        for (final String prop : properties) {
            if (!verifyElement(By.xpath("(//table[@grid_ref_page='pyWorkPage']//tr[@oaargs])[" + i + "]//span[text()='" + prop + "']"))) {
                final PegaWebElement dragIcon = findElement(By.xpath("//tr[@oaargs][.//span[text()='" + prop + "']]//div[@class='cellIn']"));

                final PegaWebElement dropElmt = findElement(By.xpath("(//table[@grid_ref_page='pyWorkPage']//tr[@oaargs])[" + i + "]"));
                dragIcon.dragAndDrop(dropElmt);
            }
            i++;
        }
    }

    @Override
    public void addRecord(final String... columnValues) {
        pegaDriver.waitForDocStateReady(2);
        // A new row is added only when the visible grid has no plain text input, meaning one
        // without pn or data-test-id attributes. Otherwise the existing blank row is filled. The
        // section heading and the link are scrolled into view before the click.
        if (!(pegaDriver.verifyElement(By.xpath(
                "//div[contains(@style,'" + "block')]//table[@id='bodyTbl_right']//input[@type='text'][not(@pn)][not(@data-test-id)]")))) {
            pegaDriver.handleWaits().sleep(2);
            findElement(By.xpath(XPathUtil.getSpanXpathByText("Data model"))).scrollIntoView();
            findElement(By.xpath("//a[text()='+ Add record']")).scrollIntoView();
            findElement(By.xpath("//a[text()='+ Add record']")).click();
            pegaDriver.waitForDocStateReady(3);
        }
        pegaDriver.waitForDocStateReady(3);
        // Value i goes into the (i+1)-th text input of the records table. For three values, inputs
        // 1, 2 and 3 receive them, with one TAB after each value except the last, which gets
        // three.
        for (int i = 0; i < columnValues.length; i++) {
            if (i == columnValues.length - 1) {
                findElement(By.xpath(
                        "(//table[@prim_page='pyDataTableEditor' or contains(@prim_page,'pzRecords')]//input[@type='text'][not(@data-ctl)])["
                                + (i + 1) + "]")).sendKeys(columnValues[i] + Keys.TAB + Keys.TAB + Keys.TAB);
            } else {
                findElement(By.xpath(
                        "(//table[@prim_page='pyDataTableEditor' or contains(@prim_page,'pzRecords')]//input[@type='text'][not(@data-ctl)])["
                                + (i + 1) + "]")).sendKeys(columnValues[i] + Keys.TAB);
            }
            pegaDriver.waitForDocStateReady(3);
        }
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(3);
    }

    @Override
    public void addProperty(final String name, final String identifier, final PropertyType type, final String dataType) {
        pegaDriver.waitForDocStateReady(4);
        // Reuses a blank label input if one exists; otherwise clicks Add field to create one.
        if (!(verifyElement(By.xpath("//input[contains(@name,'pyLabel')][@value='']")))) {
            findElement(By.xpath("//a[text()='Add field']")).click();
        }

        findElement(By.xpath("//input[contains(@name,'pyLabel')][@value='']")).sendKeys(name + Keys.TAB);
        pegaDriver.waitForDocStateReady();
        // The type select is taken from the grid's last row, so the new field must be the last row
        // at this point.
        findSelectBox(By.xpath("//table[@class='gridTable ']//tr[position()=last()]" + "//select[contains(@id,'pyPropertyType')]"))
                .selectByValue(type.getValue());
        pegaDriver.waitForDocStateReady(2);
        // The data type is typed into the autocomplete field and DOWN is pressed. After the
        // pauses, the highlighted suggestion containing the text is clicked.
        if (dataType != null) {
            findElement(By.id("pyDataClassLabel")).click();
            final PegaWebElement dataTypeElmt = findElement(By.id("pyDataClassLabel"));
            testEnv.getScriptExecutor().sendKeys(dataTypeElmt, dataType);
            dataTypeElmt.sendKeys(Keys.DOWN);
            pegaDriver.handleWaits().sleep(3);
            pegaDriver.waitForDocStateReady(3);
            findElement(By.xpath("//span[@class='match-highlight'][contains(text(),'" + dataType + "')]")).click();
        }
        findElement(By.xpath("//div[text()='Fields']")).click();
        // Recording the name lets a later configureSource reorder rows to match the order of these
        // calls.
        addPropertyToList(name);
    }

    private void addPropertyToList(final String name) {
        if (this.properties == null) {
            this.properties = new LinkedHashSet<String>();
        }
        this.properties.add(name);
    }

    @Override
    public Property editProperty(final String identifier) {

        findElement(By.xpath("//a[text()='" + identifier + "']")).click();

        pegaDriver.handleWaits().sleep(3);
        final String frameID = pegaDriver.getActiveFrameId(true);

        // The property is built with no element and bound to the frame that became active after
        // the link click, so its lookups run inside that frame.
        final Property property = new PropertyImpl(null, frameID);
        property._setEnvironment(testEnv, frameID);
        return property;
    }

    @Override
    public void getActions() {
        pegaDriver.handleWaits().waitForElementClickable(By.xpath("//button[@data-test-id='2017052502352702831914']"));
        findElement(By.xpath("//button[@data-test-id='2017052502352702831914']")).click(false);
        pegaDriver.handleWaits().sleep(1);
    }

    @Override
    public void importRecords(final String filePath) throws IOException {

        // Import runs as a fixed sequence: open the import action, set the file path on the file
        // input, press Next twice, start validation, continue, then finish. It waits for the
        // throbber after each step.
        pegaDriver.handleWaits().waitForElementVisibility(By.xpath("//a[contains(@data-click,'pxDataRecordsImport')]"));
        findElement(By.xpath("//a[contains(@data-click,'pxDataRecordsImport')]")).click(false);
        pegaDriver.waitForDocStateReady();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.findElement(By.id("$PpyWorkPage$ppyFilePath")).sendKeys(filePath);
        pegaDriver.handleWaits().waitForNoThrobber();
        findElement(By.xpath(DataType.NEXT_BTN_XPATH)).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        findElement(By.xpath(DataType.NEXT_BTN_XPATH)).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        findElement(By.xpath("//button[contains(text(),'Start validation')]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        findElement(By.xpath("//button[contains(text(),'Continue import')]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();
        findElement(By.xpath("//button[contains(text(),'Finish')]")).click();
        pegaDriver.handleWaits().waitForNoThrobber();

    }

    @Override
    public boolean verifyProperty(final String propertyName) {
        // The result is false only when the lookup throws NoSuchElementException.
        boolean exists = true;

        try {
            findElement(By.xpath("//tr//span[text()='" + propertyName + "']"));
        } catch (final NoSuchElementException e) {
            exists = false;
        }

        return exists;
    }

    @Override
    public boolean verifyRecord(final String propertyName, final String propertyValue) {
        boolean exists = true;

        try {
            // If the column header lookup throws, the result is false. Otherwise the cell is taken
            // at the header's position, which is the count of preceding th elements plus one. For
            // example, a header in the third th has two before it, giving td[3]. Both checks use
            // contains, so a value that merely includes propertyValue also matches.
            findElement(By.xpath("//table[contains(@prim_page,'pzRecordsEditor')]//div[contains(text(),'" + propertyName + "')]"));

            pegaDriver.waitForDocStateReady();
            exists = verifyElement(
                    By.xpath("//table[contains(@prim_page,'pzRecordsEditor')]" + "//tr[contains(@id,'RecordEditor')]/td[count"
                            + "(//table[contains(@prim_page,'pzRecordsEditor')]//th[.//div[contains(text(),'" + propertyName
                            + "')]]/preceding-sibling::th)+1]" + "//div[contains(text(),'" + propertyValue + "')]"));
            // The second check covers cells in edit mode, where the value sits in an input's value
            // attribute rather than in div text.
            exists = exists
                    || verifyElement(By.xpath("//table[contains(@prim_page,'pzRecordsEditor')]" + "//tr[contains(@id,'RecordEditor')]/td[count"
                            + "(//table[contains(@prim_page,'pzRecordsEditor')]//th[.//div[contains(text(),'" + propertyName
                            + "')]]/preceding-sibling::th)+1]" + "//input[contains(@value,'" + propertyValue + "')]"));
        } catch (final NoSuchElementException e) {
            exists = false;
        }

        return exists;
    }

    @Override
    public void deleteRecord(final String propertyName, final String propertyValue) {

        // The row is chosen by any cell div containing propertyValue. The first matching row's
        // delete link is clicked after scrolling and a two-second pause.
        final PegaWebElement deleteIcon = findElement(By
                .xpath("//table[@grid_ref_page='pyDataTableEditor' or contains(@grid_ref_page,"
                        + "'pzRecordsEditor')]//tr[.//td[.//div[contains(text(),'" + propertyValue + "')]]][contains(@id,'RecordEditor')]"
                        + "//a[starts-with(@title,'Delete this row')]"));

        deleteIcon.scrollIntoView();
        pegaDriver.handleWaits().sleep(2);
        deleteIcon.click();
        pegaDriver.waitForDocStateReady(3);
        pegaDriver.handleWaits().waitForNoThrobber();
    }

    @Override
    public int getRecordsCount() {

        // Counts only the grid rows that carry a pl_index attribute.
        final List<WebElement> records = findElements(By
                .xpath("//table[@grid_ref_page='pyDataTableEditor' or contains(@grid_ref_page,'pzRecordsEditor')]//tr[@pl_index]"));
        return records.size();
    }

    @Override
    public String getDataPageReferenceCount(final String dataPageName) {

        // Returns the visible text of the reference count link in the row whose oaargs contains
        // the data page name.
        return findElement(By.xpath("//tr[contains(@oaargs,'" + dataPageName + "')]" + "//div[@node_name='pzDPReferenceCount']//a")).getText();
    }

    @Override
    public void updateRecord(final String primaryKeyValue, final String currentValue, final String newValue) {

        // Clicking the row matched by the primary key makes it editable. The input is then found
        // by its exact current value anywhere on the page, so that value should be unique.
        final PegaWebElement rowElmt = findElement(By.xpath("//tr[@pl_index][.//div[contains(text(),'" + primaryKeyValue + "')]]"));
        rowElmt.click();
        pegaDriver.waitForDocStateReady();

        final PegaWebElement txtBoxElmt = findElement(By.xpath("//input[@value='" + currentValue + "']"));

        txtBoxElmt.clear();
        txtBoxElmt.sendKeys(newValue + Keys.TAB);
        // After typing, clicks the last grid row through the script executor, moves the mouse over
        // the last matching body and presses Enter through the robot keyboard, then waits for the
        // update.
        testEnv.getScriptExecutor()
                .click(findElement(By.xpath("//div[contains(@style,'" + "block')]//table[@id='bodyTbl_right']//tr[last()][@pl_index]")));
        findElement(By.xpath("(//div[@body_type='DEFINE'][@body_index='3'])[last()]")).moveMouseToThis();
        pegaDriver.handleWaits().sleep(2);
        testEnv.getRobotKeyboard().enter();
        pegaDriver.handleWaits().waitForNoThrobber();
        pegaDriver.waitForDocStateReady(3);
    }

    @Override
    public void exportRecords() throws IOException {
        // Export only clicks the link and waits for the document to be ready.
        findElement(By.xpath("//a[text()='Export']")).click();
        pegaDriver.waitForDocStateReady();
    }

}
