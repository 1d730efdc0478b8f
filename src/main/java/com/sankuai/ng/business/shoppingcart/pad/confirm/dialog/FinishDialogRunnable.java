/*
 * Last delayed task, posted at 3000 ms. It calls dismissWithCallback, which notifies the listener
 * and closes the dialog if it is still added.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.dialog;

/**
 * 结束弹窗
 *
 */
class FinishDialogRunnable implements Runnable {
    private final OrderSuccessDialogFragment fragment;

    public FinishDialogRunnable(OrderSuccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissWithCallback();
    }
}
