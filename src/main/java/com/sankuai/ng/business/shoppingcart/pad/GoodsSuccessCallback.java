/*
 * Bridges the combo dialog's selection callback to the Maybe: the selected goods become its
 * success value, which ends it so that later signals, such as the completion on dismissal, are
 * dropped.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.MaybeEmitter;

class GoodsSuccessCallback implements GoodsSelectListener {

    private final MaybeEmitter emitter;

    public GoodsSuccessCallback(MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onGoodsSelected(IGoods t) {
        emitter.onSuccess(t);
    }
}
