/*
 * Runnable that invokes GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda5 on the
 * captured activity each time it is run.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

class GroupCodeScanUpdateRunnable implements Runnable {
    private final GroupCodeScanActivity activity;

    public GroupCodeScanUpdateRunnable(GroupCodeScanActivity groupCodeScanActivity) {
        activity = groupCodeScanActivity;
    }

    @java.lang.Override
    public void run() {
        GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda5(activity);
    }
}
