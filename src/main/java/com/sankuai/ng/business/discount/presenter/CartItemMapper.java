/*
 * Stateless singleton Function that maps each ComboCartGroup through the presenter's static
 * mapGroupForRetreat. Because that mapping is static, no presenter is held and one instance serves
 * every stream.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * Function: 打折 - presenter
 */
final class CartItemMapper implements Function {
    private static final CartItemMapper INSTANCE = new CartItemMapper();

    private CartItemMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        return CampaignOperatePresenter.mapGroupForRetreat((ComboCartGroup) value);
    }
}
