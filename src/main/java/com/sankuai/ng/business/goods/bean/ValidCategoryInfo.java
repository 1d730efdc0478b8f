/*
 * Pairs two category-id sets, one for basic and one for display categories, and hands back the one
 * matching a CategoryStyle. create stores the caller's sets by reference without copying them,
 * while fullCategories stores null in both.
 */
package com.sankuai.ng.business.goods.bean;

import com.sankuai.ng.business.goods.common.constant.CategoryStyle;

import java.util.Set;

public final class ValidCategoryInfo {

    /**
     * 基础分类有效性
     */
    private final Set<Long> basicCategoryIds;

    /**
     * 展示分类有效性
     */
    private final Set<Long> displayCategoryIds;

    private ValidCategoryInfo(Set<Long> basicCategoryIds, Set<Long> displayCategoryIds) {
        this.basicCategoryIds = basicCategoryIds;
        this.displayCategoryIds = displayCategoryIds;
    }

    public static ValidCategoryInfo create(Set<Long> basicCategoryIds, Set<Long> displayCategoryIds) {
        return new ValidCategoryInfo(basicCategoryIds, displayCategoryIds);
    }

    public static ValidCategoryInfo fullCategories() {
        return new ValidCategoryInfo(null, null);
    }

    /**
     * Returns null for any style other than BASIC or DISPLAY, a null style included, and null for
     * either style on a fullCategories instance.
     */
    public Set<Long> getCategoryIds(CategoryStyle style) {
        if (style == CategoryStyle.BASIC) {
            return basicCategoryIds;
        } else if (style == CategoryStyle.DISPLAY) {
            return displayCategoryIds;
        } else {
            return null;
        }
    }
}
