/*
 * Holds one GoodsMenuActivity and, on each click, hands both that activity and the clicked view to
 * its static accessor$GoodsMenuActivity$lambda0 method.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuClickListener implements android.view.View.OnClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda0(activity, view);
    }
}
