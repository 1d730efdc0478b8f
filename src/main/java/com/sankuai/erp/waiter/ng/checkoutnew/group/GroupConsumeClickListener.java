/*
 * Click listener that forwards every click, with its View, to a fixed GroupConsumeActivity, unless
 * PatchProxy finds a redirect in changeQuickRedirect for this method.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards clicks to onCouponConsumeClick and keeps the activity
 * referenced while the view holds this listener.
 */
public final class GroupConsumeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupConsumeActivity activity;

    public GroupConsumeClickListener(GroupConsumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy handles the click, the return keeps onCouponConsumeClick from also
        // running, so one tap starts at most one consume action.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "09d354bcf6a05b4aa301f07c29241ade", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "09d354bcf6a05b4aa301f07c29241ade", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is passed on unchanged, so the activity can tell which widget was
        // tapped.
        this.activity.onCouponConsumeClick(view);
    }
}
