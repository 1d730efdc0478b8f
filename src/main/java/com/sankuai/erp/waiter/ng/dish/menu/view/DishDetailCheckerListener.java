/*
 * Forwards a checker view's status changes to a dish detail fragment, so the checked state
 * directly switches the fragment's weight mode.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

public final class DishDetailCheckerListener implements CheckerView.CheckerStatusListener {
    public static ChangeQuickRedirect patchRedirect;
    private final AbsDishDetailFragment fragment;

    public DishDetailCheckerListener(AbsDishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(boolean status) {
        // When PatchProxy reports a redirect, the call goes through it with the flag boxed as a
        // byte, 1 for true and 0 for false, and the fragment is not updated.
        if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, patchRedirect, false,
                "e5aa71b99ae43dfc59dead2945b485b0", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, patchRedirect, false,
                    "e5aa71b99ae43dfc59dead2945b485b0", new Class[]{boolean.class}, void.class);
            return;
        }
        // The status is passed on unchanged as the weight mode flag.
        fragment.setWeightMode(status);
    }
}
