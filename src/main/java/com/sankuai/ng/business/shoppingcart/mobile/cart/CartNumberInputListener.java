/*
 * Forwards a confirmed dialog number to the presenter for one fixed goods item. The label, the
 * addition price and the presenter's ACTION_ result are ignored, and nothing is sent when goods is
 * null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class CartNumberInputListener implements NumberInputDialog.ResultListener {

    private IGoods goods;
    private CartContract.CartItemPresenter presenter;

    public CartNumberInputListener(IGoods goods, CartContract.CartItemPresenter presenter) {
        this.goods = goods;
        this.presenter = presenter;
    }

    @Override
    public void onResult(double number, String label, double additionPrice) {
        if (goods != null) {
            presenter.onNumberInput(goods, number);
        }
    }
}
