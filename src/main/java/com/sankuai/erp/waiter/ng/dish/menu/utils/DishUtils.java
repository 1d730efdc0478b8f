package com.sankuai.erp.waiter.ng.dish.menu.utils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 菜品工具：标记被修改的商品（修改人、修改时间）
 */
public final class DishUtils {

    private DishUtils() {
    }

    /**
     * The goods record the current waiter as modifier (when one is signed in) and the server time
     * as modify time. A bean without goods is left alone.
     */
    public static void markModified(OrderDishBean dish) {
        if (dish == null || dish.dish == null) {
            return;
        }
        if (ComponentHolder.getComponent() != null && ComponentHolder.getComponent().getWaiterUser() != null) {
            dish.dish.setModifier(ComponentHolder.getComponent().getWaiterUser().getId());
        }
        dish.dish.setModifyTime(ServerTimeUtils.currentTimeMillis());
    }
}
