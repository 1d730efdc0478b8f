/*
 * A shared, stateless Function that maps a ComboCartGroup to the Long produced by
 * BaseDiscountDelegate.getItemValue, for use as a mapping step in streams.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * 购物车商品项的值提取器单例
 */
final class ItemValueMapper implements Function<ComboCartGroup, Long> {
    // 单例实例
    private static final ItemValueMapper INSTANCE = new ItemValueMapper();

    private ItemValueMapper() {
    }

    public static Function<ComboCartGroup, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(ComboCartGroup e) {
        return BaseDiscountDelegate.getItemValue(e);
    }
}
