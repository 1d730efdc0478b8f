/*
 * Forwards a child view click inside a BaseQuickAdapter row to
 * PrinterBindActivity.onPrintTestClick with the same adapter, view and position. The activity's
 * method then decides what that click does for the row.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

/**
 * 将条目子控件的点击转交给 PrinterBindActivity 处理
 */
public final class PrinterItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The listener keeps a strong reference to the activity for as long as it is held.
     */
    private final PrinterBindActivity activity;

    public PrinterItemChildClickListener(PrinterBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // When PatchProxy reports a replacement, the click goes there and the activity is not
        // called.
        if (PatchProxy.isSupport(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, quickRedirect, false, "7b178a293ace17b87de52b3d8f90015c", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, quickRedirect, false, "7b178a293ace17b87de52b3d8f90015c", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        activity.onPrintTestClick(baseQuickAdapter, view, i);
    }
}
