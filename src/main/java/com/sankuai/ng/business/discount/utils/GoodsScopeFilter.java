/*
 * Narrows order discounts by goods scope. For GOODS_CUSTOM, GOODS_REDUCE and GOODS_PRESENT a
 * discount passes only if its goods numbers overlap the param's goods; every other custom type
 * passes unchanged. getCustomDiscounts runs it after CustomModeFilter.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;

import java.util.List;

final class GoodsScopeFilter implements Predicate {
    private final CustomDiscountParam discountParam;

    private GoodsScopeFilter(CustomDiscountParam discountParam) {
        this.discountParam = discountParam;
    }

    public static Predicate of(CustomDiscountParam discountParam) {
        return new GoodsScopeFilter(discountParam);
    }

    @Override
    public boolean test(Object o) {
        OrderDiscount orderDiscount = (OrderDiscount) o;
        boolean match = true;
        if (discountParam.getCustomType() == CustomType.GOODS_CUSTOM
                || discountParam.getCustomType() == CustomType.GOODS_REDUCE
                || discountParam.getCustomType() == CustomType.GOODS_PRESENT
                ) {

            // goods-level discounts only match when they cover at least one of the given goods
            List<String> discountGoodsNoList = orderDiscount.getCampaignDetail().getDiscountGoodsNoList();
            // After retainAll, only numbers present in both lists remain. For example, discount
            // goods 1 and 2 with param goods 2 and 3 leave 2, so the discount matches. Param goods
            // 3 alone would leave an empty list and a mismatch.
            discountGoodsNoList.retainAll(OrderConverter.transferList(discountParam.getGoodsList(), GoodsNoExtractor.getInstance()));
            if (CollectionUtils2.isEmpty(discountGoodsNoList)) {
                match = false;
            }
        }

        return match;
    }
}
