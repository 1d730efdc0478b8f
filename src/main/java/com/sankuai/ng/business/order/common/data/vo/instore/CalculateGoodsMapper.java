/*
 * Adapts OrderChargePartBackVO's _lambda$getCalculateGoodsList$31 into a stream Function through
 * one shared, stateless instance returned by getInstance.
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import com.annimon.stream.function.Function;

final class CalculateGoodsMapper implements Function {
    private static final CalculateGoodsMapper INSTANCE;
    
    static {
        INSTANCE = new CalculateGoodsMapper();
    }
    
    private CalculateGoodsMapper() {
    }
    
    public static Function getInstance() {
        return CalculateGoodsMapper.INSTANCE;
    }
    
    @Override
    public Object apply(final Object goods) {
        // The input is cast to OrderChargePartBackVO.Goods, so any other type fails with
        // ClassCastException.
        return OrderChargePartBackVO._lambda$getCalculateGoodsList$31(
                (OrderChargePartBackVO.Goods) goods);
    }
}
