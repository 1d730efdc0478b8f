/*
 * Success callback for a connection stream that forwards each emitted DeviceInfo to
 * onConnectSuccess on the activity it was built with, unlike DeviceFoundAction, which calls a
 * static method.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

import rx.functions.Action1;

public final class DeviceFoundHandler implements Action1 {

    private final NgInputIPActivity activity;

    public DeviceFoundHandler(final NgInputIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        activity.onConnectSuccess((DeviceInfo) o);
    }

}
