/*
 * 应用优惠检查返回的订单：订单上的优惠经本地服务保存（CampaignDiscountService.saveDiscount），
 * 保存后的订单成为当前订单，发出优惠变化事件。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

/**
 * Wraps one order, keeping the reference it was given, and turns it into a discount-save request
 * each time apply is called.
 */
public final class ApplyCampaignOperation {

    private final Order order;

    public ApplyCampaignOperation(Order order) {
        this.order = order;
    }

    public Observable<CampaignApplyEvent> apply() {
        // All three boolean flags of DiscountSaveReq are passed as false, and a fresh request is
        // built on every call.
        return DealOperations.getCampaignService().saveDiscount(new DiscountSaveReq(order, false, false, false));
    }
}
