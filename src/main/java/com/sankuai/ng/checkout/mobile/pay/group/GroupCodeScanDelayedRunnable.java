/*
 * Runnable that calls GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda3 with the
 * activity and the position fixed at construction, so a later run uses the value captured then.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

class GroupCodeScanDelayedRunnable implements Runnable {
    private final GroupCodeScanActivity activity;
    private final int position;

    public GroupCodeScanDelayedRunnable(GroupCodeScanActivity groupCodeScanActivity, int i) {
        activity = groupCodeScanActivity;
        position = i;
    }

    @java.lang.Override
    public void run() {
        GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda3(activity, position);
    }
}
