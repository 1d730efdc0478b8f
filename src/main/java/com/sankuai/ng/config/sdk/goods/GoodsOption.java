/*
 * 商品可选项：id 与名称。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * The element type returned by GoodsConfig2.getOptions and GoodsConfig2.getOption.
 */
public class GoodsOption {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
