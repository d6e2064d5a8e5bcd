/*
 * Drives a record editor inside a wizard: addRecord clicks the "Add record" link, collects the
 * editor row's input boxes, and types one value into each box in page order, tabbing between boxes
 * and sending two tabs and Enter after the last box so the row is saved.
 */
package com.lanritec.express.explorer;

import com.lanritec.ri.WizardImpl;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;

public class EditDataTypeImpl extends WizardImpl implements EditDataType {

	public EditDataTypeImpl(WebElement elmt) {
		super(elmt);
	}

	public EditDataTypeImpl(WebElement elmt, String elmtId) {
		super(elmt, elmtId);
	}

	String COPYRIGHT = "Copyright (c) 2014  Acme Software Ltd.";

	String VERSION = "$Id: EditDataTypeImpl.java 162485 2015-11-10 03:24:34Z JaneDoe $";

	@Override
	public void addRecord(String... record) {

		findElement(By.xpath("//a[contains(text(),'Add record')]")).click();
		// The dirty-check input is excluded so that it does not take a place in the list and push
		// the values into the wrong boxes.
		List<WebElement> textboxes = pegaDriver
				.findElements(By
						.xpath("//tr[contains(@id,'RecordEditor')]//input[not(@id='pyRecordDirtyCheck')]"));
		// The index moves forward with each value, and the size check decides which value gets the
		// save keys. Example: three boxes and three values give TAB, TAB, then TAB TAB ENTER. With
		// fewer values than boxes no Enter is sent. With more values, get(index) throws
		// IndexOutOfBoundsException.
		int index = 0;
		for (String cell : record) {
			if (index == textboxes.size() - 1) {
				// last textbox: tab out and press Enter to save the record
				textboxes.get(index++).sendKeys(
						cell + Keys.TAB + Keys.TAB + Keys.ENTER);
			} else {
				textboxes.get(index++).sendKeys(cell + Keys.TAB);
			}
		}
	}
}
