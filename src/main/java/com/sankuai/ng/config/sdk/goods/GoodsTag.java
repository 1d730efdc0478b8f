/*
 * 商品标签：id、名称、排序。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * The element type returned by GoodsConfig2.getTags.
 */
public class GoodsTag {
    private long id;
    private String name;
    /**
     * Ordering value for the tag, stored as an int.
     */
    private int sort;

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
