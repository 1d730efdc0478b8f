/*
 * 桌台区域的商品分类设置：该区域可点的后台分类与展示分类；为空时不限制。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Holds, for one table area, the category id lists that limit what can be ordered there. Setters
 * store the caller's list and getters return that same list object.
 */
public class TableAreaConfig {

    /**
     * Primitive, so it reads 0 until it is set rather than null.
     */
    private long tableAreaId;

    /**
     * Null until set. It is the caller's list, not a copy, so later edits to it show through.
     */
    private List<Long> basicCategoryIds;

    private List<Long> displayCategoryIds;

    public long getTableAreaId() {
        return tableAreaId;
    }

    public void setTableAreaId(long tableAreaId) {
        this.tableAreaId = tableAreaId;
    }

    public List<Long> getBasicCategoryIds() {
        return basicCategoryIds;
    }

    public void setBasicCategoryIds(List<Long> basicCategoryIds) {
        this.basicCategoryIds = basicCategoryIds;
    }

    public List<Long> getDisplayCategoryIds() {
        return displayCategoryIds;
    }

    public void setDisplayCategoryIds(List<Long> displayCategoryIds) {
        this.displayCategoryIds = displayCategoryIds;
    }
}
