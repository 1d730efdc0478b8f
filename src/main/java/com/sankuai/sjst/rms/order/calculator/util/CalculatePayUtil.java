/*
 * Links payment vouchers to the order goods they deduct and computes what each dish voucher pays.
 * Dish vouchers are sorted by rank and draw from one shared map of deductible goods trees built by
 * OrderPayUtil. Each voucher takes one goods item, and the item leaves the map once it is used up,
 * so earlier vouchers get first pick. Cash and discount vouchers each receive every goods their
 * rule's black or white sku list allows, plus a service fee flag. calculateDishVoucherPayed reads
 * the deductions written by the linking step and turns them into paid amounts.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDishPayCalcGoodsTree;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayRuleBlackOrWhiteEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalculatePayUtil {

    /**
     * 代金券关联订单中的商品，每张代金券只能关联一个商品
     * 计算代金券时使用
     *
     * @param orderPayCalcBOList
     * @param innerOrder
     */
    public static void dishVoucherRelateGoods(List<OrderPayCalcBO> orderPayCalcBOList, Order innerOrder) {
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return;
        }
        // 按rank排序
        OrderPayDetailUtils.sortOrderPayCalcBOByRank(orderPayCalcBOList);

        // 可抵扣的商品，抵扣完后从中移除
        Map<String, OrderDishPayCalcGoodsTree> allCanDeductGoodsNoWithCombo = OrderPayUtil.initCalcDishVoucherDeducteGoodsList(innerOrder, orderPayCalcBOList);

        // 开始计算
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            // All vouchers draw from the same map, so the rank order decides which voucher wins a
            // contested goods item.
            dishVoucherRelateGoodsFor(allCanDeductGoodsNoWithCombo, orderPayCalcBO);
        }
    }

    /**
     * 代金券关联订单中的商品，每张代金券只能关联一个商品，排除已经参与其他活动营销的商品
     * 计算代金券时使用
     *
     * @param orderPayCalcBOList
     * @param innerOrder
     */
    public static void dishVoucherRelateGoodsExcludeAllDiscount(List<OrderPayCalcBO> orderPayCalcBOList, Order innerOrder) {
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return;
        }
        // 按rank排序
        OrderPayDetailUtils.sortOrderPayCalcBOByRank(orderPayCalcBOList);

        // 可抵扣的商品，抵扣完后从中移除
        Map<String, OrderDishPayCalcGoodsTree> allCanDeductGoodsNoWithCombo = OrderPayUtil.initCalcDishVoucherDeducteGoodsExcludeAllDiscount(innerOrder, orderPayCalcBOList);

        // 开始计算
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            // Same flow as dishVoucherRelateGoods; only the initial map differs, so a voucher can
            // end up with no goods here that it would get there.
            dishVoucherRelateGoodsFor(allCanDeductGoodsNoWithCombo, orderPayCalcBO);
        }
    }

    /**
     * Links at most one goods item to one dish voucher and consumes it from the shared map. For
     * weighed goods it takes at most one unit of weight per voucher, e.g. remaining 2.5 gives
     * three vouchers 1, 1 and 0.5; the third leaves -0.5, so the entry is removed.
     */
    private static void dishVoucherRelateGoodsFor(Map<String, OrderDishPayCalcGoodsTree> allCanDeductGoodsNoWithCombo, OrderPayCalcBO orderPayCalcBO) {
        AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();

        PayDeduction payDeduction = abstractOrderPayDetail.getPayDeduction();
        if (payDeduction != null && CollectionUtils.isNotEmpty(payDeduction.getPayDeductionGoodsList())) {
            // A voucher that already has deduction goods keeps them and takes nothing from the
            // map.
            return;
        }
        AbstractOrderPayRule abstractOrderPayRule = abstractOrderPayDetail.getOrderPayRule();
        if (abstractOrderPayRule == null || CollectionUtils.isEmpty(abstractOrderPayRule.getOrderGoodsSkuIds())) {
            return;
        }

        // 代金券绑定的商品ID
        OrderGoodsSkuId orderGoodsSkuId = abstractOrderPayRule.getOrderGoodsSkuIds().get(0);

        // 根据skuId查找可以使用代金券的订单商品
        OrderDishPayCalcGoodsTree orderDishPayCalcGoodsTree = findOneDeductGoods4DishPay(allCanDeductGoodsNoWithCombo.values(), orderGoodsSkuId);
        if (orderDishPayCalcGoodsTree == null) {
            return;
        }
        OrderGoods deductGoods = orderDishPayCalcGoodsTree.getRootGoods();
        if (payDeduction == null) {
            payDeduction = new PayDeduction();
        }

        // 称重商品每次最多扣减1个单位重量
        if (deductGoods.isIsWeight()) {
            double deductWeight = orderDishPayCalcGoodsTree.getDeductibleWeight();
            double weight = Math.min(deductWeight, 1D);
            PayDeductionGoods payDeductionGoods = new PayDeductionGoods(deductGoods.getNo());
            payDeductionGoods.setWeight(CalculateNumberUtils.to3decimal(weight));
            payDeduction.setPayDeductionGoodsList(Lists.newArrayList(payDeductionGoods));
            abstractOrderPayDetail.setPayDeduction(payDeduction);
            // Rounding to three decimals keeps repeated double subtraction from drifting, so the
            // "<= 0" check sees clean values.
            orderDishPayCalcGoodsTree.setDeductibleWeight(CalculateNumberUtils.to3decimal(deductWeight - 1));
            if (orderDishPayCalcGoodsTree.getDeductibleWeight() <= 0) {
                allCanDeductGoodsNoWithCombo.remove(deductGoods.getNo());
            }
        } else {
            // A counted goods item is linked only when its deductible count is exactly 1;
            // otherwise the voucher stays unlinked and the goods stays in the map.
            if (orderDishPayCalcGoodsTree.getDeductibleCount() != 1) {
                return;
            }
            PayDeductionGoods payDeductionGoods = new PayDeductionGoods(deductGoods.getNo());
            payDeduction.setPayDeductionGoodsList(Lists.newArrayList(payDeductionGoods));
            abstractOrderPayDetail.setPayDeduction(payDeduction);
            // The map entry is removed under the root goods number, so no later voucher can take
            // the same item.
            allCanDeductGoodsNoWithCombo.remove(deductGoods.getNo());
        }
    }

    /**
     * 代金券,折扣券关联订单中的商品
     * 支付抹零使用
     *
     * @param orderPayCalcBOList
     * @param zeroPayCalcDetailList
     * @param innerOrder
     */
    public static void cashVoucherRelateGoods(List<OrderPayCalcBO> orderPayCalcBOList, List<OrderPayCalcBO> zeroPayCalcDetailList, Order innerOrder) {
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return;
        }
        // 按rank排序
        OrderPayDetailUtils.sortOrderPayCalcBOByRank(orderPayCalcBOList);
        // 订单全部商品
        List<OrderGoods> allGoods = innerOrder.getGoods();

        // Unlike dish vouchers, nothing is consumed here, so several cash vouchers can list the
        // same goods.
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            AbstractOrderPayRule abstractOrderPayRule = orderPayCalcBO.getAbstractOrderPayDetail().getOrderPayRule();
            // 可使用代金券的商品
            List<OrderGoods> canUseVoucherGoodsList = findDeductGoods4CashPay(innerOrder, allGoods, abstractOrderPayRule, false);

            // Every voucher gets a fresh deduction, replacing any earlier one even when no goods
            // qualify; the rule must be non-null because it is dereferenced below.
            PayDeduction payDeduction = new PayDeduction();

            if (CollectionUtils.isNotEmpty(canUseVoucherGoodsList)) {
                List<PayDeductionGoods> payDeductionGoodsList = new ArrayList<>();
                for (OrderGoods goodsItem : canUseVoucherGoodsList) {
                    PayDeductionGoods payDeductionGoods = new PayDeductionGoods();
                    payDeductionGoods.setGoodsNo(goodsItem.getNo());
                    payDeductionGoodsList.add(payDeductionGoods);
                }
                payDeduction.setPayDeductionGoodsList(payDeductionGoodsList);
            }

            // 是否抵扣服务费
            if (abstractOrderPayRule.isDeductServiceFee()) {
                // The service fee is flagged with the string "1" rather than an amount.
                payDeduction.setServiceFee("1");
            }

            orderPayCalcBO.getAbstractOrderPayDetail().setPayDeduction(payDeduction);
        }
    }

    /**
     * 从可抵扣商品中找出一个可以关联代金券的订单商品
     *
     * @param canDeductGoodsList
     * @param orderGoodsSkuId
     * @return
     */
    public static OrderDishPayCalcGoodsTree findOneDeductGoods4DishPay(Collection<OrderDishPayCalcGoodsTree> canDeductGoodsList, OrderGoodsSkuId orderGoodsSkuId) {
        // Returns the best candidate whose root goods matches both the goods type and the sku id,
        // or null when none matches.
        if (CollectionUtils.isEmpty(canDeductGoodsList) || orderGoodsSkuId == null) {
            return null;
        }
        List<OrderDishPayCalcGoodsTree> orderGoodsList = new LinkedList<>();
        for (OrderDishPayCalcGoodsTree orderGoods : canDeductGoodsList) {
            if (orderGoodsSkuId.getGoodsType() == orderGoods.getRootGoods().getType() &&
                    orderGoodsSkuId.getSkuId() == orderGoods.getRootGoods().getSkuId()) {
                orderGoodsList.add(orderGoods);
            }
        }
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return null;
        }

        // 已下单状态的菜品优先，其次按rank、重量或可扣减数量、创建时间、编号排序
        Collections.sort(orderGoodsList, new Comparator<OrderDishPayCalcGoodsTree>() {
            @Override
            public int compare(OrderDishPayCalcGoodsTree left, OrderDishPayCalcGoodsTree right) {
                OrderGoods l = left.getRootGoods();
                OrderGoods r = right.getRootGoods();
                if (l.getStatus() == GoodsStatusEnum.ORDER.getType() && r.getStatus() != GoodsStatusEnum.ORDER.getType()) {
                    return -1;
                }
                if (r.getStatus() == GoodsStatusEnum.ORDER.getType() && l.getStatus() != GoodsStatusEnum.ORDER.getType()) {
                    return 1;
                }

                //1.按商品的rank排序
                int rankCompare = Integer.compare(left.getRank(), right.getRank());
                if (rankCompare != 0){
                    return rankCompare;
                }
                //2.称重菜时，重量由高到低；计件菜时，可扣减数量为1的菜品排在前面
                if (l.isIsWeight()) {
                    int compare = Double.compare(r.getWeight(), l.getWeight());
                    if (compare != 0) {
                        return compare;
                    }
                } else {
                    // 计件菜最小可扣减数量为1
                    if (left.getDeductibleCount() == 1 && right.getDeductibleCount() != 1) {
                        return -1;
                    }
                    if (right.getDeductibleCount() == 1 && left.getDeductibleCount() != 1) {
                        return 1;
                    }
                }
                //3.先加到订单中的商品优先
                int compare = Long.compare(l.getCreatedTime(), r.getCreatedTime());
                if (compare != 0) {
                    return compare;
                }
                //4.更加稳定，防止时间一样，无法排序
                if (l.getNo() != null && r.getNo() != null) {
                    return l.getNo().compareTo(r.getNo());
                }
                // Two goods equal on every key with a null number compare as equal, so their
                // relative order is whatever the sort leaves.
                return 0;
            }
        });
        // The winner is only selected here; removing it from the map is left to the caller.
        return orderGoodsList.get(0);
    }

    /**
     * 找出可关联代金券的商品
     *
     * @param allGoods
     * @param orderPayRule
     * @param isVoucher    当前是否是代金券支付
     * @return
     */
    public static List<OrderGoods> findDeductGoods4CashPay(Order reqOrder, List<OrderGoods> allGoods, AbstractOrderPayRule orderPayRule, boolean isVoucher) {
        // Returns an empty list for no goods. With no sku ids it returns null for a white list and
        // the same allGoods list for any other value. Otherwise it filters goods whose root sku is
        // in (white) or out of (black) the list.
        List<OrderGoods> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(allGoods)) {
            return result;
        }
        List<OrderGoodsSkuId> orderGoodsSkuIdList = orderPayRule.getOrderGoodsSkuIds();
        if (CollectionUtils.isEmpty(orderGoodsSkuIdList)) {
            // 为空，无设置，如果当前是白名单（2），没有可用商品
            if (orderPayRule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue()) {
                return null;
            } else {
                return allGoods;
            }
        }

        Set<Long> normalGoodsSkuIdSet = new HashSet<>();
        Set<Long> comboGoodsSkuIdSet = new HashSet<>();

        // A NORMAL sku id goes to the normal set and every other goods type goes to the combo set.
        for (OrderGoodsSkuId orderGoodsSkuId : orderGoodsSkuIdList) {
            if (orderGoodsSkuId.getGoodsType() == GoodsTypeEnum.NORMAL.getType()) {
                normalGoodsSkuIdSet.add(orderGoodsSkuId.getSkuId());
            } else {
                comboGoodsSkuIdSet.add(orderGoodsSkuId.getSkuId());
            }
        }

        Map<String, OrderGoods> subRootMap = OrderGoodsUtils.convertSub2RootMap(reqOrder.getGoods());

        for (OrderGoods orderGoods : allGoods) {
            // Each goods, including sub-goods of a combo, is judged by its root's sku, and the
            // root must be found for every goods in allGoods. E.g. with white list [normal sku 5],
            // a normal goods with sku 5 qualifies, but a combo with sku 5 does not.
            OrderGoods rootGoods = subRootMap.get(orderGoods.getNo());
            // 商品是否在代金券指定的菜品列表中
            boolean inVoucherGoodsIds;
            if (rootGoods.getType() == GoodsTypeEnum.COMBO.getType()) {
                //是套餐
                inVoucherGoodsIds = comboGoodsSkuIdSet.contains(rootGoods.getSkuId());
            } else {
                // 非套餐
                inVoucherGoodsIds = normalGoodsSkuIdSet.contains(rootGoods.getSkuId());
            }

            // 白名单（2），且命中
            if (orderPayRule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue() && inVoucherGoodsIds) {
                result.add(orderGoods);
            }
            // 黑名单（1），且未命中
            if (orderPayRule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.BLACK.getType().intValue() && !inVoucherGoodsIds) {
                result.add(orderGoods);
            }
        }

        return result;
    }

    /**
     * 计算代金券每张使用多少钱
     */
    public static void calculateDishVoucherPayed(Order reqOrder, List<OrderPayCalcBO> orderPayCalcBOList) {
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return;
        }

        // 初始化可抵扣的商品
        OrderPayUtil.initCalcDishVoucherDeducteGoodsList(reqOrder, orderPayCalcBOList);

        // Linked goods are resolved by goods number against the order's goods.
        Map<String, OrderGoods> orderGoodsMap = OrderGoodsUtils.mapGoodsByNo(reqOrder.getGoods());

        // 开始计算
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();

            PayDeduction payDeduction = abstractOrderPayDetail.getPayDeduction();
            long payed = 0;
            // No deduction or no linked goods means the voucher was not used, so it pays 0.
            if (payDeduction == null || CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList())) {
                // 如果待抵扣商品没有，说明未使用券，不抵扣金额
            } else {
                // 获取一个抵扣商品（计算代金券都只抵扣一个商品）
                PayDeductionGoods payDeductionGoods = payDeduction.getPayDeductionGoodsList().get(0);
                OrderGoods orderGoods = orderGoodsMap.get(payDeductionGoods.getGoodsNo());
                if (orderGoods == null) {
                    // 使用的商品不存在，不抵扣金额
                } else {
                    if (orderGoods.isIsWeight()) {
                        // Weighed goods pay the linked weight times the unit price, rounded
                        // half-up, e.g. 0.5 × 3999 = 1999.5, which gives 2000.
                        payed = CalculateNumberUtils.multiplyWithLongResult(BigDecimal.valueOf(payDeductionGoods.getWeight()), orderGoods.getPrice());
                    } else {
                        // Counted goods pay their total price minus the attribute price, e.g. 2800
                        // - 300 = 2500.
                        payed = orderGoods.getTotalPrice() - orderGoods.getAttrPrice();
                    }
                }
            }

            // payed is written for every voucher, including 0, so a value from an earlier run is
            // always overwritten.
            abstractOrderPayDetail.setPayed(payed);
        }
    }

}
