/*
 * Offers the weight-modification action for weighed goods that are neither retreated nor inner
 * dishes, and only when OrderGoodsDiscountHelper.isFullyDiscounted holds for this order and goods.
 * If any condition fails, the result is null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class WeightOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        return !goods.isRetreat() && !goods.isInnerDish() && goods.isWeight() &&
                OrderGoodsDiscountHelper.isFullyDiscounted(order, goods) ?
                MoreActions.GoodsActions.modifyWeight : null;
    }

}
