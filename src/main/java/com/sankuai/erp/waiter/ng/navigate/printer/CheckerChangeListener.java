/*
 * Keeps one PrinterBindAdapter and one TicketBindBean together so that a CheckerView status change
 * updates that bean's bind flag through adapter.setBind. Each row's checker therefore needs its
 * own instance built with its own bean.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;

public final class CheckerChangeListener implements CheckerView.CheckerStatusListener {
    public static ChangeQuickRedirect quickRedirect;

    private final PrinterBindAdapter adapter;
    private final TicketBindBean bean;

    public CheckerChangeListener(PrinterBindAdapter adapter, TicketBindBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onStatusChanged(boolean checked) {
        // The boolean goes to PatchProxy boxed as a Byte, 1 for checked and 0 for unchecked. When
        // PatchProxy reports a replacement for this method, the call is handed off and setBind is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "47983d869e693b453e1a9a28499707c9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "47983d869e693b453e1a9a28499707c9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        adapter.setBind(bean, checked);
    }
}
