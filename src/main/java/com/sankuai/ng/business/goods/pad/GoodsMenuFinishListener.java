/*
 * Implements the base adapter's DataChangeListener; every argument-free onDataChanged call invokes
 * accessor$GoodsMenuActivity$lambda10 on the one GoodsMenuActivity given at construction.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards adapter data changes to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuFinishListener implements com.sankuai.ng.business.goods.mobile.adapter.GoodsDishExpandableAdapter.DataChangeListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuFinishListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda10(activity);
    }
}
