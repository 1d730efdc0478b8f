/*
 * Menu list adapter built on BaseDishAdapter. It keeps only ordinary dishes from the given list
 * and returns the count and click callbacks supplied by its creator.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单菜品适配器
 */
public class DishMenuAdapter extends BaseDishAdapter {
    private NumberPeekLayoutV2.NumberPeekCallback numberChangeListener;
    private View.OnClickListener clickListener;

    public DishMenuAdapter(Activity activity, List<OrderDishBean> dishes, DishCart dishCart,
            final NumberPeekLayoutV2.NumberPeekCallback numberChangeListener, final View.OnClickListener clickListener) {
        super(activity, dishCart);
        // Filtering runs before the callbacks are stored, so both fields are still null while
        // setDishes runs.
        filterDishes(dishes);
        this.clickListener = clickListener;
        this.numberChangeListener = numberChangeListener;
    }

    /**
     * Drops group-of-groups dishes and temp group dishes, then hands the rest to setDishes,
     * keeping their order. On empty input setDishes is not called at all.
     */
    private void filterDishes(List<OrderDishBean> dishes) {
        if (CollectionUtils2.isEmpty(dishes)) {
            return;
        }
        List<OrderDishBean> foods = new ArrayList<>();
        for (OrderDishBean dish : dishes) {
            if (!OrderDishUtils.isGroupOfGroups(dish) && !OrderDishUtils.isTempGroupDish(dish)) {
                foods.add(dish);
            }
        }
        setDishes(foods);
    }

    @Override
    public NumberPeekLayoutV2.NumberPeekCallback getCountCallback() {
        return numberChangeListener;
    }

    @Override
    public View.OnClickListener getItemClickListener() {
        return clickListener;
    }
}
