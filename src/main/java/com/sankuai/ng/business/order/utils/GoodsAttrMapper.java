/*
 * Stream function that turns each goods attribute into display text through
 * OrderGoodsUtils2.getAttrText, using the goods fixed when of creates it. Each call to of builds a
 * new mapper, so one mapper serves one goods item.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;

final class GoodsAttrMapper implements com.annimon.stream.function.Function<IGoodsAttr, String> {

    private final IGoods goods;

    private GoodsAttrMapper(IGoods goods) {
        this.goods = goods;
    }

    public static com.annimon.stream.function.Function<IGoodsAttr, String> of(IGoods goods) {
        return new GoodsAttrMapper(goods);
    }

    @Override
    public String apply(IGoodsAttr attr) {
        return OrderGoodsUtils2.getAttrText(goods, attr);
    }
}
