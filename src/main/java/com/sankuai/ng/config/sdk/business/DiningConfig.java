/*
 * 堂食的时段配置：各时段。
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

/**
 * The item list is wildcard-typed, so callers must cast its elements.
 */
public class DiningConfig {

    private List<?> items;

    public List<?> getItems() {
        return items;
    }
}
