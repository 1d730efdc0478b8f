/*
 * Base rule that offers one fixed action when a goods has one fixed status; subclasses supply both
 * through the constructor.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

abstract class StatusOption implements GoodsOptionRule {
    private final GoodsStatusEnum status;
    private final MoreActionItem action;

    public StatusOption(GoodsStatusEnum status, MoreActionItem action) {
        this.status = status;
        this.action = action;
    }

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // Order and state are ignored, and the enum test is by identity, so a null goods status
        // matches only a null configured status.
        return goods.getStatus() == status ? action : null;
    }
}
