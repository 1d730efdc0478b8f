/*
 * Routes clicks to QrScanPlusActivity's _lambda$initView$336$QrScanPlusActivity, so a view set up
 * in initView gets a listener tied to one activity instance.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QrScanPlusFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    private final QrScanPlusActivity activity;

    /**
     * The activity is fixed at construction, so each listener serves exactly one activity.
     */
    public QrScanPlusFirstClickListener(QrScanPlusActivity qrScanPlusActivity) {
        this.activity = qrScanPlusActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A supporting Robust redirector replaces the call, so the activity method does not run.
        if (PatchProxy.isSupport(new Object[]{view}, this, redirector, false, "3ee9922d0cd5163a7d44f3026c69113f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirector, false, "3ee9922d0cd5163a7d44f3026c69113f", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity._lambda$initView$336$QrScanPlusActivity(view);
        }
    }
}
