/*
 * Maps a BatchSelectGoodsItem to its goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class ItemGoodsMapper implements Function {
    public static final ItemGoodsMapper INSTANCE = new ItemGoodsMapper();

    public ItemGoodsMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Returns getGoods() as is, so the result is null for an item without goods.
        // ValidItemFilter is the predicate that rejects such items.
        return ((BatchSelectGoodsItem) obj).getGoods();
    }
}
