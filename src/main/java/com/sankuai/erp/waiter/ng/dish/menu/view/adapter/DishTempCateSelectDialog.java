/*
 * Specialises DishSelectDialog for its list of dishes: it pins the dialog window to a fixed size
 * on start and supplies a DishTempCateSelectAdapter built over the inherited dishes list. The
 * constructor and both overrides first check PatchProxy and hand control to a registered
 * replacement when one exists.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

public class DishTempCateSelectDialog extends DishSelectDialog {
    public static ChangeQuickRedirect redirectTarget;

    public DishTempCateSelectDialog(Context context, List<OrderDishBean> dishes) {
        super(context, dishes);
        if (PatchProxy.isSupport(new Object[]{context, dishes}, this, redirectTarget, false, "855709ec162116bd0dbe70d2b73ffa23", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dishes}, this, redirectTarget, false, "855709ec162116bd0dbe70d2b73ffa23", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "aaa061f965f4af8c5faa42c527d8f3ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "aaa061f965f4af8c5faa42c527d8f3ab", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // super.onStart runs first, so the fixed size below is set after the base class's own
        // start-up work; getWindow can return null, in which case the size is left unchanged.
        Window window = getWindow();
        if (window != null) {
            // Width and height come from the dp_265 and dp_386 dimension resources, which
            // getDimensionPixelOffset converts to whole pixels for the current screen density.
            window.setLayout(AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_265),
                    AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_386));
        }
    }

    @Override
    public BaseQuickAdapter<OrderDishBean, BaseViewHolder> createAdapter() {
        // Creates a new adapter on every call from the dishes field inherited from
        // DishSelectDialog as it is at that moment.
        return PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "6b1350c0da8908cbd83c25343b3a6526", 4611686018427387904L, new Class[0], BaseQuickAdapter.class) ? (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "6b1350c0da8908cbd83c25343b3a6526", new Class[0], BaseQuickAdapter.class) : new DishTempCateSelectAdapter(dishes);
    }
}
