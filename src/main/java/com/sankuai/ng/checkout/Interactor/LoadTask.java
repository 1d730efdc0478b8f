/*
 * 结账页加载任务：按当前订单号从本地服务重新加载订单（DealOperations 的订单门面）。
 * 还没有当前订单号时（结账页刚建好、Activity 还未取单）只记日志、不取单也不回调，取单后页面再载入。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.TaskBase;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

/**
 * Load step that reads the current order id from the order facade and returns that facade's reload
 * observable, or an observable that never finishes when no id is set yet.
 */
public class LoadTask extends TaskBase {

    public LoadTask(Callback callback) {
        super(callback);
    }

    @Override
    public Observable<?> run() {
        OrderFacade orderFacade = DealOperations.getOrderFacade();
        String orderId = orderFacade.getCurrentOrderId();
        if (StringUtils2.isEmpty(orderId)) {
            Logger2.info("LoadTask", "order id is empty.");
            // never() emits nothing and never completes or errors, so a subscriber gets no
            // callback at all for this run.
            return Observable.never();
        }
        return orderFacade.loadOrderByNoFlag(orderId, 0, false);
    }
}
