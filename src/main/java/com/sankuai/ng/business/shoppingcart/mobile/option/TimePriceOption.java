/*
 * Offers the price-modification action only for time-priced goods that are neither retreated nor
 * inner dishes; all other goods get null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class TimePriceOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        return !goods.isRetreat() && !goods.isInnerDish() &&
                goods.isTimePriceGoods() ? MoreActions.GoodsActions.modifyPrice : null;
    }

}
