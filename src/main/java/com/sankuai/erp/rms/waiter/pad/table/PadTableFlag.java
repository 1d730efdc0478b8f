/*
 * Holds one static boolean shared across the process, false until setValue first runs.
 */
package com.sankuai.erp.rms.waiter.pad.table;

public class PadTableFlag {

    private static boolean value;

    public static void setValue(boolean value) {
        PadTableFlag.value = value;
    }

    public static boolean getValue() {
        return value;
    }
}
