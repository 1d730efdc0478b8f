/*
 * Adapts an RxJava 2 Consumer so that each received event reaches the fragment's
 * onOfflineStatusChanged as a ToggleAction, unless a hot patch takes the call.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;

import io.reactivex.functions.Consumer;

public final class TableEventConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final TableFragment fragment;

    public TableEventConsumer(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "6b98b31fe2dd54142751d87661aa7658",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "6b98b31fe2dd54142751d87661aa7658",
                    new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any value that is not a ToggleAction throws ClassCastException here, and accept lets
            // it propagate to the stream.
            fragment.onOfflineStatusChanged((ToggleAction) o);
        }
    }
}
