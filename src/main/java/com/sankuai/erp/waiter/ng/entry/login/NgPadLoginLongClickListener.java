/*
 * Hands a long press, with its view, to fragment.onLongClickAction on the NgPadLoginFragment
 * captured at construction and returns that method's boolean; a redirect on redirectPatch supplies
 * the result instead.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NgPadLoginLongClickListener implements View.OnLongClickListener {

    public static ChangeQuickRedirect redirectPatch;

    private final NgPadLoginFragment fragment;

    public NgPadLoginLongClickListener(NgPadLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirectPatch, false, "26b5c40bbad20880e5d7c7cfe3fd780c", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            // The Boolean from the patch is unboxed on return; true tells Android that the long
            // press was consumed.
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, redirectPatch, false, "26b5c40bbad20880e5d7c7cfe3fd780c", new Class[]{View.class}, Boolean.TYPE);
        } else {
            return fragment.onLongClickAction(view);
        }
    }
}
