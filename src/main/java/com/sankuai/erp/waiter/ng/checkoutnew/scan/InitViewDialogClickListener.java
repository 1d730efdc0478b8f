/*
 * DialogInterface.OnClickListener that passes the dialog and the index of the clicked button
 * straight to _lambda$initView$338$QrScanPlusActivity on the activity it holds.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog click listener set up in initView.
 */
public final class InitViewDialogClickListener implements android.content.DialogInterface.OnClickListener{   public static ChangeQuickRedirect changeQuickRedirect;

    private final QrScanPlusActivity activity;

    public InitViewDialogClickListener(QrScanPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The int which is boxed with new Integer so it fits the Object array PatchProxy takes,
        // and Integer.TYPE marks it as a primitive in the signature array; a true result diverts
        // the click to accessDispatch.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "96f35b98fd0a51923a7f7cd05cd8b0b3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "96f35b98fd0a51923a7f7cd05cd8b0b3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.activity._lambda$initView$338$QrScanPlusActivity(dialog, which);
        }
    }
}
