/*
 * Binds one order, goods and state so that a single instance can resolve every order-detail rule
 * against the same goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Function;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class DetailOptionFunction implements Function<GoodsOptionRule, MoreActionItem> {
    private final Order order;
    private final IGoods goods;
    private final State state;

    public DetailOptionFunction(Order order, IGoods goods, State state) {
        this.order = order;
        this.goods = goods;
        this.state = state;
    }

    /**
     * Delegates to MoreActionBuilder.resolveDetail, which returns the rule's action or null.
     */
    @Override
    public MoreActionItem apply(GoodsOptionRule rule) {
        return MoreActionBuilder.resolveDetail(order, goods, state, rule);
    }
}
