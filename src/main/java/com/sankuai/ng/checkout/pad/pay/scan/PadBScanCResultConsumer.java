/*
 * RxJava consumer that passes a Boolean payment result to
 * PadBScanCDialogFragment.onPaymentConfirmed on the fragment it holds.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import io.reactivex.functions.Consumer;

class PadBScanCResultConsumer implements Consumer<Boolean> {
    private final PadBScanCDialogFragment fragment;

    public PadBScanCResultConsumer(PadBScanCDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean success) {
        fragment.onPaymentConfirmed(success);
    }
}
