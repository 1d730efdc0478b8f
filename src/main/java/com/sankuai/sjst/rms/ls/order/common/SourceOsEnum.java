/*
 * 支付/优惠记录来自哪一端：未知、小程序。getByCode 未知码返回 null。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Source-end codes, with an int lookup that returns null for unknown codes.
 */
public enum SourceOsEnum {
    UNKNOWN(0, "未知"),
    MALUBIANBIAN_PROGRAM(1, "小程序");

    private int code;
    private String desc;

    SourceOsEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static SourceOsEnum getByCode(int code) {
        // Primitive int comparison: 0 resolves to UNKNOWN, while any unlisted code such as 2
        // returns null.
        for (SourceOsEnum sourceOsEnum : values()) {
            if (sourceOsEnum.code == code) {
                return sourceOsEnum;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
