/*
 * Applies only to stage goods in orders that are not snack orders, toggling between the two
 * actions: goods already marked as later food get cancelLater, the rest get later, and everything
 * else gets null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 等叫/取消等叫
 */
class LaterFoodOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        return goods.isStage() && !order.isSnack() ?
                goods.isLaterFood() ? MoreActions.GoodsActions.cancelLater : MoreActions.GoodsActions.later : null;
    }

}
