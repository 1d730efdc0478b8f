/*
 * Static helpers for voucher payments on an order. They count how many cash or dish vouchers can
 * still be used by running a trial calculation on a deep copy of the order. They build a map from
 * root goods number to a deductible-goods tree, which excludes cancelled, free, add-on and
 * zero-priced goods and units already covered by goods coupons. Dish vouchers then check and
 * consume that shared map, in rank order: a voucher keeps a valid link, or else one unit is split
 * off for it. Other helpers group voucher pay details by linked goods for totals, and cover
 * foreign-currency conversion, discount/pay shared-relation conflicts and a trial points pay.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderDishPayCalcGoodsTree;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.CheckDishVoucherSplitGoodsParm;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayRuleBlackOrWhiteEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumResult;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.bo.AutoPayRule;
import com.sankuai.sjst.rms.order.calculator.bo.DishVoucherSplitGoodsCheckResult;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationUseDiscountResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountSharedCheckUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.exception.CalcException;
import com.sankuai.sjst.rms.order.calculator.exception.ExceptionCode;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支付相关工具类
 *
 */

public class OrderPayUtil {

    /**
     * 计算优惠券可用张数
     */
    public static VoucherPayAvailableNumResult computeVoucherPayAvailableNum(VoucherPayAvailableNumParm parm) {
        // The order and rule come straight from the parameter; the defaults written below are
        // stored back into the same parameter object, so the caller sees them afterwards.
        Order order = parm.getOrder();
        AbstractOrderPayRule orderPayRule = parm.getOrderPayRule();
        // Zero is taken as "not given": the oddment handling falls back to NO_HANDLE and the
        // oddment pay type to CASH before the trial calculation uses them.
        if (parm.getAutoOddmentType() == 0) {
            parm.setAutoOddmentType(OddmentEnum.NO_HANDLE.getCode());
        }
        if (parm.getAutoOddmentPayType() == 0) {
            parm.setAutoOddmentPayType(OddmentPayTypeEnum.CASH.getCode());
        }
        // Every trial step works on this deep copy, so adding a trial pay and recalculating never
        // touches the caller's order.
        Order copiedOrder = order.deepCopy();
        VoucherPayAvailableNumResult result = new VoucherPayAvailableNumResult();
        // Dish voucher types count deductible units, and cash voucher types divide a trial payment
        // by the face value. Any other pay detail type gets back the freshly built result with
        // nothing set by this method.
        if (orderPayRule.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType() ||
                orderPayRule.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
            result = computeDishVoucherAvailableNum(copiedOrder, orderPayRule, parm);
        } else if (orderPayRule.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType() ||
                orderPayRule.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
            result = computeCashVoucherAvailableNum(copiedOrder, orderPayRule, parm);
        }
        return result;
    }

    /**
     * 根据规则计算优惠券最多可支付的金额
     *
     * @param order
     * @param rule
     * @return
     */
    public static long calCanPayAmount(Order order, AutoPayRule rule) {
        // Only reads amounts; the copy is never written back to the caller.
        Order copiedOrder = order.deepCopy();
        // Starts from the order's receivable and adjusts it by the voucher pays found below; other
        // pay types leave it unchanged.
        long orderReceivable = copiedOrder.getBase().getReceivable();
        List<OrderPay> orderPayList = OrderPayDetailUtils.getValidOrderPay(copiedOrder);
        if (CollectionUtils.isNotEmpty(orderPayList)) {
            for (OrderPay pay : orderPayList) {
                // Only the four voucher detail types (online/offline, dish/cash) affect the
                // remaining amount.
                if (pay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()
                        || pay.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                    // A paid voucher lowers what is left, and a cancelled one adds its payed
                    // amount back. Statuses other than these two are ignored.
                    if (pay.getStatus() == OrderPayStatusEnum.PAID.getStatus()) {
                        orderReceivable = orderReceivable - pay.getPayed();
                    } else if (pay.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                        orderReceivable = orderReceivable + pay.getPayed();
                    }
                }
            }
        }
        // Example: max usable 5000, receivable 8000, one paid voucher of 3000 gives 5000 left, so
        // the result is min(5000, 5000) = 5000. If vouchers already exceed the receivable, the
        // negative value is clamped to 0.
        long calOrderReceivable = Math.min(rule.getMaxCanUseAmount(), orderReceivable);
        return calOrderReceivable <= 0 ? 0 : calOrderReceivable;
    }

