/*
 * Relays row clicks from a BaseQuickAdapter to one OrderActivity held since construction, handing
 * over the adapter, view and position as received. On each click PatchProxy is asked first, and a
 * reported patch replaces the relay.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

public final class RefreshItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held strongly, so the activity stays reachable while the adapter keeps this listener.
     */
    private final OrderActivity activity;

    public RefreshItemClickListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "7d6b233edde4ad126c107ed61a7bfc91", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "7d6b233edde4ad126c107ed61a7bfc91", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The position is passed as given, with no range check here.
            this.activity._lambda$refreshNormal$47$OrderActivity(baseQuickAdapter, view, n);
        }
    }
}
