/*
 * Finds the custom discounts on an order that match a request and turns them into CustomReduceInfo
 * records holding a reduce amount and a rate, either one per resolved goods or a single record for
 * the whole order. getCustomDiscounts selects discounts with CustomModeFilter and
 * GoodsScopeFilter. calculateCustomReduces compares the request's discounts with those already on
 * the order. For goods it runs them through GoodsResolver, NonNullGoodsPredicate and
 * CustomReduceMapper, which calls back into createCustomReduceInfo. No state is kept between
 * calls.
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.CustomReduceInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomParserFactory;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CustomDiscountUtils {
    private CustomDiscountUtils() {

    }

    /**
     * Amount and rate come from CustomParserFactory. With a null goods both lookups receive null
     * and the uuid is null. Otherwise the amount uses every union uuid of the goods, and the rate
     * uses only the first one.
     */
    public static CustomReduceInfo createCustomReduceInfo(List<OrderDiscount> customDiscounts, CustomType customType, IGoods goods) {
        long reduceAmount = CustomParserFactory.getCustomReduceAmount(customDiscounts, customType, goods == null ? null : goods.getUnionsUUidList());
        int customDiscountRate = CustomParserFactory.getCustomDiscountRate(customDiscounts, customType, goods == null ? null : goods.getUnionsUUidList().get(0));
        return new CustomReduceInfo(goods != null ? goods.getUUID() : null, reduceAmount, customDiscountRate);
    }


    /**
     * An order without discounts gives an empty list. Otherwise a discount is kept only if it is
     * in CUSTOM mode, its sub-mode equals the param's custom type and, for goods-level types, it
     * covers at least one of the param's goods.
     */
    public static List<OrderDiscount> getCustomDiscounts(CustomDiscountParam discountParam) {
        Order order = discountParam.getOrder();
        if (CollectionUtils2.isEmpty(order.getDiscounts())) {
            return Collections.emptyList();
        }

        return Stream.ofNullable(order.getDiscounts())
                .filter(CustomModeFilter.of(discountParam))
                .filter(GoodsScopeFilter.of(discountParam))
                .toList();
    }

    /**
     * Both maps are keyed by discount number so that list difference can find the new numbers.
     * Example: target numbers A and B, with only B already on the order, leave A. With a single
     * goods-count entry the result is then one info with a null uuid, A's discount amount and rate
     * 100.
     */
    public static List<CustomReduceInfo> calculateCustomReduces(Order order, CustomDiscountReq req, List<OrderDiscount> customDiscounts) {
        Map<String, OrderDiscount> allCustomDiscountMap = (Map<String, OrderDiscount>) Stream.ofNullable(order.getDiscounts())
                .filter(ReqModeFilter.of(req))
                .collect(Collectors.toMap(new Function<OrderDiscount, String>() {
                    @Override
                    public String apply(OrderDiscount orderDiscount) {
                        return orderDiscount.getDisCountNo();
                    }
                }, new Function<OrderDiscount, OrderDiscount>() {
                    @Override
                    public OrderDiscount apply(OrderDiscount orderDiscount) {
                        return orderDiscount;
                    }
                }));

        Map<String, OrderDiscount> targetCustomDiscountMap = (Map<String, OrderDiscount>) Stream.ofNullable(customDiscounts)
                .filter(ReqSubModeFilter.of(req))
                .collect(Collectors.toMap(new Function<OrderDiscount, String>() {
                    @Override
                    public String apply(OrderDiscount orderDiscount) {
                        return orderDiscount.getDisCountNo();
                    }
                }, new Function<OrderDiscount, OrderDiscount>() {
                    @Override
                    public OrderDiscount apply(OrderDiscount orderDiscount) {
                        return orderDiscount;
                    }
                }));

        // discount numbers present in the target list but not yet on the order
        List<String> leftDiscountNos = new ArrayList<>(targetCustomDiscountMap.keySet());
        leftDiscountNos.removeAll(new ArrayList<>(allCustomDiscountMap.keySet()));

        List<CustomReduceInfo> customReduceInfos;
        // When there are no new discount numbers or no goods counts, the result is an empty list,
        // so no reduce info reaches the permission checks.
        if (CollectionUtils2.isEmpty(leftDiscountNos) || CollectionUtils2.isEmpty(req.getGoodsCountList())) {
            customReduceInfos = Collections.emptyList();
        } else {
            // With more than one goods-count entry, each nested DiscountGoods is resolved to order
            // goods and null results are dropped. Every remaining goods gets its own info,
            // computed from all customDiscounts and not only from the new numbers.
            if (req.getGoodsCountList().size() > 1) {
                customReduceInfos = Stream.ofNullable(req.getGoodsCountList())
                        .flatMap(ListToStreamFunction.getInstance())
                        .map(GoodsResolver.of(order))
                        .filter(NonNullGoodsPredicate.getInstance())
                        .distinctBy(GoodsStreamOperator.getInstance())
                        .map(CustomReduceMapper.of(customDiscounts, req))
                        .toList();
            } else {
                // A number missing from the target map contributes 0 through DiscountAmountMapper.
                // The rate is fixed at 100.
                long reduceAmount = Stream.ofNullable(leftDiscountNos).mapToLong(DiscountAmountMapper.of(targetCustomDiscountMap)).sum();
                customReduceInfos = Collections.singletonList(new CustomReduceInfo(null, reduceAmount, 100));

            }
        }
        return customReduceInfos;
    }
}
