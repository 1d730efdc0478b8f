/*
 * Adds one extra condition in front of the status-based check from StatusOption, which is
 * configured with the TEMP status and the delete item. Inner dishes always get null, whatever
 * their status.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

class DeleteGoodsOption extends StatusOption {

    public DeleteGoodsOption() {
        super(GoodsStatusEnum.TEMP, MoreActions.GoodsActions.delete);
    }

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem option = null;
        // Inner dishes skip the parent check entirely; all other goods get whatever StatusOption
        // decides for TEMP and delete.
        if (!goods.isInnerDish()) {
            option = super.resolve(order, goods, state);
        }
        return option;
    }

}
