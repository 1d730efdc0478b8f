/*
 * Splits discount amounts across the per-goods apportion records held in an OrderApportion, and
 * optionally across its service-fee share, keeping each deduction in whole units. Subclasses
 * implement handle and call either doAllGoodsApportion (goods only) or doApportion (goods plus
 * service fee). Both paths first select and sort the eligible records with getGoodsApportionList
 * and total their weights. They then pass each record's proportional share to
 * updateGoodsApportion, which mutates the GoodsApportion objects taken from the shared map. The
 * attrDiscount flag decides whether shares are weighted by an item's total price or by its price
 * without attributes; in the attribute case the deduction is also split between the base and
 * attribute parts.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.bo.GoodsApportion;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 分摊处理器
 */
public abstract class AbstractApportionHandler {
    /**
     * Implementations read and mutate the same OrderApportion instance as it is passed along the
     * handler chain.
     */
    public abstract void handle(Order order, OrderApportion orderApportion, OrderCalculateContext context);

    /**
     * Keeps only listed goods numbers that exist in the map and still have a positive weight: the
     * total price when attrDiscount is set, otherwise the price without attributes. Unknown
     * numbers and items whose weight is zero or below are dropped. The result is ordered by
     * creation time ascending.
     */
    protected List<GoodsApportion> getGoodsApportionList(OrderApportion orderApportion, List<String> goodsNoList, boolean attrDiscount) {
        if (CollectionUtils.isEmpty(goodsNoList)) {
            return Lists.newArrayList();
        }

        List<GoodsApportion> goodsApportionList = Lists.newArrayList();
        for (String goodsNo : goodsNoList) {
            if (!orderApportion.getGoodsApportionMap().containsKey(goodsNo)) {
                continue;
            }

            GoodsApportion goodsApportion = orderApportion.getGoodsApportionMap().get(goodsNo);
            if ((attrDiscount && goodsApportion.getTotalApportionPrice() <= 0) || (!attrDiscount && goodsApportion.getGoodsApportionPrice() <= 0)) {
                continue;
            }
            goodsApportionList.add(orderApportion.getGoodsApportionMap().get(goodsNo));
        }

        // This ordering decides which record absorbs the rounding remainder in doGoodsApportion,
        // namely the newest eligible item.
        Collections.sort(goodsApportionList, new Comparator<GoodsApportion>() {
            @Override
            public int compare(GoodsApportion o1, GoodsApportion o2) {
                return Long.compare(o1.getCreatedTime(), o2.getCreatedTime());
            }
        });
        return goodsApportionList;
    }

    /**
     * Sums the same weight that getGoodsApportionList filtered on, so each item's share is its
     * weight over this sum.
     */
    protected long sumGoodsApportionTotalPrice(List<GoodsApportion> goodsApportionList, boolean attrDiscount) {
        long sum = 0;
        for (GoodsApportion goodsApportion : goodsApportionList) {
            sum += attrDiscount ? goodsApportion.getTotalApportionPrice() : goodsApportion.getGoodsApportionPrice();
        }
        return sum;
    }

    /**
     * Spreads the whole discount over goods only, and the service fee share is not touched. If no
     * listed item is eligible or the amount is zero, nothing changes.
     */
    protected void doAllGoodsApportion(OrderApportion orderApportion, List<String> goodsNoList, long discountAmount, boolean attrDiscount) {
        List<GoodsApportion> goodsApportionList = getGoodsApportionList(orderApportion, goodsNoList, attrDiscount);
        long goodsApportionTotalPrice = sumGoodsApportionTotalPrice(goodsApportionList, attrDiscount);

        //列表内所有菜品减去分摊金额
        doGoodsApportion(goodsApportionList, goodsApportionTotalPrice, discountAmount, attrDiscount);

        // Writes the mutated records back under their goods numbers.
        for (GoodsApportion goodsApportion : goodsApportionList) {
            orderApportion.getGoodsApportionMap().put(goodsApportion.getGoodsNo(), goodsApportion);
        }
    }

