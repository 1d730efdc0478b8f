/*
 * Stateless Action1 that hands each emitted DeviceInfo to the static
 * NgInputIPActivity.bindDeviceInfo, so it needs no activity reference.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

import rx.functions.Action1;

public final class DeviceFoundAction implements Action1 {

    public static final Action1 INSTANCE = new DeviceFoundAction();

    @Override
    public void call(final Object o) {
        NgInputIPActivity.bindDeviceInfo((DeviceInfo) o);
    }

}
