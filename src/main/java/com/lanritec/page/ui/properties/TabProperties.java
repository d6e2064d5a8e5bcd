package com.lanritec.page.ui.properties;

public interface TabProperties extends Properties {
	
	String COPYRIGHT="Copyright (c) 2014  Example Vendor";
	String VERSION="$Id: TabProperties.java 180746 2016-03-09 10:06:17Z DevUserC $";

}
