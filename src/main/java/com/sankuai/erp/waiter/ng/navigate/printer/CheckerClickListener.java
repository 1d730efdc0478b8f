/*
 * Turns a click into a toggle of one CheckerView by passing the stored checker and the clicked
 * view to the static PrinterBindAdapter.toggleChecker.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

/**
 * 打印机绑定状态选中框点击方法的实现
 */
public final class CheckerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    private final CheckerView checkerView;

    public CheckerClickListener(CheckerView checkerView) {
        this.checkerView = checkerView;
    }

    @Override
    public void onClick(View view) {
        // If PatchProxy reports a replacement for onClick, the click goes there and the toggle
        // below does not run.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "fb7ab38588444e68ca3498d0665c6002", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "fb7ab38588444e68ca3498d0665c6002", new Class[]{View.class}, Void.TYPE);
            return;
        }
        PrinterBindAdapter.toggleChecker(checkerView, view);
    }
}
