/*
 * 结账页加载任务：按当前订单号从本地服务重新加载订单（DealOperations 的订单门面）。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.TaskBase;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;

public class LoadTask extends TaskBase {

    public LoadTask(Callback callback) {
        super(callback);
    }

    @Override
    public Observable<?> run() {
        OrderFacade orderFacade = DealOperations.getOrderFacade();
        return orderFacade.loadOrderByNoFlag(orderFacade.getCurrentOrderId(), 0, false);
    }
}
