/*
 * Stateless singleton Function that maps each ComboCartGroup through the presenter's static
 * mapGroupCampaignByLevel. It holds no presenter, so one shared instance works for every stream.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * Function: 打折 - presenter
 */
final class CartItemCampaignMapper implements Function {
    private static final CartItemCampaignMapper INSTANCE = new CartItemCampaignMapper();

    private CartItemCampaignMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        return CampaignOperatePresenter.mapGroupCampaignByLevel((ComboCartGroup) value);
    }
}
