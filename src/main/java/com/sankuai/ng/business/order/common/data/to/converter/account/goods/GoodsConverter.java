/*
 * Turns a list of order item value objects into a sorted list of IGoods. The items are first
 * ordered newest first, and each one is converted to an OrderGoods through the shared
 * GoodsConverterAdapter. The results go to the goods map converter from OrderConverter, and that
 * map's values are then sorted by their natural order. Only this direction is supported.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account.goods;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.account.OrderItemVO;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 订单项信息列表 转换器
 *
 */
public class GoodsConverter extends BaseConverter<List<OrderItemVO>, List<IGoods>> {

    /**
     * Sorts the caller's list in place, so the input order changes as a side effect; the negated
     * comparison puts a larger createdTime first, e.g. times 100 and 200 come out as 200, 100.
     */
    @Override
    protected List<IGoods> fromInternal(@NotNull List<OrderItemVO> orderItems) {

        // 先按照时间降序排列
        Collections.sort(orderItems, (o1, o2) -> -Long.compare(o1.getCreatedTime(), o2.getCreatedTime()));

        // 底层OrderGoods-订单项基础信息列表
        List<OrderGoods> goodsList = Stream.of(orderItems).map(OrderConverter.getAdapter(GoodsConverterAdapter.class)::from).toList();

        // 处理成账单项映射
        Map<?, ? extends IGoods> goodsMap = OrderConverter.goodsConverter().from(goodsList);

        // Stays null rather than becoming an empty list when the map is empty, so callers must
        // handle a null result.
        List<IGoods> goodsItemList = null;
        if (!CollectionUtils2.isEmpty(goodsMap)) {
            goodsItemList = new ArrayList<>(goodsMap.values());
            // The natural ordering of IGoods decides the final order; the earlier descending sort
            // only shapes the list the map converter receives.
            Collections.sort(goodsItemList);
        }

        return goodsItemList;
    }

    /**
     * Reverse conversion always throws UnsupportedOperationException.
     */
    @Override
    protected List<OrderItemVO> toInternal(@NotNull List<IGoods> iGoods) {
        throw new UnsupportedOperationException("暂不支持转换");
    }
}
