/*
 * 商品属性（单位、过滤标签等）：id、类型、名称。
 */
package com.sankuai.ng.config.sdk.goods;

public class GoodsAttribute {
    private long id;
    /**
     * type is null until setType is called. Nothing checks that id or name fit the chosen type.
     */
    private GoodsAttributeType type;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public GoodsAttributeType getType() {
        return type;
    }

    public void setType(GoodsAttributeType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
