/*
 * RxJava 1 Action1 that delivers a timeout dialog's Boolean answer to
 * GroupConsumeActivity.onConsumeTimeoutResult. It passes the answer along with the list captured
 * when the action was created. A PatchProxy redirect in changeQuickRedirect replaces this when
 * present.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class GroupConsumeTimeoutDialogAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupConsumeActivity activity;
    private final List items;

    public GroupConsumeTimeoutDialogAction(GroupConsumeActivity activity, List list) {
        this.activity = activity;
        // The list reference is kept as given, not copied here, so later changes to that list are
        // visible when call runs.
        this.items = list;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ec2efeb6df96a677c085f6e1ff5fd061", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ec2efeb6df96a677c085f6e1ff5fd061", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null emission arrives as a null Boolean, and any non-Boolean value throws
            // ClassCastException.
            this.activity.onConsumeTimeoutResult(this.items, (Boolean) obj);
        }
    }
}
