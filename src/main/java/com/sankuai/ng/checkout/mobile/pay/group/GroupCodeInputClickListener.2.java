/*
 * Click listener that forwards each click to
 * GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda3, together with the activity given
 * at construction and the clicked view.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.view.View;

class GroupCodeInputClickListener implements View.OnClickListener {
    private final GroupCodeInputActivity activity;

    public GroupCodeInputClickListener(GroupCodeInputActivity groupCodeInputActivity) {
        activity = groupCodeInputActivity;
    }

    @java.lang.Override
    public void onClick(View view) {
        GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda3(activity, view);
    }
}
