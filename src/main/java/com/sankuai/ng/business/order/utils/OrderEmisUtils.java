/*
 * Reads four on/off switches from OptConfigManager by key and reports each as enabled only when
 * its value parses to the integer 1. A value that is not an integer, including null, makes
 * parseInt throw NumberFormatException. That exception is caught, logged and treated as disabled.
 * Each call queries the config again, so nothing is cached here.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

public class OrderEmisUtils {

    private static final String LOG_TAG = "OrderEmisUtil";

    private static final String REVERSE_CHARGE_BACK_KEY = "reverse_charge_back_wq";

    private static final String CHARGE_BACK_POP_UP_KEY = "charge_back_pop_up_wq";

    /**
     * 退单 1：支持；0：不支持
     */
    private static final String REFUND_ORDER_KEY = "pos_support_refund_order";

    /**
     * 隐藏部分打印开关
     */
    private static final String HIDE_ORDER_KEY = "hide_order_for_wq";

    /**
     * 可用
     */
    private static final int ENABLED_VALUE = 1;


    /**
     * Example: "1" gives true; "0" or "2" gives false; "yes", "" or a null value throws inside
     * parseInt and also gives false.
     */
    public static boolean isReverseChargeBackEnabled() {
        boolean result;
        try {
            result = ENABLED_VALUE
                    == Integer.parseInt(OptConfigManager.getInstance().queryOptConfig(REVERSE_CHARGE_BACK_KEY));
        } catch (NumberFormatException e) {
            Logger2.error("refund_order_request", "KEY_WQ_REFUND_ENTRANCE转换失败" + e.getLocalizedMessage());
            result = false;
        }
        return result;
    }

    public static boolean isChargeBackPopUpEnabled() {
        boolean result;
        try {
            result = ENABLED_VALUE
                    == Integer.parseInt(OptConfigManager.getInstance().queryOptConfig(CHARGE_BACK_POP_UP_KEY));
        } catch (NumberFormatException e) {
            Logger2.error("refund_order_request", "KEY_WQ_REFUND_PRINT转换失败" + e.getLocalizedMessage());
            result = false;
        }
        return result;
    }

    /**
     * Same parse rule as the switches above; only the exact integer 1 means refund orders are
     * supported.
     */
    public static boolean isRefundOrderSupported() {
        boolean result;
        try {
            result = ENABLED_VALUE
                    == Integer.parseInt(OptConfigManager.getInstance().queryOptConfig(REFUND_ORDER_KEY));
        } catch (NumberFormatException e) {
            Logger2.error("refund_order_request", "KEY_POS_SUPPORT_45DAYS转换失败" + e.getLocalizedMessage());
            result = false;
        }
        return result;
    }


    /**
     * Whitespace is not trimmed, so a value such as " 1" fails to parse and reads as disabled.
     */
    public static boolean isHideOrderEnabled() {
        boolean result;
        try {
            result = ENABLED_VALUE == Integer.parseInt(OptConfigManager.getInstance().queryOptConfig(HIDE_ORDER_KEY));
        } catch (NumberFormatException e) {
            Logger2.error(LOG_TAG, "hideSomePrintSwitchs error " + e.getLocalizedMessage());
            result = false;
        }
        return result;
    }

}
