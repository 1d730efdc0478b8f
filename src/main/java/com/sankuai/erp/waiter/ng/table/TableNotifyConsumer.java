/*
 * Adapts an RxJava 2 Consumer so that each received event reaches the fragment's
 * onTableNumberEvent as a TableAction, unless a hot patch takes the call.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.TableAction;

import io.reactivex.functions.Consumer;

public final class TableNotifyConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final TableFragment fragment;

    public TableNotifyConsumer(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "64ac556deecb7037dbf723128baa65b5",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "64ac556deecb7037dbf723128baa65b5",
                    new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any value that is not a TableAction throws ClassCastException here, and accept lets
            // it propagate to the stream.
            fragment.onTableNumberEvent((TableAction) o);
        }
    }
}
