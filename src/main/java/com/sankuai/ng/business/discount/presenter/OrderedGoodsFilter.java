/*
 * Stateless singleton Predicate that is true when a goods' status is GoodsStatusEnum.ORDER,
 * compared by identity. It dereferences every element, so nulls must be removed first, as
 * NonNullGoodsFilter does.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * Function: 打折公用基类
 */
final class OrderedGoodsFilter implements Predicate {
    private static final OrderedGoodsFilter INSTANCE = new OrderedGoodsFilter();

    private OrderedGoodsFilter() {
    }

    /**
     * 获取OrderedGoodsFilter 单例
     *
     * @return 过滤器实例
     */
    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object value) {
        return ((IGoods) value).getStatus() == GoodsStatusEnum.ORDER;
    }
}
