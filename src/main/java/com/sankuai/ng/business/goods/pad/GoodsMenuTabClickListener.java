/*
 * Keeps one GoodsMenuActivity and sends every click, together with the clicked view, to the static
 * accessor$GoodsMenuActivity$lambda2 method, adding no checks.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuTabClickListener implements android.view.View.OnClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuTabClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda2(activity, view);
    }
}
