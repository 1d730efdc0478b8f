/*
 * 商品分类：id、名称、排序、分类下的条目。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * rank is a long here, and items is null until setItems is called. By contrast, CategoryConfig
 * uses an int rank and starts its lists empty.
 */
public class GoodsCategory {
    private long id;
    private String name;
    private long rank;
    /**
     * setItems keeps the caller's list reference, so later changes to that list show through
     * getItems.
     */
    private List<CategoryItem> items;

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

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }
}
