/*
 * Joins two item lists into a new one, through SelectGoodsActivity.mergeGoodsLists.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.BiFunction;

import java.util.List;

class GoodsListMerger implements BiFunction {
    public static final GoodsListMerger INSTANCE = new GoodsListMerger();

    public GoodsListMerger() {
    }

    @Override
    public Object apply(Object first, Object second) {
        return SelectGoodsActivity.mergeGoods((List) first, (List) second);
    }
}
