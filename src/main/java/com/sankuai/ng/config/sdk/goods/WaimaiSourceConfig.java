/*
 * 商品的外卖来源。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Wraps one takeaway source type. It stays null until setSourceType is called, so readers must
 * check for null.
 */
public class WaimaiSourceConfig {
    private WaimaiSourceType sourceType;

    public WaimaiSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(WaimaiSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
