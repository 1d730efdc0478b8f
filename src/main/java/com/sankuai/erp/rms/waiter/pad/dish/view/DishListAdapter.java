/*
 * Adapter for the dish list. It keeps only dishes that are neither a group of groups nor a
 * temporary group dish, and gives the parent PadDishAdapter the listeners passed at construction.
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

/**
 * 类DishListAdapter的功能描述: 菜品列表
 */

public class DishListAdapter extends PadDishAdapter {
    private View.OnClickListener clickListener;
    private NumberPeekLayoutV2.NumberPeekCallback peekListener;
    private DishSelectListener itemListener;

    public DishListAdapter(List<OrderDishBean> dishDatas, DishCart dishData) {
        // This short form passes null for all three listeners, so each getter returns null.
        this(dishDatas, dishData, null, null, null);
    }

    public DishListAdapter(List<OrderDishBean> dishDatas, DishCart dishData, View.OnClickListener clickListener, NumberPeekLayoutV2.NumberPeekCallback peekListener, DishSelectListener itemListener) {
        super(dishData);
        this.filterDishes(dishDatas);
        this.clickListener = clickListener;
        this.peekListener = peekListener;
        this.itemListener = itemListener;
    }

    private void filterDishes(List<OrderDishBean> dishDatas) {
        // For an empty list, setDishes is not called and the adapter keeps whatever PadDishAdapter
        // starts with.
        if (!CollectionUtils2.isEmpty(dishDatas)) {
            // The filtered dishes go into a new list, so the caller's list is left unchanged.
            List<OrderDishBean> tempList = new ArrayList<>();

            for (OrderDishBean dish : dishDatas) {
                if (!OrderDishUtils.isGroupOfGroups(dish) && !OrderDishUtils.isTempGroupDish(dish)) {
                    tempList.add(dish);
                }
            }

            setDishes(tempList);
        }
    }

    @Override
    public View.OnClickListener getActionListener() {
        return clickListener;
    }

    @Override
    protected NumberPeekLayoutV2.NumberPeekCallback getCountCallback() {
        return peekListener;
    }

    @Override
    protected DishSelectListener getItemListener() {
        return itemListener;
    }
}
