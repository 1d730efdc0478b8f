/*
 * Relays a ViewStub inflate callback to TableFragment.onEmptyViewInflated. It passes both the stub
 * and the newly inflated view, so the fragment can set up the view once it exists.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;
import android.view.ViewStub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 空提示填充事件
 */
public final class TableInflateListener implements ViewStub.OnInflateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableInflateListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Both arguments go to the patch check in declared order, and the types array matches them
        // position by position.
        if (PatchProxy.isSupport(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "e477e23779f37751bddd6625ebb2df70", 4611686018427387904L, new Class[]{ViewStub.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "e477e23779f37751bddd6625ebb2df70", new Class[]{ViewStub.class, View.class}, void.class);
            return;
        }
        // The stub and the inflated view are forwarded unchanged, in the same order as received.
        fragment.onEmptyViewInflated(stub, inflated);
    }
}
