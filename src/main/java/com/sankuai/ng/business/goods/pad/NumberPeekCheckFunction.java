/*
 * Fixes a GoodsMenuActivity$15 instance, a NumberPeekLayout, a position, a view and a GoodsItemVO
 * at construction. apply casts its two values to model.a and Boolean, then returns
 * onReduceCountResult with the five captured values placed first.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Combines a cart result and a flag through an anonymous class of GoodsMenuActivity.
 */
class NumberPeekCheckFunction implements io.reactivex.functions.BiFunction {

    private final GoodsMenuActivity$15 activity;

    private final com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout peekLayout;

    private final int position;

    private final android.view.View view;

    private final com.sankuai.ng.business.goods.common.bean.GoodsItemVO item;

    public NumberPeekCheckFunction(GoodsMenuActivity$15 activity, com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout peekLayout, int position, android.view.View view, com.sankuai.ng.business.goods.common.bean.GoodsItemVO item) {
        this.activity = activity;
        this.peekLayout = peekLayout;
        this.position = position;
        this.view = view;
        this.item = item;
    }

    @Override
    public Object apply(Object p1, Object p2) throws Exception {
        // The captured fields are final, so every apply on one instance reports against the same
        // layout, position, view and item; a mismatched argument type throws ClassCastException.
        return activity.onReduceCountResult(peekLayout, position, view, item, (com.sankuai.ng.business.shoppingcart.mobile.common.model.a) p1, (java.lang.Boolean) p2);
    }
}