    /**
     * 校验订单中是否存在菜品代金券（包含线上+线下）
     *
     * @param order
     * @return
     */
    public static boolean checkHasDishVoucherPay(Order order) {
        // A null or empty pay list means no dish voucher, and the answer is false without
        // filtering.
        List<OrderPay> payList = order.getPays();
        if (CollectionUtils.isEmpty(payList)) {
            return false;
        }
        // Invalid pay rows are dropped first, so only rows that survive filterInvalidOrderPay can
        // make this true.
        List<OrderPay> orderPays = OrderPayUtils.filterInvalidOrderPay(payList);
        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType()
                    || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查询订单中所有有效的菜品代金券，已过滤无效的支付明细行
     *
     * @param order
     * @return
     */
    public static List<OrderPay> getAllValidDishVoucherPay(Order order) {
        // Never returns null: an order without pays yields this empty mutable list.
        List<OrderPay> dishVoucherPayList = new ArrayList<OrderPay>();
        List<OrderPay> payList = order.getPays();
        if (CollectionUtils.isEmpty(payList)) {
            return dishVoucherPayList;
        }
        // Keeps the pay order of the filtered list; online and offline dish vouchers are mixed in
        // one list.
        List<OrderPay> orderPays = OrderPayUtils.filterInvalidOrderPay(payList);
        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType()
                    || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                dishVoucherPayList.add(orderPay);
            }
        }
        return dishVoucherPayList;
    }

    /**
     * 校验订单中是否存在现金代金券（包含线上+线下）
     *
     * @param order
     * @return
     */
    public static boolean checkHasCashVoucherPay(Order order) {
        // Same as the dish check but for cash vouchers: null or empty pays gives false, and
        // invalid rows are filtered out before matching.
        List<OrderPay> payList = order.getPays();
        if (CollectionUtils.isEmpty(payList)) {
            return false;
        }
        List<OrderPay> orderPays = OrderPayUtils.filterInvalidOrderPay(payList);
        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType()
                    || orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 菜品代金券智能拆菜
     *
     * @param parm
     * @return
     */
    public static DishVoucherSplitGoodsCheckResult dishVoucherSplitAndRelateGoods(CheckDishVoucherSplitGoodsParm parm) {
        // Returns a result whose orderGoodsChange stays false unless some goods were split or
        // regrouped below.
        DishVoucherSplitGoodsCheckResult result = new DishVoucherSplitGoodsCheckResult();
        result.setOrderGoodsChange(false);
        Order order = parm.getOrder();
        // Only dish voucher pay rows are taken; the order must have both such rows and goods, or
        // nothing is changed.
        List<OrderPayCalcBO> dishVoucherPayCalcBOList = OrderPayDetailUtils.convert2OrderPayCalcBOList(order).getDishVoucherPayCalcBOs();
        if (CollectionUtils.isEmpty(dishVoucherPayCalcBOList)) {
            return result;
        }
        if (CollectionUtils.isEmpty(order.getGoods())) {
            return result;
        }
        // Vouchers are sorted by rank before anything is consumed. The deductible map is shared
        // and shrinks as each voucher claims goods, so earlier-ranked vouchers get first pick.
        OrderPayDetailUtils.sortOrderPayCalcBOByRank(dishVoucherPayCalcBOList);
        Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoodsMap;
        // The flag picks the candidate set. When true, goods with some discounts stay deductible,
        // with coupon-covered units subtracted. Otherwise any goods carrying a discount is
        // excluded. The matching relate call below uses the same choice.
        if (parm.isCanRelateDiscountGoods()) {
            dishVoucherDeductibleGoodsMap = initCalcDishVoucherDeducteGoodsList(order, dishVoucherPayCalcBOList);
        } else {
            dishVoucherDeductibleGoodsMap = initCalcDishVoucherDeducteGoodsExcludeAllDiscount(order, dishVoucherPayCalcBOList);
        }
        // Both collections are filled inside getSplitResultMap: every new split unit, and the
        // pre-split goods keyed as splitOneGoods reports them.
        List<OrderGoods> allSplitGoodsList = new ArrayList<OrderGoods>();
        Map<String, List<OrderGoods>> originalSplitGoodsMap = new HashMap<String, List<OrderGoods>>();
        // 进行拆菜并且和代金券关联
        Map<String, List<OrderGoods>> splitGoodsMap =
                getSplitResultMap(parm, dishVoucherPayCalcBOList, dishVoucherDeductibleGoodsMap, allSplitGoodsList, originalSplitGoodsMap);
        // The split units must be in the order's goods before relating, or the relate step could
        // not link vouchers to them.
        order.getGoods().addAll(allSplitGoodsList);
        if (parm.isCanRelateDiscountGoods()) {
            // Relating changes each voucher's pay detail object held in the calc BO, which is why
            // the details are serialized back onto their OrderPay right after.
            CalculatePayUtil.dishVoucherRelateGoods(dishVoucherPayCalcBOList, order);
        } else {
            CalculatePayUtil.dishVoucherRelateGoodsExcludeAllDiscount(dishVoucherPayCalcBOList, order);
        }
        // Writes the updated detail as JSON onto the real OrderPay, so the pay row carries the new
        // goods link.
        for (OrderPayCalcBO orderPayCalcBO : dishVoucherPayCalcBOList) {
            AbstractOrderPayDetail payDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            orderPayCalcBO.getOrderPay().setPayDetail(CalculateGsonUtil.t2Json(payDetail));
        }
        // 联台主单需要对代金券关联的商品重新生成联台分组
        if (OrderUnionTypeEnum.PARENT.isEqual(order.getBase().getUnionType())) {
            // Union grouping may add entries for goods that were not split, so a parent union
            // order can report a change even when no splitting happened.
            splitGoodsMap = getSplitGoodsMapGroupByUnion(order, dishVoucherPayCalcBOList, splitGoodsMap, allSplitGoodsList);
        }
        // Only a non-empty split map marks the order as changed and exposes the split lists;
        // otherwise the lists built above are left out of the result.
        if (CollectionUtils.isNotEmpty(splitGoodsMap)) {
            result.setOrderGoodsChange(true);
            result.setSplitResultMap(splitGoodsMap);
            result.setSplitGoodsList(allSplitGoodsList);
            result.setOriginalSplitGoodsMap(originalSplitGoodsMap);
        }
        return result;
    }

    /**
     * 按联台分组处理代金券关联的商品
     *
     * @param order
     * @param orderPayCalcBOList
     * @param splitGoodsMap
     * @param allSplitGoodsList
     * @return
     */
    private static Map<String, List<OrderGoods>> getSplitGoodsMapGroupByUnion(Order order, List<OrderPayCalcBO> orderPayCalcBOList, Map<String, List<OrderGoods>> splitGoodsMap, List<OrderGoods> allSplitGoodsList) {

        // A null map is replaced so the union step can add entries even when no splitting took
        // place.
        if (splitGoodsMap == null) {
            splitGoodsMap = new HashMap<>();
        }
        Map<String, OrderGoods> orderGoodsMap = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        Map<String, Set<String>> map = new HashMap<>();
        // Root groups map each root goods number to its goods; the loop looks each root key up in
        // orderGoodsMap, so every root number is expected to be there.
        Map<String, List<OrderGoods>> rootGroup = OrderGoodsUtils.convertToRootGoodsMap(order.getGoods());
        Set<String> keySet = rootGroup.keySet();
        // Builds union group id → set of root goods numbers; roots with an empty union group are
        // left out and are never regrouped.
        for (String key : keySet) {
            OrderGoods orderGoods = orderGoodsMap.get(key);
            String unionGroup = orderGoods.getUnionGroup();
            if (CalculateStringUtil.isNotEmpty(unionGroup)) {
                Set<String> goodsNoSet = map.get(unionGroup);
                if (map.get(unionGroup) == null) {
                    goodsNoSet = new HashSet<>();
                    map.put(unionGroup, goodsNoSet);
                }
                goodsNoSet.add(orderGoods.getNo());
            }
        }
        // Each voucher is judged by the first goods in its deduction list only; links to goods no
        // longer in the order are skipped.
        for (OrderPayCalcBO payCalcBO : orderPayCalcBOList) {
            PayDeduction payDeduction = payCalcBO.getAbstractOrderPayDetail().getPayDeduction();
            if (payDeduction != null && CollectionUtils.isNotEmpty(payDeduction.getPayDeductionGoodsList())) {
                PayDeductionGoods payDeductionGoods = payDeduction.getPayDeductionGoodsList().get(0);
                OrderGoods orderGoods = orderGoodsMap.get(payDeductionGoods.getGoodsNo());
                if (orderGoods == null) {
                    continue;
                }
                String unionGroup = orderGoods.getUnionGroup();
                Set<String> goodsNoSet = map.get(unionGroup);
                if (map.get(unionGroup) == null || CollectionUtils.isEmpty(goodsNoSet)) {
                    continue;
                }
                // Only when the linked goods shares its union group with other roots are fresh
                // union groups generated for its goods. The number is then removed from the set,
                // so once a group is down to one root that last root keeps the old group.
                if (goodsNoSet.size() > 1) {
                    List<OrderGoods> tempGoodsGroup = rootGroup.get(orderGoods.getNo());
                    OrderGoodsUtils.genOrderGoodsUnionGroups(tempGoodsGroup);
                    goodsNoSet.remove(orderGoods.getNo());
                    // An entry already made by splitting wins; the union step only adds roots that
                    // were not split.
                    if (splitGoodsMap.get(orderGoods.getNo()) == null) {
                        splitGoodsMap.put(orderGoods.getNo(), tempGoodsGroup);
                    }
                }
            }
        }
        return splitGoodsMap;
    }

    /**
     * 获取需要拆菜的拆菜结果
     *
     * @param parm                       入参
     * @param orderPayCalcBOList         代金券列表
     * @param dishVoucherDeductibleGoods 代金券可扣菜品列表
     * @param allSplitGoodsList          所有拆菜商品信息
     * @return
     */
    private static Map<String, List<OrderGoods>> getSplitResultMap(CheckDishVoucherSplitGoodsParm parm, List<OrderPayCalcBO> orderPayCalcBOList,
                                                                   Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods, List<OrderGoods> allSplitGoodsList,
                                                                   Map<String, List<OrderGoods>> originalSplitGoodsMap) {
        // Shallow snapshot taken before splitting: getSplitResultMapFor removes exhausted trees
        // from the live map, but the final pass still needs their goods.
        Map<String, OrderDishPayCalcGoodsTree> temp = new HashMap<>(dishVoucherDeductibleGoods);
        Map<String, List<OrderGoods>> splitGoodsMap = new HashMap<>();
        // Vouchers whose rule names no sku are never split for; the rule's sku list must be
        // non-empty for a voucher to claim goods.
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            AbstractOrderPayRule abstractOrderPayRule = abstractOrderPayDetail.getOrderPayRule();
            if (abstractOrderPayRule != null && !CollectionUtils.isEmpty(abstractOrderPayRule.getOrderGoodsSkuIds())) {
                getSplitResultMapFor(parm, dishVoucherDeductibleGoods, splitGoodsMap, orderPayCalcBO, allSplitGoodsList, originalSplitGoodsMap);
            }
        }
        // For every root that had units split off, the goods of its tree from the snapshot are
        // appended after the new units. The list then holds both the split units and the goods
        // they came from.
        for (String rootNo : splitGoodsMap.keySet()) {
            OrderDishPayCalcGoodsTree relateTree = temp.get(rootNo);
            if (relateTree == null) {
                continue;
            }
            splitGoodsMap.get(rootNo).addAll(relateTree.getAllGoodsList());
        }
        return splitGoodsMap;
    }

    /***
     *
     * @param parm                       入参
     * @param dishVoucherDeductibleGoods 代金券可拆菜
     * @param splitGoodsMap              需要拆菜的map结果集，key是需要扣减的商品
     * @param orderPayCalcBO             代金券
     * @param allSplitGoodsList          所有拆菜商品信息
     * @param originalSplitGoodsMap      所有拆菜商品原始商品信息
     */
    private static void getSplitResultMapFor(CheckDishVoucherSplitGoodsParm parm, Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods,
                                             Map<String, List<OrderGoods>> splitGoodsMap, OrderPayCalcBO orderPayCalcBO, List<OrderGoods> allSplitGoodsList,
                                             Map<String, List<OrderGoods>> originalSplitGoodsMap) {
        // Handles one voucher: it either finds nothing, takes a single unit as-is, or splits one
        // unit off a larger line and records it in the three output collections.
        AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
        PayDeduction payDeduction = abstractOrderPayDetail.getPayDeduction();
        // 已关联商品的代金券不再拆菜
        if (payDeduction != null && !CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList())) {
            return;
        }
        // Only the first sku id of the rule is matched, even if the rule lists several.
        OrderGoodsSkuId deductibleGoodsSkuId = abstractOrderPayDetail.getOrderPayRule().getOrderGoodsSkuIds().get(0);
        Collection<OrderDishPayCalcGoodsTree> trees = dishVoucherDeductibleGoods.values();
        // When splitting ordered goods is not allowed, trees whose root is ordered, not weighed
        // and has a deductible count other than 1 are hidden from this voucher.
        if (!parm.isSplitOrdered() && CollectionUtils.isNotEmpty(trees)) {
            trees = filterOrderedGoods(trees);
        }
        // A missing tree or one with nothing left to deduct means this voucher gets no goods and
        // nothing is split.
        OrderDishPayCalcGoodsTree tree = CalculatePayUtil.findOneDeductGoods4DishPay(trees, deductibleGoodsSkuId);
        if (tree == null || tree.getDeductibleCount() == 0) {
            return;
        }
        OrderGoods rootGoods = tree.getRootGoods();
        // A line that is already a single deductible unit needs no split. It is just removed from
        // the shared map so no later voucher claims it too.
        if (tree.getDeductibleCount() == 1 && rootGoods.getCount() == 1) {
            dishVoucherDeductibleGoods.remove(rootGoods.getNo());
            return;
        }
        // The tree's goods are copied into a new list, and splitOneGoods receives that list to
        // split one unit off.
        List<OrderGoods> originalGoodsList = new ArrayList<>();
        originalGoodsList.addAll(tree.getAllGoodsList());
        GoodsSplitResult goodsSplitResult = OrderGoodsUtils.splitOneGoods(originalGoodsList, 1, true);
        // In a parent union order the new units get union groups of their own.
        if (OrderUnionTypeEnum.PARENT.isEqual(parm.getOrder().getBase().getUnionType())) {
            OrderGoodsUtils.genOrderGoodsUnionGroups(goodsSplitResult.getSplitGoodsList());
        }

        // Several vouchers can split the same goods, so originals are collected per key in a list
        // rather than overwritten.
        for (Map.Entry<String, OrderGoods> entry : goodsSplitResult.getOriginSplitGoodsMap().entrySet()) {
            if (originalSplitGoodsMap.get(entry.getKey()) == null) {
                originalSplitGoodsMap.put(entry.getKey(), new LinkedList<>());
            }
            originalSplitGoodsMap.get(entry.getKey()).add(entry.getValue());
        }

        if (splitGoodsMap.get(rootGoods.getNo()) == null) {
            splitGoodsMap.put(rootGoods.getNo(), new LinkedList<>());
        }
        splitGoodsMap.get(rootGoods.getNo()).addAll(goodsSplitResult.getSplitGoodsList());
        // Split units are gathered both per root (for the result map) and in one flat list, which
        // the caller appends to the order's goods.
        allSplitGoodsList.addAll(goodsSplitResult.getSplitGoodsList());

        // Example: a line of 3 with deductible count 3. The first voucher splits one unit and
        // leaves 2, the next leaves 1, and the tree is removed once the count reaches 0, so it is
        // never offered again.
        tree.setDeductibleCount(tree.getDeductibleCount() - 1);
        if (tree.getDeductibleCount() == 0) {
            dishVoucherDeductibleGoods.remove(tree.getRootGoods().getNo());
        }
    }

    /**
     * 过滤掉已下单的非称重商品（可抵扣数量为1的保留）
     *
     * @param trees
     * @return
     */
    private static Collection<OrderDishPayCalcGoodsTree> filterOrderedGoods(Collection<OrderDishPayCalcGoodsTree> trees) {
        // Keeps a tree if its root is not in ordered status, is weighed, or has exactly one
        // deductible unit; the rest are dropped.
        Collection<OrderDishPayCalcGoodsTree> results = new ArrayList<>();
        for (OrderDishPayCalcGoodsTree tree : trees) {
            if (tree.getRootGoods().getStatus() == GoodsStatusEnum.ORDER.getType() && !tree.getRootGoods().isIsWeight()
                    && tree.getDeductibleCount() != 1) {
                continue;
            }
            results.add(tree);
        }
        return results;
    }

    /**
     * 计算现金券张数
     *
     * @param copiedOrder
     * @param rule
     * @return
     */
    private static VoucherPayAvailableNumResult computeCashVoucherAvailableNum(Order copiedOrder, AbstractOrderPayRule rule, VoucherPayAvailableNumParm parm) {
        // Counts cash vouchers by adding one trial paid pay to the order copy, recalculating, and
        // dividing what that pay absorbed by one voucher's face value.
        VoucherPayAvailableNumResult result = new VoucherPayAvailableNumResult();
        OrderPay orderPay = new OrderPay();
        orderPay.setType(OrderPayTypeEnum.PAY.getCode());
        orderPay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        // The trial pay gets the largest possible creation time and a fresh random pay number,
        // shared with its detail below.
        orderPay.setCreatedTime(Long.MAX_VALUE);
        String randomUUID = CalculateUUIDUtils.randomUUID();
        orderPay.setPayNo(randomUUID);
        orderPay.setPayDetailType(rule.getPayDetailType());
        AbstractOrderPayDetail orderPayDetail = null;
        long dealValue = 0;
        if (rule.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType().intValue()) {
            orderPayDetail = new CouponCashPayDetail();
            CouponCashPayRule couponCashPayRule = (CouponCashPayRule) rule;
            dealValue = couponCashPayRule.getDealValue();
            // The face value is kept in dealValue for the division below; the rule's value is set
            // to the maximum so the trial pay can absorb as much as the calculation lets it.
            couponCashPayRule.setDealValue(Long.MAX_VALUE);
            ((CouponCashPayDetail) orderPayDetail).setOrderPayRule(couponCashPayRule);
        } else {
            orderPayDetail = new OfflineVoucherCashPayDetail();
            OfflineVoucherCashPayRule offlineVoucherCashPayRule = (OfflineVoucherCashPayRule) rule;
            dealValue = offlineVoucherCashPayRule.getDealValue();
            offlineVoucherCashPayRule.setDealValue(Long.MAX_VALUE);
            ((OfflineVoucherCashPayDetail) orderPayDetail).setOrderPayRule(offlineVoucherCashPayRule);
        }
        // The detail's rank comes from the pay detail type enum, as for real voucher pays.
        orderPayDetail.setRank(PayDetailTypeEnum.getByType(rule.getPayDetailType()).getRank());
        orderPayDetail.setPayNo(randomUUID);
        orderPayDetail.setPayDetailType(rule.getPayDetailType());
        orderPay.setPayDetail(CalculateGsonUtil.t2Json(orderPayDetail));
        copiedOrder.addToPays(orderPay);
        OrderCalculateParam param = buildCalculateParam(copiedOrder, parm.getAutoOddmentType(), parm.getAutoOddmentPayType());
        // The calculation writes the absorbed amount into orderPay.payed; this same object was
        // added to the copied order just above.
        CalculateManager.calculate(param);
        // Example: the trial pay absorbs 2500 with a face value of 1000, so 2.5 rounds up to 3
        // vouchers. Whatever the amount, the count is capped at 100.
        result.setAvailableNum(Math.min((int) Math.ceil((double) orderPay.getPayed() / dealValue), 100));
        return result;
    }

    /**
     * 计算菜品券张数
     *
     * @param copiedOrder
     * @param rule
     * @return
     */
    private static VoucherPayAvailableNumResult computeDishVoucherAvailableNum(Order copiedOrder, AbstractOrderPayRule rule, VoucherPayAvailableNumParm parm) {
        // The order copy is recalculated first, so deductible goods reflect current discounts and
        // coupons before counting.
        OrderCalculateParam param = buildCalculateParam(copiedOrder, parm.getAutoOddmentType(), parm.getAutoOddmentPayType());
        Order order = CalculateManager.calculate(param).getOrder();
        VoucherPayAvailableNumResult result = new VoucherPayAvailableNumResult();
        List<OrderPayCalcBO> orderPayCalcBOS = OrderPayDetailUtils.convert2DishOrderPayCalcBO(order);
        // Existing dish voucher links are checked against the map here, so units already claimed
        // by other vouchers are not counted again.
        Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods = initCalcDishVoucherDeducteGoodsList(order, orderPayCalcBOS);
        // A rule without sku ids yields zero usable vouchers.
        if (CollectionUtils.isEmpty(rule.getOrderGoodsSkuIds())) {
            result.setAvailableNum(0);
            return result;
        }
        OrderGoodsSkuId orderGoodsSkuId = rule.getOrderGoodsSkuIds().get(0);
        int num = 0;
        if (CollectionUtils.isNotEmpty(dishVoucherDeductibleGoods)) {
            for (OrderDishPayCalcGoodsTree tree : dishVoucherDeductibleGoods.values()) {
                OrderGoods rootGoods = tree.getRootGoods();
                // Matches root goods on both goods type and sku id against the rule's first sku.
                if (orderGoodsSkuId.getGoodsType() == rootGoods.getType() && orderGoodsSkuId.getSkuId() == rootGoods.getSkuId()) {
                    if (rootGoods.isIsWeight()) {
                        // Weighed goods count one voucher per started weight unit: a deductible
                        // weight of 2.3 adds 3. Counts from several matching lines add up, and the
                        // sum is capped at 100 below.
                        num = (int) (num + Math.ceil(tree.getDeductibleWeight()));
                    } else {
                        num = num + tree.getDeductibleCount();
                    }
                }
            }
        }
        result.setAvailableNum(Math.min(num, 100));
        return result;
    }

    /**
     * 计算线下现金券可用张数
     *
     * @param order
     * @param rule
     * @return
     */
    private static int computeOfflineVoucherCashPayAvailableNum(Order order, AbstractOrderPayRule rule) {
        // Offline cash voucher count from receivable alone: existing offline cash voucher pays are
        // subtracted, then the rest is divided by one voucher's face value and rounded up.
        long receivable = order.getBase().getReceivable();
        List<OrderPay> orderPays = order.getPays();
        orderPays = OrderPayUtils.filterInvalidOrderPay(orderPays);
        // 已移除无效的支付行
        if (CollectionUtils.isNotEmpty(orderPays)) {
            for (OrderPay orderPay : orderPays) {
                if (orderPay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                    receivable = receivable - OrderPayUtils.getPayed(orderPay);
                }
            }
        }
        // Example: receivable 5000, offline cash vouchers already paid 2000, face value 1000 gives
        // 3000 / 1000 = 3. A remainder like 3500 would give 4.
        return (int) Math.ceil(((double) receivable) / ((OfflineVoucherCashPayRule) rule).getDealValue());
    }

    /**
     * 获取代金券支付明细中指定的商品所对应的代金券使用
     *
     * @param order
     * @return
     */
    public static Map<String, List<AbstractOrderPayDetail>> getDishVoucherPayGoodsMap(Order order) {
        // Key is the goods number of the first deduction goods of each dish voucher. Vouchers
        // without a deduction link are left out, and an order without dish vouchers gives an empty
        // map.
        Map<String, List<AbstractOrderPayDetail>> payGoodsMap = new HashMap<String, List<AbstractOrderPayDetail>>();
        List<OrderPayCalcBO> orderPayCalcBOList = OrderPayDetailUtils.convert2DishOrderPayCalcBO(order);
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return payGoodsMap;
        }
        getDishVoucherPayGoods(payGoodsMap, orderPayCalcBOList);
        return payGoodsMap;
    }

    /**
     * 获取代金券支付明细中指定的商品所对应的代金券使用，并计算代金券实付金额
     *
     * @param order
     * @return
     */
    public static Map<String, List<AbstractOrderPayDetail>> getDishVoucherPayGoodsMapWithPayed(Order order) {
        Map<String, List<AbstractOrderPayDetail>> payGoodsMap = new HashMap<String, List<AbstractOrderPayDetail>>();
        List<OrderPayCalcBO> orderPayCalcBOList = OrderPayDetailUtils.convert2DishOrderPayCalcBO(order);
        if (CollectionUtils.isEmpty(orderPayCalcBOList)) {
            return payGoodsMap;
        }
        // Payed amounts are worked out on the details before grouping, so the mapped details carry
        // them for totals.
        CalculatePayUtil.calculateDishVoucherPayed(order, orderPayCalcBOList);
        getDishVoucherPayGoods(payGoodsMap, orderPayCalcBOList);
        return payGoodsMap;
    }

    /**
     * Groups pay details by the goods number of their first deduction goods; several vouchers on
     * the same goods share one list.
     */
    private static void getDishVoucherPayGoods(Map<String, List<AbstractOrderPayDetail>> payGoodsMap,
                                               List<OrderPayCalcBO> orderPayCalcBOList) {
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
            AbstractOrderPayDetail orderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            PayDeduction payDeduction = orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction();
            if (payDeduction != null && !CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList())) {
                PayDeductionGoods payDeductionGoods = payDeduction.getPayDeductionGoodsList().get(0);
                String goodsNo = payDeductionGoods.getGoodsNo();
                if (payGoodsMap.get(goodsNo) == null) {
                    List<AbstractOrderPayDetail> payList = new ArrayList<AbstractOrderPayDetail>();
                    payGoodsMap.put(goodsNo, payList);
                }
                payGoodsMap.get(goodsNo).add(orderPayDetail);
            }
        }
    }

    /**
     * 查询菜品代金券生效框定的商品
     *
     * @param order
     * @return
     */
    public static Set<String> getDishVoucherRelationGoods(Order order) {
        // Expands each voucher-linked root goods into all goods of its root group and returns
        // their numbers. Roots no longer in the order are skipped.
        Map<String, List<AbstractOrderPayDetail>> dishVoucherPayGoodsMap = getDishVoucherPayGoodsMap(order);
        if (CollectionUtils.isEmpty(dishVoucherPayGoodsMap)) {
            return Sets.newHashSet();
        }
        List<OrderGoods> goodsList = Lists.newArrayList();
        Map<String, List<OrderGoods>> rootGoodsGroup = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
        for (String rootGoodsNo : dishVoucherPayGoodsMap.keySet()) {
            if (rootGoodsGroup.containsKey(rootGoodsNo)) {
                goodsList.addAll(rootGoodsGroup.get(rootGoodsNo));
            }
        }
        Set<String> setGoodsNo = Sets.newHashSet();
        for (OrderGoods goods : goodsList) {
            setGoodsNo.add(goods.getNo());
        }
        return setGoodsNo;
    }

    /**
     * 计算代金券关联商品全额
     *
     * @param order
     * @return
     */
    public static long calculateGoodsVoucherAllAmount(Order order) {
        // Sums the amount of every goods in the groups linked by a dish voucher (root plus its
        // grouped goods), using calculateGoodsAmount; no voucher links give 0.
        Map<String, List<AbstractOrderPayDetail>> dishVoucherPayGoodsMap = getDishVoucherPayGoodsMap(order);
        if (CollectionUtils.isEmpty(dishVoucherPayGoodsMap)) {
            return 0;
        }
        Map<String, List<OrderGoods>> rootGoodsGroup = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
        List<OrderGoods> goodsList = new ArrayList<OrderGoods>();
        for (String rootGoodsNo : dishVoucherPayGoodsMap.keySet()) {
            if (rootGoodsGroup.containsKey(rootGoodsNo)) {
                goodsList.addAll(rootGoodsGroup.get(rootGoodsNo));
            }
        }
        return OrderGoodsUtils.calculateGoodsAmount(goodsList);
    }

    /**
     * 计算菜品代金券实付总额
     *
     * @param order
     * @return
     */
    public static long calculateGoodsVoucherTotalAmount(Order order) {
        // Adds the payed amount of every dish voucher detail that has a goods link; vouchers
        // without a link do not count.
        Map<String, List<AbstractOrderPayDetail>> dishVoucherPayGoodsMap = getDishVoucherPayGoodsMapWithPayed(order);
        if (CollectionUtils.isEmpty(dishVoucherPayGoodsMap)) {
            return 0;
        }
        long goodsVoucherPayGoodsTotalAmount = 0;
        Collection<List<AbstractOrderPayDetail>> payDetailList = dishVoucherPayGoodsMap.values();
        for (List<AbstractOrderPayDetail> list : payDetailList) {
            for (AbstractOrderPayDetail orderPayDetail : list) {
                goodsVoucherPayGoodsTotalAmount += orderPayDetail.getPayed();
            }
        }
        return goodsVoucherPayGoodsTotalAmount;
    }

    /**
     * 将菜品代金券支付明细按关联的商品号归类
     *
     * @param dishVoucherPayGoodsMap
     * @param dishVoucherPay
     */
    private static void getDishVoucherPayGoods(Map<String, List<AbstractOrderPayDetail>> dishVoucherPayGoodsMap,
                                               OrderPay dishVoucherPay) {
        // Pays that are not dish vouchers are ignored without error.
        if (dishVoucherPay.getPayDetailType() != PayDetailTypeEnum.COUPON_DISH.getType()
                && dishVoucherPay.getPayDetailType() != PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
            return;
        }
        AbstractOrderPayDetail orderPayDetail = OrderPayDetailUtils.getOrderPayDetail(dishVoucherPay);
        // An unreadable detail on a dish voucher pay is a hard error, not a skip.
        if (orderPayDetail == null) {
            throw new CalcException(ExceptionCode.PAY_DETAIL_ERROR);
        }
        PayDeduction payDeduction = orderPayDetail.getPayDeduction();
        if (payDeduction == null) {
            return;
        }
        List<PayDeductionGoods> payDeductionGoodsList = payDeduction.getPayDeductionGoodsList();
        if (CollectionUtils.isEmpty(payDeductionGoodsList)) {
            return;
        }
        // Only the first deduction goods is used as the key, as in the BO-based overload above.
        String rootGoodsNo = payDeductionGoodsList.get(0).getGoodsNo();
        if (dishVoucherPayGoodsMap.get(rootGoodsNo) == null) {
            List<AbstractOrderPayDetail> payList = new ArrayList<AbstractOrderPayDetail>();
            dishVoucherPayGoodsMap.put(rootGoodsNo, payList);
        }
        dishVoucherPayGoodsMap.get(rootGoodsNo).add(orderPayDetail);
    }

    /**
     * 查询订单中符合代金券核销规则的可扣除商品
     * 排除已取消、被赠送/加价购、价格为0的临时菜或改价为0的商品，并扣除优惠券已抵扣的数量
     *
     * @param order
     */
    public static Map<String, OrderDishPayCalcGoodsTree> getDishPayDeductibleGoodsList(Order order) {
        Map<String, OrderDishPayCalcGoodsTree> result = new HashMap<String, OrderDishPayCalcGoodsTree>();
        // Each entry pairs a root goods with its tree; an order without goods gives an empty map.
        Map<String, OrderDishPayCalcGoodsTree> goodsMap = OrderGoodsUtils.convertToRootGoodsTree(order.getGoods());
        if (CollectionUtils.isEmpty(goodsMap)) {
            return result;
        }
        List<String> rootGoodsNoList = OrderGoodsUtils.getGoodsNoList(order.getGoods());
        // 整单免单时没有可核销的商品
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount orderDiscount : order.getDiscounts()) {
                // A custom whole-order-free discount makes every goods non-deductible, so the map
                // comes back empty.
                if (DiscountMode.CUSTOM.getValue() == orderDiscount.getMode() && CustomType.ORDER_FREE.getValue() == orderDiscount.getType()) {
                    return result;
                }
            }
        }

        // Discounts per goods number drive the filters in getDishPayDeductibleGoodsListFor; goods
        // with none skip the discount filter.
        Map<String, List<AbstractDiscountDetail>> goodsNoDiscountsMap = DiscountTransformUtils.getGoodsDiscountList(rootGoodsNoList, order.getDiscounts());
        for (OrderDishPayCalcGoodsTree tree : goodsMap.values()) {
            OrderDishPayCalcGoodsTree deductGoods = getDishPayDeductibleGoodsListFor(tree, goodsNoDiscountsMap);
            if (deductGoods == null) {
                continue;
            }
            // Kept trees are stored under their root goods number, the key used by every later
            // lookup and removal.
            result.put(deductGoods.getRootGoods().getNo(), deductGoods);
        }

        return result;
    }

    /**
     * 获取商品的可扣菜品
     *
     * @param tree
     * @param allGoodsNoDiscountsMap
     * @return
     */
    private static OrderDishPayCalcGoodsTree getDishPayDeductibleGoodsListFor(OrderDishPayCalcGoodsTree tree,
                                                                              Map<String, List<AbstractDiscountDetail>> allGoodsNoDiscountsMap) {
        OrderGoods rootGoods = tree.getRootGoods();
        // Cancelled goods and goods cancelled with the order are never deductible.
        if (rootGoods.getStatus() == GoodsStatusEnum.CANCEL.getType()
                || rootGoods.getStatus() == GoodsStatusEnum.ORDERCANCEL.getType()) {
            return null;
        }
        List<AbstractDiscountDetail> rootGoodsDiscountLists = allGoodsNoDiscountsMap.get(rootGoods.getNo());
        // A non-null return from the filter means the goods stays. The filter may have set a
        // reduced deductible count on the same tree.
        if (CollectionUtils.isNotEmpty(rootGoodsDiscountLists)) {
            OrderDishPayCalcGoodsTree filterTree = getDishPayDeductibleGoodsListForFilter(rootGoodsDiscountLists,
                    tree);
            if (filterTree == null) {
                return null;
            }
        }
        // 价格为0的临时菜不可核销
        if (rootGoods.isTemp && rootGoods.getPrice() == 0L) {
            return null;
        }
        // A price manually changed to 0 also excludes the goods.
        if (rootGoods.getPriceModified() == 1 && rootGoods.getPrice() == 0L) {
            return null;
        }
        // A count of 0 means the coupon filter did not reduce it, so the whole line count becomes
        // deductible. Example: a line of 5 with 2 coupon units keeps 3, and one with no coupons
        // gets 5.
        if (tree.getDeductibleCount() == 0) {
            tree.setDeductibleCount(rootGoods.getCount());
        }
        // Weight is not reduced by coupons; the full weight, rounded to 3 decimals, is deductible.
        tree.setDeductibleWeight(CalculateNumberUtils.to3decimal(rootGoods.getWeight()));
        return tree;
    }

    /**
     * 根据商品享受的优惠过滤可扣菜品
     *
     * @param rootGoodsDiscountLists
     * @param tree
     * @return
     */
    private static OrderDishPayCalcGoodsTree getDishPayDeductibleGoodsListForFilter(List<AbstractDiscountDetail> rootGoodsDiscountLists, OrderDishPayCalcGoodsTree tree) {
        // Free-item and add-on discounts exclude the goods outright; goods coupons only take away
        // the units they cover.
        Integer couponQuantity = 0;
        OrderGoods rootGoods = tree.getRootGoods();
        for (AbstractDiscountDetail discountInfo : rootGoodsDiscountLists) {
            GlobalDiscountType globalDiscountType = discountInfo.getGlobalDiscountType();
            if (globalDiscountType == GlobalDiscountType.CUSTOM_GOODS_FREE
                    || globalDiscountType == GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN
                    || globalDiscountType == GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN) {
                return null;
            }
            if (globalDiscountType == GlobalDiscountType.GOODS_ADDITION_CAMPAIGN
                    || globalDiscountType == GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN) {
                return null;
            }
            if (globalDiscountType == GlobalDiscountType.GOODS_COUPON) {
                // Units from several goods coupons on the same goods add up.
                couponQuantity = couponQuantity + ((CouponDetail) discountInfo).getDiscountGoods().getDiscountCount();
            }
        }
        if (couponQuantity > 0) {
            // Example: count 3 with coupons on 3 units leaves nothing and the goods is dropped,
            // while coupons on 1 unit leave 2 deductible.
            if (rootGoods.getCount() <= couponQuantity) {
                return null;
            }
            tree.setDeductibleCount(rootGoods.getCount() - couponQuantity);
        }
        return tree;
    }

    /**
     * 查询订单中符合代金券核销规则的可扣除商品，享受任何优惠的商品都不可核销
     *
     * @param order
     */
    public static Map<String, OrderDishPayCalcGoodsTree> getDishPayDeductibleGoodsExcludeAllDiscount(Order order) {
        Map<String, OrderDishPayCalcGoodsTree> result = new HashMap<String, OrderDishPayCalcGoodsTree>();
        // Same walk as getDishPayDeductibleGoodsList, but any discount excludes the goods.
        Map<String, OrderDishPayCalcGoodsTree> goodsMap = OrderGoodsUtils.convertToRootGoodsTree(order.getGoods());
        if (CollectionUtils.isEmpty(goodsMap)) {
            return result;
        }
        List<String> rootGoodsNoList = OrderGoodsUtils.getGoodsNoList(order.getGoods());
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount orderDiscount : order.getDiscounts()) {
                // 整单免单时没有可核销的商品
                if (DiscountMode.CUSTOM.getValue() == orderDiscount.getMode() && CustomType.ORDER_FREE.getValue() == orderDiscount.getType()) {
                    return result;
                }
            }
        }
        // Uses the all-discounts lookup rather than the filtered one, so any discount entry at all
        // marks the goods.
        Map<String, List<AbstractDiscountDetail>> goodsNoDiscountsMap = DiscountTransformUtils.getGoodsAllDiscountList(rootGoodsNoList, order.getDiscounts());
        for (OrderDishPayCalcGoodsTree tree : goodsMap.values()) {
            OrderDishPayCalcGoodsTree deductGoods = getGoodsExcludeAllDiscountFor(tree, goodsNoDiscountsMap);
            if (deductGoods == null) {
                continue;
            }
            result.put(deductGoods.getRootGoods().getNo(), deductGoods);
        }
        return result;
    }

    /**
     * 不支持折扣商品可扣菜品
     *
     * @param tree
     * @param allGoodsNoDiscountsMap
     * @return
     */
    private static OrderDishPayCalcGoodsTree getGoodsExcludeAllDiscountFor(OrderDishPayCalcGoodsTree tree,
                                                                           Map<String, List<AbstractDiscountDetail>> allGoodsNoDiscountsMap) {
        OrderGoods rootGoods = tree.getRootGoods();
        if (rootGoods.getStatus() == GoodsStatusEnum.CANCEL.getType()
                || rootGoods.getStatus() == GoodsStatusEnum.ORDERCANCEL.getType()) {
            return null;
        }
        List<AbstractDiscountDetail> rootGoodsDiscountLists = allGoodsNoDiscountsMap.get(rootGoods.getNo());
        // Having any discount at all is enough to exclude the goods here.
        if (CollectionUtils.isNotEmpty(rootGoodsDiscountLists)) {
            return null;
        }
        // 价格为0的临时菜不可核销
        if (rootGoods.isTemp && rootGoods.getPrice() == 0L) {
            return null;
        }
        if (rootGoods.getPriceModified() == 1 && rootGoods.getPrice() == 0L) {
            return null;
        }
        // Unlike the coupon-aware path, the count is always set to the full line count.
        tree.setDeductibleCount(rootGoods.getCount());
        tree.setDeductibleWeight(CalculateNumberUtils.to3decimal(rootGoods.getWeight()));
        return tree;
    }

    /**
     * 根据菜品代金券支付规则过滤可核销菜品
     *
     * @param orderGoodsList
     * @param rule
     * @return
     */
    public static List<OrderGoods> filterVoucherDeductibleGoodsByPayRule(List<OrderGoods> orderGoodsList,
                                                                         AbstractOrderPayRule rule) {
        // Returns goods allowed by the rule's black/white sku list; an empty input gives an empty
        // new list.
        List<OrderGoods> goodsList = new ArrayList<OrderGoods>();
        // 没有商品时返回空列表
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return goodsList;
        }
        List<OrderGoodsSkuId> skuList = rule.getOrderGoodsSkuIds();
        // 未指定核销菜品
        if (CollectionUtils.isEmpty(skuList)) {
            // With no skus named, a whitelist returns null (not an empty list), and anything else
            // returns the input list itself.
            if (rule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue()) {
                return null;
            } else {
                return orderGoodsList;
            }
        }
        // 有核销菜品，需要按照黑白名单过滤
        Set<Long> normalSkuSet = new HashSet<Long>();
        Set<Long> comboSkuSet = new HashSet<Long>();
        // Rule skus of NORMAL type go to the normal set; every other type is treated as a combo.
        for (OrderGoodsSkuId skuId : skuList) {
            // 普通类型商品
            if (skuId.getGoodsType() == GoodsTypeEnum.NORMAL.getType()) {
                normalSkuSet.add(skuId.getSkuId());
            }
            // 促销组合
            else {
                comboSkuSet.add(skuId.getSkuId());
            }
        }
        for (OrderGoods goods : orderGoodsList) {
            boolean skuExist;
            // 促销组合
            if (goods.getType() == GoodsTypeEnum.COMBO.getType()) {
                skuExist = comboSkuSet.contains(goods.getSkuId());
            }
            // 普通类型商品
            else {
                skuExist = normalSkuSet.contains(goods.getSkuId());
            }
            // 黑名单
            if (rule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.BLACK.getType().intValue() && !skuExist) {
                goodsList.add(goods);
            }
            // 白名单
            if (rule.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue() && skuExist) {
                goodsList.add(goods);
            }
        }
        return goodsList;
    }

    /**
     * @param order
     * @param orderGoodsList 过滤可被核销的菜品
     * @return 返回可用的核销菜品列表，已关联菜品代金券的商品不纳入
     */
    public static List<OrderGoods> filterVoucherDeductibleGoodsByPay(Order order, List<OrderGoods> orderGoodsList) {
        // Drops goods whose own number is a key of the voucher-goods map, that is, goods already
        // linked by a dish voucher. Input order is kept.
        List<OrderGoods> list = new LinkedList<>();
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return list;
        }
        Map<String, List<AbstractOrderPayDetail>> goodsVoucherPayInfo = getDishVoucherPayGoodsMap(order);
        for (OrderGoods orderGoods : orderGoodsList) {
            List<AbstractOrderPayDetail> details = goodsVoucherPayInfo.get(orderGoods.getNo());
            if (CollectionUtils.isNotEmpty(details)) {
                continue;
            }
            list.add(orderGoods);
        }
        return list;
    }

    private static OrderCalculateParam buildCalculateParam(Order copiedOrder, int autoOddmentType,
                                                           int autoOddmentPayType) {
        OrderCalculateParam param = new OrderCalculateParam();
        param.setOrder(copiedOrder);
        // The reduce amount comes from the order's current oddment, so the trial calculation keeps
        // the oddment already applied.
        param.setReduceAmount(copiedOrder.getBase().getOddment());
        param.setAutoOddmentType(autoOddmentType);
        param.setAutoOddmentPayType(autoOddmentPayType);
        return param;
    }

    /**
     * 初始化菜品代金券可抵扣商品，并校验已关联商品的代金券
     *
     * @param order
     * @param orderPayCalcBOList
     * @return
     */
    public static Map<String, OrderDishPayCalcGoodsTree> initCalcDishVoucherDeducteGoodsList(Order order,
                                                                                             List<OrderPayCalcBO> orderPayCalcBOList) {
        // Builds the coupon-aware deductible map, then checks each voucher's existing link in list
        // order. Earlier vouchers consume counts or weight before later ones, and links that no
        // longer fit are cleared.
        Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods = getDishPayDeductibleGoodsList(order);
        if (CollectionUtils.isNotEmpty(orderPayCalcBOList)) {
            for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
                checkDishVoucherDeducteGoods(dishVoucherDeductibleGoods, orderPayCalcBO);
            }
        }
        return dishVoucherDeductibleGoods;
    }

    /**
     * 初始化可用商品列表(排除所有享受折扣的商品)
     *
     * @param order
     * @param orderPayCalcBOList
     * @return
     */
    public static Map<String, OrderDishPayCalcGoodsTree> initCalcDishVoucherDeducteGoodsExcludeAllDiscount(Order order,
                                                                                                            List<OrderPayCalcBO> orderPayCalcBOList) {
        // Same as above but starting from goods with no discount at all.
        Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods = getDishPayDeductibleGoodsExcludeAllDiscount(order);
        if (CollectionUtils.isNotEmpty(orderPayCalcBOList)) {
            for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOList) {
                checkDishVoucherDeducteGoods(dishVoucherDeductibleGoods, orderPayCalcBO);
            }
        }
        return dishVoucherDeductibleGoods;
    }

    /**
     * 校验代金券已关联的商品，扣减可抵扣数量或重量，不可抵扣时解除关联
     *
     * @param dishVoucherDeductibleGoods
     * @param orderPayCalcBO
     */
    private static void checkDishVoucherDeducteGoods(Map<String, OrderDishPayCalcGoodsTree> dishVoucherDeductibleGoods,
                                                     OrderPayCalcBO orderPayCalcBO) {
        // A voucher without a goods link leaves the map untouched.
        AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
        PayDeduction payDeduction = abstractOrderPayDetail.getPayDeduction();
        if (payDeduction == null || CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList())) {
            return;
        }
        PayDeductionGoods payedGoods = payDeduction.getPayDeductionGoodsList().get(0);
        String rootGoodsNo = payedGoods.getGoodsNo();
        // If the linked goods is no longer deductible, the link is cleared so the voucher can be
        // matched again during splitting.
        if (dishVoucherDeductibleGoods.get(rootGoodsNo) == null) {
            payDeduction.setPayDeductionGoodsList(null);
            return;
        }
        OrderDishPayCalcGoodsTree tree = dishVoucherDeductibleGoods.get(rootGoodsNo);
        OrderGoods goods = tree.getRootGoods();
        // Only the sku id is compared, with the rule's first sku; a mismatch clears the link.
        long deductibleGoodsId = abstractOrderPayDetail.getOrderPayRule().getOrderGoodsSkuIds().get(0).getSkuId();
        if (deductibleGoodsId != goods.getSkuId()) {
            payDeduction.setPayDeductionGoodsList(null);
            return;
        }
        if (goods.isIsWeight()) {// 称重
            if (tree.getDeductibleWeight() <= 0) {
                payDeduction.setPayDeductionGoodsList(null);
                dishVoucherDeductibleGoods.remove(rootGoodsNo);
                return;
            }
            // A linked weight above what is left is cut down to the remaining deductible weight.
            if (payedGoods.getWeight() > tree.getDeductibleWeight()) {
                payedGoods.setWeight(CalculateNumberUtils.to3decimal(tree.getDeductibleWeight()));
            }
            if (payedGoods.getWeight() < tree.getDeductibleWeight() && payedGoods.getWeight() < 1) {// 核销重量不足1时补到1，不超过剩余可抵扣重量
                payedGoods.setWeight(CalculateNumberUtils.to3decimal(Math.min(tree.getDeductibleWeight(), 1)));
            }
            // Example: 2.5 left and 0.4 linked raises the link to 1 and leaves 1.5. With 0.6 left,
            // 0.4 is raised to 0.6, leaving 0, and the goods is removed from the map.
            tree.setDeductibleWeight(CalculateNumberUtils.to3decimal(tree.getDeductibleWeight() - payedGoods.getWeight()));
            if (tree.getDeductibleWeight() <= 0) {
                dishVoucherDeductibleGoods.remove(rootGoodsNo);
            }
        } else { // 非称重
            // A unit line keeps its link only if exactly one unit is deductible, which the voucher
            // then takes by removing the tree. Otherwise the link is cleared so one unit can be
            // split off for it.
            if (tree.getDeductibleCount() != 1) {
                payDeduction.setPayDeductionGoodsList(null);
                return;
            }
            dishVoucherDeductibleGoods.remove(rootGoodsNo);
        }
    }

    /**
     * 汇率的放大倍数：exchangeRate 为 1 外币单位折合本币的数额乘以此数
     */
    private static final long EXCHANGE_RATE_SCALE = 10000L;

    /**
     * 次卡（抖音、口碑）与快手菜品券：按单品抵扣的卡券
     */
    public static boolean isCardOrKuaiShouDishVoucher(int payDetailType) {
        // True for exactly three detail types: Douyin card, Koubei card and Kuaishou dish voucher.
        return PayDetailTypeEnum.DOUYIN_CARD.getType() == payDetailType
                || PayDetailTypeEnum.KOUBEI_CARD.getType() == payDetailType
                || PayDetailTypeEnum.KUAISHOU_DISH.getType() == payDetailType;
    }

    /**
     * 卡券是否全额抵扣：抵扣金额不少于券的收入金额
     */
    public static boolean cardAndKuaiShouVoucherIsFullDeduction(OrderPay orderPay) {
        // Equal counts as full: payed 3000 with income 3000 gives true.
        return orderPay.getPayed() >= orderPay.getIncome();
    }

    /**
     * 最后一笔已支付的外币支付（有汇率、币种），没有外币支付时为 null
     */
    public static OrderPay getLastUsedForeignPay(List<OrderPay> orderPays) {
        // "Last" means the last qualifying entry in list order, not the latest by time; a null
        // list gives null.
        OrderPay last = null;
        if (orderPays == null) {
            return null;
        }
        for (OrderPay orderPay : orderPays) {
            // Needs a positive exchange rate, a non-empty currency code, type PAY and status PAID.
            if (orderPay != null && orderPay.getExchangeRate() > 0 && orderPay.getMonetaryCode() != null
                    && !orderPay.getMonetaryCode().isEmpty()
                    && OrderPayTypeEnum.PAY.getCode().equals(orderPay.getType())
                    && OrderPayStatusEnum.PAID.getStatus() == orderPay.getStatus()) {
                last = orderPay;
            }
        }
        return last;
    }

    /**
     * 本币金额按汇率折成外币金额
     */
    public static long local2ForeignCurrencyAmount(long localAmount, long exchangeRate) {
        // A non-positive rate gives 0 instead of dividing.
        if (exchangeRate <= 0) {
            return 0L;
        }
        // Example: local 10000 at rate 6500 (0.65 local per foreign unit, scaled by 10000) gives
        // 10000 * 10000 / 6500 = 15384, truncated by integer division.
        return localAmount * EXCHANGE_RATE_SCALE / exchangeRate;
    }

    /**
     * 与订单优惠（及 discounts）不能同享的支付：按订单的共享关系校验订单的支付与这些优惠，冲突的支付各列一次
     */
    public static List<OrderPay> getDiscountConflictOrderPay(Order order, List<OrderDiscount> discounts) {
        // The order's own discounts and the extra ones are checked together against the order's
        // pays.
        List<OrderDiscount> allDiscounts = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            allDiscounts.addAll(order.getDiscounts());
        }
        if (CollectionUtils.isNotEmpty(discounts)) {
            allDiscounts.addAll(discounts);
        }
        CheckSharedRelationParam param = new CheckSharedRelationParam();
        param.setOrderPayList(order.getPays());
        param.setShareRelationDiscountParamList(
                DiscountSharedCheckUtils.convertOrderDiscountToCheckSharedRelationParam(allDiscounts));
        // The shared-relation rules, share group and relation version all come from the order
        // base.
        param.setShareRelationParamRequest(DiscountSharedCheckUtils.getShareRelationParamRequestByOrder(
                order.getBase().getSharedRelation(), order.getBase().getShareGroup(),
                order.getBase().getUsedShareRelationVersion()));
        CheckSharedRelationUseDiscountResult result = DiscountSharedCheckUtils.checkSharedRelationUseDiscount(param);
        List<OrderPay> conflictPays = new ArrayList<>();
        // A pay that conflicts with several discounts is listed once, in the order it is first
        // met, using contains (equals) to detect repeats.
        for (List<OrderPay> pays : result.getConflictRelationMap().values()) {
            for (OrderPay pay : pays) {
                if (!conflictPays.contains(pay)) {
                    conflictPays.add(pay);
                }
            }
        }
        return conflictPays;
    }

    /**
     * 是否会员积分抵现支付
     */
    public static boolean isCrmPointPay(OrderPay pay) {
        // A null pay gives false.
        return pay != null && pay.getPayType() == PayMethodTypeEnum.CRM_POINT_PAY.getCode();
    }

    /**
     * 构造一笔待用的会员积分抵现支付，用于校验积分能否与订单已有的优惠和支付同享
     */
    public static OrderPay bulidPointOrderPay() {
        // Only pay number, type PAY, status PAID and the points pay method are set; amounts stay
        // unset, and the pay is not added to any order.
        OrderPay pointPay = new OrderPay();
        pointPay.setPayNo(CalculateUUIDUtils.randomUUID());
        pointPay.setType(OrderPayTypeEnum.PAY.getCode());
        pointPay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pointPay.setPayType(PayMethodTypeEnum.CRM_POINT_PAY.getCode());
        return pointPay;
    }
}
