/*
 * Thin subclass of DishMenuAdapter that adds no behaviour of its own and passes every constructor
 * argument unchanged to the parent.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;

import java.util.List;

public class DishMenuAdapter2 extends DishMenuAdapter {
    public static ChangeQuickRedirect redirectTarget;

    /**
     * Arguments go straight to DishMenuAdapter in the same order, so any null or empty-list
     * handling is the parent's.
     */
    public DishMenuAdapter2(Activity activity, List<OrderDishBean> orderDishBeanList, DishCart dishCart,
                            NumberPeekLayoutV2.NumberPeekCallback numberPeekCallback, View.OnClickListener addListener) {
        super(activity, orderDishBeanList, dishCart, numberPeekCallback, addListener);
    }
}
