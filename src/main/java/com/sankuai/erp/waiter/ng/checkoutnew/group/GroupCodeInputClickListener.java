/*
 * Click listener that sends each click to GroupCodeInputActivity.onCommitClick, using the activity
 * it was built with. It first asks PatchProxy whether changeQuickRedirect holds a redirect for
 * this method, and if so that redirect handles the click instead.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCodeInputClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeInputActivity activity;

    public GroupCodeInputClickListener(GroupCodeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c58752c6f75117823c694f9ca5433b18", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c58752c6f75117823c694f9ca5433b18", new Class[]{View.class}, Void.TYPE);
            // Without this return, a redirected click would also run the original commit path.
            return;
        }
        this.activity.onCommitClick(view);
    }
}
