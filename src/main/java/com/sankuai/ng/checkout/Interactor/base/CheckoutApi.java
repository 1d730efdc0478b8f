/*
 * 正餐结账：先把结账前补记的支付（PaymentFacade）逐笔记到本地服务，再向本地服务发结账请求
 * （POST /api/v1/orders/dinner/checkout，带是否打印结账单、是否强制执行），成功后重新载入当前订单。
 */
package com.sankuai.ng.checkout.Interactor.base;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.deal.checkout.sdk.bean.CheckoutResult;
import com.sankuai.ng.deal.data.sdk.api.OrderApi;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;

/**
 * Builds one checkout pipeline per call in three stages: record each pending payment in order,
 * send the dinner checkout request for the cached order, then reload that order. A failure at any
 * stage ends the pipeline with that error, so later stages, including the checkout request, do not
 * run. The pending payments come from PaymentFacade, and the order must already be cached under
 * the same id.
 */
public class CheckoutApi {

    /**
     * @param orderId       订单号
     * @param printCheckout 是否打印结账单
     * @param forceType     防重复操作级别（OrderOperateForceExecuteEnum），非 NOT_FORCE_EXECUTE 时强制结账
     * @param source        0 服务员模式，1 其他；本地服务的结账不区分
     */
    public Observable<CheckoutResult> checkout(String orderId, boolean printCheckout, int forceType, int source) {
        // concatMap records payments one at a time in list order; with no pending payments, toList
        // emits an empty list and checkout goes ahead at once.
        return Observable.fromIterable(PaymentFacade.getInstance().getPayments())
                .concatMap((OrderPay pay) -> DealOperations.getPayOperation().requestPay(pay, true, 2))
                .toList()
                .toObservable()
                .flatMap(paid -> {
                    // Read only after every payment has been recorded, so the version sent is the
                    // one cached at that moment.
                    Order order = DealOperations.getOrderFacade().getCachedOrder();
                    // orderId must be non-null, since equals is called on it; if the cached order
                    // is missing or has another id, the checkout request is never sent.
                    if (order == null || !orderId.equals(order.getOrderId())) {
                        return Observable.error(new Exception("订单数据错误"));
                    }
                    OrderTO orderTO = new OrderTO();
                    // The request's order types are fully qualified to keep them apart from the
                    // imported deal Order; only the id, the version and an empty base are filled
                    // in.
                    orderTO.setOrder(new com.sankuai.sjst.rms.ls.order.bo.Order());
                    orderTO.getOrder().setOrderId(orderId);
                    orderTO.getOrder().setOrderVersion(order.getOrderVersion());
                    orderTO.getOrder().setBase(new com.sankuai.sjst.rms.ls.order.bo.OrderBase());
                    orderTO.setPrintCheckout(printCheckout);
                    // For example, a forceType equal to the type of NOT_FORCE_EXECUTE gives
                    // forceExecute false, and any other value gives true.
                    orderTO.setForceExecute(forceType != OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType());
                    return ApiClient.getApi(OrderApi.class).checkoutDinner(orderTO)
                            .compose(ApiObservableTransformers.<Boolean>observableTransformerSameThread());
                })
                .flatMap(done -> DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false))
                .map(order -> new CheckoutResult());
    }
}
