/*
 * 输入数量点菜完成回调：交给 GoodsNumberPeekHolder.handleInputCountResult 处理结果（刷新数量、关掉输入框）。
 */
package com.sankuai.ng.business.goods.mobile.holder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import io.reactivex.functions.BiFunction;

/**
 * Captures everything handleInputCountResult needs when it is created, so it can run later as an
 * RxJava BiFunction without reaching back into the holder.
 */
class CountSubmitCallback implements BiFunction<CartOperationResult, Boolean, Object> {

    private final NumberInputDialog dialog;
    private final GoodsMenuContract.GoodsMenuPresenter<?> presenter;
    private final GoodsItemVO goodsItemVO;
    private final NumberPeekLayout numberPeekLayout;
    /**
     * The count the user entered, fixed when the callback is created.
     */
    private final int count;

    CountSubmitCallback(NumberInputDialog dialog, GoodsMenuContract.GoodsMenuPresenter<?> presenter, GoodsItemVO goodsItemVO,
                        NumberPeekLayout numberPeekLayout, int count) {
        this.dialog = dialog;
        this.presenter = presenter;
        this.goodsItemVO = goodsItemVO;
        this.numberPeekLayout = numberPeekLayout;
        this.count = count;
    }

    @Override
    public Object apply(CartOperationResult result, Boolean isTransformMatchGoods) throws Exception {
        // Joins the cart result and the flag telling whether the goods was turned into matching
        // goods with the captured state, and returns whatever handleInputCountResult returns;
        // anything it throws passes into the Rx chain, since apply declares throws Exception.
        return GoodsNumberPeekHolder.handleInputCountResult(dialog, presenter, goodsItemVO, numberPeekLayout, count,
                result, isTransformMatchGoods);
    }
}
