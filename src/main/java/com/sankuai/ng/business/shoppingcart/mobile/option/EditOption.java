/*
 * Offers the edit action only for goods in TEMP status whose type is not BOX; all other goods get
 * null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

final class EditOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem option = null;
        if (goods.getType() != GoodsTypeEnum.BOX) {
            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                option = MoreActions.GoodsActions.edit;
            }
        }
        return option;
    }

}
