/*
 * Stream Consumer that forwards each CartItem element to the presenter's handleUpdatedCartItem. It
 * is bound to one presenter and holds nothing else, so it can be reused for several streams.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

/**
 * Function: 打折 - presenter
 */
final class CartEventConsumer implements Consumer {
    private final CampaignOperatePresenter presenter;

    private CartEventConsumer(CampaignOperatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CampaignOperatePresenter presenter) {
        return new CartEventConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        presenter.handleUpdatedCartItem((CartItem) value);
    }
}
