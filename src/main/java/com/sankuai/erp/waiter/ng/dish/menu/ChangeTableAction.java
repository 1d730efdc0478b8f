package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

//选择其他餐桌后的action封装
public final class ChangeTableAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseActivity activity;

    public ChangeTableAction(DishBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The emitted value must be the chosen table as a TableComboTO. Another type throws
     * ClassCastException, and null is handed on to onChangeTableResult unchecked.
     */
    @Override
    public void call(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "329f40fbbf380f8053ce062ba3bc2db7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            activity.onChangeTableResult((TableComboTO) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "329f40fbbf380f8053ce062ba3bc2db7", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
