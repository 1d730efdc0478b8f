/*
 * Stream Predicate that keeps an IGoods element only when the presenter's static
 * filterRetreatJudgeGoods returns true for it against the cart item captured at creation. A new
 * filter is therefore needed for each cart item.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Function: 打折 - presenter
 */
final class GoodsCartFilter implements Predicate {
    private final CartItem cartItem;

    private GoodsCartFilter(CartItem cartItem) {
        this.cartItem = cartItem;
    }

    public static Predicate create(CartItem cartItem) {
        return new GoodsCartFilter(cartItem);
    }

    @Override
    public boolean test(final Object value) {
        return CampaignOperatePresenter.filterRetreatJudgeGoods(cartItem, (IGoods) value);
    }
}
