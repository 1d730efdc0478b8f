/*
 * Provides the pad's self-service scan entry point. showSelfServiceDialog hands every argument
 * unchanged to PadBScanCDialogFragment.showWithCallback, which owns the dialog and reports back
 * through the callback. openSelfService and toggleSelfService take no action here.
 */
package com.sankuai.ng.checkout.pad.service;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.sankuai.ng.checkout.mobile.BaseCkMobileService;
import com.sankuai.ng.checkout.pad.pay.scan.PadBScanCDialogFragment;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.checkout.service.common.interfaces.ScanResultCallback;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = ICkMobileSelfService.class, key = "ICkMobileSelfService")
public class ICkMobileSelfServiceImpl extends BaseCkMobileService {
    @Override
    public void showSelfServiceDialog(FragmentManager fragmentManager, long orderId, int orderSource, boolean needDirectPay, boolean refreshCount, boolean ableCommonPay, ScanResultCallback callback) {
        // Arguments pass through in the same order with no checks, so a null callback or fragment
        // manager reaches the fragment as is.
        PadBScanCDialogFragment.showWithCallback(fragmentManager, orderId, orderSource, needDirectPay, refreshCount, ableCommonPay, callback);
    }

    @Override
    public void openSelfService(Activity activity, int code, boolean needDirectPay) {
    }

    @Override
    public void toggleSelfService(Activity activity, boolean needDirectPay) {
    }
}
