/*
 * Stateless function, shared via INSTANCE, that maps an IGoods to its UUID; any other input makes
 * the cast throw ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsUuidFunction implements com.annimon.stream.function.Function {
    public static final GoodsUuidFunction INSTANCE = new GoodsUuidFunction();

    @Override
    public Object apply(Object t) {
        return ((IGoods) t).getUUID();
    }
}
