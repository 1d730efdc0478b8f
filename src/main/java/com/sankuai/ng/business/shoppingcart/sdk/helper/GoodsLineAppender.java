/*
 * BiConsumer that writes one order goods as text into the builder by delegating to
 * appendGoodsLine. buildSection calls it once per item, with separators between items.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class GoodsLineAppender implements BiConsumer<OrderGoods, StringBuilder> {
    private static final GoodsLineAppender INSTANCE = new GoodsLineAppender();

    private GoodsLineAppender() {

    }

    public static GoodsLineAppender getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(OrderGoods goods, StringBuilder underlying) {
        CartMessageHelper.appendGoodsLine(goods, underlying);
    }
}
