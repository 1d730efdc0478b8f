/*
 * Maps a BatchSelectGoodsItem to its goods' UUID, through SelectGoodsActivity.getGoodsUuid.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class GoodsUuidMapper implements Function {
    public static final GoodsUuidMapper INSTANCE = new GoodsUuidMapper();

    public GoodsUuidMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Takes the UUID from SelectGoodsActivity.goodsUuidOf instead of reading it here. Null
        // handling for an item without goods is therefore whatever that method does.
        return SelectGoodsActivity.goodsUuidOf((BatchSelectGoodsItem) obj);
    }
}
