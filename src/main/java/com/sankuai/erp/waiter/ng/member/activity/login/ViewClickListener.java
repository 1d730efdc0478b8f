/*
 * Click listener for the login screen that forwards every click, whatever the view, to
 * MemberLoginActivity.onBackClick, and holds the activity strongly.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * view点击listener
 */
public final class ViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberLoginActivity activity;

    public ViewClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A patch installed for onClick takes the click, and onBackClick is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "890f73e8cc7bb89de9f680fa485e97ee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "890f73e8cc7bb89de9f680fa485e97ee", new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.onBackClick(v);
    }
}
