/*
 * Refund listener for the main goods-refund dialog. It forwards every argument to
 * OrderDetailFragment.submitRefundDeferred, which calls refundGoods with false as its third
 * argument.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.support.v4.app.DialogFragment;

import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseGoodsRefundsDialog;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;

import java.util.Map;

/**
 * 退菜弹层回调
 *
 * @see OrderDetailFragment#submitRefundDeferred(android.support.v4.app.DialogFragment, java.util.Map, com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType, java.lang.String, boolean)
 */
class RefundDialogCallback implements BaseGoodsRefundsDialog.OnRefundListener {
    private final OrderDetailFragment fragment;

    public RefundDialogCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefund(DialogFragment dialog, Map mutexWeight, ReturnDishContinueSellCanSaleType interval, String reason, boolean cancelReturn) {
        // Dialog, weights, interval, reason and cancelReturn pass through unchanged. Dismissing
        // the dialog is left to whichever code calls onRefund.
        fragment.submitRefundDeferred(dialog, mutexWeight, interval, reason, cancelReturn);
    }
}
