/*
 * Callback with no arguments; when fired, it calls GoodsSearchActivity.onActivityCallbackFirst
 * with the activity captured at construction.
 */
package com.sankuai.ng.business.goods.pad.search;

/**
 * GoodsSearchActivity 内部回调监听器
 */
class ActivityCallbackFirst implements com.sankuai.ng.business.goods.mobile.utils.CallbackUtils.Callback {
    private final GoodsSearchActivity activity;

    public ActivityCallbackFirst(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        GoodsSearchActivity.onActivityCallbackFirst(activity);
    }
}
