/*
 * Rx OnSubscribe used by DeviceLoader.connectDeviceWithTimeout; it passes each subscriber and its
 * stored device type to subscribeConnectWithTimeout, while the caller's chain applies the
 * 15-second limit.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.Observable;
import rx.Subscriber;

/**
 * 带超时的设备加载回调
 */
public final class TimeoutConnectOnSubscribe implements Observable.OnSubscribe {
    /**
     * 设备类型
     */
    private final int deviceType;

    public TimeoutConnectOnSubscribe(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void call(Object o) {
        DeviceLoader.subscribeConnectWithTimeout(deviceType, (Subscriber) o);
    }
}
