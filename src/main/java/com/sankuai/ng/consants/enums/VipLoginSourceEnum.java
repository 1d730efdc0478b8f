/*
 * 订单上会员的登录来源：DC 为扫码点餐里顾客自己登录的会员（码值同订单来源的扫码点餐）。getByCode 未知码返回 null。
 */
package com.sankuai.ng.consants.enums;

public enum VipLoginSourceEnum {
    /** 扫码点餐 */
    DC(3);

    private final int code;

    VipLoginSourceEnum(int code) {
        this.code = code;
    }

    /**
     * Only code 3 matches and gives DC; every other code, including 0, returns null.
     */
    public static VipLoginSourceEnum getByCode(int code) {
        for (VipLoginSourceEnum source : values()) {
            if (source.code == code) {
                return source;
            }
        }
        return null;
    }
}
