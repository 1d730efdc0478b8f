/*
 * Forwards each click, with the clicked view, to onPrinterItemClick of the
 * BasePrinterSettingsActivity given at construction. It keeps a reference to that activity for as
 * long as the listener stays attached to a view.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrinterSettingsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BasePrinterSettingsActivity settingsActivity;

    public PrinterSettingsClickListener(BasePrinterSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b4d26149b8d0f0103fa37ff759ca45cd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b4d26149b8d0f0103fa37ff759ca45cd", new Class[]{View.class}, Void.TYPE);
            return;
        }
        settingsActivity.onPrinterItemClick(v);
    }
}
