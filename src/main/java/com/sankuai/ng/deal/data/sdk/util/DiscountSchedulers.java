/*
 * 优惠计算的调度器：订单优惠的重算依次在同一条线程上进行（scheduler），优惠的应用请求在 io 线程上发起（io）。
 */
package com.sankuai.ng.deal.data.sdk.util;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class DiscountSchedulers {

    private DiscountSchedulers() {
    }

    /**
     * One shared thread, so recalculations submitted here run one after another in submission
     * order, never in parallel.
     */
    public static Scheduler scheduler() {
        return Schedulers.single();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
