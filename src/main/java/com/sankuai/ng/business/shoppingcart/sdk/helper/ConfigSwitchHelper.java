/*
 * Reports whether the business configuration's show-dish-full-name switch is on. The configuration
 * service is queried on every call, and nothing is cached here.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.DishFullNameConfig;

public final class ConfigSwitchHelper {
    public static boolean isFeatureEnabled() {
        boolean enabled = false;
        // Always off for app code 58; otherwise read from the business config, defaulting to false.
        if (AppInfo.appCode != 58) {
            // The lookup is wrapped in SafeUtils.getOrDefault with false as its fallback
            // value.
            enabled = ((Boolean) SafeUtils.getOrDefault(new SafeUtils.ValueSupplier() {
                @Override
                public Boolean get() {
                    Boolean result;
                    BusinessConfig3 businessConfig = ServiceLocator.getService(IConfigService.class).getBusiness().getConfig();
                    // A missing business config counts as off.
                    if (businessConfig == null) {
                        result = false;
                    } else {
                        DishFullNameConfig dishFullNameConfig = businessConfig.getDishFullNameConfig();
                        // Only a present DishFullNameConfig with its switch on yields true. A null
                        // config or a switch that is off yields false.
                        result = Boolean.valueOf(dishFullNameConfig != null && dishFullNameConfig.isShowDishFullNameSwitch());
                    }
                    return result;
                }
            }, (Boolean) false)).booleanValue();
        }
        return enabled;
    }
}
