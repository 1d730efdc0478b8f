/*
 * Stateless predicate over built GoodsItem2 rows that keeps a row exactly when
 * ItemMapper.hasDishInfo returns true; it is shared through INSTANCE.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.vo.OrderVO2.OrderDetailBody.GoodsItem2;

import io.reactivex.functions.Predicate;

class CancelFilter implements Predicate<GoodsItem2> {

    public static final CancelFilter INSTANCE = new CancelFilter();

    public CancelFilter() {
    }

    @Override
    public boolean test(final GoodsItem2 goodsItem2) {
        return OrderDetailV2Mapper.ItemMapper.hasDishInfo(goodsItem2);
    }

}
