/*
 * 商品的规格属性：规格名与各规格值。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * A spec name with the list of values it can take; both fields are null until set.
 */
public class GoodsSpecAttr {
    private String name;
    /**
     * The list reference is stored and returned as is, without a copy.
     */
    private List<String> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
