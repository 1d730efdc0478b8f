/*
 * 活动的区域限制：不可用的区域 id。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class RegionLimitConfig {
    /**
     * Null when unset; lists areas where the campaign is not available.
     */
    private List<Long> unavailableAreas;
}
