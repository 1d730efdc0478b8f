/*
 * The contract between the pad checkout screen and its callers: it is queried for dialog state,
 * asked to toggle the VIP entry, and exposes its presenter.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.checkout.pad.contract.PadCheckoutContract;

public interface CheckoutPadView {
    /**
     * 作用:检测确认支付dialog是否展示
     */
    boolean isConfirmDialogShow();

    /**
     * 展示会员入口
     */
    void showVipLayout();

    /**
     * 隐藏会员入口
     */
    void hideVipLayout();

    PadCheckoutContract.CheckoutPresenter getPresenter();
}
