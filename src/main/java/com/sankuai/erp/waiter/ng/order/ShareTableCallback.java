/*
 * Sends a table-share check result from an RxJava Action1 back to the OrderActivity that owns this
 * callback.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

/**
 * 拼桌校验结果回调
 */
public final class ShareTableCallback implements Action1 {
    /**
     * Static PatchProxy hook checked on every call. A reported patch replaces the activity call
     * entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;

    public ShareTableCallback(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "474a47c9bbb8b2489a51a7adc3e58ec0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "474a47c9bbb8b2489a51a7adc3e58ec0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast requires the emitted value to be a TableComboTO. Any other type throws
            // ClassCastException before the activity is reached.
            this.activity._lambda$shareTable$62$OrderActivity((TableComboTO) obj);
        }
    }
}
