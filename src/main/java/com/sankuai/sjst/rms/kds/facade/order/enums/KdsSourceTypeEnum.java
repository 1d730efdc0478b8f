/*
 * Order source channels, each with an int code and a description, and a reverse lookup from code
 * to constant. The codes skip 5, 8 and 10, and 99 serves as the catch-all.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

/**
 * 订单来源
 */
public enum KdsSourceTypeEnum {

    /**
     * 收银
     */
    POS(1, "收银"),

    /**
     * 饿了么
     */
    ELE_ME(2, "饿了么"),

    /**
     * 美团
     */
    MEI_TUAN(3, "美团"),

    /**
     * 扫码点餐
     */
    ORDER_DISH(4, "扫码点餐"),

    /**
     * 饿了么预约单
     */
    ELE_ME_PRE_BOOK(6, "饿了么预约单"),
    /**
     * 美团预约单
     */
    MEI_TUAN_PRE_BOOK(7, "美团预约单"),

    /**
     * 扫码点餐预定单
     */
    ORDER_DISH_PRE_BOOK(9, "扫码点餐预定单"),

    /**
     * 自营外卖
     */
    SELF_WM(11, "自营外卖"),

    /**
     * 自营外卖预约单
     */
    SELF_WM_PRE_BOOK(12,"自营外卖预约单"),

    /**
     * 自提单
     */
    SELF_PICKUP(13, "自提单"),

    /**
     * 自提预约单
     */
    SELF_PICKUP_PRE_BOOK(14, "自提预约单"),

    /**
     * 第三方小程序
     */
    THIRD_APPLET(15, "第三方小程序"),

    /**
     * 第三方小程序预约单
     */
    THIRD_APPLET_PRE_BOOK(16, "第三方小程序预约单"),

    /**
     * 其他
     */
    OTHER(99, "其他");

    /**
     * Package-private and not final, so other classes in this package can read it directly.
     */
    int code;

    String desc;

    KdsSourceTypeEnum(int code, String desc) {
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
     * Scans the constants in declaration order and compares using the boxed code. The source must
     * be non-null because equals is called on it. An unlisted code such as 5 or 8 returns null.
     */
    public static KdsSourceTypeEnum getBySource(Integer source) {
        for (KdsSourceTypeEnum typeEnum : KdsSourceTypeEnum.values()) {
            if (source.equals(typeEnum.getCode())) {
                return typeEnum;
            }
        }
        return null;
    }
}
