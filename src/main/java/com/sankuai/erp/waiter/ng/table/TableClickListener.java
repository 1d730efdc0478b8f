/*
 * Click handler that passes the clicked View to TableFragment.removeFromParent. One listener can
 * be shared by many views, because the view comes from each click.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 餐桌点击事件
 */
public final class TableClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableClickListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When a patch claims onClick, the view is handed to it and removeFromParent is not
        // called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8792f5a6acee4cb553c4adf9b53a0664", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8792f5a6acee4cb553c4adf9b53a0664", new Class[]{View.class}, void.class);
            return;
        }
        // The tapped view itself is the argument, not a view stored in the listener.
        fragment.removeFromParent(v);
    }
}
