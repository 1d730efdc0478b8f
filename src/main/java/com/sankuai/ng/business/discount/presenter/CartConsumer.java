/*
 * Stream Consumer bound to one presenter that passes each CartItem element to
 * refreshCartItemPrice. It keeps no other state, so the same instance can be reused across forEach
 * calls on different streams.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

/**
 * Function: 打折 - presenter
 */
final class CartConsumer implements Consumer {
    private final CampaignOperatePresenter presenter;

    private CartConsumer(CampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CampaignOperatePresenter presenter) {
        return new CartConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        presenter.refreshCartItemPrice((CartItem) value);
    }
}
