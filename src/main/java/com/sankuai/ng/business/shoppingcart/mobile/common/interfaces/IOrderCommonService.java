/*
 * Declares an order-loading contract whose loaders each return a z of OrderResult, keyed by an
 * order id or by an order code plus access key. Two boolean flag queries and an operation check
 * that returns an ai of Boolean complete it.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderResult;

import io.reactivex.ai;
import io.reactivex.z;

public interface IOrderCommonService {

    z<OrderResult> loadOrderDetail(String orderId);

    /**
     * Looks an order up by its code rather than its id, and the access key is passed along with
     * that code.
     */
    z<OrderResult> loadOrderByCode(String orderCode,String accessKey);

    z<OrderResult> loadOrderItems(String orderId);

    z<OrderResult> loadOrderStatus(@NonNull String orderId);

    z<OrderResult> loadOrderPayments(String orderId);

    z<OrderResult> loadOrderRefunds(String orderId);

    z<OrderResult> loadOrderInvoice(String orderId);

    z<OrderResult> loadOrderSummary(String orderId);

    z<OrderResult> loadOrderHistory(String orderId);

    boolean isOrderEditable();

    boolean isDiscountEnabled();

    /**
     * 操作校验
     */
    ai<Boolean> verifyOrderOperation(@NonNull long affiliationType, @Nullable String orderId, @NonNull String operationCode, @NonNull String operationName);
}
