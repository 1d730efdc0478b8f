/*
 * 比较优惠变化前后的两张订单，列出失效的优惠：变化后的订单上没有了的优惠、或它的菜都不在其中（不在优惠里或已不在订单上）的
 * 优惠整项失效，只少了一部分菜的部分失效。失效部分的菜仍在变化后的订单上的恢复原价，不在了的从订单移除。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiscountDiffHelper {

    private DiscountDiffHelper() {
    }

    /**
     * Walks each discount of beforeOrder in order and emits at most one detail per discount,
     * skipping discounts that are fully intact in afterOrder. A null order, or a before order with
     * no discount list, yields an empty list.
     */
    public static List<DiscountDisabledDetail> getDisabledDetails(Order beforeOrder, Order afterOrder) {
        List<DiscountDisabledDetail> details = new ArrayList<>();
        if (beforeOrder == null || afterOrder == null || beforeOrder.getDiscounts() == null) {
            return details;
        }
        for (OrderDiscount discount : beforeOrder.getDiscounts()) {
            // Looks the discount up by its number. Null means the discount is gone from afterOrder
            // entirely.
            OrderDiscount remained = afterOrder.getSelectedDiscount(discount.getDisCountNo());
            List<String> discountGoods = getDiscountGoods(discount);
            List<String> lostGoods = new ArrayList<>();
            for (String goodsNo : discountGoods) {
                // An item is lost if the discount vanished, the item itself vanished, or the
                // remaining discount no longer lists it. Example: before covers A, B and C; after
                // keeps the discount over A and B, and C is deleted, so lostGoods is [C].
                if (remained == null || afterOrder.getGoods(goodsNo) == null || !getDiscountGoods(remained).contains(goodsNo)) {
                    lostGoods.add(goodsNo);
                }
            }
            // A discount that is gone but covered no goods does not stop here. It is still
            // reported, with empty lists.
            if (remained != null && lostGoods.isEmpty()) {
                continue;
            }
            List<String> recovers = new ArrayList<>();
            List<String> recoversUid = new ArrayList<>();
            List<String> deletes = new ArrayList<>();
            for (String goodsNo : lostGoods) {
                // Names come from the before order because lost items may no longer exist in the
                // after order. An item missing even from the before order is skipped.
                IGoods goods = beforeOrder.getGoods(goodsNo);
                if (goods == null) {
                    continue;
                }
                if (afterOrder.getGoods(goodsNo) != null) {
                    recovers.add(goods.getName());
                    recoversUid.add(goodsNo);
                } else {
                    deletes.add(goods.getName());
                }
            }
            // The partial flag is true only when the discount survives and some of its goods
            // remain. In the A, B, C example, 1 lost of 3 gives true; losing all 3 gives false.
            details.add(new DiscountDisabledDetail(discount.getDiscountTitle(), discount.getDiscountMode(),
                    discount.getSubModeValue(), remained != null && lostGoods.size() < discountGoods.size(),
                    recovers, recoversUid, deletes));
        }
        return details;
    }

    /**
     * Gives an empty list instead of null when the campaign detail or its goods list is absent, so
     * callers can iterate and call contains without checks.
     */
    private static List<String> getDiscountGoods(OrderDiscount discount) {
        if (discount.getCampaignDetail() == null || discount.getCampaignDetail().getDiscountGoodsNoList() == null) {
            return Collections.emptyList();
        }
        return discount.getCampaignDetail().getDiscountGoodsNoList();
    }
}
