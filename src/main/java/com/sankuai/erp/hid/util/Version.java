/*
 * Holds the library version string. isSnapshot checks for a SNAPSHOT suffix ignoring case, and
 * that check gates ByteLogger output.
 */
package com.sankuai.erp.hid.util;

public class Version {

	private static final String VERSION = "1.9.4";

	public static String getVersion() {
		return VERSION;
	}

	public static boolean isSnapshot() {
		return VERSION.toUpperCase().endsWith("SNAPSHOT");
	}

}
