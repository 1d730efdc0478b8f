/*
 * Turns an order detail transfer object into a sorted list of goods. A parent union order has its
 * goods mapped by a GoodsMapConverter built from the converted sub-orders. Any other order uses
 * the shared goods converter from OrderConverter. Both paths give a string-keyed map whose values
 * are copied into a list and sorted by the goods' natural order. An empty or null map yields null
 * rather than an empty list.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsMapConverter;
import com.sankuai.ng.deal.data.sdk.util.OrderDataUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GoodsInStoreConverter extends BaseConverter<OrderDetailTO, List<IGoods>> {

    @Override
    protected List<IGoods> fromInternal(@NotNull OrderDetailTO orderDetailTO) {
        Map<String, IGoods> goods;
        // The union check picks the mapping path, because only parent orders need their sub-orders
        // to map goods.
        if (checkOrderTOIsUnionOrder(orderDetailTO)) {
            goods = new GoodsMapConverter(OrderDataUtils.convertSubOrders(orderDetailTO.getSubOrders())).from(orderDetailTO.getGoods());
        } else {
            goods = OrderConverter.goodsConverter().from(orderDetailTO.getGoods());
        }

        if (CollectionUtils2.isEmpty(goods)) {
            return null;
        }

        List<IGoods> goodsList = new ArrayList<>(goods.values());
        // Sorting relies on IGoods being Comparable, so the map's iteration order does not carry
        // into the result.
        Collections.sort(goodsList);
        return goodsList;
    }

    /**
     * A null detail or a null base counts as not a union order. Only a union type equal to the
     * PARENT code returns true.
     */
    public boolean checkOrderTOIsUnionOrder(OrderDetailTO orderDetailTO) {
        return orderDetailTO != null && orderDetailTO.getBase() != null && orderDetailTO.getBase()
                .getUnionType() == OrderUnionTypeEnum.PARENT.getCode();
    }

    @Override
    protected OrderDetailTO toInternal(@NotNull List<IGoods> orderDetail) {
        return null;
    }

    private Map<String, IGoods> convert2Map(List<IGoods> goodsList) {
        if (CollectionUtils2.isEmpty(goodsList)) {
            return null;
        }

        Map<String, IGoods> map = new HashMap<>(goodsList.size());
        for (IGoods goods : goodsList) {
            map.put(goods.getUUID(), goods);
        }
        return map;
    }
}
