/*
 * Wraps device SDK connect, reconnect and disconnect calls in Rx observables of Boolean. Each
 * public factory creates an OnSubscribe that calls back into the matching subscribe method here.
 * That method starts the subscriber and hands it to a callback adapter, which emits true or an
 * error and then drops its subscriber reference so later callbacks do nothing. SDK work runs on a
 * new thread and results are delivered on the Android main thread. The timeout variant turns any
 * error, or 15 seconds without an item, into a single true.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.component.devicesdk.android.DeviceSdkHelper;
import com.sankuai.ng.component.devicesdk.callback.IDeviceConnectCallback;
import com.sankuai.ng.component.devicesdk.callback.IDeviceSdkCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备加载类
 */

public final class DeviceLoader {

    public DeviceLoader() {
    }

    public static Observable<Boolean> connectDevice(final int device_type) {
        return Observable.create(new ConnectOnSubscribe(device_type)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final void subscribeConnect(int device_type, Subscriber subscriber) {
        subscriber.onStart();
        // false selects the connect error mapping, where an SDK error message is kept in a
        // DeviceSDKException with code 1.
        DeviceSdkHelper.connect(device_type, new FlaggedSubscriberCallback(subscriber, false));
    }

    public static Observable<Boolean> restartDevice(final int device_type) {
        return Observable.create(new RestartOnSubscribe(device_type)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final void subscribeRestart(int device_type, Subscriber subscriber) {
        subscriber.onStart();
        // release is called before reconnect, so the restart reconnects only after the current SDK
        // session is released.
        DeviceSdkHelper.release();
        // true makes any connection error report code 2 without the SDK message.
        DeviceSdkHelper.reconnect(device_type, new FlaggedSubscriberCallback(subscriber, true));
    }

    public static Observable<Boolean> releaseDevice() {
        // doAfterTerminate clears the bound POI id once the release stream ends, whether it
        // completed or failed.
        return Observable.create(ReleaseOnSubscribe.instance).doAfterTerminate(ReleaseDeviceAction.instance).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final void subscribeRelease(Subscriber subscriber) {
        subscriber.onStart();
        // Disconnect uses the plain adapter, which passes the SDK's ApiException on unchanged
        // instead of wrapping it.
        DeviceSdkHelper.disconnect(new BooleanSubscriberCallback(subscriber));
    }

    private static class BooleanSubscriberCallback implements IDeviceSdkCallback {
        private Subscriber<? super Boolean> subscriber;

        public BooleanSubscriberCallback(Subscriber<? super Boolean> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onSuccess() {
            // Nulling the subscriber after the first result means any further callback from the
            // SDK emits nothing.
            if (null != subscriber && !subscriber.isUnsubscribed()) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                subscriber = null;
            }
        }

        @Override
        public void onFailure(ApiException e) {
            if (null != subscriber && !subscriber.isUnsubscribed()) {
                subscriber.onError(e);
                subscriber.onCompleted();
                subscriber = null;
            }
        }
    }

    private static class FlaggedSubscriberCallback implements IDeviceConnectCallback {
        private Subscriber<? super Boolean> subscriber;
        /**
         * When true, onError reports DeviceSDKException code 2 without the message; when false,
         * code 1 with the message.
         */
        private boolean reportCodeOnly;

        public FlaggedSubscriberCallback(Subscriber<? super Boolean> subscriber, boolean reportCodeOnly) {
            super();
            this.subscriber = subscriber;
            this.reportCodeOnly = reportCodeOnly;
        }

        @Override
        public void onSuccess() {
            if (null != subscriber && !subscriber.isUnsubscribed()) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                subscriber = null;
            }
        }

        @Override
        public void onError(String message) {
            if (null != subscriber && !subscriber.isUnsubscribed()) {
                if (reportCodeOnly) {
                    subscriber.onError(new DeviceSDKException(2));
                } else {
                    subscriber.onError(new DeviceSDKException(1, message));
                }
                subscriber.onCompleted();
                subscriber = null;
            }
        }

        @Override
        public void onFailure(ApiException e) {
            if (null != subscriber && !subscriber.isUnsubscribed()) {
                // An API-layer failure is reported as code 2 whatever reportCodeOnly says, and the
                // ApiException itself is not passed on.
                subscriber.onError(new DeviceSDKException(2));
                subscriber.onCompleted();
                subscriber = null;
            }
        }
    }

    /**
     * 带超时功能的设备加载
     */
    public static Observable<Boolean> connectDeviceWithTimeout(final int device_type) {
        // timeout errors the stream when no item arrives within 15 seconds; onErrorResumeNext
        // replaces that error or any SDK error with true, so subscribers get true on success,
        // failure or timeout.
        return Observable.create(new TimeoutConnectOnSubscribe(device_type))
                .timeout(15L, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.just(true))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final void subscribeConnectWithTimeout(int device_type, Subscriber subscriber) {
        subscriber.onStart();
        // Same connect path as subscribeConnect; the timeout and the fallback exist only in the
        // connectDeviceWithTimeout chain.
        DeviceSdkHelper.connect(device_type, new FlaggedSubscriberCallback(subscriber, false));
    }
}
