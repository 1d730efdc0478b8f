/*
 * On each onGroupExpand, calls accessor$GoodsMenuActivity$lambda4 with the stored
 * GoodsMenuActivity and the expanded group's position, adding no logic of its own.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards group expansion to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuGroupExpandListener implements android.widget.ExpandableListView.OnGroupExpandListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuGroupExpandListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda4(activity, groupPosition);
    }
}
