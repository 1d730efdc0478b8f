/*
 * Maps the auto clean table setting to its stored codes, 0 for NO and 1 for YES, which are read
 * through getCode.
 */
package com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos;

/**
 * 营业设置：结账后是否自动清台（autoCleanTable，1 为是）
 */
public enum AutoCleanTable {
    NO(0),
    YES(1);

    private final int code;

    AutoCleanTable(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
