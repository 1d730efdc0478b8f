/*
 * Delayed task posted at 2500 ms. It holds the fragment and the root view and calls showThirdTip,
 * which does nothing once the fragment is detached.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.dialog;

import android.view.View;

/**
 * 显示第三个提示
 *
 */
class ShowThirdTipRunnable implements Runnable {
    private final OrderSuccessDialogFragment fragment;
    private final View view;

    public ShowThirdTipRunnable(OrderSuccessDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.showThirdTip(this.view);
    }
}
