/*
 * Carries the table picked for sharing back to the activity: as an RxJava 1 Action1 it receives
 * the chosen table and calls onShareTableResult on the activity bound at construction. Each call
 * goes straight through unless a Robust patch is registered for call, in which case accessDispatch
 * runs the patch and the activity is not called.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

public final class ShareTableAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseActivity activity;

    public ShareTableAction(DishBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects the chosen table as a TableComboTO. Another type throws ClassCastException, while
     * null passes the cast and reaches onShareTableResult.
     */
    @Override
    public void call(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "23ab35b5d2fd58784e7cb02f03d6423a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            activity.onShareTableResult((TableComboTO) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "23ab35b5d2fd58784e7cb02f03d6423a", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
