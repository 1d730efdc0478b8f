/*
 * Stateless singleton Function for flatMap: each ComboCartGroup becomes a Stream over its goods
 * list, so a list of groups flattens into one stream of goods, in group order.
 * getCampaignExtraGoods uses it before mapping goods to uuids.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * Function: 打折公用基类
 */
final class CartItemGoodsListMapper implements Function {
    private static final CartItemGoodsListMapper INSTANCE = new CartItemGoodsListMapper();

    private CartItemGoodsListMapper() {
    }

    /**
     * 获取CartItemGoodsListMapper 单例
     *
     * @return CartItemGoodsListMapper
     */
    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        return Stream.of(((ComboCartGroup) value).getGoodsList());
    }
}
