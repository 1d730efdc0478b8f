/*
 * Click listener that hands the clicked view and the activity captured at construction to
 * GoodsSearchActivity.onActivityViewClick.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.view.View;

/**
 * GoodsSearchActivity 内部视图点击监听器
 */
class ActivityViewClickListener implements View.OnClickListener {
    private final GoodsSearchActivity activity;

    public ActivityViewClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodsSearchActivity.onActivityViewClick(activity, v);
    }
}
