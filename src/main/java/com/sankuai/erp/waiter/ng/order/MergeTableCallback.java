/*
 * Hands a table-merge check result from an RxJava Action1 back to the OrderActivity this callback
 * was built with.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

/**
 * 并桌校验结果回调
 */
public final class MergeTableCallback implements Action1 {
    /**
     * PatchProxy hook shared by all instances. Each call checks it first and, when a patch is
     * reported, dispatches there instead of calling the activity.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;

    public MergeTableCallback(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "652c623b96baed4a1512fdacef44a966", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "652c623b96baed4a1512fdacef44a966", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Casts the emitted value to TableComboTO, so a value of another type fails here with
            // ClassCastException.
            this.activity._lambda$mergeTable$63$OrderActivity((TableComboTO) obj);
        }
    }
}
