/*
 * Passes each RxJava 2 item to GlobalEventHandler.handleTimeNotSync after casting it to
 * TimeNotSyncEvent. The class has no state, so one INSTANCE from the static initializer serves
 * every subscriber.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.event.TimeNotSyncEvent;

import io.reactivex.functions.Consumer;

public final class TimeNotSyncConsumer implements Consumer<Object> {

    /**
     * Redirect consulted in the static initializer and in accept. This class never assigns it, so
     * it is null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Consumer<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "097f203319c28a247f736bb12cca68c2",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "097f203319c28a247f736bb12cca68c2",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new TimeNotSyncConsumer();
        }
    }

    @Override
    public void accept(Object timeNotSyncEvent) throws Exception {
        // When PatchProxy.isSupport accepts the call, accessDispatch handles the event and the
        // early return skips the cast.
        if (PatchProxy.isSupport(new Object[]{timeNotSyncEvent}, this, changeQuickRedirect, false, "bf4fb4210d407e9ab1e204fcc453dbf9",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{timeNotSyncEvent}, this, changeQuickRedirect, false, "bf4fb4210d407e9ab1e204fcc453dbf9",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-TimeNotSyncEvent item throws ClassCastException, which accept's throws clause lets
        // propagate. Null reaches the handler unchanged.
        GlobalEventHandler.handleTimeNotSync((TimeNotSyncEvent) timeNotSyncEvent);
    }
}
