/*
 * Relays DishGroupExpandableAdapter data-change notifications to the DishActivity held since
 * construction by calling bridge$lambda$4$DishActivity; nothing is passed along, so the activity
 * must read any changed data itself.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGroupExpandableAdapter;

/**
 * 菜品数据改变的回调
 */
public final class DishAdapterCallback implements DishGroupExpandableAdapter.OnDataChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    private final DishActivity activity;

    public DishAdapterCallback(DishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        // Empty argument and type arrays describe this no-argument method to PatchProxy; when the
        // redirect applies, the activity is not notified here.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3e04c942486e11f3fbfda1a9fb39d9d",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3e04c942486e11f3fbfda1a9fb39d9d",
                    new Class[0], void.class);
            return;
        }
        activity.bridge$lambda$4$DishActivity();
    }
}
