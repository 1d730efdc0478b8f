/*
 * Extends CartReader with writable selection, flag and cart-count state plus extra order queries;
 * CartTask hands this model to every task through getModel.
 */
package com.sankuai.ng.business.shoppingcart.mobile.model;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public interface CartModel extends CartReader {

    void setCartCount2(int cartCount);

    IGoods getSelectedGoods();

    void setSelectedGoods(IGoods goods);

    List<IGoods> getFormalGoods();

    List<IGoods> getTempGoods();

    int getCartCount2();

    boolean isMergeable();

    boolean isFlagged();

    void setFlagged(boolean flagged);

    @Override
    boolean isTakeOut();

    void setGoodsUuid(String goodsUuid);

    String getOrderInfo();

    boolean isLocked();

    long getVipCardId2();
}
