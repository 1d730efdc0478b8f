/*
 * Raw Function that returns an OrderGoods line's unionGroup, the key filterGoodsList groups lines
 * by before merging each group.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

class UnionGroupGetter implements Function {

    public static final UnionGroupGetter INSTANCE = new UnionGroupGetter();

    public UnionGroupGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((OrderGoods) obj).getUnionGroup();
    }
}
