/*
 * 点菜时过滤掉的商品：是否启用，以及按商品 id、按分类（含其子分类）指定的范围。
 */
package com.sankuai.ng.config.sdk.business;

import java.util.List;

/**
 * A flag plus two id lists, one for goods and one for categories. The lists are returned as stored
 * and are null when never assigned.
 */
public class GoodsFilterConfig {

    boolean enabled;

    List<Long> goodsIds;

    List<Long> categoryIds;

    public boolean isEnabled() {
        return enabled;
    }

    public List<Long> getGoodsIds() {
        return goodsIds;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }
}
