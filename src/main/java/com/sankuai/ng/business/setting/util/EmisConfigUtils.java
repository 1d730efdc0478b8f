/*
 * Reads five integer switches from the local option config, each under its own key, and reports
 * whether the value equals 1. Every getter follows the same steps: query the string value, parse
 * it with Integer.parseInt and compare it with 1. A null or non-numeric value makes parseInt throw
 * NumberFormatException, which is logged and mapped to false. The initial true is therefore always
 * overwritten before it is returned.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

public final class EmisConfigUtils {

    private static final String TAG = "EmisUtil";

    //日结时 强制填写现金审计额
    private static final String KEY_DAILY_CLEARING_CASH_AUDIT = "dailyclearing_cash_audit_wq";

    //手动日结开关   1-开启
    private static final String KEY_MANUAL_DAILY_CLEARING = "manual_daily_clearing";

    //点菜门店根据供给侧计算菜品档口 1-开启
    private static final String KEY_DISH_NUM_BY_SUPPLY = "dish_num_calculate_by_supply";

    //账台绑定相关配置 1-开启
    private static final String KEY_AUTO_MATCH_DEVICE = "order_auto_match_device_config";

    //收银点菜时，按折扣分类显示菜品活动 1-开启
    private static final String KEY_SHOW_DISCOUNT_PROMOTION = "shp_cart_show_discounts_promotion";

    private EmisConfigUtils() {
    }

    /**
     * 日结时 强制填写现金审计额
     */
    public static boolean isWqForceDaily() {
        boolean isForceDaily = true;
        try {
            String value = OptConfigManager.getInstance().queryOptConfig(KEY_DAILY_CLEARING_CASH_AUDIT);
            // Parsing is strict: "1" and "01" give true, "0" or "2" give false, and " 1" with a
            // space throws and ends as false.
            isForceDaily = (Integer.parseInt(value) == 1);
        } catch (NumberFormatException e) {
            Logger2.info(TAG, "isWqForceDaily, is null or convert failed");
            // Only NumberFormatException is caught; any other exception from the config lookup
            // reaches the caller.
            isForceDaily = false;
        }
        return isForceDaily;
    }

    /**
     * 手动日结开关
     */
    public static boolean isWqManualDaily() {
        boolean isManualDaily = true;
        try {
            String value = OptConfigManager.getInstance().queryOptConfig(KEY_MANUAL_DAILY_CLEARING);
            // Same rule as above: true only when the stored value parses to 1.
            isManualDaily = (Integer.parseInt(value) == 1);
        } catch (NumberFormatException e) {
            Logger2.info(TAG, "isWqManualDaily, is null or convert failed");
            isManualDaily = false;
        }
        return isManualDaily;
    }


    /**
     * 点菜门店根据供给侧计算菜品档口
     */
    public static boolean isWqDishNumCalculateSupply() {
        boolean isManualDaily = true;
        try {
            String value = OptConfigManager.getInstance().queryOptConfig(KEY_DISH_NUM_BY_SUPPLY);
            // A value that parses to 1 enables the supply-side calculation; anything else,
            // including a null value, gives false.
            isManualDaily = (Integer.parseInt(value) == 1);
        } catch (NumberFormatException e) {
            Logger2.info(TAG, "isWqDishNumCalculateSupply, is null or convert failed");
            isManualDaily = false;
        }
        return isManualDaily;
    }

    /**
     * 账台绑定相关配置
     */
    public static boolean isWqAutoMatchDeviceConfig() {
        boolean isAutoMatch = true;
        try {
            String value = OptConfigManager.getInstance().queryOptConfig(KEY_AUTO_MATCH_DEVICE);
            // Auto-match is on only for a parsed value of 1.
            isAutoMatch = (Integer.parseInt(value) == 1);
        } catch (NumberFormatException e) {
            Logger2.info(TAG, "isWqAutoMatchDeviceConfig, is null or convert failed");
            isAutoMatch = false;
        }
        return isAutoMatch;
    }

    /**
     * 收银点菜时，是否显示按折扣分类的活动
     */
    public static boolean canWqShowDiscountPromotion() {
        boolean canShow = true;
        try {
            String value = OptConfigManager.getInstance().queryOptConfig(KEY_SHOW_DISCOUNT_PROMOTION);
            // Gives false, not the initial true, when the stored value is null, because the null
            // fails to parse.
            canShow = (Integer.parseInt(value) == 1);
        } catch (NumberFormatException e) {
            Logger2.info(TAG, "canWqShowDiscountPromotion, is null or convert failed");
            canShow = false;
        }
        return canShow;
    }

}
