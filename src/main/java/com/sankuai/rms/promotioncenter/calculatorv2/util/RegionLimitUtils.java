/*
 * 区域限制校验：订单所在区域都不在活动的不可用区域中时可用；订单没有区域或活动没有区域限制时可用。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * Checks an order's area ids against the unavailable areas of a region limit.
 */
public class RegionLimitUtils {

    public static boolean isAreaAvailable(List<Long> areaIdList, RegionLimit regionLimit) {
        // No order areas, no limit, or an empty unavailable list all mean the area is available.
        if (CollectionUtils.isEmpty(areaIdList) || regionLimit == null || CollectionUtils.isEmpty(regionLimit.getUnavailableArea())) {
            return true;
        }
        for (Long areaId : areaIdList) {
            // One blocked area is enough: areas [3, 5] with 5 unavailable return false.
            if (regionLimit.getUnavailableArea().contains(areaId)) {
                return false;
            }
        }
        return true;
    }
}
