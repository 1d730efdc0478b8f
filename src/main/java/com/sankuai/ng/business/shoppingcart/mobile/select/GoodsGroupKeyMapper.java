/*
 * Maps a BatchSelectGoodsItem to the group id of its goods, the key SelectGoodsActivity groups the list by.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class GoodsGroupKeyMapper implements Function {
    public static final GoodsGroupKeyMapper INSTANCE = new GoodsGroupKeyMapper();

    public GoodsGroupKeyMapper() {
    }

    @Override
    public Object apply(Object obj) {
        return ((BatchSelectGoodsItem) obj).getGoods().getGroupId();
    }
}
