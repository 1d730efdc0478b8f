/*
 * Adapts OrderConfirmPresenterImpl.createOrderedItem to the stream Function interface, so
 * refreshGoodsDisplay can turn each IGoods into a CartGoodsItemVO.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.pad;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Map;

class GoodsDiscountMapper implements Function<IGoods, CartGoodsItemVO<String>> {
    private final OrderConfirmPresenterImpl presenter;

    /**
     * A raw map from goods UUID to discount list, built once per refreshGoodsDisplay call and
     * shared by every apply.
     */
    private final Map discountMap;

    public GoodsDiscountMapper(OrderConfirmPresenterImpl presenter, Map discountMap) {
        this.presenter = presenter;
        this.discountMap = discountMap;
    }

    @Override
    public CartGoodsItemVO<String> apply(IGoods goods) {
        return presenter.createOrderedItem(discountMap, goods);
    }
}
