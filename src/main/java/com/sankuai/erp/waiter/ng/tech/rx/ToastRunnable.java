/*
 * A Runnable carrying one message, which showError posts to the main thread so that
 * RxErrorTransformer.showToast runs there.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

public final class ToastRunnable implements Runnable {
    public ToastRunnable(String message) {
        this.message = message;
    }

    private final String message;

    @Override
    public void run() {
        RxErrorTransformer.showToast(message);
    }
}
