/*
 * Holds a GoodsMenuActivity$6 instance; each accept casts its value to Boolean, throwing
 * ClassCastException otherwise, and passes both to the static GoodsMenuActivity$6.access$13800.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards a boolean result to a lambda body in an anonymous class of GoodsMenuActivity.
 */
class GoodsMenuLoadingConsumer implements io.reactivex.functions.Consumer {

    private final GoodsMenuActivity$6 activity;

    public GoodsMenuLoadingConsumer(GoodsMenuActivity$6 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object p1) {
        GoodsMenuActivity$6.access$13800(activity, (java.lang.Boolean) p1);
    }
}
