/*
 * Hands every onGroupClick argument and its GoodsMenuActivity to
 * accessor$GoodsMenuActivity$lambda5 and returns the result; when that result is true,
 * ExpandableListView skips its default expand or collapse.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards group clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuGroupClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(android.widget.ExpandableListView parent, android.view.View v, int groupPosition, long id) {
        return GoodsMenuActivity.accessor$GoodsMenuActivity$lambda5(activity, parent, v, groupPosition, id);
    }
}
