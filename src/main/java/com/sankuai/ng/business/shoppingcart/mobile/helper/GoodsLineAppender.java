/*
 * 拼接购物车消息时，把一个菜品写成一行文字（交给 ShoppingCartHelper.appendGoodsLine）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * Adapts the static helper to a BiConsumer, so a stream can append each dish to one shared
 * StringBuilder.
 */
class GoodsLineAppender implements BiConsumer<OrderGoods, StringBuilder> {

    public static final GoodsLineAppender INSTANCE = new GoodsLineAppender();

    @Override
    public void accept(OrderGoods goods, StringBuilder builder) {
        // The format of the line is whatever appendGoodsLine writes.
        ShoppingCartHelper.appendGoodsLine(goods, builder);
    }
}
