/*
 * Connects goods selection in a cart row to the fragment, opening the weight input dialog for the
 * selected item.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class WeightInputListener implements GoodsSelectListener {
    private final ShoppingCartFragment fragment;

    public WeightInputListener(ShoppingCartFragment fragent) {
        fragment = fragent;
    }
    @Override
    public void onGoodsSelected(IGoods item) {
        fragment.showWeightInputDialog(item);
    }
}
