/*
 * Raw Function that casts its argument to a List and hands it to ShoppingCartHelper.mergeGoods, so
 * each unionGroup list in filterGoodsList becomes one line or null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Function;

import java.util.List;

class MergeGoodsFunction implements Function {

    public static final MergeGoodsFunction INSTANCE = new MergeGoodsFunction();

    public MergeGoodsFunction() {
    }

    @Override
    public Object apply(Object obj) {
        return ShoppingCartHelper.mergeGoods((List) obj);
    }
}
