/*
 * Maps an IGoods to its count through one shared stateless instance; getSelectionSummary sums it
 * over each sku group to print the merged side quantity.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class SkuCountFunction implements ToIntFunction {

    private static final SkuCountFunction INSTANCE = new SkuCountFunction();

    private SkuCountFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((IGoods) value).getCount();
    }
}
