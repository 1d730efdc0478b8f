/*
 * Forwards an Rx error emission to the owning TableFragment by casting it to Throwable and calling
 * onError2.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 将错误交给 TableFragment 处理
 */
public final class ComboErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public ComboErrorAction(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // If a Robust patch registered in changeQuickRedirect claims this method, the patched body
        // runs instead and the fragment is not called.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e6e8a943221b8ef7628163f722dd3cf4", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e6e8a943221b8ef7628163f722dd3cf4", new Class[]{Object.class}, void.class);
            return;
        }
        // The cast is unchecked at compile time, so an emission that is not a Throwable throws
        // ClassCastException here.
        fragment.onError2((Throwable) o);
    }
}
