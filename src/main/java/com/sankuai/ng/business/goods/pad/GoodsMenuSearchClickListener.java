/*
 * Stores one GoodsMenuActivity and forwards each click, with the clicked view, to
 * accessor$GoodsMenuActivity$lambda7; it keeps no other state.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuSearchClickListener implements android.view.View.OnClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuSearchClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda7(activity, view);
    }
}
