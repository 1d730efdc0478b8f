/*
 * RxJava Consumer that receives an IGoods and calls BaseComboGoodsDialogFragment.finishSaveGoods
 * with the fragment and goodsMap captured at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

import java.util.Map;

class GoodsConsumer implements Consumer {
    private final BaseComboGoodsDialogFragment fragment;
    private final Map goodsMap;

    public GoodsConsumer(BaseComboGoodsDialogFragment fragment, Map goodsMap) {
        this.fragment = fragment;
        // The map reference is stored as given, so finishSaveGoods sees the caller's map.
        this.goodsMap = goodsMap;
    }


    @Override
    public void accept(Object o) {
        BaseComboGoodsDialogFragment.finishSaveGoods(fragment, goodsMap, (IGoods)o);
    }
}
