/*
 * Adapts an RxJava 1 Action1 callback to GlobalEventHandler.handleRecommendedVersion, casting each
 * item to RestThriftResponse. Without per-instance state, a single INSTANCE built in the static
 * initializer is shared.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

public final class RestResponseConsumer implements Action1<Object> {

    /**
     * Patch hook checked by the static initializer and by call. It is never assigned in this
     * class, so it stays null until it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "396f31f59dfb81b15787fe11ec969ac0",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "396f31f59dfb81b15787fe11ec969ac0",
                    new Class[0], void.class);
            // a patched initializer leaves the instance unset
            INSTANCE = null;
        } else {
            INSTANCE = new RestResponseConsumer();
        }
    }

    @Override
    public void call(Object restThriftResponseObject) {
        // If PatchProxy.isSupport reports a match, accessDispatch runs in place of the body and
        // the return skips the forward.
        if (PatchProxy.isSupport(new Object[]{restThriftResponseObject}, this, changeQuickRedirect, false, "77c4583f45d6c7f1029f1fb595b40475",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{restThriftResponseObject}, this, changeQuickRedirect, false, "77c4583f45d6c7f1029f1fb595b40475",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Any item that is not a RestThriftResponse throws ClassCastException. Null passes the
        // cast and reaches the handler.
        GlobalEventHandler.handleRecommendedVersion((RestThriftResponse) restThriftResponseObject);
    }
}
