/*
 * Passes all five onChildClick arguments, plus its GoodsMenuActivity, to
 * accessor$GoodsMenuActivity$lambda3 and returns that method's boolean unchanged. Under
 * ExpandableListView's contract, true means the click was handled.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards child clicks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {

    private final GoodsMenuActivity activity;

    public GoodsMenuChildClickListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(android.widget.ExpandableListView parent, android.view.View v, int groupPosition, int childPosition, long id) {
        return GoodsMenuActivity.accessor$GoodsMenuActivity$lambda3(activity, parent, v, groupPosition, childPosition, id);
    }
}
