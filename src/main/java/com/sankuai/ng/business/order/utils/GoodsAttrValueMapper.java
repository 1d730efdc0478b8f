/*
 * Binds one IGoods at creation. For each attribute value passed to apply, it casts the value to
 * IGoodsAttrValue, hands it with the bound goods to OrderGoodsUtils2.access$14400, and returns the
 * result.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

final class GoodsAttrValueMapper implements com.annimon.stream.function.q {

    private final IGoods goods;

    private GoodsAttrValueMapper(IGoods goods) {
        this.goods = goods;
    }

    public static com.annimon.stream.function.q of(IGoods goods) {
        return new GoodsAttrValueMapper(goods);
    }

    @Override
    public Object apply(Object iGoodsAttrValue) {
        return OrderGoodsUtils2.access$14400(goods, (IGoodsAttrValue) iGoodsAttrValue);
    }
}
