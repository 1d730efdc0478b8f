/*
 * Relays clicks on child views inside a BaseQuickAdapter row to an OrderActivity instance method,
 * passing the adapter, the clicked view and the position unchanged. PatchProxy is asked before
 * each relay, and a reported patch runs in its place.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

public final class RefreshItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public RefreshItemChildClickListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // The int position is boxed into the argument array, while Integer.TYPE records that the
        // declared parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "bc2bbd97112904781acee07a2cdadbc4", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "bc2bbd97112904781acee07a2cdadbc4", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.activity._lambda$refreshNormal$49$OrderActivity(baseQuickAdapter, view, n);
        }
    }
}
