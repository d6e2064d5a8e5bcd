package com.lanritec.page.ui.properties;

public interface SectionProperties extends Properties {
	static final String COPYRIGHT = "Copyright (c) 2014  Example Vendor";
	static final String VERSION = "$Id: SectionProperties.java 149903 2015-08-21 02:56:00Z DevUserA $";
}
