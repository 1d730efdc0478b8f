/*
 * Forwards the presenter's two-argument completion for a minus press into
 * GoodsNumberPeekHolder.handleViewCountResult, together with the layout, count, view and item
 * captured when the button was pressed.
 */
package com.sankuai.ng.business.goods.mobile.holder;

import android.view.View;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import io.reactivex.functions.BiFunction;

/**
 * 减号点菜完成回调
 */
class ViewPickCallback implements BiFunction {

    private final GoodsNumberPeekHolder holder;
    private final NumberPeekLayout numberPeekLayout;
    private final int count;
    private final View view;
    private final GoodsItemVO goodsItemVO;

    public ViewPickCallback(GoodsNumberPeekHolder holder, NumberPeekLayout numberPeekLayout, int count, View view, GoodsItemVO goodsItemVO) {
        this.holder = holder;
        this.numberPeekLayout = numberPeekLayout;
        this.count = count;
        this.view = view;
        this.goodsItemVO = goodsItemVO;
    }

    @Override
    public Object apply(Object result, Object isTransformMatchGoods) throws Exception {
        return holder.handleViewCountResult(numberPeekLayout, count, view, goodsItemVO,
                (CartOperationResult) result, (Boolean) isTransformMatchGoods);
    }
}
