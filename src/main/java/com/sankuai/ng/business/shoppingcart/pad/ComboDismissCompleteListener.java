/*
 * Dismiss listener for the goods-seeded combo dialog; it completes the Maybe, which then yields an
 * empty result unless goods were already picked.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import android.content.DialogInterface;

import io.reactivex.MaybeEmitter;

class ComboDismissCompleteListener implements DialogInterface.OnDismissListener {

    private final MaybeEmitter emitter;

    public ComboDismissCompleteListener(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PickGoodsServiceImpl.completeGoodsOnDismiss(emitter, dialog);
    }
}
