/*
 * Remembers which ComboItemVo a goods picker was opened for. When a goods is chosen, the
 * presenter's addComboChild receives both that choice and the picked goods, so one listener must
 * be created for each choice.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsChoiceCallback implements GoodsSelectListener {

    private final ComboDialogPresenter presenter;
    private final ComboItemVo choice;

    public GoodsChoiceCallback(ComboDialogPresenter presenter, ComboItemVo choice) {
        this.presenter = presenter;
        this.choice = choice;
    }

    @Override
    public void onGoodsSelected(IGoods goods) {
        presenter.addComboChild(choice, goods);
    }
}
