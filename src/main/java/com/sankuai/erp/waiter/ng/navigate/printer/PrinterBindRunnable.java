/*
 * Carries one printer name and, when run, passes it to handlePrinterName on its
 * PrinterBindActivity$1 owner. This lets that call happen later, on whichever thread runs it.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrinterBindRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    private final String printerName;
    private final PrinterBindActivity$1 owner;

    public PrinterBindRunnable(PrinterBindActivity$1 owner, String printerName) {
        this.owner = owner;
        this.printerName = printerName;
    }

    @Override
    public void run() {
        // When PatchProxy reports a replacement, run is handed off and the owner is not called.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "265c65b5f7e6679184ab7aa486ceb985", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "265c65b5f7e6679184ab7aa486ceb985", new Class[0], Void.TYPE);
            return;
        }
        owner.handlePrinterName(printerName);
    }
}
