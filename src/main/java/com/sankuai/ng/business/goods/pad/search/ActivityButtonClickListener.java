/*
 * Click listener that hands the clicked view and the activity captured at construction to
 * GoodsSearchActivity.onActivityButtonClick.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.view.View;

/**
 * GoodsSearchActivity 内部按钮点击监听器
 */
class ActivityButtonClickListener implements View.OnClickListener {
    private final GoodsSearchActivity activity;

    public ActivityButtonClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodsSearchActivity.onActivityButtonClick(activity, v);
    }
}
