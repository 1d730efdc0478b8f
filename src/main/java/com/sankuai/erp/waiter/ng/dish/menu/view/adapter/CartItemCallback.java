/*
 * Bridges the campaign dish detail fragment to the cart. Each dish the fragment reports as changed
 * is passed straight to the wrapped DishCartAdapter's refreshCart.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import com.sankuai.erp.waiter.ng.dish.menu.view.CampaignDishDetailFragment;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 活动菜品详情中菜品变更时，转交购物车适配器处理
 */
public final class CartItemCallback implements CampaignDishDetailFragment.DishChangeListener {

    private final DishCartAdapter adapter;

    public CartItemCallback(DishCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDishChanged(OrderDishBean newDish) {
        adapter.refreshCart(newDish);
    }
}
