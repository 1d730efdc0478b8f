/*
 * Result hooks through which the scan dialog reports success or failure.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

/**
 * 用于PadBScanCDialogFragment的回调
 */
public interface PadBScanCCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
