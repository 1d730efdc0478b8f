/*
 * Delayed task posted at 1500 ms. It holds the fragment and the root view and calls showSecondTip,
 * which does nothing once the fragment is detached.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.dialog;

import android.view.View;

/**
 * 显示第二个提示
 *
 */
class ShowSecondTipRunnable implements Runnable {
    private final OrderSuccessDialogFragment fragment;
    private final View view;

    public ShowSecondTipRunnable(OrderSuccessDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.showSecondTip(this.view);
    }
}
