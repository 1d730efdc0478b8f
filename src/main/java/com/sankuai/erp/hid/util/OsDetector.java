/*
 * Reports the operating system and architecture from the os.name and os.arch system properties.
 * isMac, isX86 and isWindows read the property on every call. The version flags are computed once
 * in the static block at class load, and every flag is false when os.name is absent.
 */
package com.sankuai.erp.hid.util;

public final class OsDetector {

	private static final String TAG = "Platform";

	private static final boolean IS_WINDOWS_XP;

	private static final boolean IS_WINDOWS_2003;

	private static final boolean IS_WINDOWS_VISTA;
	
	private static final boolean IS_LINUX;

	private static final boolean IS_WINDOWS_7;

	private static final boolean IS_WINDOWS_8;

	public static boolean isMac() {
		String os = System.getProperty("os.name");
		return os != null && os.toLowerCase().startsWith("mac");
	}
	
	public static boolean isX86() {
		String arch = System.getProperty("os.arch");
		// Matches architecture names ending in "86", such as "x86" or "i386". "amd64" does not
		// match.
		return arch != null && arch.toLowerCase().endsWith("86");
	}
	
	public static boolean isWindows32() {
		return isX86() && isWindows();
	}

	public static boolean isWindows() {
		String os = System.getProperty("os.name");
		return os != null && os.toLowerCase().contains("windows");
	}

	public static boolean isWindowsXp() {
		return IS_WINDOWS_XP;
	}

	public static boolean isWindows2003() {
		return IS_WINDOWS_2003;
	}

	public static boolean isWindowsVista() {
		return IS_WINDOWS_VISTA;
	}
	
	public static boolean isLinux() {
		return IS_LINUX;
	}

	public static boolean isWindows7() {
		return IS_WINDOWS_7;
	}

	public static boolean isWindows8() {
		return IS_WINDOWS_8;
	}

	static {
		String os = System.getProperty("os.name");
		if (os != null) {
			os = os.toLowerCase();
		}
		// XP, 2003 and Vista need the whole lower-cased name to match exactly, while Linux, 7 and
		// 8 only need the text to appear somewhere in it.
		IS_WINDOWS_XP = "windows xp".equals(os);
		IS_WINDOWS_2003 = "windows 2003".equals(os);
		IS_WINDOWS_VISTA = "windows vista".equals(os);
		IS_LINUX = os != null && os.contains("linux");
		IS_WINDOWS_7 = os != null && os.contains("windows 7");
		IS_WINDOWS_8 = os != null && os.contains("windows 8");
	}

}
