/*
 * A DriverStatusListener singleton that relays each driver status change, identified by a driver
 * id string and a DriverStatus, to WaiterPrintManager.onDriverStatusChanged.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverStatus;

public final class PrinterDriverStatusListener implements com.sankuai.erp.core.DriverStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final com.sankuai.erp.core.DriverStatusListener INSTANCE;

    static {
        // If a patch covers class initialization, the patch runs and INSTANCE is left null;
        // otherwise the shared listener is created.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff399955e7a06f0cb466d9fd0e22426a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff399955e7a06f0cb466d9fd0e22426a", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PrinterDriverStatusListener();
        }
    }

    @Override
    public void onDriverStatusChanged(String driverId, DriverStatus driverStatus) {
        // When a patch replaces this callback, it gets both arguments and the relay below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{driverId, driverStatus}, this, changeQuickRedirect, false, "961be3a385ead5d52f8634e6211eec70", 4611686018427387904L, new Class[]{String.class, DriverStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driverId, driverStatus}, this, changeQuickRedirect, false, "961be3a385ead5d52f8634e6211eec70", new Class[]{String.class, DriverStatus.class}, Void.TYPE);
            return;
        }
        // No filtering happens here, so repeated or null statuses reach the manager as they
        // arrived.
        WaiterPrintManager.onDriverStatusChanged(driverId, driverStatus);
    }

}
