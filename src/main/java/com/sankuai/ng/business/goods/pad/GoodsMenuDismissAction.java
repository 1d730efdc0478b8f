/*
 * An RxJava Action holding one GoodsMenuActivity; each run() calls dismissLoading() directly on
 * it, without an accessor in between.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Dismisses the loading indicator of GoodsMenuActivity.
 */
class GoodsMenuDismissAction implements io.reactivex.functions.Action {

    private final GoodsMenuActivity activity;

    public GoodsMenuDismissAction(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
