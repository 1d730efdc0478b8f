/*
 * 支付入口的应用判断：饿了么版、自有平台版只展示本平台的外卖支付；手工录单入口是否开放。
 * 本应用是点餐平板（AppTypeUtils 的 Pad），不是这两种版本，也没有手工录单入口的配置，三者均为 false。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

public final class PayEntryHelper {

    private PayEntryHelper() {
    }

    /**
     * Each of the three checks returns a fixed false without reading any setting, so code that
     * branches on them always takes the false path.
     */
    public static boolean isElemeApp() {
        return false;
    }

    public static boolean isOwnPlatformApp() {
        return false;
    }

    public static boolean isManualRecordEnabled() {
        return false;
    }
}
