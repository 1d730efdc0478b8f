/*
 * Reports whether the config switch is on, returning false at once for one app code and otherwise
 * reading the switch from IConfigService's business settings.
 */
package com.sankuai.ng.business.goods.model.utils;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.config.interfaces.IConfigService;

/**
 * 配置开关相关工具类
 *
 */
public final class ConfigFlagUtils {

    /**
     * 当前版本是否启用了配置化功能
     */
    public static boolean isConfigEnabled() {
        if (AppInfo.appCode == 58) {
            // 应用编号为 58 时不读取配置，直接返回 false
            return false;
        }
        // The whole getter chain runs as one task with false as the default, so a failure while
        // reading it yields false.
        return (Boolean) SafeUtils.getOrDefault(new SafeUtils.ValueSupplier() {
            @Override
            public Object get() {
                return ServiceLocator.getService(IConfigService.class)
                        .getBusiness()
                        .getSettings()
                        .getConfigSwitch()
                        .isEnabled();
            }
        }, false);
    }
}
