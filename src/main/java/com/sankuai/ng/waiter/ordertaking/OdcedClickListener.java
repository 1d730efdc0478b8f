/*
 * Forwards a view click, together with the clicked view, to OdcedFragment.onRetryClick on the
 * fragment given at construction.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.view.View;

/**
 * odced重试点击监听器转发
 *
 */
class OdcedClickListener implements View.OnClickListener {

    private final OdcedFragment fragment;

    public OdcedClickListener(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRetryClick(v);
    }

}
