/*
 * Stateless singleton Predicate that drops null elements. In hasSplitOrderedGoods it runs before
 * OrderedGoodsFilter, which calls getStatus on every element and would throw on null.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Function: 打折公用基类
 */
final class NonNullGoodsFilter implements Predicate {
    private static final NonNullGoodsFilter INSTANCE = new NonNullGoodsFilter();

    private NonNullGoodsFilter() {
    }

    /**
     * 获取 NonNullGoodsFilter 单例
     *
     * @return 过滤器实例
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object value) {
        return (IGoods) value != null;
    }
}
