/*
 * Shared Rx callback that casts its argument to Boolean and passes it to
 * PushMessageHandler.postStateEvent.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import rx.functions.Action1;

public final class CallWaiterRefreshAction implements Action1 {

    public static final Action1 INSTANCE = new CallWaiterRefreshAction();

    @Override
    public void call(Object o) {
        PushMessageHandler.postStateEvent((Boolean) o);
    }

}
