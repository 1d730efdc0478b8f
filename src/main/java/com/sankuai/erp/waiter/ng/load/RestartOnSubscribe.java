/*
 * Rx OnSubscribe holding a device type, which passes each subscriber to
 * DeviceLoader.subscribeRestart so the SDK is released and then reconnected for that type.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.Observable;
import rx.Subscriber;

public final class RestartOnSubscribe implements Observable.OnSubscribe {
    /**
     * 设备类型
     */
    private final int deviceType;

    public RestartOnSubscribe(int deviceType) {
        super();
        this.deviceType = deviceType;
    }

    @Override
    public void call(Object o) {
        DeviceLoader.subscribeRestart(deviceType, (Subscriber) o);
    }
}
