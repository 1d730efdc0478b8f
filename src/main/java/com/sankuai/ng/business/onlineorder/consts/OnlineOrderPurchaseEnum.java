/*
 * 线上点餐服务（扫码点餐链接、服务包）的可用状态：可用、已过期、不可用、其他（未识别的状态码）。码值为选定值。
 */
package com.sankuai.ng.business.onlineorder.consts;

/**
 * Only the numeric code is exposed, through getType; e.g. a ControlItem status of 2 matches
 * EXPIRED_STATUS.getType().
 */
public enum OnlineOrderPurchaseEnum {
    OTHER_STATUS(0, "其他"),
    AVAILABLE_STATUS(1, "可用"),
    EXPIRED_STATUS(2, "已过期"),
    NOT_AVAILABLE_STATUS(3, "不可用");

    private final int type;

    private final String name;

    OnlineOrderPurchaseEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
