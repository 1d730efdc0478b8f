/*
 * A raw RxJava Consumer that casts each value to Throwable and passes it, with its
 * GoodsMenuActivity, to accessor$GoodsMenuActivity$lambda14; any other type throws
 * ClassCastException.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards an error to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuErrorConsumer implements io.reactivex.functions.Consumer {

    private final GoodsMenuActivity activity;

    public GoodsMenuErrorConsumer(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object p1) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda14(activity, (java.lang.Throwable) p1);
    }
}
