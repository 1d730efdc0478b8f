/*
 * Static helpers for order calculation. They match point deductions under two rule styles, total
 * the paid point payments, price goods attributes, run a full recalculation, trim an Nth-item
 * discount match, and sum discounts by mode and type. The point helpers turn a rule of "pointNum
 * points buy asAmount" into whole redemptions, and matchAmount builds on the unpaid-amount variant
 * of matchPoint. getUsedDeductAmount and getUsedPoint share paidPointPays to select payment
 * records. rematchGoodsNthDiscount works on a copy and chains filterBeRemovedRelatedGoods,
 * buildNewRelatedGoodsList, buildNewSkuIdDiscountCountMap and calculateNewDiscountCount in that
 * order.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.common.PointLimitRuleTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;
import com.sankuai.sjst.rms.order.calculator.util.point.SimpleAsset;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculateUtil {
    /**
     * 计算积分抵用
     * @param order 订单
     * @return 可用积分数及可抵扣金额
     */
    public static PointResult matchPoint(Order order, PointRule pointRule, int availablePointNum) {
        // Each guard returns a fresh PointResult whose primitive fields default to zero, meaning
        // no points usable and nothing deductible.
        if (availablePointNum <= 0) {
            return new PointResult();
        }

        if (pointRule == null) {
            return new PointResult();
        }

        // Rejecting non-positive pointNum and asAmount also keeps the two BigDecimal divisions
        // below from dividing by zero.
        if (pointRule.getPointNum() <= 0) {
            return new PointResult();
        }

        if (pointRule.getAsAmount() <= 0) {
            return new PointResult();
        }
        // The unpaid part of the order is receivable minus what is already paid; when nothing is
        // left to pay, no points can be applied.
        long needPayAmount = order.getBase().getReceivable() - order.getBase().getPayed();
        if (needPayAmount <= 0) {
            return new PointResult();
        }
        // 积分最多可用于抵扣的次数，向下取整
        int maxAvailableAmountTimes = (new BigDecimal(availablePointNum)
                .divide(new BigDecimal(pointRule.getPointNum()), 0, RoundingMode.DOWN)).intValue();

        // 需要抵扣的积分总金额最多可抵扣的最大次数，向下取整
        int payAmountMaxTimes = (new BigDecimal(needPayAmount)
                .divide(new BigDecimal(pointRule.getAsAmount()), 0, RoundingMode.DOWN)).intValue();

        // The smaller of the two whole-redemption counts wins. Example: rule 100 points for 5,
        // 1050 points available, 32 unpaid; points allow 10 redemptions and the unpaid amount
        // allows 6 (32/5 rounded down), so the result is 600 points for 30, leaving 2 uncovered
        // because only whole redemptions count.
        long asAmount;
        int usePointNum;
        // 积分最大可抵扣的次数>=需要抵扣的积分总金额最多可抵扣的最大次数
        if ((maxAvailableAmountTimes) >= payAmountMaxTimes) {
            asAmount = pointRule.getAsAmount() * payAmountMaxTimes;
            // pointNum and the redemption count are both int, so this product is computed in int
            // arithmetic.
            usePointNum = pointRule.getPointNum() * payAmountMaxTimes;
        } else {
            asAmount = pointRule.getAsAmount() * maxAvailableAmountTimes;
            usePointNum = pointRule.getPointNum() * maxAvailableAmountTimes;
        }

        PointResult pointResult = new PointResult();
        pointResult.setAvailablePointNum(usePointNum);
        pointResult.setAsAmount(asAmount);

        return pointResult;
    }

    /**
     * 按积分抵扣的限制规则匹配：按应收比例（1）时最多抵扣应收的 pointLimitPercentage%，按最多积分（2）时最多用
     * maxPointLimit 积分；结果按积分规则（pointNum 积分抵 asAmount）整次折算为可用积分数与可抵扣金额，无限制规则时为空结果
     * @param receivable 订单应收
     */
    public static PointResult matchPoint(Order order, PointRule pointRule, long receivable) {
        // Unlike the other overload, this one caps only by the limit rule; it does not look at the
        // member's point balance or at the already paid amount, only at the receivable passed in.
        PointResult pointResult = new PointResult();
        if (pointRule == null || pointRule.getPointNum() <= 0 || pointRule.getAsAmount() <= 0) {
            return pointResult;
        }
        long times;
        if (pointRule.getPointLimitRuleType() == PointLimitRuleTypeEnum.RECEIVABLE_PERCENTAGE.getCode()) {
            // Percentage limit example: receivable 2000 at 30% gives maxAmount 600; with asAmount
            // 100 that is 6 redemptions. Both divisions are long divisions that truncate.
            long maxAmount = receivable * pointRule.getPointLimitPercentage() / 100;
            times = maxAmount / pointRule.getAsAmount();
        } else if (pointRule.getPointLimitRuleType() == PointLimitRuleTypeEnum.MAX_POINT.getCode()) {
            // Max-point limit example: maxPointLimit 250 with pointNum 100 gives 2 redemptions,
            // leaving 50 points unused.
            times = pointRule.getMaxPointLimit() / pointRule.getPointNum();
        } else {
            // Any rule type code other than the two known ones yields the empty result.
            return pointResult;
        }
        // The long product is narrowed to int to fit the result field.
        pointResult.setAvailablePointNum((int) (pointRule.getPointNum() * times));
        pointResult.setAsAmount(pointRule.getAsAmount() * times);
        return pointResult;
    }

    /**
     * 会员资产最多可付的金额：余额加上积分按规则可抵扣的金额（积分抵扣不超过订单未付的部分）
     */
    public static long matchAmount(Order order, PointRule pointRule, SimpleAsset asset) {
        // The point part goes through the unpaid-amount overload of matchPoint, so the deductible
        // amount never exceeds what remains unpaid. The points count is narrowed with intValue,
        // and a non-positive count contributes zero.
        return asset.getBalance() + matchPoint(order, pointRule, asset.getPointsNum().intValue()).getAsAmount();
    }

    /**
     * 订单已用积分抵扣的金额：已支付的会员积分支付流水金额之和
     */
    public static long getUsedDeductAmount(Order order) {
        long amount = 0;
        // Sums the paid amount of every record chosen by paidPointPays; with no such records the
        // result is 0.
        for (OrderPay pay : paidPointPays(order)) {
            amount += pay.getPayed();
        }
        return amount;
    }

    /**
     * 订单已用的积分数：已支付的会员积分支付流水附加信息里的 usePointsNum 之和
     */
    public static long getUsedPoint(Order order) {
        long points = 0;
        for (OrderPay pay : paidPointPays(order)) {
            // A null or empty extra string is skipped without parsing. Otherwise it is parsed as a
            // JSON object into a map.
            Map<String, Object> extra = pay.getExtra() == null || pay.getExtra().isEmpty() ? null : CalculateGsonUtil.json2Map(pay.getExtra());
            Object num = extra == null ? null : extra.get("usePointsNum");
            // A missing key or a non-numeric value adds nothing, so a malformed record does not
            // fail the sum.
            if (num instanceof Number) {
                points += ((Number) num).longValue();
            }
        }
        return points;
    }

    /**
     * A record is kept only when all of these hold: it is a pay (not another type), its status is
     * PAID, and its method is either member point pay or third-party member point pay. A null
     * order or null pay list yields an empty list, so both callers then return 0.
     */
    private static List<OrderPay> paidPointPays(Order order) {
        List<OrderPay> pays = new ArrayList<>();
        if (order == null || order.getPays() == null) {
            return pays;
        }
        for (OrderPay pay : order.getPays()) {
            if (OrderPayTypeEnum.PAY.getCode().equals(pay.getType())
                    && OrderPayStatusEnum.PAID.getStatus() == pay.getStatus()
                    && (pay.getPayType() == PayMethodTypeEnum.CRM_POINT_PAY.getCode()
                    || pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_POINT_PAY.getCode())) {
                pays.add(pay);
            }
        }
        return pays;
    }

    /**
     * 计算商品属性的总金额（包含普通加价和称重加价）
     * @param orderGoods 下单商品
     * @return 属性总金额
     */
    public static long calculateAttrTotalPrice(OrderGoods orderGoods) {
        // This method writes back into the goods' attribute values, setting originalTotalPrice and
        // totalPrice on each value, and returns the sum of the actual totals.
        if (CollectionUtils.isEmpty(orderGoods.getAttrs())) {
            return 0;
        }
        long totalAttrPrice = 0L;
        for (OrderGoodsAttr attr : orderGoods.getAttrs()) {
            if (CollectionUtils.isEmpty(attr.getValues())) {
                continue;
            }
            long originalTotalPrice = 0L;
            long totalPrice = 0L;
            for (OrderGoodsAttrValue value : attr.getValues()) {
                // A value with no price change has its actual price cleared to 0 and both totals
                // zeroed.
                if (GoodsChangePriceEnum.NONE.getType() == value.getChangeType()) {
                    value.setActual(0L);
                    originalTotalPrice = 0L;
                    totalPrice = 0L;
                }
                // 固定加价，数量*售卖单价
                if (GoodsChangePriceEnum.FIX_INCREASE.getType() == value.getChangeType()) {
                    // Fixed surcharge is per unit times the goods count. Example: price 200,
                    // actual 150, count 3 gives original 600 and total 450.
                    originalTotalPrice = value.getPrice() * orderGoods.getCount();
                    totalPrice = value.getActual() * orderGoods.getCount();
                }
                // 称重加价
                if (GoodsChangePriceEnum.PERCENT_INCREASE.getType() == value.getChangeType()) {
                    // The weighing surcharge multiplies the goods weight by the price through
                    // CalculateNumberUtils, which returns a long amount.
                    originalTotalPrice = CalculateNumberUtils.multiplyWithLongResult(BigDecimal.valueOf(orderGoods.getWeight()), value.getPrice());
                    totalPrice = CalculateNumberUtils.multiplyWithLongResult(BigDecimal.valueOf(orderGoods.getWeight()), value.getActual());
                }
                value.setOriginalTotalPrice(originalTotalPrice);
                value.setTotalPrice(totalPrice);
                // Only the actual totals are summed; the original totals are stored on the value
                // but not added up.
                totalAttrPrice += totalPrice;
            }
        }
        return totalAttrPrice;
    }

    /**
     * The order's oddment is passed as the reduce amount. The whole recalculation is delegated to
     * CalculateManager with the order itself.
     */
    public static void calculateOrder(Order order) {
        OrderCalculateParam orderCalculateParam = new OrderCalculateParam();
        orderCalculateParam.setOrder(order);
        orderCalculateParam.setReduceAmount(order.getBase().getOddment());
        CalculateManager.calculate(orderCalculateParam);
    }

    /**
     * 根据当前订单的订单商品和优惠，修正第N件优惠的匹配结果
     * @param order rms 本地订单
     * @param matchResult 原匹配结果
     * @return 调整后的匹配结果
     */
    public static GoodsNthDiscountMatchResult rematchGoodsNthDiscount(Order order, GoodsNthDiscountMatchResult matchResult) {
        // All changes go to a copy, so the caller's match result keeps its original lists, counts
        // and map.
        GoodsNthDiscountMatchResult matchResultUpdate = copyGoodsNthMatchResult(matchResult);
        // ORDER-status goods are candidates for removal, while TEMP-status goods only decide
        // whether any adjustment is needed at all.
        List<OrderGoods> toOrderGoodsList = OrderGoodsUtils.listGoodsByStatus(order.getGoods(), GoodsStatusEnum.ORDER);
        List<OrderGoods> toClearGoodsList = OrderGoodsUtils.listGoodsByStatus(order.getGoods(), GoodsStatusEnum.TEMP);
        // 只有同时存在已下单商品和暂存商品时才需要修正
        if (CollectionUtils.isEmpty(toOrderGoodsList) || CollectionUtils.isEmpty(toClearGoodsList)) {
            return matchResultUpdate;
        }
        GoodsNthDiscountCampaignDetail discountCampaignDetail =
                (GoodsNthDiscountCampaignDetail) DiscountTransformUtils.queryDiscountByCampaignId(order, matchResult.getCampaignId());
        // If the campaign detail is not found, the discount-goods list is empty. Then every
        // ORDER-status goods that is among the related goods is removed.
        List<String> discountBeanGoodsNoList = discountCampaignDetail == null ? Collections.emptyList() : discountCampaignDetail.getDiscountGoodsNoList();
        // 筛选需要从该营销关联商品中去掉的订单商品
        List<OrderGoods> beToRemovedRelatedOrderGoodsList = filterBeRemovedRelatedGoods(toOrderGoodsList,
                // 关联商品编号
                OrderGoodsUtils.listGoodsNoOfGoodsBeanList(matchResult.getRelatedGoodsList()),
                // 营销优惠商品编号
                discountBeanGoodsNoList);
        // Example: related goods A, B, C; discount goods [A]; ORDER goods A and B. B is removed
        // because it is related but not a discount goods, leaving A and C. A discountCount of 2
        // with a remaining related count of 1 becomes 1.
        List<GoodsDetailBean> newRelatedGoodsList = buildNewRelatedGoodsList(matchResult.getRelatedGoodsList(), beToRemovedRelatedOrderGoodsList);
        Map<Long, Integer> newSkuIdDiscountCountMap = buildNewSkuIdDiscountCountMap(matchResult.getSkuIdDiscountCountMap(),
                order.getGoods(), newRelatedGoodsList);
        int newDiscountCount = calculateNewDiscountCount(matchResult.getDiscountCount(), newRelatedGoodsList);
        matchResultUpdate.setRelatedGoodsList(newRelatedGoodsList);
        matchResultUpdate.setSkuIdDiscountCountMap(newSkuIdDiscountCountMap);
        matchResultUpdate.setDiscountCount(newDiscountCount);
        return matchResultUpdate;
    }

    /**
     * Adds up discountAmount over discounts matching both mode and type whose status is STORAGE or
     * PLACE. Other statuses are ignored, and an empty or missing discount list gives 0.
     */
    public static long getDiscountAmountByType(Order order, int mode, int type) {
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return 0;
        }
        long totalDiscountAmount = 0;

        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            if (orderDiscount.getMode() == mode
                    && orderDiscount.getType() == type
                    && (OrderDiscountStatusEnum.STORAGE.getStatus() == orderDiscount.getStatus() || OrderDiscountStatusEnum.PLACE.getStatus() == orderDiscount.getStatus())) {
                totalDiscountAmount += orderDiscount.getDiscountAmount();
            }
        }
        return totalDiscountAmount;
    }

    /**
     * The result is the smaller of the old discount count and the remaining related goods count.
     * discountCount is unboxed in the comparison, so it must not be null.
     */
    private static int calculateNewDiscountCount(Integer discountCount, List<GoodsDetailBean> newRelatedGoodsList) {
        int newDiscountCount;
        int totalGoodsCount = OrderGoodsUtils.sumGoodsCount(newRelatedGoodsList);
        if (totalGoodsCount >= discountCount) {
            newDiscountCount = discountCount;
        } else {
            newDiscountCount = totalGoodsCount;
        }
        return newDiscountCount;
    }

    /**
     * Only skuIds already in the old map can appear, and each keeps the smaller of its old count
     * and its new related quantity; skuIds with no remaining related goods are dropped. Example:
     * old {1:3, 2:1} with new counts {1:2} gives {1:2}.
     */
    private static Map<Long, Integer> buildNewSkuIdDiscountCountMap(Map<Long, Integer> skuIdDiscountCountMap, List<OrderGoods> totalOrderGoodsList, List<GoodsDetailBean> newRelatedGoodsList) {
        List<String> newRelatedGoodsNoList = OrderGoodsUtils.listGoodsNoOfGoodsBeanList(newRelatedGoodsList);
        // 按skuId汇总关联商品数量，与原优惠数量取较小值
        List<OrderGoods> newRelatedGoodsList1 = Lists.newArrayList();
        // Related goods are matched by goods number against all order goods of any status, not
        // just ORDER ones.
        for (OrderGoods orderGoods : totalOrderGoodsList) {
            if (newRelatedGoodsNoList.contains(orderGoods.getNo())) {
                newRelatedGoodsList1.add(orderGoods);
            }
        }
        Map<Long, Integer> newRelatedGoodsAfterFilterSkuId = OrderGoodsUtils.sumGoodsCountBySkuId(newRelatedGoodsList1);

        Map<Long, Integer> newSkuIdDiscountCountMap = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : skuIdDiscountCountMap.entrySet()) {
            Long oldSkuId = entry.getKey();
            Integer oldSkuDiscountCount = entry.getValue();
            Integer newDiscountCount = newRelatedGoodsAfterFilterSkuId.get(oldSkuId);
            if (null == newDiscountCount) {
                continue;
            }
            if (newDiscountCount < oldSkuDiscountCount) {
                oldSkuDiscountCount = newDiscountCount;
            }
            newSkuIdDiscountCountMap.put(oldSkuId, oldSkuDiscountCount);
        }
        return newSkuIdDiscountCountMap;
    }

    /**
     * Keeps the original order of the related beans and drops any whose goods number is in the
     * removal list.
     */
    private static List<GoodsDetailBean> buildNewRelatedGoodsList(List<GoodsDetailBean> originRelatedList, List<OrderGoods> beToRemovedOrderGoodsList) {
        List<String> beToRemovedOrderGoodsNoList = OrderGoodsUtils.listGoodsNoOfOrderGoodsList(beToRemovedOrderGoodsList);
        List<GoodsDetailBean> newRelatedList = Lists.newArrayList();
        for (GoodsDetailBean goodsDetailBean : originRelatedList) {
            if (beToRemovedOrderGoodsNoList.contains(goodsDetailBean.getGoodsNo())) {
                continue;
            }
            newRelatedList.add(goodsDetailBean);
        }
        return newRelatedList;
    }

    /**
     * A goods is removed only if it is in the match's related list and absent from the campaign's
     * discount-goods list; TEMP-status goods never reach this filter.
     */
    private static List<OrderGoods> filterBeRemovedRelatedGoods(List<OrderGoods> toOrderGoodsList, List<String> matchRelatedGoodsNoList, List<String> discountBeanGoodsNoList) {
        List<OrderGoods> beToRemovedOrderGoodsList = Lists.newArrayList();
        for (OrderGoods orderGoods : toOrderGoodsList) {
            String orderGoodsNo = orderGoods.getNo();
            if (matchRelatedGoodsNoList.contains(orderGoodsNo) && !discountBeanGoodsNoList.contains(orderGoodsNo)) {
                // 属于关联商品但不属于营销优惠商品，需要去掉
                beToRemovedOrderGoodsList.add(orderGoods);
            }
        }
        return beToRemovedOrderGoodsList;
    }

    private static GoodsNthDiscountMatchResult copyGoodsNthMatchResult(GoodsNthDiscountMatchResult matchResult) {
        // The new result shares the campaign object. The goods lists are cloned through
        // CloneUtils, and the sku count map is copied into a new HashMap, so rematching can
        // replace them without touching the input.
        GoodsNthDiscountMatchResult result = new GoodsNthDiscountMatchResult(matchResult.getCampaign());
        result.setConditionGoodsList( CloneUtils.cloneGoodsDetailBeanList(matchResult.getConditionGoodsList()));
        result.setDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(matchResult.getDiscountGoodsList()));
        result.setRelatedGoodsList(CloneUtils.cloneGoodsDetailBeanList(matchResult.getRelatedGoodsList()));
        result.setDiscountCount(matchResult.getDiscountCount());
        result.setSkuIdDiscountCountMap(Maps.newHashMap(matchResult.getSkuIdDiscountCountMap()));
        return result;
    }

    /**
     * 计算商品实际总金额：应收减去服务费，再加回抹零
     * @param order 本地订单
     * @return 商品实际总金额
     */
    public static long getGoodsRealTotalAmount(Order order) {
        // Example: receivable 10000, service fee 500, oddment 30 and auto oddment 20 give 9550.
        // Both oddments are added back, not only the manual one.
        return order.getBase().getReceivable() - order.getBase().getServiceFee() + order.getBase().getOddment() + order.getBase().getAutoOddment();
    }


    /**
     * 自定义优惠最多可减的金额：算出订单后菜品的实际总金额
     * @param order rms 本地订单
     * @return 最多可减的金额
     */
    public static long getMaxCustomerOrderReduceAmount(Order order) {
        // The calculation runs first so that the receivable, service fee and oddment fields read
        // next reflect the current goods and discounts.
        calculateOrder(order);
        return getGoodsRealTotalAmount(order);
    }
}
