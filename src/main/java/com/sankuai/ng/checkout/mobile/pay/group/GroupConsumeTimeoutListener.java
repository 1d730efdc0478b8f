/*
 * Consumer that casts each emitted value to Boolean and passes it, with the captured activity, to
 * GroupConsumeActivity.accessor$GroupConsumeActivity$lambda0.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.functions.Consumer;

class GroupConsumeTimeoutListener implements Consumer {
    private final GroupConsumeActivity activity;

    public GroupConsumeTimeoutListener(GroupConsumeActivity groupConsumeActivity) {
        activity = groupConsumeActivity;
    }

    @java.lang.Override
    public void accept(Object value) {
        GroupConsumeActivity.accessor$GroupConsumeActivity$lambda0(activity, (Boolean) value);
    }
}
