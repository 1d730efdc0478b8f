/*
 * Declares an order-loading contract whose loaders each return an Observable of OrderOperateResult, keyed by an
 * order id or by an order code plus access key. Two boolean flag queries and an operation check
 * that returns a Single of Boolean complete it.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;

import io.reactivex.Single;
import io.reactivex.Observable;

public interface IOrderCommonService {

    Observable<OrderOperateResult> loadOrderDetail(String orderId);

    /**
     * Looks an order up by its code rather than its id, and the access key is passed along with
     * that code.
     */
    Observable<OrderOperateResult> loadOrderByCode(String orderCode,String accessKey);

    Observable<OrderOperateResult> loadOrderItems(String orderId);

    Observable<OrderOperateResult> loadOrderStatus(@NonNull String orderId);

    Observable<OrderOperateResult> loadOrderPayments(String orderId);

    Observable<OrderOperateResult> loadOrderRefunds(String orderId);

    Observable<OrderOperateResult> loadOrderInvoice(String orderId);

    Observable<OrderOperateResult> loadOrderSummary(String orderId);

    Observable<OrderOperateResult> loadOrderHistory(String orderId);

    boolean isOrderEditable();

    boolean isDiscountEnabled();

    /**
     * 操作校验
     */
    Single<Boolean> verifyOrderOperation(@NonNull long affiliationType, @Nullable String orderId, @NonNull String operationCode, @NonNull String operationName);
}
