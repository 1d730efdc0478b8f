/*
 * Maps integer codes to process-unit kinds, each carrying a name that the registry also uses as
 * its key.
 */
package com.meituan.inf.xmdlog.remote.constants;

public enum ProcessUnitType {

    UNKNOWN(-1, "unknown"),

    CHANGE_LOG_LEVEL(101, "ChangeLogLevel");

    private int value;
    private String name;

    ProcessUnitType(int val, String name) {
        this.value = val;
        this.name = name;
    }

    /**
     * Scans all constants in order, so of(101) yields CHANGE_LOG_LEVEL, and an unmatched code such
     * as 5 yields UNKNOWN rather than null.
     */
    public static ProcessUnitType of(int value) {
        ProcessUnitType[] values = ProcessUnitType.values();
        for (ProcessUnitType type : values) {
            if (type.value == value) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return this.value;
    }

}
