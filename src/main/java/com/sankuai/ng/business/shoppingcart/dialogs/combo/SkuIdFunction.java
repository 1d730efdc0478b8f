/*
 * Maps an IGoods to its sku id through one shared stateless instance; it is the grouping key that
 * merges side goods in ComboItemVo.getSelectionSummary.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class SkuIdFunction implements Function {

    private static final SkuIdFunction INSTANCE = new SkuIdFunction();

    private SkuIdFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((IGoods) value).getSkuId();
    }
}
