/*
 * Collects dish filters and applies them in insertion order to a copied dish list. Calls are
 * chained: add filters, call setDishes, then filterDishes, which hands each filter the same list
 * instance and returns that list.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.waiter.ng.dish.menu.filter.DishFilter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单展示过滤器链
 */
public class DishFilterChain {
    private List<DishFilter> filters;
    private List<OrderDishBean> dishes;

    public DishFilterChain() {
        this.filters = new ArrayList<>();
    }

    public DishFilterChain addFilter(DishFilter dishFilter) {
        if (null == filters) {
            filters = new ArrayList<>();
        }
        filters.add(dishFilter);
        return this;
    }

    public DishFilterChain setDishes(List<OrderDishBean> dishes) {
        // The caller's list is copied, so filters never touch the original, and the argument must
        // be non-null because the ArrayList copy constructor rejects null.
        this.dishes = new ArrayList<>(dishes);
        return this;
    }

    public List<OrderDishBean> filterDishes() {
        if (CollectionUtils2.isEmpty(dishes) || CollectionUtils2.isEmpty(filters)) {
            // Returns null if setDishes was never called, and returns the copy unchanged when no
            // filter is registered.
            return dishes;
        }
        for (DishFilter dishFilter : filters) {
            dishFilter.filter(dishes);
        }
        return dishes;
    }
}
