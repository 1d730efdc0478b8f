/*
 * Declares an order-loading contract whose loaders each return a z of OrderResult, keyed by an
 * order id or by an order code plus access key. Two boolean flag queries and an operation check
 * that returns an ai of Boolean complete it.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderResult;

import io.reactivex.Single;
import io.reactivex.Observable;

public interface IOrderCommonService {

    Observable<OrderResult> loadOrderDetail(String orderId);

    /**
     * Looks an order up by its code rather than its id, and the access key is passed along with
     * that code.
     */
    Observable<OrderResult> loadOrderByCode(String orderCode,String accessKey);

    Observable<OrderResult> loadOrderItems(String orderId);

    Observable<OrderResult> loadOrderStatus(@NonNull String orderId);

    Observable<OrderResult> loadOrderPayments(String orderId);

    Observable<OrderResult> loadOrderRefunds(String orderId);

    Observable<OrderResult> loadOrderInvoice(String orderId);

    Observable<OrderResult> loadOrderSummary(String orderId);

    Observable<OrderResult> loadOrderHistory(String orderId);

    boolean isOrderEditable();

    boolean isDiscountEnabled();

    /**
     * 操作校验
     */
    Single<Boolean> verifyOrderOperation(@NonNull long affiliationType, @Nullable String orderId, @NonNull String operationCode, @NonNull String operationName);
}
