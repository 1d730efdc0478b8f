/*
 * Click listener that passes the clicked view to NgInputIPActivity.onBackButtonClick, so any view
 * it is attached to acts as a back button.
 */
package com.sankuai.erp.waiter.ng.load;

import android.view.View;

/**
 * 输入ip点击事件监听
 */
public final class InputIpClickListener implements View.OnClickListener {

    private final NgInputIPActivity activity;

    public InputIpClickListener(final NgInputIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackButtonClick(v);
    }
}
