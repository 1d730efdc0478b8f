package com.sankuai.sjst.rms.ls.order.common;

public enum OrderChangeCheckResultEnum {
    NO_NEED_CHANGE(0, "无需找零"),
    BLOCK(1, "阻断"),
    CASH_CHANGE(2, "现金找零结账"),
    OTHER_PAY_CHANGE(3, "其他支付方式找零结账"),
    GROUP_CHECKOUT(4, "团购结账"),

    ;

    private int code;
    private String desc;

    OrderChangeCheckResultEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans the codes 0 to 4 in order. An unknown code returns null, so callers must handle a
     * missing match.
     */
    public static OrderChangeCheckResultEnum getByCode(int code) {
        for (OrderChangeCheckResultEnum occre : values()) {
            if (occre.code == code) {
                return occre;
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
