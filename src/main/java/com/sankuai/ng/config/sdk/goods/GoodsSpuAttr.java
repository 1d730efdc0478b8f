/*
 * 商品的展示属性（如热销标记）：属性值。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Holds a single string value and does no parsing of it.
 */
public class GoodsSpuAttr {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
