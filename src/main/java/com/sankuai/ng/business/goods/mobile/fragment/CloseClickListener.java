/*
 * Forwards a click on the close view to the fragment's package-private onCancelClick, using the
 * fragment given at construction.
 */
package com.sankuai.ng.business.goods.mobile.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final BaseMandatoryFragment fragment;

    public CloseClickListener(BaseMandatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.onCancelClick(v);
    }
}
