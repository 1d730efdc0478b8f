/*
 * Reads three timing settings from SettingManager and raises any value below its floor to that
 * floor; the floor also serves as the default when a setting is absent.
 */
package com.sankuai.ng.common.hid;

import com.sankuai.ng.business.common.setting.SettingManager;

/**
 * Hid键盘消息消费设置项辅助类
 *
 */
public class HidAdapterSettingHelper {

    private static final String TAG = "HidAdapterSettingHelper";

    /**
     * 刷卡后键盘消息消费的延迟时间设置项
     */
    private static final String SCANNING_DELAY_TIME_KEY = "hidScanningDelayTime";

    /**
     * 未适配设备刷卡后键盘消息消费的延迟时间设置项
     */
    private static final String UNADAPTED_SCANNING_DELAY_TIME_KEY = "hidUnadaptedScanningDelayTime";

    /**
     * 双重扫码检查的间隔时间设置项
     */
    private static final String DOUBLE_SCAN_CHECK_INTERVAL_KEY = "hidDoubleScanCheckIntervalTime";

    private static final int MIN_SCANNING_DELAY_TIME = 150;

    private static final int MIN_DOUBLE_SCAN_CHECK_INTERVAL = 300;

    /**
     * Package-private constructor; every method is static.
     */
    HidAdapterSettingHelper() {
    }

    /**
     * Example: a stored hidScanningDelayTime of 100 returns 150, a stored 500 returns 500, and a
     * stored double-scan interval of 200 returns 300.
     */
    private static int getSettingValue(String key, int defaultValue, int limitValue) {

        int value = SettingManager.getInstance().getInt(key, defaultValue);
        if (value < limitValue) {
            value = limitValue;
        }

        return value;
    }

    public static int getScanningDelayTime() {
        return getSettingValue(SCANNING_DELAY_TIME_KEY, MIN_SCANNING_DELAY_TIME, MIN_SCANNING_DELAY_TIME);
    }

    public static int getUnadaptedScanningDelayTime() {
        return getSettingValue(UNADAPTED_SCANNING_DELAY_TIME_KEY, MIN_SCANNING_DELAY_TIME, MIN_SCANNING_DELAY_TIME);
    }

    public static int getDoubleScanCheckIntervalTime() {
        return getSettingValue(DOUBLE_SCAN_CHECK_INTERVAL_KEY, MIN_DOUBLE_SCAN_CHECK_INTERVAL, MIN_DOUBLE_SCAN_CHECK_INTERVAL);
    }


}
