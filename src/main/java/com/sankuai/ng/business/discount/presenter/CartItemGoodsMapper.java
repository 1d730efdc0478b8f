/*
 * Stateless singleton Function that maps each ComboCartGroup through the presenter's static
 * mapGroupForJudge. CartItemMapper, by contrast, applies mapGroupForRetreat to the same element
 * type.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * Function: 打折 - presenter
 */
final class CartItemGoodsMapper implements Function {
    private static final CartItemGoodsMapper INSTANCE = new CartItemGoodsMapper();

    private CartItemGoodsMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        return CampaignOperatePresenter.mapGroupForJudge((ComboCartGroup) value);
    }
}
