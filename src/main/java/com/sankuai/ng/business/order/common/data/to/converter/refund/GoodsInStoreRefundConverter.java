/*
 * Turns a local-server Order's goods into a sorted list of IGoods for refund views. Parent union
 * orders go through a GoodsMapConverter built from the ids of the order's sub-orders, and all other
 * orders go through the shared goods converter; both produce a map whose values become the list.
 * The reverse direction returns null.
 */
package com.sankuai.ng.business.order.common.data.to.converter.refund;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.ng.deal.data.sdk.util.OrderDataUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GoodsInStoreRefundConverter extends BaseConverter<Order, List<IGoods>> {

    @Override
    protected List<IGoods> fromInternal(@NotNull Order order) {
        Map<String, IGoods> goodsMap;

        // A null order or base counts as not being a union parent, so those orders take the
        // shared-converter branch.
        if (checkOrderTOIsUnionOrder(order)) {
            GoodsMapConverter goodsConverter = new GoodsMapConverter(OrderDataUtils.convertSubOrders(order.getSubs()));
            goodsMap = goodsConverter.from(order.getGoods());
        } else {
            goodsMap = OrderConverter.goodsConverter().from(order.getGoods());
        }

        // When the converted map is empty, the result is null rather than an empty list.
        List<IGoods> goodsList = null;
        if (!CollectionUtils2.isEmpty(goodsMap)) {
            goodsList = new ArrayList<>(goodsMap.values());
            // Map iteration order is not fixed, so sorting by IGoods' natural order is what gives
            // callers a stable sequence.
            Collections.sort(goodsList);
        }
        return goodsList;
    }

    /**
     * check inputTo as union order
     */
    public boolean checkOrderTOIsUnionOrder(Order order) {
        return order != null && order.getBase() != null && order.getBase().getUnionType() == OrderUnionTypeEnum.PARENT.getCode();
    }

    @Override
    protected Order toInternal(@NotNull List<IGoods> to) {
        return null;
    }

    /**
     * Keys the goods by UUID, so a repeated UUID keeps the last goods; empty input gives null
     * instead of an empty map.
     */
    private Map<String, IGoods> convert2Map(List<IGoods> goodsList) {
        Map<String, IGoods> result = null;
        if (CollectionUtils2.isEmpty(goodsList)) {
            return null;
        } else {
            result = new HashMap(goodsList.size());
        }
        for (IGoods goods : goodsList) {
            result.put(goods.getUUID(), goods);
        }
        return result;
    }
}
