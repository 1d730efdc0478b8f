/*
 * Runnable that, when executed, calls GroupCodeScanActivity.layoutScanBox with a position captured
 * at construction, so a scan-box layout step can be queued to run later. A PatchProxy redirect in
 * changeQuickRedirect replaces that call when present.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCodeScanDelayedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeScanActivity activity;
    private final int position;

    public GroupCodeScanDelayedRunnable(GroupCodeScanActivity activity, int position) {
        this.activity = activity;
        // The position is fixed at creation, so a delayed run lays out for this value even if the
        // activity has moved on by then.
        this.position = position;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ffeab2f46a38306a4f05b159d5cf580", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ffeab2f46a38306a4f05b159d5cf580", new Class[0], Void.TYPE);
            return;
        }
        this.activity.layoutScanBox(this.position);
    }
}
