/*
 * Long-click listener that passes the view to
 * GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda2 and returns its boolean, which
 * tells Android whether the long click was consumed.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.view.View;

class GroupCodeInputLongClickListener implements View.OnLongClickListener {
    private final GroupCodeInputActivity activity;

    public GroupCodeInputLongClickListener(GroupCodeInputActivity groupCodeInputActivity) {
        activity = groupCodeInputActivity;
    }

    @java.lang.Override
    public boolean onLongClick(View view) {
        return GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda2(activity, view);
    }
}
