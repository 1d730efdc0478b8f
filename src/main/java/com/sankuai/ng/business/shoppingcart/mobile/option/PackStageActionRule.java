/*
 * Picks the pack or cancel-pack action for one goods line, or null when neither applies.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class PackStageActionRule implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem action = null;

        // 退菜商品 || 餐盒商品 不应该显示出打包/取消打包
        if (!goods.isRetreat() && !goods.isOrderBox()) {
            // 已打包商品显示取消打包，购物车中的stage商品显示打包
            if (goods.isPack()) {
                // Packed goods get cancelPack in any context, while unpacked goods get pack only
                // when they are stage goods in the shopping cart.
                action = MoreActions.GoodsActions.cancelPack;
            } else if (state.getContext() == State.Context.SHOPPING_CART && goods.isStage()) {
                action = MoreActions.GoodsActions.pack;
            }
        }

        return action;
    }
}
