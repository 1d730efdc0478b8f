/*
 * Rx OnSubscribe that forwards each subscriber, with the device type fixed at construction, to
 * DeviceLoader.subscribeConnect to start an SDK connection.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.Observable;
import rx.Subscriber;

public final class ConnectOnSubscribe implements Observable.OnSubscribe {
    /**
     * 设备类型
     */
    private final int deviceType;

    public ConnectOnSubscribe(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void call(Object o) {
        DeviceLoader.subscribeConnect(deviceType, (Subscriber) o);
    }
}
