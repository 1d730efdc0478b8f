/*
 * 预订的日期配置：各可预订日期段。
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

public class ReservationConfig {

    /**
     * Wildcard element type, so callers must cast each item; null when never filled.
     */
    private List<?> items;

    public List<?> getItems() {
        return items;
    }
}
