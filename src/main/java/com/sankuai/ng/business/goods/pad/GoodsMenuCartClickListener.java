/*
 * For one GoodsMenuActivity, every click passes that activity and the clicked view to
 * accessor$GoodsMenuActivity$lambda8, without checking which view it was.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuCartClickListener implements android.view.View.OnClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuCartClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda8(activity, view);
    }
}
