/*
 * 购物车、套餐和称重弹窗里选中一个菜品时的回调。
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Single-method callback that receives the chosen IGoods.
 */
public interface GoodsSelectListener {

    void onGoodsSelected(IGoods goods);
}
