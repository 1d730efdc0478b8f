/*
 * Returns a goods VO's refund flag. buildChargeGoods uses it to split goods, and addGroupedGoods
 * reads the Boolean back as the group key; the single instance holds no state.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderChargePartBackVO;

final class RefundFlagGetter implements Function {

    private static final RefundFlagGetter INSTANCE = new RefundFlagGetter();

    private RefundFlagGetter() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object goods) {
        return ((OrderChargePartBackVO.Goods) goods).isRefund;
    }
}
