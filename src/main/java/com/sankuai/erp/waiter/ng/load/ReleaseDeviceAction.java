/*
 * Rx Action0 that clears the device SDK's bound POI id; DeviceLoader.releaseDevice runs it after
 * the release stream terminates.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.ng.component.devicesdk.BaseDeviceSdkHelper;

import rx.functions.Action0;

public final class ReleaseDeviceAction implements Action0 {

    public ReleaseDeviceAction() {
        super();
    }

    public static final Action0 instance = new ReleaseDeviceAction();

    @Override
    public void call() {
        BaseDeviceSdkHelper.removeBindPoiId();
    }
}
