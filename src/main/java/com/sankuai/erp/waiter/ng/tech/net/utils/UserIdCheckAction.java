/*
 * Shared OnSubscribe that starts connectXmChain: each subscription casts its raw subscriber and
 * runs NetTypeUtils.fetchXmUserId, the XM user-id step.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import rx.Observable;
import rx.Subscriber;

public final class UserIdCheckAction implements Observable.OnSubscribe {

    public static final Observable.OnSubscribe INSTANCE = new UserIdCheckAction();

    @Override
    public void call(Object param) {
        NetTypeUtils.fetchXmUserId((Subscriber<? super Boolean>) param);
    }

}
