/*
 * Forwards a table-change check result from an RxJava Action1 back to the OrderActivity that
 * created this callback. Every call first runs a PatchProxy check.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

/**
 * 换桌校验结果回调
 */
public final class ChangeTableCallback implements Action1 {
    /**
     * Static patch hook passed to each PatchProxy check here. When PatchProxy reports support, the
     * dispatched code runs instead of the activity call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;

    public ChangeTableCallback(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c1758b699a53caefcf7d53a21ac3da2b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c1758b699a53caefcf7d53a21ac3da2b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted value is cast to TableComboTO, so a value of any other type throws
            // ClassCastException here.
            this.activity._lambda$changeTable$64$OrderActivity((TableComboTO) obj);
        }
    }
}
