/*
 * 菜品标签（点菜页按标签筛选菜品时的一个标签）：id、名称、排序，以及配置里的标签条目（带此标签的菜品与套餐）。
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.config.sdk.goods.GoodsTagEntry;

/**
 * Plain mutable bean with no checks: each field keeps its Java default (0 or null) until its
 * setter is called.
 */
public class GoodsTagVO {
    private long id;
    private String name;
    /**
     * Sort key between tags; this class only stores it and orders nothing itself.
     */
    private int rank;
    /**
     * Null until set; nothing here keeps it consistent with id or name.
     */
    private GoodsTagEntry tagConfig;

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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public GoodsTagEntry getTagConfig() {
        return tagConfig;
    }

    public void setTagConfig(GoodsTagEntry tagConfig) {
        this.tagConfig = tagConfig;
    }
}
