/*
 * Click listener that sends every click, with the clicked view, to
 * PadCScanBDialogFragment.onCloseClicked on the fragment it holds.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.view.View;

class PadCScanBClickListener implements View.OnClickListener {
    private final PadCScanBDialogFragment fragment;

    public PadCScanBClickListener(PadCScanBDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseClicked(v);
    }
}
