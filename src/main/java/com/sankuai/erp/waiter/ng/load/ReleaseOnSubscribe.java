/*
 * Stateless Rx OnSubscribe shared as one instance, which hands each subscriber to
 * DeviceLoader.subscribeRelease to disconnect the device SDK.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.Observable;
import rx.Subscriber;

/**
 * 设备释放
 */
public final class ReleaseOnSubscribe implements Observable.OnSubscribe {
    public ReleaseOnSubscribe() {
        super();
    }

    public static final Observable.OnSubscribe instance = new ReleaseOnSubscribe();

    @Override
    public void call(Object o) {
        DeviceLoader.subscribeRelease((Subscriber) o);
    }
}
