/*
 * Click listener that forwards each click, with its view, to the onBackClick method of the
 * WaiterBaseFragment given at construction; a PatchProxy redirect for onClick replaces that
 * forwarding.
 */
package com.sankuai.erp.waiter.ng.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseFragmentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and set once, so one listener always targets the same fragment.
     */
    private final WaiterBaseFragment fragment;

    public BaseFragmentClickListener(WaiterBaseFragment waiterBaseFragment) {
        this.fragment = waiterBaseFragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "985fca75206aba640734718e0507525a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "985fca75206aba640734718e0507525a", new Class[]{View.class}, Void.TYPE);
        } else {
            this.fragment.onBackClick(view);
        }
    }
}
