/*
 * Maps an IGoods to its count through one shared stateless instance; ComboItemVo.updateTotal sums
 * it over the selected goods for items sold by count.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsCountFunction implements ToIntFunction {

    private static final GoodsCountFunction INSTANCE = new GoodsCountFunction();

    private GoodsCountFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((IGoods) value).getCount();
    }
}
