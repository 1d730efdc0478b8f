/*
 * flatMap function in the connect chain. For each emitted value it calls requestDeviceInfo on the
 * held manager with the captured fromInput and IP. It returns the getPosMaster Observable, which
 * flatMap then subscribes to. The Boolean cast matches the true emitted by Observable.just(true)
 * in connect.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RequestDeviceInfoFunc implements Func1 {
    public static ChangeQuickRedirect changeRedirect;
    private final ConnectPosManager manager;
    private final boolean fromInput;
    private final String ipAddress;


    public RequestDeviceInfoFunc(final ConnectPosManager manager, final boolean fromInput, final String ipAddress) {
        this.manager = manager;
        this.fromInput = fromInput;
        this.ipAddress = ipAddress;
    }

    @Override
    public Object call(Object input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeRedirect, false, "ff9fd9365319eee0d744ed40a9df2c49", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{input}, this, changeRedirect, false, "ff9fd9365319eee0d744ed40a9df2c49", new Class[]{Object.class}, Object.class);
        }
        // Any non-Boolean input would fail this cast with a ClassCastException before the request
        // is built.
        return this.manager.requestDeviceInfo(fromInput, ipAddress, (Boolean) input);
    }
}
