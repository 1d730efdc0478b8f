/*
 * Dialog button listener that passes the dialog and the pressed button's value unchanged to the
 * NgSplashActivity it was built with, through onWarningDialogConfirm.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Warning的回调
 *
 */
public final class SplashWarningClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final NgSplashActivity splashActivity;

    public SplashWarningClickListener(NgSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int argument is boxed for the dispatch array; if the dispatch takes the call, the
        // activity is not notified.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bd420fce15fa2b5452d4d5cf2b0c5199", 4611686018427387904L, new Class[]{DialogInterface.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bd420fce15fa2b5452d4d5cf2b0c5199", new Class[]{DialogInterface.class, int.class}, void.class);
            return;
        }
        // i is the value Android reports for the pressed button or item, forwarded as is.
        splashActivity.onWarningDialogConfirm(dialogInterface, i);
    }
}
