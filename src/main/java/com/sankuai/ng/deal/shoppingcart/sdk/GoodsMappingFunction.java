/*
 * RxJava Function bound to a cart and one goods item; each upstream value is cast to IGoods and
 * passed with both to ShoppingCartCore.access$17700, whose return value becomes the mapped result.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

final class GoodsMappingFunction implements Function {
    private final ShoppingCartCore cart;
    private final IGoods goods;

    private GoodsMappingFunction(ShoppingCartCore cart, IGoods goods) {
        this.cart = cart;
        this.goods = goods;
    }

    public static Function create(ShoppingCartCore cart, IGoods goods) {
        return new GoodsMappingFunction(cart, goods);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return ShoppingCartCore.access$17700(cart, goods, (IGoods)value);
    }
}
