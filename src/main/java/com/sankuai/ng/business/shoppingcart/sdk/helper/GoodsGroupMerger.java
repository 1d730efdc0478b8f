/*
 * Adapter that lets a goods list from one union group pass through Stream.map. It delegates to
 * CartMessageHelper.mergeGoods to combine the list into a single goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

final class GoodsGroupMerger implements Function<List<OrderGoods>, OrderGoods> {
    private static final GoodsGroupMerger INSTANCE = new GoodsGroupMerger();

    private GoodsGroupMerger() {

    }

    public static Function<List<OrderGoods>, OrderGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public OrderGoods apply(List<OrderGoods> subGoods) {
        return CartMessageHelper.mergeGoods(subGoods);
    }
}
