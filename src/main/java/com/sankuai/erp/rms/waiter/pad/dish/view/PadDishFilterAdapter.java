/*
 * Menu adapter for a filtered dish list. It keeps only real, non-temporary dishes, with no group
 * headers, and hands them to the parent's setDishes, which also adds the footer. It also supplies
 * the three listeners that the parent's hooks return as null, so its rows respond to taps, count
 * changes and select-button actions.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;

import java.util.ArrayList;
import java.util.List;

public class PadDishFilterAdapter extends PadDishAdapter {
    private View.OnClickListener actionListener;
    private NumberPeekLayoutV2.NumberPeekCallback countCallback;
    private DishSelectListener itemListener;
    public PadDishFilterAdapter(List<OrderDishBean> dishes, DishCart countProvider,NumberPeekLayoutV2.NumberPeekCallback countCallback,View.OnClickListener actionListener,DishSelectListener itemListener) {
        super(countProvider);
        // Filtering runs before the listeners are stored, which is harmless because nothing is
        // bound until the adapter is attached.
        filterDishes(dishes);
        this.actionListener = actionListener;
        this.countCallback = countCallback;
        this.itemListener = itemListener;

    }

    private void filterDishes(List<OrderDishBean> dishes) {
        // An empty or null input never reaches setDishes, so the list stays null and the adapter
        // reports zero items.
        if (!CollectionUtils2.isEmpty(dishes)) {
            List<OrderDishBean> filtered = new ArrayList<>();
            for (OrderDishBean bean : dishes) {
                // Temporary dishes and group-header beans are dropped, so this adapter never
                // produces header rows.
                if (!OrderDishUtils.isTempDish(bean) && !bean.isGroup()) {
                    filtered.add(bean);
                }
            }
            // The filtered copy is passed on, so the footer is added to that copy and the caller's
            // list stays unchanged.
            setDishes(filtered);
        }

    }

    @Override
    public View.OnClickListener getActionListener() {
        return actionListener;
    }

    @Override
    protected NumberPeekLayoutV2.NumberPeekCallback getCountCallback() {
        return countCallback;
    }

    @Override
    public DishSelectListener getItemListener() {
        return itemListener;
    }
}
