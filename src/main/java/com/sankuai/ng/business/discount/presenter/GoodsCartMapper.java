/*
 * Stateless Function that maps each IGoods element to the display name GoodsHelper returns for it.
 * It holds no state, so one shared instance serves every stream.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * Function: 打折 - presenter
 */
final class GoodsCartMapper implements Function {
    private static final GoodsCartMapper INSTANCE = new GoodsCartMapper();

    private GoodsCartMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object value) {
        // A non-IGoods element fails this cast with ClassCastException.
        return GoodsHelper.getDisplayName((IGoods) value);
    }
}
