/*
 * 订单是否为手工补录单：服务端 OrderBase.manualOrder 的取值，fromValue 未知码按非补录单处理。
 */
package com.sankuai.ng.consants.enums;

public enum ManualOrderEnum {
    NOT_MANUAL_ORDER(0),
    MANUAL_ORDER(1);

    private final int value;

    ManualOrderEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 gives MANUAL_ORDER; 0, negative numbers and any other value give NOT_MANUAL_ORDER, so
     * the result is never null.
     */
    public static ManualOrderEnum fromValue(int value) {
        for (ManualOrderEnum manualOrderEnum : values()) {
            if (manualOrderEnum.value == value) {
                return manualOrderEnum;
            }
        }
        return NOT_MANUAL_ORDER;
    }
}
