/*
 * Set as the refresh listener on ToOdcFragment's network-error layout; each click calls
 * onRetryClick, which restarts loading through setRefreshing(true).
 */
package com.sankuai.ng.waiter.ordertaking;

import android.view.View;

/**
 * toOdc重试点击监听器转发
 *
 */
class ToOdcClickListener implements View.OnClickListener {

    private final ToOdcFragment fragment;

    public ToOdcClickListener(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRetryClick(v);
    }

}
