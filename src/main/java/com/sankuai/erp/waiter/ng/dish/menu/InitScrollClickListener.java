/*
 * A click listener passes the clicked view to _lambda$initScrollLayout$638$DishActivity, unless
 * redirector supplies a replacement that PatchProxy runs instead.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitScrollClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;

    /**
     * This reference is held for as long as the view keeps this listener attached.
     */
    private final DishActivity activity;

    public InitScrollClickListener(DishActivity dishActivity) {
        this.activity = dishActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b631f36f144e5aa55f27c37bc68a3df", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b631f36f144e5aa55f27c37bc68a3df", new Class[]{View.class}, Void.TYPE);
        } else {
            // The same view that received the click is handed on unchanged;
            // ScrollLayoutClickListener calls _lambda$initScrollLayout$639$DishActivity instead.
            this.activity._lambda$initScrollLayout$638$DishActivity(view);
        }
    }
}
