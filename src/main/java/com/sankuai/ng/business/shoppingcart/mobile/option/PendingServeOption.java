/*
 * Offers urge for ordered goods in non-snack orders that have not been served yet.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;

class PendingServeOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // Any performance status other than SERVED counts, so ordered goods with no performance
        // status still get urge.
        return GoodsHelper.isOrdered(goods) && !order.isSnack()
                && goods.getPerformanceStatus() != GoodsPerformanceStatusEnum.SERVED
                ? MoreActions.GoodsActions.urge : null;
    }
}
