/*
 * Forwards the presenter's two-argument completion for a plus press into
 * GoodsNumberPeekHolder.handleRectCountResult, together with the layout, count, rect and item
 * captured when the button was pressed.
 */
package com.sankuai.ng.business.goods.mobile.holder;

import android.graphics.Rect;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import io.reactivex.functions.BiFunction;

/**
 * 加号点菜完成回调
 */
class RectPickCallback implements BiFunction {

    private final GoodsNumberPeekHolder holder;
    private final NumberPeekLayout numberPeekLayout;
    private final int count;
    private final Rect rect;
    private final GoodsItemVO goodsItemVO;

    public RectPickCallback(GoodsNumberPeekHolder holder, NumberPeekLayout numberPeekLayout, int count, Rect rect, GoodsItemVO goodsItemVO) {
        this.holder = holder;
        this.numberPeekLayout = numberPeekLayout;
        this.count = count;
        this.rect = rect;
        this.goodsItemVO = goodsItemVO;
    }

    @Override
    public Object apply(Object result, Object isTransformMatchGoods) throws Exception {
        return holder.handleRectCountResult(numberPeekLayout, count, rect, goodsItemVO,
                (CartOperationResult) result, (Boolean) isTransformMatchGoods);
    }
}
