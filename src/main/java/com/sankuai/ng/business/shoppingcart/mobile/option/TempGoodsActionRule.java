/*
 * Offers a kitchen-print toggle only for TEMP goods that are not inner dishes, not in a snack
 * order, and only while kitchen printing is switched on; otherwise it returns null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

class TempGoodsActionRule implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem action = null;

        // 仅临时商品展示『打印后厨/取消后厨小票』选项
        if (goods.getStatus() != GoodsStatusEnum.TEMP) {
            return null;
        }

        // 加价商品或快餐订单不展示
        if (goods.isInnerDish() || order.isSnack()) {
            return null;
        }

        // 开关关闭时不展示
        if (!GoodsSwitch.isKitchenPrintEnabled()) {
            return null;
        }

        // Goods already marked to print get skipKitchenPrint, and all others get
        // printKitchenTicket.
        if (goods.isPrintKitchen()) {
            action = MoreActions.GoodsActions.skipKitchenPrint;
        } else {
            action = MoreActions.GoodsActions.printKitchenTicket;
        }

        return action;
    }
}
