/*
 * Creates four technical rules from App Explorer, in an order where later rules depend on earlier
 * ones: a library, a function in that library, a message, and a binary file holding an uploaded
 * temporary file. The binary file is then reopened by its explorer path, and its type and file
 * information are checked.
 */
package com.lanritec.technical;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.openqa.selenium.By;
import org.testng.annotations.Test;

import com.lanritec.explorer.AppExplorer;
import com.lanritec.explorer.DesignerStudio;
import com.lanritec.PlatformTest;
import com.lanritec.ri.RuleInstance;
import com.lanritec.ri.technical.BinaryFile;
import com.lanritec.ri.technical.Function;
import com.lanritec.ri.technical.Message;

/**
 * A library and a function in it, a message, and a binary file with an uploaded file.
 */
public class TechnicalRulesTest extends PlatformTest {

	@Test
	public void functionsMessagesAndBinaryFilesAreWritten() throws IOException {
		AppExplorer appExplorer = testEnv.getBrowser().getPortal(DesignerStudio.class).getLeftNav().getAppExplorer();
		// The library is created and closed first, because the function below names it as its
		// library.
		appExplorer.createLibrary("TechTextUtils").close();

		Function function = appExplorer.createFunction("TechShout", "TechTextUtils");
		function.setJavaDataType("String");
		// The source returns the text in upper case with an exclamation mark, so "hi" would give
		// "HI!".
		function.writeJavaSource("return text.toUpperCase() + \"!\";");
		function.setFunctionReadyToBeCompiled(true);
		// The function is marked ready to compile before it is generated, and success is then read
		// from the save status.
		function.generateFunction();
		assertTrue(function.isSaveSuccessful());
		function.close();

		Message message = appExplorer.createMessage("TechNoCustomer", null);
		message.selectCategory("Error");
		message.setMessage("No customer was found");
		message.save();
		assertTrue(message.isSaveSuccessful());
		message.close();

		File notice = File.createTempFile("technotice", ".txt");
		notice.deleteOnExit();
		// "Open from 9 to 5" is 16 ASCII characters, so it takes 16 bytes in UTF-8, which is the
		// size asserted at the end.
		Files.write(notice.toPath(), "Open from 9 to 5".getBytes(StandardCharsets.UTF_8));
		BinaryFile binaryFile = appExplorer.createBinaryFile("TechNotice", "MyApp", "txt");
		binaryFile.uploadFile(notice.getAbsolutePath());
		binaryFile.save();
		binaryFile.close();

		// The rule is reopened by its App Explorer path, and the result must be a BinaryFile.
		RuleInstance reopened = appExplorer.openRuleInstance("Technical/Binary File/TechNotice", RuleInstance.Rule.BINARY_FILE);
		assertTrue(reopened instanceof BinaryFile);
		// The file information must show the temporary file's name with its size of 16 bytes.
		assertEquals(reopened.findElement(By.id("fileInfo")).getText(), notice.getName() + " (16 bytes)");
	}
}
