package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.functions.Action1;

//选择餐桌后合并订单的action封装
public final class MergeTableOrderAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishBaseActivity activity;

    public MergeTableOrderAction(DishBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The value is the selected table as a TableComboTO. Any other type throws ClassCastException;
     * null passes the cast and reaches onMergeTableOrderResult.
     */
    @Override
    public void call(final Object o) {
        if (!PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "3bbaa0eeac2f0393fff314d0d5ca4f40", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            activity.onMergeTableOrderResult((TableComboTO) o);
        } else {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "3bbaa0eeac2f0393fff314d0d5ca4f40", new Class[]{Object.class}, Void.TYPE);
        }
    }

}
