/*
 * Surcharge modes for attribute values, keyed by a boxed Integer. There is no lookup method, so
 * callers compare getType() using equals.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 做法/加料值的加价方式（OrderGoodsAttrValue.changeType）：不加价、固定加价（数量*单价）、称重加价（重量*单价）
 * 编码在树中没有出处，是选定的。
 */
public enum GoodsChangePriceEnum {
    NONE(0, "不加价"),
    FIX_INCREASE(1, "固定加价"),
    PERCENT_INCREASE(2, "称重加价");

    private Integer type;
    private String name;

    GoodsChangePriceEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
