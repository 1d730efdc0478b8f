/*
 * Offers transferDish when the discount check service confirms a goods in the order.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class DiscountCheckOption implements GoodsOptionRule {
    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {

        // Cancelled goods, inner dishes and snack orders return before the service is looked up,
        // so it is never queried for them.
        if (GoodsHelper.isCancelled(goods) || goods.isInnerDish() || order.isSnack()) {
            return null;
        }

        // A missing service gives null rather than an action.
        IDiscountCheckService service = ServiceLocator.getService(IDiscountCheckService.class);
        return service != null && service.validateOrderGoods(order, goods.getUUID()).isConfirm()
                ? MoreActions.GoodsActions.transferDish
                : null;
    }
}
