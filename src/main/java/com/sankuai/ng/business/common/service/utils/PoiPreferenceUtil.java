/*
 * Gets key-value preference stores from PreferenceFactory by name and keeps a few per-account
 * settings in them. The common store is named after the app name plus a fixed suffix. The shop and
 * account stores are named after the decimal shop or account id read from ShopInfoManager at call
 * time, so switching shop or account changes which store the next call reaches. Dish mode, the
 * table filter flag and the fingerprint report time all live in the account store.
 */
package com.sankuai.ng.business.common.service.utils;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;

public final class PoiPreferenceUtil {

    private PoiPreferenceUtil() {
    }

    /**
     * Used in place of AppInfo.appName when that is empty, which gives the store name
     * default_sp.common.sp.
     */
    private static final String DEFAULT_SP_NAME = "default_sp";

    private final static String TAG = "PoiSPUtil";

    private static final String SP_FILE_SUFFIX = ".sp";

    private static final String COMMON_SP_FILE_SUFFIX = ".common.sp";

    public static final String DISH_MODE_KEY = "key_dish_mode";

    public static final String TABLE_FILTER_ENABLE_KEY = "key_table_filter_enable";

    public static final String FIRST_REPORT_FINGER_PRINT_TIME_KEY = "key_first_report_finger_print_time";

    /**
     * DISH_MODE_NONE is the default read back when nothing is stored, so hasDishMode reports false
     * both before any setDishMode call and after setDishMode(-1).
     */
    public static final int DISH_MODE_NONE = -1;
    public static final int DISH_MODE_NORMAL = 1;
    public static final int DISH_MODE_TWO = 2;

    public static Preference2 getCommonPreference() {
        String appName = AppInfo.appName;
        if (CollectionUtils3.isEmpty(appName)) {
            appName = DEFAULT_SP_NAME;
        }
        String fileName = appName + COMMON_SP_FILE_SUFFIX;
        return PreferenceFactory.getInstance().getPreference(fileName);
    }


    /**
     * 应用级的偏好存储（应用名 + .sp），与门店、账号无关
     */
    public static Preference2 getPreference() {
        String appName = AppInfo.appName;
        if (CollectionUtils3.isEmpty(appName)) {
            appName = DEFAULT_SP_NAME;
        }
        return PreferenceFactory.getInstance().getPreference(appName + SP_FILE_SUFFIX);
    }

    public static Preference2 getPoiPreference() {
        // With shop id 1024 the store name is "1024", with no suffix.
        int shopId = ShopInfoManager.getInstance().getShopId();
        return PreferenceFactory.getInstance().getPreference(String.valueOf(shopId));
    }

    public static Preference2 getAccountPreference() {
        int accountId = ShopInfoManager.getInstance().getAccountId();
        return PreferenceFactory.getInstance().getPreference(String.valueOf(accountId));
    }

    public static boolean hasDishMode() {
        Preference2 preference = getAccountPreference();
        return preference != null && (DISH_MODE_NONE != preference.get(DISH_MODE_KEY, DISH_MODE_NONE));
    }

    public static int getDishMode() {
        return getAccountPreference().get(DISH_MODE_KEY, DISH_MODE_NONE);
    }

    public static void setDishMode(int mode) {
        Preference2 preference = getAccountPreference();
        if (preference != null) {
            preference.put(DISH_MODE_KEY, mode).apply();
        }
    }

    public static void setTableFilterEnable(boolean enabled) {
        Preference2 preference = getAccountPreference();
        if (preference != null) {
            preference.put(TABLE_FILTER_ENABLE_KEY, enabled).apply();
        }
    }

    public static boolean isTableFilterEnable() {
        return getAccountPreference().get(TABLE_FILTER_ENABLE_KEY, false);
    }

    public static void setFirstReportFingerPrintTime(long timestamp) {
        Preference2 preference = getAccountPreference();
        if (preference != null) {
            preference.put(FIRST_REPORT_FINGER_PRINT_TIME_KEY, timestamp);
        }
    }

    /**
     * Returns true when there is no account store or when the stored timestamp is not today
     * according to DateUtils.isToday; if nothing has been stored, the check runs on 0L.
     */
    public static boolean shouldReportFingerPrint() {
        Preference2 preference = getAccountPreference();
        if(preference == null || !DateUtils.isToday(preference.get(FIRST_REPORT_FINGER_PRINT_TIME_KEY, 0L))){
            return true;
        }else{
            return false;
        }
    }
}