    /**
     * Splits a discount between the listed goods and the service fee share in proportion to their
     * amounts, and the fee takes every rounding remainder. With an empty goods list the whole
     * amount comes off the fee. Example: fee 100, goods weights 100 and 200, discount 50 gives
     * totalApportion 400, so the goods take 12 and 25 and the fee takes 13.
     */
    protected void doApportion(OrderApportion orderApportion, List<String> goodsNoList, long discountAmount, boolean attrDiscount) {
        if (discountAmount == 0) {
            return;
        }

        //服务费无可分摊金额时，只分摊到菜品
        if (orderApportion.getServiceFeeApportion() <= 0) {
            // A non-positive fee share sends the whole discount to the goods, including the
            // rounding remainder.
            doAllGoodsApportion(orderApportion, goodsNoList, discountAmount, attrDiscount);
            return;
        }

        //全单
        if (CollectionUtils.isEmpty(goodsNoList)) {
            orderApportion.setServiceFeeApportion(orderApportion.getServiceFeeApportion() - discountAmount);
            return;
        }

        List<GoodsApportion> goodsApportionList = getGoodsApportionList(orderApportion, goodsNoList, attrDiscount);
        long goodsApportionTotalPrice = sumGoodsApportionTotalPrice(goodsApportionList, attrDiscount);

        //计算服务费和菜品总摊分占比
        long totalApportion = orderApportion.getServiceFeeApportion() + goodsApportionTotalPrice;
        //菜品分摊后剩余部分由服务费承担
        long remainDiscount = discountAmount;

        for (GoodsApportion goodsApportion : goodsApportionList) {
            long goodsApportionDiscount = calculateGoodsApportion(goodsApportion, totalApportion, discountAmount, attrDiscount);
            updateGoodsApportion(goodsApportion, goodsApportionDiscount, attrDiscount);
            remainDiscount -= goodsApportionDiscount;
        }

        for (GoodsApportion goodsApportion : goodsApportionList) {
            orderApportion.getGoodsApportionMap().put(goodsApportion.getGoodsNo(), goodsApportion);
        }

        // Whatever the goods did not take, including the amounts lost to rounding down, comes off
        // the service fee share.
        orderApportion.setServiceFeeApportion(orderApportion.getServiceFeeApportion() - remainDiscount);
    }


    /**
     * Gives each record except the last its rounded-down share and gives the last record whatever
     * is left, so the deductions add up exactly to the discount. Example: weights 100 and 200 with
     * discount 50 give the first floor(100*50/300)=16 and the last 50-16=34.
     */
    private void doGoodsApportion(List<GoodsApportion> goodsApportionList, long totalPrice, long goodsApportion, boolean attrApportion) {
        if (CollectionUtils.isEmpty(goodsApportionList) || 0 == goodsApportion) {
            return;
        }
        long lastGoodsApportion = goodsApportion;
        for (int i = 0; i < goodsApportionList.size(); i++) {
            if (i == goodsApportionList.size() - 1) {
                //最后一个菜品处理尾数
                updateGoodsApportion(goodsApportionList.get(i), lastGoodsApportion, attrApportion);
                break;
            }

            long orderItemGoodsApportionPrice = calculateGoodsApportion(goodsApportionList.get(i), totalPrice, goodsApportion, attrApportion);
            updateGoodsApportion(goodsApportionList.get(i), orderItemGoodsApportionPrice, attrApportion);

            lastGoodsApportion = lastGoodsApportion - orderItemGoodsApportionPrice;
        }
    }

    /**
     * Computes weight × amount / total, truncated toward zero, using the weight that attrApportion
     * selects. BigDecimal keeps the product from overflowing a long before the division.
     */
    private long calculateGoodsApportion(GoodsApportion goodsApportion, long totalApportion, long apportionPrice, boolean attrApportion) {
        if (attrApportion) {
            return BigDecimal.valueOf(goodsApportion.getTotalApportionPrice()).multiply(BigDecimal.valueOf(apportionPrice)).divide(BigDecimal.valueOf(totalApportion), 0, BigDecimal.ROUND_DOWN).longValue();
        }
        return BigDecimal.valueOf(goodsApportion.getGoodsApportionPrice()).multiply(BigDecimal.valueOf(apportionPrice)).divide(BigDecimal.valueOf(totalApportion), 0, BigDecimal.ROUND_DOWN).longValue();
    }


    /**
     * 扣除分摊金额
     *
     * @param goodsApportion
     * @param apportionPrice
     */
    private void updateGoodsApportion(GoodsApportion goodsApportion, long apportionPrice, boolean attrApportion) {
        // With attributes, the deduction is split by the item's base-to-total ratio and truncated,
        // and the attribute part takes the rest so that both parts sum to the deduction. Example:
        // base 80, attr 20, total 100 and deduction 30 give base -24, attr -6 and a new total of
        // 70.
        if (attrApportion) {
            long goodsApportionPriceApportion = BigDecimal.valueOf(goodsApportion.getGoodsApportionPrice()).multiply(BigDecimal.valueOf(apportionPrice)).divide(BigDecimal.valueOf(goodsApportion.getTotalApportionPrice()), 0, BigDecimal.ROUND_DOWN).longValue();
            long attrApportionPrice = apportionPrice - goodsApportionPriceApportion;

            goodsApportion.setGoodsApportionPrice(goodsApportion.getGoodsApportionPrice() - goodsApportionPriceApportion);
            goodsApportion.setAttrApportionPrice(goodsApportion.getAttrApportionPrice() - attrApportionPrice);
            goodsApportion.setTotalApportionPrice(goodsApportion.getTotalApportionPrice() - apportionPrice);
        } else {
            // Without attributes only the base price and the total shrink; the attribute part
            // stays as it is.
            goodsApportion.setGoodsApportionPrice(goodsApportion.getGoodsApportionPrice() - apportionPrice);
            goodsApportion.setTotalApportionPrice(goodsApportion.getTotalApportionPrice() - apportionPrice);
        }
    }
}
