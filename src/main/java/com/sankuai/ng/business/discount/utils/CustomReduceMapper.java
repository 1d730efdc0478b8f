/*
 * Builds one CustomReduceInfo per goods by calling createCustomReduceInfo with the stored
 * discounts and the request's custom type. The per-goods branch of calculateCustomReduces
 * therefore shares its amount and rate logic with direct callers.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.CustomReduceInfo;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.List;

final class CustomReduceMapper implements Function<IGoods, CustomReduceInfo> {

    /**
     * Holds the OrderDiscount list given to of, which is read on every apply.
     */
    private final List<OrderDiscount> goodsList;

    private final CustomDiscountReq discountReq;

    private CustomReduceMapper(List<OrderDiscount> goodsList, CustomDiscountReq discountReq) {
        this.goodsList = goodsList;
        this.discountReq = discountReq;
    }

    public static Function<IGoods, CustomReduceInfo> of(List<OrderDiscount> customDiscounts, CustomDiscountReq discountReq) {
        return new CustomReduceMapper(customDiscounts, discountReq);
    }

    @Override
    public CustomReduceInfo apply(IGoods goods) {
        return CustomDiscountUtils.createCustomReduceInfo(goodsList, discountReq.getType(), goods);
    }
}
