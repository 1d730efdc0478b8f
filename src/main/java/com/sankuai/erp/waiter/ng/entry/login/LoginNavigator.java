/*
 * Static helper that opens NgLoginActivity as the root of a fresh task, replacing whatever
 * activities the task held; any failure to start it is logged, not thrown.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

public final class LoginNavigator {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginNavigator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e1a134f38b3cebf6bf0a934c119b637", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e1a134f38b3cebf6bf0a934c119b637", new Class[0], Void.TYPE);
            return;
        }
    }

    public static void startLoginActivity(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "95f0f3dcf856581757fc2785b15596ae", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "95f0f3dcf856581757fc2785b15596ae", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            Intent intent = new Intent();
            // NEW_TASK lets a non-Activity context, such as the application, start the activity;
            // together with CLEAR_TASK it removes the task's existing activities first, so Back
            // cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(context, NgLoginActivity.class);
            ActivityCompat.startActivity(context, intent, null);
        } catch (Exception e) {
            // Errors such as a null context end here and are only logged, so callers get no signal
            // that navigation failed.
            LoganLogger.logException(e);
        }
    }
}
