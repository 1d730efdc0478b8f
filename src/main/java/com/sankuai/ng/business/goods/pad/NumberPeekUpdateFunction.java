/*
 * Captures a GoodsMenuActivity$15 instance, a NumberPeekLayout, a position, a view and a
 * GoodsItemVO when built. For each pair of values apply receives, it casts the first to model.a
 * and the second to Boolean, then returns onAddCountResult called with all seven.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Combines a cart result and a flag through an anonymous class of GoodsMenuActivity.
 */
class NumberPeekUpdateFunction implements io.reactivex.functions.BiFunction {

    private final GoodsMenuActivity$15 activity;

    private final com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout peekLayout;

    private final int position;

    private final android.view.View view;

    private final com.sankuai.ng.business.goods.common.bean.GoodsItemVO item;

    public NumberPeekUpdateFunction(GoodsMenuActivity$15 activity, com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout peekLayout, int position, android.view.View view, com.sankuai.ng.business.goods.common.bean.GoodsItemVO item) {
        this.activity = activity;
        this.peekLayout = peekLayout;
        this.position = position;
        this.view = view;
        this.item = item;
    }

    @Override
    public Object apply(Object p1, Object p2) throws Exception {
        // A wrong type in either argument throws ClassCastException before onAddCountResult runs;
        // the captured values never change between calls.
        return activity.onAddCountResult(peekLayout, position, view, item, (com.sankuai.ng.business.shoppingcart.mobile.common.model.a) p1, (java.lang.Boolean) p2);
    }
}
