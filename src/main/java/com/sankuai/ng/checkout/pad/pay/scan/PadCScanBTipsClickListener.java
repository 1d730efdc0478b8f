/*
 * Click listener set on the tip dialog's OK view. Every click calls
 * PadCScanBTipsDialogFragment.onOkClicked, which dismisses that dialog.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.view.View;

class PadCScanBTipsClickListener implements View.OnClickListener {
    private final PadCScanBTipsDialogFragment fragment;

    public PadCScanBTipsClickListener(PadCScanBTipsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onOkClicked(v);
    }
}
