/*
 * Wraps a call to the fragment's updateBoxLayout in a Runnable, so it can be handed to anything
 * that runs Runnables later.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ComboPopupRunner implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so a queued runner keeps the fragment reachable until it runs or is dropped.
     */
    private final DishComboPopupWindowFragment fragment;

    public ComboPopupRunner(DishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc4a7d8adf16bf566a24bc57e43983a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc4a7d8adf16bf566a24bc57e43983a4", new Class[0], Void.TYPE);
            return;
        }
        fragment.updateBoxLayout();
    }
}
