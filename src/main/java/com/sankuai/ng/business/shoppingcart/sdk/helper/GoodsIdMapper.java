/*
 * Stateless stream mapper that turns each IGoods into its boxes, from
 * CartMessageHelper.boxesOf. getInstance always returns the same shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsIdMapper implements Function {
    private static final GoodsIdMapper INSTANCE = new GoodsIdMapper();

    private GoodsIdMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return CartMessageHelper.boxesOf((IGoods) obj);
    }
}
