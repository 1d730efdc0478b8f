/*
 * Holds the shared state for coupon services: the current order, the result scheduler, the API
 * provider, the coupon platform string, and a CouponPayModelImpl built once in the constructor.
 * Subclasses read these fields to build requests and call the model.
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import android.support.annotation.NonNull;

import com.sankuai.ng.sdk.groupcoupon.model.CouponPayModel;
import com.sankuai.ng.sdk.groupcoupon.model.CouponPayModelImpl;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.ApiProvider;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.OrderUpdater;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.Scheduler;

public class BaseCouponService implements OrderUpdater {
    protected Order order;
    protected Scheduler scheduler;
    protected ApiProvider apiProvider;
    protected CouponPayModel couponPayModel;
    protected String couponPlatform;

    public BaseCouponService(@NonNull Order order, @NonNull Scheduler scheduler, @NonNull ApiProvider apiProvider,
            String couponPlatform) {
        this.order = order;
        this.scheduler = scheduler;
        this.apiProvider = apiProvider;
        this.couponPayModel = new CouponPayModelImpl(order, this.apiProvider, scheduler);
        this.couponPlatform = couponPlatform;
    }

    @Override
    public void updateOrder(@NonNull Order order) {
        // Replaces only this field; the model created in the constructor keeps the order it was
        // given.
        this.order = order;
    }
}
