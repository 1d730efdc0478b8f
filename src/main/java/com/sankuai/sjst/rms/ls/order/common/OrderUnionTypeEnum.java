/*
 * 联台订单类型：普通单、联台父单、联台子单。valueOf(int) 未知码返回 null。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Union-table order types, with a code lookup and a null-safe check against a stored boxed code.
 */
public enum OrderUnionTypeEnum {
    NORMAL(0, "普通订单"),
    PARENT(1, "联台父订单"),
    CHILDREN(2, "联台子订单");

    private int code;
    private String desc;

    OrderUnionTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static OrderUnionTypeEnum valueOf(int code) {
        for (OrderUnionTypeEnum typeEnum : values()) {
            // Overloads the built-in valueOf(String) with an int version that returns null for
            // unknown codes instead of throwing.
            if (typeEnum.code == code) {
                return typeEnum;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    /**
     * 订单的联台类型码是否为本类型（null 为否）
     */
    public boolean isEqual(Integer unionType) {
        // The null check comes first because unboxing null in the comparison would throw; for
        // example, 1 matches PARENT only.
        return unionType != null && unionType == code;
    }

    public String getDesc() {
        return desc;
    }
}
