/*
 * Shared stateless OnSubscribe behind NetTypeUtils.connect(); each subscription casts its raw
 * subscriber and runs the automatic channel selection in connectAuto.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import rx.Observable;
import rx.Subscriber;

public final class ConnectAction implements Observable.OnSubscribe {

    public static final Observable.OnSubscribe CONNECT_ACTION = new ConnectAction();

    @Override
    public void call(Object param) {
        NetTypeUtils.connectAuto((Subscriber<? super Void>) param);
    }
}
