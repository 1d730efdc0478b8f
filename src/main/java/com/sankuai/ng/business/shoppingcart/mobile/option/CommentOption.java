/*
 * Offers the goods comment action only when the current user holds the GOODS_COMMENT menu
 * permission and the goods line reports isStage; in every other case it returns null, so the entry
 * is hidden.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.permission.Permissions;

class CommentOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem option = null;
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT, false)
                && goods.isStage()
        ) {
            option = MoreActions.GoodsActions.comment;
        }
        return option;
    }

}
