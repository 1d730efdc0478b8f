/*
 * Answers whether a business feature is switched on in the config service's business switch list,
 * and also exposes the raw business config. isBusinessEnabled uses a service looked up once when
 * the class loads. getBusinessConfig looks the service up again on each call. Both log exceptions
 * and fall back to false or null.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessSwitch;

public final class LauncherConfigUtils {

    private static final String TAG = "LauncherConfigUtils";

    private static final int ENABLED_FLAG = 1;

    private static IConfigService configService = ServiceLocator.getService(IConfigService.class);


    public static boolean isBusinessEnabled(int businessId) {
        try {
            // isConfigReady checks every level down to the switch list for null, so the loop below
            // never iterates a null list.
            boolean configReady = isConfigReady(configService);
            if (configReady) {
                BusinessConfig3 businessConfig = configService.getBusiness().getConfig();
                if (businessConfig != null && businessConfig.getBusinessSwitchConfig() != null) {
                    for (BusinessSwitch business : businessConfig.getBusinessSwitchConfig().getSwitchList()) {
                        // The loop keeps scanning after a disabled match, so for id 5 the list [5
                        // with status 0, 5 with status 1] still gives true; no match gives false.
                        if (business.getBusinessId() == businessId && business.getStatus() == ENABLED_FLAG) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            Logger2.error(TAG, "getBusiness config error " + "-> " + e);
        }
        return false;
    }

    private static boolean isConfigReady(IConfigService configService) {
        return configService != null && configService.getBusiness() != null && configService.getBusiness().getConfig() != null && configService.getBusiness().getConfig().getBusinessSwitchConfig() != null && configService.getBusiness().getConfig().getBusinessSwitchConfig().getSwitchList() != null;
    }

    public static BusinessConfig3 getBusinessConfig() {
        try {
            final IConfigService configService = ServiceLocator.getService(IConfigService.class);
            if (configService != null) {
                final BusinessConfig2 business = configService.getBusiness();
                if (business != null) {
                    return business.getConfig();
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "getBusiness config error " + "-> " + e);
        }
        // Null when the service or its business object is missing, or when the lookup throws.
        return null;
    }
}
