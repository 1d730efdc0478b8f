/*
 * A null-safe check that returns true only for a map holding at least one entry.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import java.util.Map;

/**
 * 计算器的 Map 工具
 */
public class CalculateMapUtils {

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
