/*
 * Forwards each click on the view it is attached to to the owning AboutActivity's
 * onDiagnoseClicked, passing the clicked view through.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关于界面的点击监听；
 */
public final class AboutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AboutActivity activity;

    public AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When a patch is installed for onClick, the patch runs instead and the activity is not
        // called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "aad2e411c44049776d125092cb109936", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "aad2e411c44049776d125092cb109936", new Class[]{View.class}, Void.TYPE);
        } else {
            activity.onDiagnoseClicked(v);
        }
    }
}
