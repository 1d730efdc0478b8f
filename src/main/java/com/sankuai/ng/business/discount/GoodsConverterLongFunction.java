/*
 * Adapts CustomDiscountHelper.getGoodsLongValue into a ToLongFunction over IGoods. Each instance
 * made by of captures one BaseConverter and passes it, together with the goods, on every call.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;

final class GoodsConverterLongFunction implements ToLongFunction<IGoods> {

    private final BaseConverter converter;

    private GoodsConverterLongFunction(BaseConverter converter) {
        this.converter = converter;
    }

    public static ToLongFunction<IGoods> of(BaseConverter converter) {
        return new GoodsConverterLongFunction(converter);
    }

    @Override
    public long applyAsLong(IGoods value) {
        return CustomDiscountHelper.getGoodsLongValue(converter, value);
    }
}
