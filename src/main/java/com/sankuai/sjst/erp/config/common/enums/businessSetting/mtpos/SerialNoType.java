/*
 * Lists the three reset modes for the pickup serial number, with codes 1 to 3 and a description
 * each; getType exposes the code, and this type has no lookup from a code back to a constant.
 */
package com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos;

/**
 * 取餐流水号的重置方式（营业设置 serialNumberSetting.type）：每天零点、清机时间或交班后从起始号重新计
 */
public enum SerialNoType {
    ZERO_RESET(1, "零点重置"),
    BALANCE_RESET(2, "清机后重置"),
    SHIFT_RESET(3, "交班后重置");

    private final int type;
    private final String desc;

    SerialNoType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }
}
