/*
 * Holds the goods being replaced; when a goods is selected, the presenter's replaceChild receives
 * the stored goods first and the newly picked one second.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsCallback implements GoodsSelectListener {
    private final ComboDialogPresenter presenter;
    private final IGoods goods;

    public GoodsCallback(ComboDialogPresenter presenter, IGoods goods) {
        this.presenter = presenter;
        this.goods = goods;
    }

    @Override
    public void onGoodsSelected(IGoods goods) {
        // this.goods is the stored original, because the parameter shadows the field.
        presenter.replaceChild(this.goods, goods);
    }
}
