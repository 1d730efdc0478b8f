/*
 * Chooses at most one discount-related action for a goods line from the custom-discount info that
 * IDiscountCheckService reports for that goods UUID. Retreated goods, inner dishes, a missing
 * service, a null result or null data all produce null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import android.text.TextUtils;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class DiscountOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        MoreActionItem option = null;
        if (!goods.isRetreat() && !goods.isInnerDish()) {
            IDiscountCheckService service = ServiceLocator.getService(IDiscountCheckService.class);
            if (service != null) {
                CheckResult<GoodsCustomDiscountInfo> result = service.getGoodsCustomDiscount(order, goods.getUUID());
                if (result != null && result.getData() != null) {
                    GoodsCustomDiscountInfo info = result.getData();
                    // The checks run in priority order. A gift already applied hides every
                    // discount action. Otherwise an applied discount wins over an applied
                    // reduction, so info with both discountJoined and reduceJoined set yields
                    // cancelDiscount.
                    if (info.isPresentJoined()) {
                        option = null;
                    } else if (info.isDiscountJoined()) {
                        option = MoreActions.GoodsActions.cancelDiscount;
                    } else if (info.isReduceJoined()) {
                        option = MoreActions.GoodsActions.cancelReduce;
                    } else if (info.isDiscountCanJoin() || info.isReduceCanJoin() || !TextUtils.isEmpty(info.getDiscountInterruptMsg())) {
                        option = MoreActions.GoodsActions.discountOrReduce;
                    }
                }
            }
        }
        return option;
    }

}
