/*
 * Dismiss listener for the id-based combo dialog; it completes the Maybe, so closing without a
 * pick gives an empty result rather than an error.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

class ComboDismissListener implements DialogInterface.OnDismissListener {

    private final MaybeEmitter emitter;

    public ComboDismissListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PickGoodsServiceImpl.completeComboOnDismiss(emitter, dialog);
    }
}
