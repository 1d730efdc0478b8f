/*
 * 支付操作的实现：当前订单（订单号、版本）与一笔支付流水组成记账请求发往本地服务，成功后重新载入当前订单；
 * 查询支付结果时当前订单与交易号组成查询请求。
 */
package com.sankuai.ng.deal.pay.sdk;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.pay.sdk.api.PayApi;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the payment operations over the cached order from the DealOperations order facade and
 * the PayApi client. Offline pay and cancel build an accounting request from the cached order's id
 * and version plus one converted payment record, send it, and then reload the order by id so the
 * cache picks up the new state. Online saves pass their requests straight through, and payment
 * queries build a request from the cached order and the trade numbers. The getters only read the
 * cached order and make no network call.
 */
public class PayOperationImpl implements IPayOperation {

    /** 本地服务的线下记账按交易号区分新建与更新，也不带防重复级别，isNew 与 transType 不随请求发送 */
    @Override
    public Observable<Boolean> requestPay(OrderPay orderPay, boolean isNew, int transType) {
        // defer builds the request only on subscription, so it uses the order version cached at
        // that moment. The reload runs only after the call emits a response, and an error from the
        // call skips the reload.
        return Observable.defer(() -> ApiClient.getApi(PayApi.class).offlinePay(accountingReq(orderPay))
                .compose(ApiObservableTransformers.<AccountingPayResp>observableTransformerSameThread()))
                .flatMap(resp -> reloadOrder());
    }

    @Override
    public Observable<Boolean> requestRefund(OrderPay orderPay) {
        // Cancels with the same request shape as requestPay, and also builds the request on
        // subscription and reloads the order afterwards.
        return Observable.defer(() -> ApiClient.getApi(PayApi.class).offlinePayCancel(accountingReq(orderPay))
                .compose(ApiObservableTransformers.<AccountingPayResp>observableTransformerSameThread()))
                .flatMap(resp -> reloadOrder());
    }

    /**
     * Needs a cached order, because a null one makes getOrderId throw, and inside defer that
     * surfaces as an error of the Observable. The request always carries exactly one payment,
     * converted from the deal bean to the local-service object.
     */
    private static AccountingPayReq accountingReq(OrderPay orderPay) {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        AccountingPayReq req = new AccountingPayReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        req.orderPays = new ArrayList<>();
        req.orderPays.add((com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(orderPay));
        return req;
    }

    /**
     * Reads the order id from the cache again when the response arrives, then reloads with the
     * arguments 0 and false. The loaded order is discarded and only true is emitted.
     */
    private static Observable<Boolean> reloadOrder() {
        String orderId = DealOperations.getOrderFacade().getCachedOrder().getOrderId();
        return DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false).map(order -> true);
    }

    @Override
    public boolean hasPaid(Order order) {
        // Checks the order passed in, not the cached one. A null order or a null pay list counts
        // as unpaid.
        if (order == null || order.getPays() == null) {
            return false;
        }
        for (OrderPay pay : order.getPays()) {
            if (pay.getStatus() == OrderPayStatusEnum.PAID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasOnlinePay() {
        for (OrderPay pay : getPays()) {
            // Both conditions must hold, so a PAID offline record or an unpaid online record does
            // not count.
            if (pay.getStatus() == OrderPayStatusEnum.PAID && PayUtil.isOnlinePay(pay.getPayType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getPayAmount() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order == null || order.getBase() == null) {
            return 0;
        }
        // For example, receivable 1000 and payed 1200 give -200. With no cached order or no base,
        // the result is 0.
        return order.getBase().getReceivable() - order.getBase().getPayed();
    }

    @Override
    public long getOverpaidAmount() {
        // Negates the amount still due and clamps it at zero: a due amount of -200 gives 200, and
        // a due amount of 300 gives 0.
        return Math.max(0, -getPayAmount());
    }

    @Override
    public List<OrderPay> getPays() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        if (order == null || order.getPays() == null) {
            // A new empty list is returned on each call, so callers can iterate without a null
            // check.
            return new ArrayList<>();
        }
        return order.getPays();
    }

    @Override
    public List<Integer> getPayTypes() {
        List<Integer> payTypes = new ArrayList<>();
        for (OrderPay pay : getPays()) {
            // Records that are not PAID are skipped, and duplicates are kept, so two PAID records
            // of one type add that type twice.
            if (pay.getStatus() == OrderPayStatusEnum.PAID) {
                payTypes.add(pay.getPayType());
            }
        }
        return payTypes;
    }

    @Override
    public Observable<OnlinePayResp> saveOnlinePay(OnlinePayTO req) {
        // Passes the request through unchanged and, unlike the offline operations, does not reload
        // the order.
        return Observable.defer(() -> ApiClient.getApi(PayApi.class).saveOnlinePay(req)
                .compose(ApiObservableTransformers.<OnlinePayResp>observableTransformerSameThread()));
    }

    @Override
    public Observable<OnlinePayResp> preCancelPay(PayCancelReq req) {
        return Observable.defer(() -> ApiClient.getApi(PayApi.class).preCancelPay(req)
                .compose(ApiObservableTransformers.<OnlinePayResp>observableTransformerSameThread()));
    }

    @Override
    public Observable<OnlinePayResp> saveCancelPay(PayCancelReq req) {
        return Observable.defer(() -> ApiClient.getApi(PayApi.class).saveCancelPay(req)
                .compose(ApiObservableTransformers.<OnlinePayResp>observableTransformerSameThread()));
    }

    @Override
    public Observable<PayQueryResp> queryPay(List<String> tradeNos) {
        return Observable.defer(() -> {
            Order order = DealOperations.getOrderFacade().getCachedOrder();
            // The check runs inside defer, so a missing order becomes an error on subscription
            // instead of a throw when queryPay is called.
            if (order == null) {
                return Observable.error(new Exception("订单数据错误"));
            }
            PayQueryReq req = new PayQueryReq();
            req.orderId = order.getOrderId();
            req.orderVersion = order.getOrderVersion();
            // The caller's list is sent as given, and it is not checked here for null or empty.
            req.tradeNoList = tradeNos;
            return ApiClient.getApi(PayApi.class).queryPay(req)
                    .compose(ApiObservableTransformers.<PayQueryResp>observableTransformerSameThread());
        });
    }

    @Override
    public Observable<Order> queryRevocation(RevocationType type, List<String> tradeNos) {
        // The type argument is not read. After the query succeeds, the order is reloaded by the
        // cached id and the reloaded order is emitted, and the query response is dropped.
        return queryPay(tradeNos).flatMap(resp -> {
            String orderId = DealOperations.getOrderFacade().getCachedOrder().getOrderId();
            return DealOperations.getOrderFacade().loadOrderByNoFlag(orderId, 0, false);
        });
    }
}
