/*
 * Error handler for a list-producing stream: it turns a Throwable into a GoodsItem2 list through
 * ItemMapper.fallbackDishItem. Its apply declares no checked exception.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.vo.OrderVO2;

import io.reactivex.functions.Function;

import java.util.List;

class DishItemFallback implements Function<Throwable, List<OrderVO2.OrderDetailBody.GoodsItem2>> {

    public static final DishItemFallback INSTANCE = new DishItemFallback();

    public DishItemFallback() {
    }

    @Override
    public List<OrderVO2.OrderDetailBody.GoodsItem2> apply(final Throwable throwable) {
        return OrderDetailV2Mapper.ItemMapper.fallbackDishItem(throwable);
    }
}
