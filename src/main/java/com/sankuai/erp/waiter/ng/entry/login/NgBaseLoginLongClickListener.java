/*
 * Hands long presses to activity._lambda$onCreate$482$NgBaseLoginActivity on the
 * NgBaseLoginActivity captured at construction and returns its boolean; a redirect on
 * redirectPatch supplies the result instead.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgBaseLoginLongClickListener implements View.OnLongClickListener {

    public static ChangeQuickRedirect redirectPatch;

    private final NgBaseLoginActivity activity;

    public NgBaseLoginLongClickListener(NgBaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The boolean returned, whether from the patch or from the activity method, tells Android
        // whether the long press was consumed; true keeps a click from also firing.
        return PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "d2266673e33fd3a29a46c6cb24c3d291", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "d2266673e33fd3a29a46c6cb24c3d291", new Class[]{View.class}, Boolean.TYPE)).booleanValue() : activity._lambda$onCreate$482$NgBaseLoginActivity(view);
    }
}
