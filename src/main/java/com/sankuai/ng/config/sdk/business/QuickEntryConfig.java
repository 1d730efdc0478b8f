/*
 * 快捷入口配置：各入口的配置项
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

public class QuickEntryConfig {

    /**
     * Public and mutable with no default value, so it is null until assigned; check before
     * iterating.
     */
    public List<QuickEntryItem> quickEntryItems;
}
