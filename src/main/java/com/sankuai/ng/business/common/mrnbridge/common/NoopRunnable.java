/*
 * Shared Runnable whose run() dismisses all loading through LoadingBridge.dismissAllLoading.
 */
package com.sankuai.ng.business.common.mrnbridge.common;

class NoopRunnable implements Runnable {

    public static final NoopRunnable INSTANCE = new NoopRunnable();

    public NoopRunnable() {
    }

    @Override
    public void run() {
        LoadingBridge.dismissAllLoading();
    }
}
