/*
 * 营销活动的优惠方式：减价、赠送、换购、第 N 份折扣。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.enums;

public enum PreferentialTypeEnum {
    REDUCE(1, "减价"),
    GIFT(2, "赠送"),
    EXCHANGE(3, "换购"),
    NTH_DISCOUNT(4, "第N份折扣");

    private int code;
    private String desc;

    PreferentialTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 未知编码返回 null
     */
    public static PreferentialTypeEnum codeOf(int code) {
        // Scans all four constants linearly: codeOf(4) gives NTH_DISCOUNT, and codeOf(5) or
        // codeOf(0) gives null, so callers must check for null.
        for (PreferentialTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
