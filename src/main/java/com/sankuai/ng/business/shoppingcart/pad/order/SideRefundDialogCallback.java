/*
 * Refund listener for the side-goods refund dialog, typed as
 * BaseGoodsRefundsDialog.OnRefundListener. It forwards every argument to
 * OrderDetailFragment.submitRefundImmediate, which calls refundGoods with true as its third
 * argument.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.support.v4.app.DialogFragment;

import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseGoodsRefundsDialog;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;

import java.util.Map;

/**
 * 退加副弹层返回
 *
 * @see OrderDetailFragment#submitRefundImmediate(android.support.v4.app.DialogFragment, java.util.Map, com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType, java.lang.String, boolean)
 */
class SideRefundDialogCallback implements BaseGoodsRefundsDialog.OnRefundListener {
    private final OrderDetailFragment fragment;

    public SideRefundDialogCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefund(DialogFragment dialog, Map mutexWeight, ReturnDishContinueSellCanSaleType interval, String reason, boolean cancelReturn) {
        // The arguments pass through unchanged. Only which fragment method is called differs from
        // RefundDialogCallback.
        fragment.submitRefundImmediate(dialog, mutexWeight, interval, reason, cancelReturn);
    }
}
