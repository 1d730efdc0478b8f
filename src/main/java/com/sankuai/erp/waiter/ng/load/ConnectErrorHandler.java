/*
 * RxJava error callback that reports a failed connection to NgInputIPActivity along with the IP
 * fixed at construction.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action1;

public final class ConnectErrorHandler implements Action1 {

    private final String ip;
    private final NgInputIPActivity activity;

    public ConnectErrorHandler(final NgInputIPActivity activity, final String ip) {
        this.activity = activity;
        this.ip = ip;
    }

    @Override
    public void call(final Object o) {
        // The item is cast to the stream's Throwable, and the stored ip tells the activity which
        // address failed.
        activity.onConnectFailure(this.ip, (Throwable) o);
    }

}
