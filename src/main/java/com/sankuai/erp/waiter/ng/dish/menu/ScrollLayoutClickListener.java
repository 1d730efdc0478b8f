/*
 * This click listener forwards the clicked view to _lambda$initScrollLayout$639$DishActivity, with
 * PatchProxy checked first for a replacement body.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollLayoutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;

    /**
     * It is held for the lifetime of the listener on its view.
     */
    private final DishActivity activity;

    public ScrollLayoutClickListener(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8e053a63fe8f86a13a9f0933df0634e1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8e053a63fe8f86a13a9f0933df0634e1", new Class[]{View.class}, Void.TYPE);
        } else {
            // The view is passed unchanged; InitScrollClickListener targets
            // _lambda$initScrollLayout$638$DishActivity instead.
            this.activity._lambda$initScrollLayout$639$DishActivity(view);
        }
    }
}
