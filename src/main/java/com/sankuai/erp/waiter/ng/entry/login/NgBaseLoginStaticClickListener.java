/*
 * Routes clicks to the static NgBaseLoginActivity._lambda$onCreate$479$NgBaseLoginActivity.
 * Because no activity instance is needed, one INSTANCE built in the static block serves every view
 * and holds nothing alive. A redirect on redirectPatch can replace both the creation and the click
 * handling.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgBaseLoginStaticClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect redirectPatch;
    /**
     * Set only on the unpatched path of the static initializer; sharing it across views is
     * possible because it holds no reference to an activity.
     */
    public static View.OnClickListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "59c9b43823afd43d24bcae3f05724a00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "59c9b43823afd43d24bcae3f05724a00", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new NgBaseLoginStaticClickListener();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "e57ca548cd9491585fadecc8fc93edae", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "e57ca548cd9491585fadecc8fc93edae", new Class[]{View.class}, Void.TYPE);
        } else {
            // Static call, so the click does not depend on which activity the view belongs to.
            NgBaseLoginActivity._lambda$onCreate$479$NgBaseLoginActivity(view);
        }
    }
}
