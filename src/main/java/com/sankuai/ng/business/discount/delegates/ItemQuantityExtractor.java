/*
 * A shared, stateless ToIntFunction that maps a ComboCartGroup to an int, for stream sums or
 * comparisons over groups.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * 购物车商品项的权重提取器单例
 */
final class ItemQuantityExtractor implements ToIntFunction<ComboCartGroup> {
    // 单例实例
    private static final ItemQuantityExtractor INSTANCE = new ItemQuantityExtractor();

    private ItemQuantityExtractor() {
    }

    public static ToIntFunction<ComboCartGroup> getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(ComboCartGroup item) {
        // Returns getTotalWeight, the figure GoodsPackageDelegate shows as the count chosen so
        // far, not getWeight.
        return item.getTotalWeight();
    }
}
