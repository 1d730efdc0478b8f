/*
 * Offers return-dish or cancel-return for a goods line from GoodsHelper's cancelled and ordered
 * checks, never for inner dishes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 退菜/取消退菜操作
 */
final class CancelActionRule implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem action = null;

        // 加价商品不应该显示出已点/已退
        if (!goods.isInnerDish()) {
            // Cancelled is tested first, so it wins over ordered; goods that are neither get null.
            if (GoodsHelper.isCancelled(goods)) {
                action = MoreActions.GoodsActions.cancelReturn;
            } else if (GoodsHelper.isOrdered(goods)) {
                action = MoreActions.GoodsActions.returnDish;
            }
        }

        return action;
    }
}
