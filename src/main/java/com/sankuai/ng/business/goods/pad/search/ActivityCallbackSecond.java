/*
 * Callback with no arguments; when fired, it calls GoodsSearchActivity.onActivityCallbackSecond
 * with the activity captured at construction.
 */
package com.sankuai.ng.business.goods.pad.search;

/**
 * GoodsSearchActivity 内部回调监听器
 */
class ActivityCallbackSecond implements com.sankuai.ng.business.goods.mobile.utils.CallbackUtils.Callback {
    private final GoodsSearchActivity activity;

    public ActivityCallbackSecond(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        GoodsSearchActivity.onActivityCallbackSecond(activity);
    }
}
