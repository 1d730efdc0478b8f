/*
 * Click listener that forwards the clicked view and the captured scan activity to
 * GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda1 on every click.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.view.View;

class GroupCodeScanClickListener implements View.OnClickListener {
    private final GroupCodeScanActivity activity;

    public GroupCodeScanClickListener(GroupCodeScanActivity groupCodeScanActivity) {
        activity = groupCodeScanActivity;
    }

    @java.lang.Override
    public void onClick(View view) {
        GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda1(activity, view);
    }
}
