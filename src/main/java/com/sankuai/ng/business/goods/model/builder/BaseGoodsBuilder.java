/*
 * 菜单列表构建器的公共部分：是否带上子项（includeChildren），以及子分类、菜品在列表里的排序。
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.model.helper.GoodsSortHelper;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseGoodsBuilder {

    /**
     * Subclasses set this (MainCategoryItemBuilder.setEnabled) and hand it to each category build.
     */
    protected boolean includeChildren;

    /**
     * sort 为 true 时子分类按排序值排列（排序值相同的保持原顺序），返回是否排过
     */
    protected boolean sortSubCategories(List<SubCategoryVO> subCategories, boolean sort) {
        // Returns false and leaves the list untouched when sorting is off or the list is null or
        // empty. This lets callers tell whether the order changed.
        if (!sort || CollectionUtils3.isEmpty(subCategories)) {
            return false;
        }
        // Collections.sort is stable, which is why equal ranks keep their original relative order.
        // It sorts in place, so the list must be mutable.
        Collections.sort(subCategories, new Comparator<SubCategoryVO>() {
            @Override
            public int compare(SubCategoryVO left, SubCategoryVO right) {
                // Integer.compare avoids the overflow that subtracting two ranks could give for
                // large or negative values.
                return Integer.compare(left.getRank(), right.getRank());
            }
        });
        return true;
    }

    /**
     * 菜品按排序值排列，不在售卖时间的移到最后
     */
    protected void sortGoods(List<GoodsVO> goodsVOS) {
        // The rank sort must run before the move. Sorting afterwards would mix dishes outside
        // their sale time back among the others.
        sortGoodsByRank(goodsVOS);
        GoodsSortHelper.moveInvalidSaleTimeToEnd(goodsVOS);
    }

    protected void sortGoodsByRank(List<GoodsVO> goodsVOS) {
        if (!CollectionUtils3.isEmpty(goodsVOS)) {
            Collections.sort(goodsVOS, GoodsSortHelper.getRankComparator());
        }
    }
}
