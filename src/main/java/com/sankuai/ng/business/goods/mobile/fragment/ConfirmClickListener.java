/*
 * Forwards a click on the confirm view to the fragment's package-private onConfirmClick, using the
 * fragment given at construction.
 */
package com.sankuai.ng.business.goods.mobile.fragment;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final BaseMandatoryFragment fragment;

    public ConfirmClickListener(BaseMandatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.onConfirmClick(v);
    }
}
