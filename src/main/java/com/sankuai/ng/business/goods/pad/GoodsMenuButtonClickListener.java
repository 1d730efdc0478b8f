/*
 * Bound to a single GoodsMenuActivity, each click passes that activity and the clicked view to
 * accessor$GoodsMenuActivity$lambda11; nothing is stored between clicks.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuButtonClickListener implements android.view.View.OnClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuButtonClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda11(activity, view);
    }
}
