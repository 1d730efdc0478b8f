/*
 * Maps the refund-way codes 0, 1 and 2 to their display names and back by scanning values() in
 * order. Every lookup returns null when no constant matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Description:退款方式枚举
 */
public enum RefundWayEnum {

    /**
     * 默认
     */
    DEFAULT(0, "默认,非在线退款方式"),

    /**
     * 系统
     */
    SYSTEM(1, "系统"),

    /**
     * 人工
     */
    MANUAL(2, "人工");

    private String name;
    private Integer type;

    RefundWayEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * True only for codes 0, 1 or 2. Null or any other code gives false because getByType returns
     * null.
     */
    public static boolean isValid(Integer type) {
        return getByType(type) != null;
    }

    public static String getName(Integer type) {
        for (RefundWayEnum refundWayEnum : RefundWayEnum.values()) {
            if (refundWayEnum.getType().equals(type)) {
                return refundWayEnum.name;
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact display-name match. A null name matches no constant, so the result
     * is null.
     */
    public static Integer getType(String name) {
        for (RefundWayEnum refundWayEnum : RefundWayEnum.values()) {
            if (refundWayEnum.getName().equals(name)) {
                return refundWayEnum.type;
            }
        }
        return null;
    }

    public static RefundWayEnum getByType(Integer type) {
        for (RefundWayEnum value : RefundWayEnum.values()) {
            if (value.getType().equals(type)) {
                return value;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
