/*
 * Decides when showDetails is offered.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class StageGoodsOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // Only non-stage goods in the shopping cart get null; stage goods there, and every goods
        // in order detail, get showDetails.
        return state.getContext() == State.Context.SHOPPING_CART && !goods.isStage()
                ? null : MoreActions.GoodsActions.showDetails;
    }
}
