package com.lanritec.ri.technical;

import com.lanritec.ri.RuleInstance;

/** Rule instance for a Binary File rule
 *
 */
public interface BinaryFile extends RuleInstance {
	String COPYRIGHT = "Copyright (c) 2014  Example Corp.";
	String VERSION = "$Id: BinaryFile.java 162485 2015-11-10 03:24:34Z JohnRoe $";
	/**
	 * Plain element ids, unlike the XPath constants elsewhere, so they go to By.id rather than
	 * By.xpath.
	 */
	String APP_NAME_ID = "pyApplicationName";
	String FILE_TYPE_ID = "pyFileType";
	
	/**
	 * Uploads the given file.
	 * @param filepath absolute file path of the file to be uploaded
	 */
	void uploadFile(String filepath);
}
