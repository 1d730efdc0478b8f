/*
 * RxJava Consumer that casts each emitted value to PayResultEvent and forwards it to
 * GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda0 with the captured activity.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;

import io.reactivex.functions.Consumer;

class GroupCodeScanEventConsumer implements Consumer {
    private final GroupCodeScanActivity activity;

    public GroupCodeScanEventConsumer(GroupCodeScanActivity groupCodeScanActivity) {
        activity = groupCodeScanActivity;
    }

    @java.lang.Override
    public void accept(Object event) {
        // Because the Consumer is raw, any value that is not a PayResultEvent fails here with
        // ClassCastException.
        GroupCodeScanActivity.accessor$GroupCodeScanActivity$lambda0(activity, (PayResultEvent) event);
    }
}
