/*
 * Filters order goods down to the lines that pass two tests, keeping their original order. A line
 * passes only if its status equals the ORDER type and its number equals its parent number.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoodsKitchenConverter extends BaseConverter<List<OrderGoods>, List<OrderGoods>> {
    @Override
    protected List<OrderGoods> fromInternal(@NotNull List<OrderGoods> orderGoods) {
        List<OrderGoods> orderGoodsList = new ArrayList<>();
        for (OrderGoods goods : orderGoods) {
            // Lines in any other status are dropped before the number check runs.
            if (goods.getStatus() != GoodsStatusEnum.ORDER.getType()) {
                continue;
            }
            // 只保留主商品（编号与父编号相同）
            if (!StringUtils2.equals(goods.getNo(), goods.getParentNo())) {
                continue;
            }

            orderGoodsList.add(goods);
        }
        return orderGoodsList;
    }

    @Override
    protected List<OrderGoods> toInternal(@NotNull List<OrderGoods> orderGoods) {
        return null;
    }
}
