/*
 * OnSubscribe source used by probeIp. On subscription it hands its IP and the subscriber to
 * ConnectPosManager.logNetworkState, which runs the blocking checks, then emits one null item and
 * completes.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class IpCheckAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeRedirect;
    private final String ipAddress;

    public IpCheckAction(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, "39ae071f4c584e391abb5a9e7790f5bd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, "39ae071f4c584e391abb5a9e7790f5bd", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Runs on whichever thread subscribes; probeIp moves that subscription onto the IO
            // scheduler.
            ConnectPosManager.logNetworkState(this.ipAddress, (Subscriber) o);
        }
    }
}
