/*
 * Shows and hides a shared wait screen during payment, and reports its dismissal through
 * PayingDialogCallback.onDismiss.
 */
package com.sankuai.ng.checkout.service.common.interfaces;

/**
 * description: 统一同步支付中的的等待屏
 */
public interface PayingDialogHost {

    interface PayingDialogCallback {
        void onDismiss();
    }

    /**
     * 显示等待屏
     */
    void showPayingDialog(PayingDialogCallback callback);

    /**
     * 隐藏等待屏
     */
    void dismissPayingDialog();
}
