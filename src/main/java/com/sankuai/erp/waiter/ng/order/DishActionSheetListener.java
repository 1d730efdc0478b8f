/*
 * Routes an item tap in an ActionSheetDialogFragment back to OrderActivity, together with the dish
 * the sheet was built for. The dish is fixed at construction, so each listener instance serves the
 * sheet of one dish.
 */
package com.sankuai.erp.waiter.ng.order;

import android.support.v4.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;

/**
 * 菜品操作列表回调
 */
public final class DishActionSheetListener implements ActionSheetDialogFragment.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderActivity activity;
    /**
     * Dish captured when the listener is created. It is passed unchanged to the activity on every
     * selection, since the callback itself carries no dish.
     */
    private final OrderDishBean dish;

    public DishActionSheetListener(final OrderActivity activity, final OrderDishBean dish) {
        this.activity = activity;
        this.dish = dish;
    }

    @Override
    public void onItemSelected(final DialogFragment dialogFragment, final Object obj) {
        if (PatchProxy.isSupport(new Object[]{dialogFragment, obj}, this, changeQuickRedirect, false, "8a235fe8abeda131d795a41b68cdfa85", 4611686018427387904L, new Class[]{DialogFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogFragment, obj}, this, changeQuickRedirect, false, "8a235fe8abeda131d795a41b68cdfa85", new Class[]{DialogFragment.class, Object.class}, Void.TYPE);
        } else {
            // The selected item arrives as Object and is cast to String, so the sheet's items must
            // be strings. The dialog fragment is also handed to the activity.
            this.activity._lambda$showDishActionWindow$35$OrderActivity(this.dish, dialogFragment, (String) obj);
        }
    }
}
