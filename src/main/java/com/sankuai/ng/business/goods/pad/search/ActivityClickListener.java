/*
 * Click listener that forwards each click, with the clicked view, to
 * GoodsSearchActivity.onActivityClick together with the activity it was built with.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.view.View;

/**
 * GoodsSearchActivity 内部点击监听器
 */
class ActivityClickListener implements View.OnClickListener {
    private final GoodsSearchActivity activity;

    public ActivityClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodsSearchActivity.onActivityClick(activity, v);
    }
}
