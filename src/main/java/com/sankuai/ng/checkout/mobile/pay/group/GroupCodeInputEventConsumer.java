/*
 * RxJava Consumer that casts each emitted value to PayResultEvent and forwards it to
 * GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda4 with the captured activity.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;

import io.reactivex.functions.Consumer;

class GroupCodeInputEventConsumer implements Consumer {
    private final GroupCodeInputActivity activity;

    public GroupCodeInputEventConsumer(GroupCodeInputActivity groupCodeInputActivity) {
        activity = groupCodeInputActivity;
    }

    @java.lang.Override
    public void accept(Object event) {
        // Because the Consumer is raw, any value that is not a PayResultEvent fails here with
        // ClassCastException.
        GroupCodeInputActivity.accessor$GroupCodeInputActivity$lambda4(activity, (PayResultEvent) event);
    }
}
