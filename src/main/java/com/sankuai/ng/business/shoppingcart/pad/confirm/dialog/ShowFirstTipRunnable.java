/*
 * Delayed task posted at 500 ms. It holds the fragment and the root view and calls showFirstTip,
 * which does nothing once the fragment is detached.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.dialog;

import android.view.View;

/**
 * 显示第一个提示
 *
 */
class ShowFirstTipRunnable implements Runnable {
    private final View view;
    private final OrderSuccessDialogFragment fragment;

    public ShowFirstTipRunnable(OrderSuccessDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        fragment.showFirstTip(this.view);
    }
}
