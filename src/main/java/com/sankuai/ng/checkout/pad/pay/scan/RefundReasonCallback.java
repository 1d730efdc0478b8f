/*
 * Bridges the refund-reason dialog to RxJava. When a refund is confirmed, the CancelData goes
 * through PadScanPresenter.notifyCancelResult to the emitter captured at subscription.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.mobile.pay.scan.view.RefundReasonDialogFragment;

import io.reactivex.ObservableEmitter;

class RefundReasonCallback implements RefundReasonDialogFragment.OnRefundListener {
    private final ObservableEmitter<CancelData> emitter;

    public RefundReasonCallback(ObservableEmitter<CancelData> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onRefundConfirmed(CancelData data) {
        PadScanPresenter.notifyCancelResult(emitter, data);
    }
}
