/*
 * 分类列表的构建：开启时，从已构建的菜单列表中取出自定义主分类项，作为单独的分类列表；关闭或没有菜单时为空列表。
 * 普通主分类已在菜单列表里，这里不取出，免得重复。
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 分类列表数据的构建
 * build后有一种数据：主分类数据
 */
public final class CategoryItemBuilder {

    /**
     * Defaults to false, so build returns an empty list unless setEnabled(true) was called.
     */
    private boolean enabled;
    /**
     * Held by reference. build only reads it, and the returned list shares the same item objects.
     */
    private List<GoodsItemVO> goodsItems;

    private CategoryItemBuilder() {
    }

    public static CategoryItemBuilder create() {
        return new CategoryItemBuilder();
    }

    /**
     * Returns a new mutable list in every case, never null.
     */
    public List<GoodsItemVO> build() {
        List<GoodsItemVO> categoryItems = new ArrayList<>();
        if (!enabled || CollectionUtils3.isEmpty(goodsItems)) {
            return categoryItems;
        }
        for (GoodsItemVO item : goodsItems) {
            // Null entries are skipped, and getMainCategory is only called once isMainCategory is
            // true. For example, items [custom main A, normal main B, goods C] yield [A].
            if (item != null && item.isMainCategory() && item.getMainCategory().isCustomCategory()) {
                categoryItems.add(item);
            }
        }
        return categoryItems;
    }

    public CategoryItemBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CategoryItemBuilder setGoodsItems(List<GoodsItemVO> goodsItems) {
        this.goodsItems = goodsItems;
        return this;
    }
}
