/*
 * Forwards every click to the static OdcFragment.onTestEnvHintClicked. It holds no state, so the
 * shared INSTANCE can serve any number of views.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.view.View;

/**
 * 点击事件转发至 OdcFragment
 */
class OdcFragmentClickListener implements View.OnClickListener {

    public static final OdcFragmentClickListener INSTANCE = new OdcFragmentClickListener();

    public OdcFragmentClickListener() {
    }

    @Override
    public void onClick(View v) {
        OdcFragment.onTestEnvHintClicked(v);
    }
}
