/*
 * Stream Function that maps each ComboCartGroup through the presenter's instance method
 * mapGroupByLevel. Unlike the static group mappers, it holds a presenter, so it must be created
 * per presenter through create.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

/**
 * Function: 打折 - presenter
 */
final class CartItemToGoodsMapper implements Function {
    private final CampaignOperatePresenter presenter;

    private CartItemToGoodsMapper(CampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Function create(CampaignOperatePresenter presenter) {
        return new CartItemToGoodsMapper(presenter);
    }

    @Override
    public Object apply(final Object value) {
        return presenter.mapGroupByLevel((ComboCartGroup) value);
    }
}
