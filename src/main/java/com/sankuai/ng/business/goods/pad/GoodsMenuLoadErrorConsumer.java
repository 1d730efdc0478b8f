/*
 * Holds a GoodsMenuActivity$6 instance; each accept casts its value to Throwable and passes both
 * to the static GoodsMenuActivity$6.access$13900, so any other type throws ClassCastException.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards an error to a lambda body in an anonymous class of GoodsMenuActivity.
 */
class GoodsMenuLoadErrorConsumer implements io.reactivex.functions.Consumer {

    private final GoodsMenuActivity$6 activity;

    public GoodsMenuLoadErrorConsumer(GoodsMenuActivity$6 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object p1) {
        GoodsMenuActivity$6.access$13900(activity, (java.lang.Throwable) p1);
    }
}
