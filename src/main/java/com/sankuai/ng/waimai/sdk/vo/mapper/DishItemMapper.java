/*
 * Builds one GoodsItem2 from an Item1 through ItemMapper.buildDishItem, supplying a show type and
 * index fixed at construction. Unlike its siblings it carries state and has no INSTANCE. Each
 * stream therefore needs its own instance, and every item it maps receives the same index.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.ItemGroup.Item1;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;

import io.reactivex.functions.Function;

class DishItemMapper implements Function<Item1, OrderVO2.OrderDetailBody.GoodsItem2> {

    private final WmDishItemShowTypeEnum shownType;

    private final int index;

    public DishItemMapper(final WmDishItemShowTypeEnum shownType, final int index) {
        this.shownType = shownType;
        this.index = index;
    }

    @Override
    public OrderVO2.OrderDetailBody.GoodsItem2 apply(final Item1 item) throws Exception {
        return OrderDetailV2Mapper.ItemMapper.buildDishItem(shownType, index, item);
    }
}
