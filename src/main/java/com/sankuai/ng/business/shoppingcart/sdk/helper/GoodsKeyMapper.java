/*
 * Stateless stream mapper that turns each IGoods into the goods and its combo sub-dishes, from
 * CartMessageHelper.withComboGoods. getInstance always returns the same shared instance.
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
        return CartMessageHelper.withComboGoods((IGoods) obj);
    }
}
