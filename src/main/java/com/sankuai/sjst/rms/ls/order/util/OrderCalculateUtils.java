/*
 * 订单计算相关的工具：解析订单上的餐标 json。
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.ls.order.bo.FixedMealStandard;

/**
 * Static-only holder; the private constructor prevents instances.
 */
public class OrderCalculateUtils {

    private OrderCalculateUtils() {
    }

    /** 空串或非法 json 得到 null */
    public static FixedMealStandard getMealStandard(String mealStandard) {
        // Parsing is left wholly to JsonUtils.fromJson; this method adds no checks.
        return JsonUtils.fromJson(mealStandard, FixedMealStandard.class);
    }
}
