/*
 * 加料菜品取其名称。
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Raw Function that maps an IGoods to its name by cast. of() returns a new instance on each call,
 * and non-IGoods input throws ClassCastException.
 */
final class GoodsNameFunction implements Function {

    private GoodsNameFunction() {
    }

    public static Function of() {
        return new GoodsNameFunction();
    }

    @Override
    public Object apply(Object value) {
        return ((IGoods) value).getName();
    }
}
