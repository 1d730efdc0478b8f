/*
 * Binary function for an RxJava combining step on the reduce path. It passes the CartModel and
 * Boolean, plus the NumberPeekLayout, position, view and item captured at construction, to
 * owner.handleReduceResult and returns its result.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.view.View;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import io.reactivex.functions.BiFunction;

/**
 * 用于减少时组合购物车模型和布尔结果的回调
 */
class CartModelFallbackCombiner implements BiFunction {
    private final NumberPeekLayout peekLayout;
    private final int position;
    private final View view;
    private final GoodsItemVO item;
    private final GoodsSearchActivity$6 owner;

    public CartModelFallbackCombiner(GoodsSearchActivity$6 owner, NumberPeekLayout peekLayout, int position,
                                  View view, GoodsItemVO item) {
        this.owner = owner;
        this.peekLayout = peekLayout;
        this.position = position;
        this.view = view;
        this.item = item;
    }

    @Override
    public Object apply(Object model, Object isOpen) throws Exception {
        return owner.handleReduceResult(peekLayout, position, view, item, (com.sankuai.ng.business.shoppingcart.mobile.common.model.CartModel) model, (Boolean) isOpen);
    }
}
