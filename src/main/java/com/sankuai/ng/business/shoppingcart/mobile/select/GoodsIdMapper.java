/*
 * Maps goods to their UUID, the code SelectGoodsAdapter.getSelectedCodes returns.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Casts without a check, so an element that is not an IGoods throws ClassCastException and a null
 * element throws NullPointerException.
 */
class GoodsIdMapper implements Function {
    public static final GoodsIdMapper INSTANCE = new GoodsIdMapper();

    public GoodsIdMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Returns getUUID() as is, so null UUIDs pass through to the caller.
        return ((IGoods) obj).getUUID();
    }
}
