/*
 * Forwards each IGoods, together with one shared AtomicLong, to
 * ComboDialogPresenter.assignDecrementingTime; every call made on one instance reuses the same
 * counter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.concurrent.atomic.AtomicLong;

final class GoodsCounterConsumer implements Consumer<IGoods> {

    private final AtomicLong total;

    public GoodsCounterConsumer(AtomicLong total) {
        this.total = total;
    }

    @Override
    public void accept(IGoods value) {
        ComboDialogPresenter.assignDecrementingTime(total, value);
    }
}
