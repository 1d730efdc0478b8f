/*
 * Shared stateless click listener whose single INSTANCE opens the pad adapter's delete-only-once
 * tip dialog for the tapped view.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.view.View;

class DeleteTipClickListener implements View.OnClickListener {
    public static final DeleteTipClickListener INSTANCE = new DeleteTipClickListener();
    @Override
    public void onClick(View v) {
        PadOrderPaysAdapter.showDeleteOnceTip(v);
    }
}
