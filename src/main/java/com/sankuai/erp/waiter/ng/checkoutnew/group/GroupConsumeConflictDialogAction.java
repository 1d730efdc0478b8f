/*
 * RxJava 1 Action1 that delivers a conflict dialog's answer back to GroupConsumeActivity. It pairs
 * the Boolean it receives with the position captured when the action was built. A PatchProxy
 * redirect in changeQuickRedirect replaces this when present.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupConsumeConflictDialogAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupConsumeActivity activity;
    private final int position;

    public GroupConsumeConflictDialogAction(GroupConsumeActivity activity, int position) {
        this.activity = activity;
        // The position is bound once, so answers for different list entries need separate action
        // instances.
        this.position = position;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d8ae1cfc910fd51f84025871a4d6a045", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d8ae1cfc910fd51f84025871a4d6a045", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null emission reaches the activity as a null Boolean, and any non-Boolean value
            // throws ClassCastException.
            this.activity.onConflictDialogResult(this.position, (Boolean) obj);
        }
    }
}
