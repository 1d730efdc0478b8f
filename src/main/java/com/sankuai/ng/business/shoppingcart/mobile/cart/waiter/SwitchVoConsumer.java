/*
 * A stream consumer bound to one ShoppingCartPresenter; each element is cast to SwitchVO and
 * passed with that presenter to ShoppingCartPresenter.access$15700, one call per element.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SwitchVO;

class SwitchVoConsumer implements Consumer {
    private final ShoppingCartPresenter presenter;

    public SwitchVoConsumer(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object switchVO) {
        ShoppingCartPresenter.access$15700(this.presenter, (SwitchVO) switchVO);
    }
}
