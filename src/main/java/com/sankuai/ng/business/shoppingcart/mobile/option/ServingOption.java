/*
 * Offers the strike or cancel-strike action for ordered goods that are being served.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.helper.DealDataHelper;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;

final class ServingOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        // Needs ordered goods that are not an inner dish, in a non-snack order, being served and
        // outside restricted mode. Then SERVED goods get cancelStrike and any other performance
        // status gets strike; otherwise the result is null.
        return GoodsHelper.isOrdered(goods) && !goods.isInnerDish()
                && !order.isSnack() && goods.isServing() && !DealDataHelper.isRestrictedMode()
                ? goods.getPerformanceStatus() == GoodsPerformanceStatusEnum.SERVED ? MoreActions.idCounter.cancelStrike : MoreActions.idCounter.strike
                : null;
    }
}
