/*
 * Holds no state, so one shared instance can serve every view; each click passes only the view to
 * accessor$GoodsMenuActivity$lambda6, without any activity.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards clicks to a static lambda body in GoodsMenuActivity.
 */
class GoodsMenuNoOpClickListener implements android.view.View.OnClickListener {

    public static final GoodsMenuNoOpClickListener instance = new GoodsMenuNoOpClickListener();

    public GoodsMenuNoOpClickListener() {}

    @Override
    public void onClick(android.view.View view) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda6(view);
    }
}
