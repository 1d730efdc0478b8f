/*
 * Contract for the per-goods rules in this package. Each implementation examines the order and the
 * goods line and returns one of the shared MoreActions.GoodsActions constants.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 根据{@link IGoods}与订单的状态决定是否在更多操作弹窗中展示某个操作，不展示时返回null
 */
public interface GoodsOptionRule {
    MoreActionItem resolve(Order order, IGoods goods, State state);
}
