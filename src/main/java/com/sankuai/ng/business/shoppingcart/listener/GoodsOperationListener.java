/*
 * Receives notice that one goods item changed, with an int type, or that the cart changed.
 */
package com.sankuai.ng.business.shoppingcart.listener;

import android.support.annotation.NonNull;

import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;

/**
 * 商品操作监听器
 */
public interface GoodsOperationListener {

    void onGoodsChanged(int type, @NonNull Goods goods);

    void onCartChanged();
}
