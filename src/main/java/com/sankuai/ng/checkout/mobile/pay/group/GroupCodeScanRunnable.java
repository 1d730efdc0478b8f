/*
 * Runnable that invokes GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda4 on the
 * captured activity each time it is run.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

class GroupCodeScanRunnable implements Runnable {
    private final GroupCodeScanActivity activity;

    public GroupCodeScanRunnable(GroupCodeScanActivity groupCodeScanActivity) {
        activity = groupCodeScanActivity;
    }

    @java.lang.Override
    public void run() {
        GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda4(activity);
    }
}
