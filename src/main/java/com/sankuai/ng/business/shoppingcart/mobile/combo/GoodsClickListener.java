/*
 * Click handler tied to one goods item. On click it forwards the fragment and goods captured at
 * construction, plus the clicked view, to BaseComboGoodsDialogFragment.onPriceClick.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.view.View;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsClickListener implements View.OnClickListener {
    private final BaseComboGoodsDialogFragment fragment;
    private final IGoods goods;

    public GoodsClickListener(BaseComboGoodsDialogFragment fragment, IGoods goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    /**
     * Called when a view has been clicked.
     *
     */
    @Override
    public void onClick(View v) {
        BaseComboGoodsDialogFragment.onPriceClick(fragment, goods, v);
    }
}
