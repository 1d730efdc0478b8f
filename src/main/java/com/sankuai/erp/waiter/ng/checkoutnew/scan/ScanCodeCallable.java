/*
 * Callable that returns the result of _lambda$null$346$QrScanPlusActivity for the scan code
 * captured at construction, so every call uses the same string.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Callable;

/**
 * Background job that passes the scanned code to the activity.
 */
public final class ScanCodeCallable implements Callable{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    /**
     * Stored as given; it is not checked for null or emptiness before it reaches the activity.
     */
    private final String scanCode;

    public ScanCodeCallable(QrScanPlusActivity activity, String scanCode) {
        this.activity = activity;
        this.scanCode = scanCode;
    }

    @Override
    public Object call() throws Exception {
        // The value from accessDispatch is returned unchanged when PatchProxy supports this
        // method, and the activity is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "781b1ddf66c8dd8197d4a1e43210ef1f", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "781b1ddf66c8dd8197d4a1e43210ef1f", new Class[0], Object.class);
        }
        // Exceptions thrown by the activity method propagate, since call declares throws
        // Exception.
        return this.activity._lambda$null$346$QrScanPlusActivity(this.scanCode);
    }
}
