/*
 * Logs a byte array as signed decimal values separated by spaces, for example 0xFF prints as -1.
 * It does this only when Version.isSnapshot is true and otherwise does nothing.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.log.HIDLog;

public class ByteLogger {

    public static void logBytes(String tag, String action, byte[] bytes) {
        if (Version.isSnapshot()) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(b).append(" ");
            }
            HIDLog.d(tag, action + " -> " + sb.toString());
        }
    }

}
