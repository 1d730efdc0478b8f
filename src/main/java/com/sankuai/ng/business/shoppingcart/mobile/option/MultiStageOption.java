/*
 * Offers splitDish for stage goods ordered more than once.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class MultiStageOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // A count of 1, or weighed, discounted or inner-dish goods, gives null; a stage goods with
        // count 3 and none of those flags gives splitDish.
        return goods.isStage() && goods.getCount() > 1
                && !goods.isWeight() && !goods.isDiscount() && !goods.isInnerDish()
                ? MoreActions.GoodsActions.splitDish : null;
    }
}
