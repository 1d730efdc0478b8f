/*
 * Shortcut option flags, each a distinct power of two from 1 to 0x40. Several can be combined with
 * | and tested with &, e.g. 1 | 0x10 is 0x11, which holds ordering and stock.
 */
package com.sankuai.ng.business.common.sensitive.bean;

public final class ShortAccountOptions {

    /**
     * Throws even when called through reflection, so the class is never instantiated.
     */
    private ShortAccountOptions() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 下单
     */
    public static final int SHORTCUT_ORDERING = 1;

    /**
     * 支付详情
     */
    public static final int SHORTCUT_PAY_DETAILS = 2;

    /**
     * 平台外卖
     */
    public static final int SHORTCUT_PLATFORM_TAKEOUT = 4;

    /**
     * 自助外卖
     */
    public static final int SHORTCUT_SELF_SERVICE_TAKEOUT = 8;

    /**
     * 库存
     */
    public static final int SHORTCUT_STOCK = 0x10;

    /**
     * 通知叫号
     */
    public static final int SHORTCUT_CALL_FOR_MEAL = 0x20;

    /**
     * 打印出品码
     */
    public static final int SHORTCUT_PRINT_DISH_CODE = 0x40;

}
