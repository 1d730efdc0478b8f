/*
 * Reads the smart stock switch from the business config obtained through ServiceLocator, passing
 * Boolean.FALSE to ObjectUtil.getOrDefault as the default.
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.ObjectUtil;
import com.sankuai.ng.config.interfaces.IConfigService;

/**
 * 智能库存开关工具类
 */
public final class StockSwitchUtil {

    public static boolean isStockSwitchOn() {
        return ObjectUtil.getOrDefault(new ObjectUtil.Getter<Boolean>() {
            @Override
            public Boolean get() {
                return fetch();
            }

            public Boolean fetch() {
                // Walks from the config service through the business config and stock config down
                // to the switch value. The result, which may be null, goes back to getOrDefault
                // together with the FALSE default.
                Boolean result = ServiceLocator.getService(IConfigService.class)
                        .getBusinessConfig().getStockConfig()
                        .getStockSwitch()
                        .getValue();
                return result;
            }
        }, Boolean.FALSE);
    }

}
