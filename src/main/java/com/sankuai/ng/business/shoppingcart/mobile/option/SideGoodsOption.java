/*
 * Offers returnSurcharge for goods in a non-snack order that carry placed side goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

final class SideGoodsOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // All five tests must pass: not cancelled, not an inner dish, order not snack, type NORMAL
        // and a non-empty placed side-goods list. Otherwise null means no action.
        return !GoodsHelper.isCancelled(goods) && !goods.isInnerDish() && !order.isSnack()
                && goods.getType() == GoodsTypeEnum.NORMAL && !CollectionUtils2.isEmpty(goods.getSideGoodsPlacedList())
                ? MoreActions.GoodsActions.returnSurcharge : null;
    }
}
