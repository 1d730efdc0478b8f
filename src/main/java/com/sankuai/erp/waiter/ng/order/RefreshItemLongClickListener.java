/*
 * Relays long clicks on BaseQuickAdapter rows to an OrderActivity instance method and returns that
 * method's boolean as its own result. PatchProxy is asked first. A reported patch supplies the
 * result instead, which comes back as a Boolean and is unboxed.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

public final class RefreshItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public RefreshItemLongClickListener(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "5abe8892a66e661a568d7c0043f4a350", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, n}, this, patchRedirect, false, "5abe8892a66e661a568d7c0043f4a350", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Boolean.TYPE);
        } else {
            // Unlike the plain click listeners, the result matters here: the activity's answer
            // goes back unchanged to whoever invoked onItemLongClick.
            return this.activity._lambda$refreshNormal$48$OrderActivity(baseQuickAdapter, view, n);
        }
    }
}
