/*
 * Click listener that forwards each click, with the clicked view and the activity captured at
 * construction, to GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda1.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.view.View;

class GroupCodeInputButtonClickListener implements View.OnClickListener {
    private final GroupCodeInputActivity activity;

    public GroupCodeInputButtonClickListener(GroupCodeInputActivity groupCodeInputActivity) {
        activity = groupCodeInputActivity;
    }

    @java.lang.Override
    public void onClick(View view) {
        GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda1(activity, view);
    }
}
