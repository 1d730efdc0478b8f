/*
 * Maps integer business codes for hand-over records to their Chinese labels, with lookups in both
 * directions by a linear scan over the constants.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum BookHandOverBusinessEnum {
    UNKNOWN(-1,"未知类型"),
    CHECK_OUT_DATA(1, "店内结账订单"),
    ORDER_DETAIL(2, "店内结账订单支付流水"),
    REMOTE_DETAIL(3, "云端订单数据明细,如会员、挂帐");
    private String name;
    private Integer value;

    BookHandOverBusinessEnum(Integer value, String name) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns null when no constant has the code, including for a null argument, because equals
     * against null is false; UNKNOWN is only returned for -1.
     */
    public static String getName(Integer value) {
        for (BookHandOverBusinessEnum bookHandOverBusinessEnum : BookHandOverBusinessEnum.values()) {
            if (bookHandOverBusinessEnum.getValue().equals(value)) {
                return bookHandOverBusinessEnum.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches the label exactly and case-sensitively; an unmatched label gives null rather than
     * UNKNOWN's -1.
     */
    public static Integer getValue(String name) {
        for (BookHandOverBusinessEnum bookHandOverBusinessEnum : BookHandOverBusinessEnum.values()) {
            if (bookHandOverBusinessEnum.getName().equals(name)) {
                return bookHandOverBusinessEnum.value;
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * True for any declared code including -1, so UNKNOWN counts as valid.
     */
    public static boolean isValid(Integer value) {
        return getBySource(value) != null;
    }

    public static BookHandOverBusinessEnum getBySource(Integer value) {
        for (BookHandOverBusinessEnum bookHandOverBusinessEnum : BookHandOverBusinessEnum.values()) {
            if (bookHandOverBusinessEnum.getValue().equals(value)) {
                return bookHandOverBusinessEnum;
            }
        }
        return null;
    }

}
