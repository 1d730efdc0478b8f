/*
 * 团购券服务的创建入口：按订单、结果线程、接口提供者与券平台建一个 CouponService。
 */
package com.sankuai.ng.sdk.groupcoupon.service;

import android.support.annotation.NonNull;

import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.ApiProvider;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.Scheduler;

/**
 * Static entry point only; the private constructor prevents instances.
 */
public final class CouponServiceFactory {

    private CouponServiceFactory() {
    }

    public static CouponService create(@NonNull Scheduler scheduler, @NonNull Order order,
            @NonNull ApiProvider apiProvider, String couponPlatform) {
        return new CouponService(scheduler, order, apiProvider, couponPlatform);
    }
}
