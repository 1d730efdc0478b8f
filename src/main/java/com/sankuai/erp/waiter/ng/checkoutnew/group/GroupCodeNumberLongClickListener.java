/*
 * Long-press listener that forwards to GroupCodeInputActivity.onDeleteLongClick and returns its
 * answer. A true answer tells Android the long press was consumed, so no ordinary click follows
 * it.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupCodeNumberLongClickListener implements View.OnLongClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeInputActivity activity;

    public GroupCodeNumberLongClickListener(final GroupCodeInputActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(final View view) {
        // If a Robust patch claims this method, its Boolean result is unboxed and returned in
        // place of the activity's answer.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        } else {
            return this.activity.onDeleteLongClick(view);
        }
    }
}
