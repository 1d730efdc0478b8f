/*
 * Click listener that adjusts the cart passed at construction to the known stock through
 * StockCheckHelper.applySellingOff; the low-stock dialog uses it as its confirm action.
 */
package com.sankuai.erp.waiter.ng.dish.stock;

import android.view.View;

import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;

/**
 * 库存不足点击回调.
 */
public final class SellingOffClickListener implements View.OnClickListener {

    private final DishCart menuData;

    public SellingOffClickListener(DishCart menuData) {
        this.menuData = menuData;
    }

    @Override
    public void onClick(View view) {
        StockCheckHelper.applySellingOff(menuData, view);
    }
}
