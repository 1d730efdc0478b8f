/*
 * Copies a driver setting from SettingManager into ConfigCenter for the given scale's weight type,
 * and does nothing on Android. Only two weight types map to a driver key. Any other type, a null
 * scale, or an unset stored value leaves ConfigCenter untouched.
 */
package com.sankuai.ng.business.setting.biz.device.scale.core;

import com.sankuai.erp.device.serial.weight.WeightTypeEnum;
import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.business.setting.biz.device.scale.SettingEScale;
import com.sankuai.ng.business.setting.util.PlatformUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.peripheral.config.ConfigCenter;

/**
 * @description 电子秤配置中心工具类，用于设置配置中心的配置项
 */
public final class ScaleConfigHelper {
    private static final String TAG = "EScaleConfigHelper";

    private static final String LONGFLY_DRIVER_KEY = "scale.longfly.driver";
    private static final String ACLAS_OS2X_DRIVER_KEY = "scale.aclas.os2x.driver";

    public void updateConfigCenter(SettingEScale scale) {
        Logger2.info(TAG, "start updateConfigCenter");
        if (PlatformUtils2.isAndroid()) {
            Logger2.info(TAG, "Platform is Android()");
            return;
        }

        if (scale == null) {
            return;
        }

        // 根据不同电子秤的类型决定使用哪个驱动对应的key值
        String key = null;
        if (WeightTypeEnum.LF_ACS15C2 == scale.weightType) {
            key = LONGFLY_DRIVER_KEY;
        } else if (WeightTypeEnum.DINGJIAN_OS2CX == scale.weightType) {
            key = ACLAS_OS2X_DRIVER_KEY;
        }
        Logger2.info(TAG, "key值为：" + key);
        
        if (CollectionUtils3.isEmpty(key)) {
            return;
        }

        // 设置配置中心的值
        String value = SettingManager.getInstance().getString(key, (String) null);
        Logger2.info(TAG, "SettingManager获取的值为：" + value);

        // Never writes an empty value, so a key with no stored setting keeps whatever ConfigCenter
        // already holds.
        if (!CollectionUtils3.isEmpty(value)) {
            ConfigCenter.setConfig(key, value);
        }
    }

}
