/*
 * Stateless stream mapper that turns each IGoods into the key built by
 * CartMessageHelper.toGoodsKey. getInstance always returns the same shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsKeyMapper implements Function {
    private static final GoodsKeyMapper INSTANCE = new GoodsKeyMapper();

    private GoodsKeyMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return CartMessageHelper.toGoodsKey((IGoods) obj);
    }
}
