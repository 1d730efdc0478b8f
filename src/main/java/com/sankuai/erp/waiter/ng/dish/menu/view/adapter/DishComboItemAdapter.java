/*
 * Supplies the combo-item variant of DishComboAdapter by overriding three hooks: a fixed
 * three-column item width computed from dimension resources, a gray button color and a red text
 * color. Each method first asks PatchProxy whether a redirect is registered for it; if so, the
 * redirected result is used and the local body is skipped.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.List;

public class DishComboItemAdapter extends DishComboAdapter {
    /**
     * Static redirect handle shared by every PatchProxy check in this class; each method passes it
     * in before deciding whether to run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DishComboItemAdapter(Context context, List<OrderDishBean> itemDishes, OrderDishBean comboDish) {
        super(context, itemDishes, comboDish);
        // The check can only run after super, so the base constructor always completes. A redirect
        // here adds work rather than replacing construction.
        if (PatchProxy.isSupport(new Object[]{context, itemDishes, comboDish}, this, changeQuickRedirect, false, "7f5eeade39cf0d9955d05b725008c1ff", 4611686018427387904L, new Class[]{Context.class, List.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, itemDishes, comboDish}, this, changeQuickRedirect, false, "7f5eeade39cf0d9955d05b725008c1ff", new Class[]{Context.class, List.class, OrderDishBean.class}, Void.TYPE);
        }
    }

    @Override
    public int getItemWidth() {
        // A redirected result is unboxed and returned in place of the width computation below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba57d39fe5a6212dbbb139999765637b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba57d39fe5a6212dbbb139999765637b", new Class[0], Integer.TYPE)).intValue();
        }
        int width = UiUtils.getDimenPixelOffset(R.dimen.dp_500);
        int padding2 = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        int padding1 = UiUtils.getDimenPixelOffset(R.dimen.dp_10);
        // Removes two outer paddings and two inner gaps, splits the rest into three equal columns,
        // then adds one inner gap back. For example, 500, 20 and 10 px give (500 - 40 - 20) / 3 +
        // 10 = 146 + 10 = 156, because integer division drops the remainder.
        return ((width - (padding2 * 2)) - (padding1 * 2)) / 3 + padding1;
    }

    @Override
    public int getButtonColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f011e77301c81939d597a1e1a5a37a27", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f011e77301c81939d597a1e1a5a37a27", new Class[0], Integer.TYPE)).intValue();
        }
        // The color is resolved from resources on every call, not cached.
        return AppUtils.getColor(R.color.nw_pad_order_text_cc_gray_color);
    }

    @Override
    public int getDarkRedColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94438af0fdef1aacf9512c9478cb775b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94438af0fdef1aacf9512c9478cb775b", new Class[0], Integer.TYPE)).intValue();
        }
        return AppUtils.getColor(R.color.nw_pad_order_text_red_color);
    }
}
