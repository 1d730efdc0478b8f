/*
 * Function that expands one order item group into a list of GoodsItem2 view rows by calling
 * OrderDetailV2Mapper.ItemMapper.flattenItems. It is stateless, so the shared INSTANCE serves
 * every call.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO.ItemGroup;
import com.sankuai.ng.waimai.sdk.vo.OrderVO2;

import io.reactivex.functions.Function;

import java.util.List;

class ItemGroupMapper implements Function<ItemGroup, List<OrderVO2.OrderDetailBody.GoodsItem2>> {

    public static final ItemGroupMapper INSTANCE = new ItemGroupMapper();

    public ItemGroupMapper() {
    }

    @Override
    public List<OrderVO2.OrderDetailBody.GoodsItem2> apply(final ItemGroup itemGroup) throws Exception {
        return OrderDetailV2Mapper.ItemMapper.flattenItems(itemGroup);
    }
}
