/*
 * A PeripheralInfoCallback singleton that passes each reported peripheral list straight to
 * WaiterPrintManager.reportPeripheralInfo, keeping the monitoring logic in one static place.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.peripheral.monitor.PeripheralInfoCallback;

import java.util.List;

public final class MonitorListListener implements PeripheralInfoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final PeripheralInfoCallback INSTANCE;

    static {
        // When a patch covers class initialization, the patch runs and INSTANCE is left null;
        // otherwise one shared listener is built.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5246d1099ce91bfd99a5666c1d944e84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5246d1099ce91bfd99a5666c1d944e84", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new MonitorListListener();
        }
    }

    @Override
    public void onInfoReported(List list) {
        // If a patch replaces onInfoReported, it receives the list and the forwarding is skipped.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7e18d8dfa8ca08dc9b00ead09e2db6e9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7e18d8dfa8ca08dc9b00ead09e2db6e9", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is a raw type and is passed on without a cast, so its elements are not checked
        // here.
        WaiterPrintManager.reportPeripheralInfo(list);
    }
}
