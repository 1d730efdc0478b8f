/*
 * A raw RxJava Consumer: each accept casts its value to Boolean, so any other type throws
 * ClassCastException, then passes it with the activity to accessor$GoodsMenuActivity$lambda13.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards a boolean result to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuBooleanConsumer implements io.reactivex.functions.Consumer {

    private final GoodsMenuActivity activity;

    public GoodsMenuBooleanConsumer(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object p1) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda13(activity, (java.lang.Boolean) p1);
    }
}
