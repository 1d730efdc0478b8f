/*
 * Click listener holding no state; it forwards only the clicked view to
 * GoodsSearchActivity.onNoOpClick, so the single INSTANCE can be shared by every view.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.view.View;

/**
 * 不持有 Activity 实例的点击监听器
 */
class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
        GoodsSearchActivity.onNoOpClick(v);
    }
}
