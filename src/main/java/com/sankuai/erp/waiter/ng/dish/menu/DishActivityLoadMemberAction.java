/*
 * Rx callback that tells the given DishActivity that member loading has finished, passing on the
 * update flag fixed when the action was built.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

/**
 * Rx Action
 * Activity加载会员的Action
 */
public final class DishActivityLoadMemberAction implements Action0 {
    /**
     * Static hook read by PatchProxy. When it supplies a replacement for call, that replacement
     * runs instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishActivity activity;
    private final boolean updateFlag;

    public DishActivityLoadMemberAction(DishActivity activity, boolean updateFlag) {
        this.activity = activity;
        this.updateFlag = updateFlag;
    }


    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00b3d2833ea5d25bda7110f6d9546a2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00b3d2833ea5d25bda7110f6d9546a2f", new Class[0], Void.TYPE);
        } else {
            activity.onMemberLoadFinished(updateFlag);
        }
    }
}
