/*
 * Recomputes an order's discounts after goods are deleted from the cart. buildResult first rejects
 * a missing order or order id and an empty dish list in the event. It then runs the superclass
 * build step and asks the DiscountCalculator singleton to update the order's discounts with the
 * DELETE goods action, returning that result. Each stage writes a booking record timed from
 * startTime.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

public class DeleteGoodsFactory extends OrderCartFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OrderCartModifyFactory";

    public DeleteGoodsFactory() {
        // When PatchProxy.isSupport reports a patch registered through changeQuickRedirect,
        // accessDispatch runs it in place of the code that follows; every method here opens with
        // this check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
        }
    }

    @Override
    public DiscountHandleResult buildResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], DiscountHandleResult.class)) {
            return (DiscountHandleResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], DiscountHandleResult.class);
        }
        if (order == null || StringUtils2.isEmpty((CharSequence) order.getOrderId())) {
            return null;
        }
        // Any exception in this block is logged with status -1 and turned into a null result,
        // including one from a null event. Callers must therefore read null as "no recalculated
        // discounts".
        try {
            if (CollectionUtils2.isEmpty(event.getDishList())) {
                BusinessMonitor.logOrderBookingRecord("删除商品-删除的商品为空", order.getOrderId(), "删除的商品为空", null, BusinessMonitor.elapsedSince(startTime), 0);
                return null;
            }
            // The superclass result is dropped; the call is made for its effect on order, which
            // the next record logs as syncing the cart to the order.
            super.buildResult();
            BusinessMonitor.logOrderBookingRecord("删除商品-同步购物车到订单", order.getOrderId(), "同步购物车到订单", null, BusinessMonitor.elapsedSince(startTime), 0);
            DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
            param.setGoodsAction(GoodsActionEnum.DELETE.getType());
            param.setOrder(order);
            DiscountHandleResult calculatedResult = DiscountCalculator.getInstance().updateOrderDiscount(param);
            BusinessMonitor.logOrderBookingRecord("", order.getOrderId(), "", null, BusinessMonitor.elapsedSince(startTime), 0);
            return calculatedResult;
        } catch (Exception e) {
            LoganLogger.error(TAG, e);
            BusinessMonitor.logOrderBookingRecord("", order.getOrderId(), "", null, BusinessMonitor.elapsedSince(startTime), -1);
            return null;
        }
    }
}
