/*
 * Passes each emitted value, together with the bound activity, to
 * BScanCActivity.accessor$BScanCActivity$lambda0 after casting it to ScanResult, so the stream
 * must emit only ScanResult values.
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view;

import io.reactivex.functions.Consumer;

class ScanResultConsumer implements Consumer {

    private final BScanCActivity activity;

    /**
     * Creates a consumer bound to the given activity.
     *
     * @param activity the activity that handles the result
     */
    public ScanResultConsumer(BScanCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        BScanCActivity.accessor$BScanCActivity$lambda0(activity,
                (com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanResult) value);
    }
}
