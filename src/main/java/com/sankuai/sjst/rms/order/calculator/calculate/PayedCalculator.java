/*
 * Works out an order's paid total, receivable, change-or-oddment difference and auto-oddment
 * amount, after first settling how much each dish voucher and cash-deduction voucher actually
 * pays. calculate settles the vouchers, runs AutoPayCalculator, then sums the order's pay records
 * by type and status into a paid total. It then adjusts the receivable for automatic oddment and
 * writes paid, receivable and change oddment into the result. Cash vouchers are settled goods by
 * goods, taking first the goods covered by the fewest vouchers, then the service fee, until each
 * voucher's deal value is used up. getReceivable changes the param order's autoOddment and oddment
 * as well as the result's reduction base price, so when it runs matters.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcBO;
import com.sankuai.sjst.rms.ls.order.bo.OrderPayCalcSameDeductAggrBO;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.order.calculator.bo.GoodsApportion;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.autopay.AutoPayCalculator;
import com.sankuai.sjst.rms.order.calculator.util.AutoOddmentUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateMapUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculatePayUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateStringUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 备注：该类将会修改的数据：
 * {@see  OrderBase#payed}
 * {@see  OrderBase#receivable}
 * {@see  OrderBase#oddment}
 * {@see  OrderBase#autoOddment}
 * {@see  OrderPay#payed}
 *
 */
public class PayedCalculator implements ICalculator {

    /**
     * Pay methods whose PAY records count toward the paid total even while their status is UNPAID;
     * read only by isCalUnpaid.
     */
    private static final List<Integer> PAY_TYPE_UNPAID_CAL_AMOUNT = Lists.newArrayList(PayMethodTypeEnum.DEPOSIT_PAY.getCode(), PayMethodTypeEnum.DEBTOR_PAY.getCode());

    /**
     * Vouchers must be settled before the pay loop, because settlement writes each voucher's payed
     * amount into its OrderPay, which the loop then sums.
     */
    @Override
    public void calculate(final OrderCalculateParam param, final OrderCalculateResult result, final OrderCalculateContext context) {
        // 优惠券现金抵扣券、菜品代金券优先进行计算+抵扣
        calculateVoucherPayed(param, result, context);
        // Called only after the voucher amounts have been written into their OrderPay records and
        // added to the context's auto-payed amount.
        AutoPayCalculator.calAutoPay(param, result, context);

        // Pay records are read from the param order, while the starting receivable comes from the
        // result order.
        final List<OrderPay> currentPays = param.getOrder().getPays();
        //应收
        long calReceivable = result.getOrder().getBase().getReceivable();
        // calChangeOddment is paid minus receivable: negative means money still owed, positive
        // means change is due.
        long calPayed = 0L, calChangeOddment;
        // With no pay records nothing is paid, so the whole receivable is owed: a receivable of
        // 5000 gives a change oddment of -5000.
        if (CollectionUtils.isEmpty(currentPays)) {
            calReceivable = getReceivable(param, result, calPayed, calReceivable);
            calChangeOddment = -1 * calReceivable;
        } else {
            // 不予减免的支付记录总和
            long noNeedToChangePayedPrice = 0L;
            // One record can match more than one branch below, so each branch tests type and
            // status on its own; only a cancelled refund stops early.
            for (OrderPay pay : currentPays) {
                // 不需要减免部分
                if ( noNeedToChange(pay.getPayType()) ) {
                    // Keeps a separate total for payment methods whose amount is never reduced; it
                    // later limits how much change can be given.
                    noNeedToChangePayedPrice = getGroupPayedPriceForNoNeedToChange(noNeedToChangePayedPrice, pay);
                }

                // A REFUND record with CANCEL status lowers the paid total, and the continue keeps
                // it from reaching the CHANGE and CHANGE_CANCEL checks.
                if (OrderPayTypeEnum.REFUND.getCode().equals(pay.getType())
                        && OrderPayStatusEnum.CANCEL.getStatus().equals(pay.getStatus())) {
                    calPayed -= pay.getPayed();
                    continue;
                }
                if (OrderPayTypeEnum.PAY.getCode().equals(pay.getType())
                        && OrderPayStatusEnum.PAID.getStatus() == pay.getStatus()) {
                    calPayed += pay.getPayed();
                }

                // This adds deposit or debtor PAY records that are still UNPAID; it cannot also
                // match the PAID branch above, because the statuses differ.
                if (isCalUnpaid(pay)) {
                    calPayed += pay.getPayed();
                }
                // Change handed back lowers the paid total, and a cancelled change adds it back.
                if (OrderPayTypeEnum.CHANGE.getCode().equals(pay.getType())) {
                    calPayed -= pay.getPayed();
                }
                if (OrderPayTypeEnum.CHANGE_CANCEL.getCode().equals(pay.getType())) {
                    calPayed += pay.getPayed();
                }
            }

            // The receivable is found only after the paid total is known, because in cash
            // auto-oddment mode getReceivable compares the paid total with the auto oddment
            // amount.
            calReceivable = getReceivable(param, result, calPayed, calReceivable);

            // When paid exceeds receivable, change is limited by the non-reducible payments:
            // receivable 8000, paid 10000 with 9000 from group pay gives 10000 - max(8000, 9000) =
            // 1000, not 2000.
            if (calReceivable >= calPayed) {
                calChangeOddment = calPayed - calReceivable;
            } else {
                calChangeOddment = calPayed - Math.max(calReceivable, noNeedToChangePayedPrice);
            }
        }
        // These setters write the final figures into the result only, while getReceivable may
        // already have changed the param order's oddment fields.
        result.getOrder().getBase().setPayed(calPayed);

        result.getOrder().getBase().setReceivable(calReceivable);
        result.setChangeOddment(calChangeOddment);
        // Auto oddment is computed only while money is still owed. If the order's autoOddment is
        // zero or less, the full owed amount is stored; otherwise the owed amount minus
        // AutoOddmentUtil's result for the configured OddmentEnum.
        if (needToCalculateAutoOddment(param, calChangeOddment)) {
            long autoResult = AutoOddmentUtil.getAutoOddment(Math.abs(calChangeOddment), OddmentEnum.getOddmenEnum(param.getAutoOddmentType()));
            result.setAutoOddmentAmount(param.getOrder().getBase().getAutoOddment() <= 0 ? Math.abs(calChangeOddment) : Math.abs(calChangeOddment) - autoResult);
        }
    }

    /**
     * 计算菜品代金券、优惠券现金抵扣券支付抵扣情况
     * 原则按商品（若遇服务费抵扣，则按服务费计算）优先抵扣最少支付券的商品
     * @param param
     * @param result
     * @param context
     */
    private void calculateVoucherPayed(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        // Dish vouchers are settled by CalculatePayUtil, and cash vouchers by the code in this
        // class. Both lists are then copied into their OrderPay records, dish vouchers first.
        CalculatePayUtil.calculateDishVoucherPayed(param.getOrder(), context.getDishVoucherPayCalcBOs());
        calculateCashVoucherPayed(param, result, context.getCashVoucherPayCalcBOs());
        savePayDetailToOrderPay(context.getDishVoucherPayCalcBOs(), context);
        savePayDetailToOrderPay(context.getCashVoucherPayCalcBOs(), context);
    }

    /**
     * For each calc entry that has a pay detail, stores the detail as a JSON string on its
     * OrderPay, copies the detail's payed amount to the OrderPay and adds that pay to the
     * context's auto-payed amount. Entries without a detail are skipped.
     */
    private void savePayDetailToOrderPay(List<OrderPayCalcBO> orderPayCalcBOs, OrderCalculateContext context) {
        if (CollectionUtils.isEmpty(orderPayCalcBOs)) {
            return;
        }
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOs) {
            AbstractOrderPayDetail payDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            if (payDetail == null) {
                continue;
            }
            orderPayCalcBO.getOrderPay().setPayDetail(CalculateGsonUtil.t2Json(payDetail));
            orderPayCalcBO.getOrderPay().setPayed(payDetail.getPayed());
            context.addAutoPayedAmount(orderPayCalcBO.getOrderPay());
        }
    }

    /**
     * Settles cash vouchers in three passes: goods, then service fee, then each voucher's payed
     * amount is set to the sum of what it was given. An empty voucher list leaves everything
     * untouched.
     */
    private void calculateCashVoucherPayed(OrderCalculateParam param, OrderCalculateResult result, List<OrderPayCalcBO> orderPayCalcBOs) {
        if (CollectionUtils.isEmpty(orderPayCalcBOs)) {
            return;
        }
        // Each voucher's budget must be set from its deal value before any deduction, because the
        // passes below spend it down.
        initPayCalcBOMaxDeductibleAmount(orderPayCalcBOs);
        // Working copies let used-up vouchers and settled goods be removed without changing the
        // context list or the order's goods list.
        List<OrderPayCalcBO> toBeDeductionPayList = new LinkedList<>(orderPayCalcBOs);
        List<OrderGoods> toBeDeductionGoodsList = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(param.getOrder().getGoods())) {
            toBeDeductionGoodsList.addAll(param.getOrder().getGoods());
        }
        OrderApportion apportion = result.getApportion();
        Map<String, GoodsApportion> goodsApportionMap = apportion.getGoodsApportionMap();

        OrderGoods goods;
        // Each round settles one goods item and removes it. The loop ends when no goods are left
        // or every voucher's budget is spent.
        while ((goods = selectMinDeductionNumGoods(toBeDeductionGoodsList, toBeDeductionPayList)) != null) {
            toBeDeductionGoodsList.remove(goods);
            GoodsApportion goodsApportion = goodsApportionMap.get(goods.getNo());
            // Goods that have no apportion entry are still removed, so they are never chosen
            // again, but no voucher is charged for them.
            if (goodsApportion != null) {
                calcGoodsActualDeductionAmount(toBeDeductionPayList, goods, goodsApportion.getTotalApportionPrice());
            }
        }

        // The service fee is charged only after every goods item, so vouchers spend their budget
        // on goods first.
        long serviceFeeApportion = apportion.getServiceFeeApportion();
        if (serviceFeeApportion > 0) {
            calcServiceFeeActualDeductionAmount(toBeDeductionPayList, serviceFeeApportion);
        }

        // Loops over the full list, not the working copy, so vouchers used up and removed during
        // settlement still get their payed amount.
        for (OrderPayCalcBO bo : orderPayCalcBOs) {
            long payed = sumTotalActualDeductionAmount(bo);
            bo.getAbstractOrderPayDetail().setPayed(payed);
        }
    }

    /**
     * 计算待抵扣实际按商品抵扣金额
     * @param toBeDeductionPayList
     * @param goods
     * @param totalApportionPrice
     */
    private void calcGoodsActualDeductionAmount(List<OrderPayCalcBO> toBeDeductionPayList, OrderGoods goods, long totalApportionPrice) {
        // Charges one goods item's apportioned price to the vouchers that cover it, in list order.
        // Each pays min(remaining price, its budget). For a price of 3000 with A (budget 2000) and
        // B (budget 5000), A pays 2000 and is removed, and B pays 1000 and keeps 4000. Once the
        // price reaches zero the loop stops at the next covering voucher, so later vouchers get no
        // amount set for that goods by this call.
        Iterator<OrderPayCalcBO> payCalcBOIterator = toBeDeductionPayList.iterator();
        while (payCalcBOIterator.hasNext()) {
            OrderPayCalcBO toBeDeductionPayBO = payCalcBOIterator.next();
            PayDeductionGoods payDeductionGoods = voucherPayDeductionOrderGoods(toBeDeductionPayBO, goods);
            if (payDeductionGoods == null) {
                continue;
            }
            // This check comes after the coverage check, so vouchers that do not cover the goods
            // are skipped even when nothing is left to charge.
            if (totalApportionPrice <= 0) {
                break;
            }

            long maxDeductibleAmount = toBeDeductionPayBO.getMaxDeductibleAmount();
            long actualDeductionAmount = Math.min(totalApportionPrice, maxDeductibleAmount);
            payDeductionGoods.setActualDeductionAmount(actualDeductionAmount);
            totalApportionPrice = totalApportionPrice - actualDeductionAmount;
            maxDeductibleAmount = toBeDeductionPayBO.getMaxDeductibleAmount() - actualDeductionAmount;
            toBeDeductionPayBO.setMaxDeductibleAmount(maxDeductibleAmount);
            if (maxDeductibleAmount <= 0) {
                payCalcBOIterator.remove();
            }
        }
    }

    /**
     * 计算抵扣实际按服务费抵扣的金额计算
     * @param toBeDeductionPayList
     * @param serviceFeeApportion
     */
    private void calcServiceFeeActualDeductionAmount(List<OrderPayCalcBO> toBeDeductionPayList, long serviceFeeApportion) {
        // Works like the goods pass, but for the service fee apportion. The amount is stored on
        // the PayDeduction's service-fee field, and used-up vouchers are dropped from the working
        // list.
        Iterator<OrderPayCalcBO> payBOIterator = toBeDeductionPayList.iterator();
        while (payBOIterator.hasNext()) {
            OrderPayCalcBO payBO = payBOIterator.next();
            // Only vouchers whose deduction covers the service fee are charged for it.
            PayDeduction payDeduction = payBO.getAbstractOrderPayDetail().getPayDeduction();
            if (payDeduction == null || !CalculateStringUtil.safeEquals(payDeduction.getServiceFee(), "1")) {
                continue;
            }
            if (serviceFeeApportion <= 0) {
                break;
            }
            long maxDeductibleAmount = payBO.getMaxDeductibleAmount();
            long actualDeductionAmount = Math.min(serviceFeeApportion, maxDeductibleAmount);
            payDeduction.setServiceFeeActualDeductionAmount(actualDeductionAmount);
            serviceFeeApportion = serviceFeeApportion - actualDeductionAmount;
            maxDeductibleAmount = payBO.getMaxDeductibleAmount() - actualDeductionAmount;
            payBO.setMaxDeductibleAmount(maxDeductibleAmount);
            if (maxDeductibleAmount <= 0) {
                payBOIterator.remove();
            }
        }
    }

    /**
     * 选择被抵扣次数最少的商品
     * @param toBeDeductionGoodsList
     * @return
     */
    private OrderGoods selectMinDeductionNumGoods(List<OrderGoods> toBeDeductionGoodsList, List<OrderPayCalcBO> toBeDeductionPayList) {
        // Picks the goods covered by the fewest remaining vouchers. If X has two covering vouchers
        // and Y one, Y is chosen first. Because the test is strict, a tie keeps the earliest goods
        // in the list. Goods with no covering voucher count zero, so they are picked, and dropped,
        // first.
        if (CollectionUtils.isEmpty(toBeDeductionGoodsList) || CollectionUtils.isEmpty(toBeDeductionPayList)) {
            return null;
        }
        OrderGoods res = null;
        int minDeductionNum = Integer.MAX_VALUE;
        for (OrderGoods orderGoods : toBeDeductionGoodsList) {
            int deductedCashVoucherNum = 0;
            for (OrderPayCalcBO orderPayCalcBO : toBeDeductionPayList) {
                if (voucherPayDeductionOrderGoods(orderPayCalcBO, orderGoods) != null) {
                    deductedCashVoucherNum ++;
                }
            }
            if (res == null || deductedCashVoucherNum < minDeductionNum) {
                res = orderGoods;
                minDeductionNum = deductedCashVoucherNum;
            }
        }
        return res;
    }

    /**
     * 返回优惠券现金抵扣券所抵扣订单的商品时商品对应的代金券抵扣的实体
     * @param orderPayCalcBO
     * @param orderGoods
     * @return
     */
    private PayDeductionGoods voucherPayDeductionOrderGoods(OrderPayCalcBO orderPayCalcBO, OrderGoods orderGoods) {
        // Returns the first deduction entry whose goods number matches the goods. It returns null
        // when the voucher has no deduction, an empty goods list or no match.
        PayDeduction payDeduction = orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction();
        if (payDeduction != null && !CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList())) {
            for (PayDeductionGoods payDeductionGoods : payDeduction.getPayDeductionGoodsList()) {
                if (CalculateStringUtil.safeEquals(payDeductionGoods.getGoodsNo(), orderGoods.getNo())) {
                   return payDeductionGoods;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * 计算实际抵扣面值
     * @param orderPayCalcBO
     * @return
     */
    private long sumTotalActualDeductionAmount(OrderPayCalcBO orderPayCalcBO) {
        // A voucher's paid value is the sum of its per-goods actual deductions plus its
        // service-fee actual deduction. It is 0 when it has no PayDeduction.
        PayDeduction payDeduction = orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction();
        if (payDeduction == null) {
            return 0;
        }
        long result = 0;
        if (CollectionUtils.isNotEmpty(payDeduction.getPayDeductionGoodsList())) {
            for (PayDeductionGoods payDeductionGoods : payDeduction.getPayDeductionGoodsList()) {
                result += payDeductionGoods.getActualDeductionAmount();
            }
        }
        result += payDeduction.getServiceFeeActualDeductionAmount();
        return result;
    }


    /**
     * Groups vouchers with the same deduction scope, comparing each voucher with the first member
     * of every existing group. The map links each pay number to its group, and new groups get ids
     * 1, 2, 3 in order of creation. Vouchers without a PayDeduction are left out.
     */
    private void aggrOrderPayBySameDeduct(List<OrderPayCalcBO> orderPayCalcBOs, Map<String, OrderPayCalcSameDeductAggrBO> map, List<OrderPayCalcSameDeductAggrBO> orderPayCalcSameDeductAggrBOs) {
        long autoIncId = 0;
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOs) {
            PayDeduction payDeduction = orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction();
            if (payDeduction == null) {
                continue;
            }
            boolean toAggr = false;
            for (OrderPayCalcSameDeductAggrBO aggrBO : map.values()) {
                PayDeduction tmpPayDeduction = orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction();
                if (payDeductionIsSame(tmpPayDeduction, aggrBO.getCashVoucherPayCalcBOs().get(0).getAbstractOrderPayDetail().getPayDeduction())) {
                    aggrBO.getCashVoucherPayCalcBOs().add(orderPayCalcBO);
                    map.put(orderPayCalcBO.getOrderPay().getPayNo(), aggrBO);
                    toAggr = true;
                    break;
                }
            }
            if (!toAggr) {
                OrderPayCalcSameDeductAggrBO aggrBO = new OrderPayCalcSameDeductAggrBO();
                List<OrderPayCalcBO> tmpList = new ArrayList<>();
                tmpList.add(orderPayCalcBO);
                aggrBO.setCashVoucherPayCalcBOs(tmpList);
                aggrBO.setId(++autoIncId);
                map.put(orderPayCalcBO.getOrderPay().getPayNo(), aggrBO);
                orderPayCalcSameDeductAggrBOs.add(aggrBO);
            }
        }

    }

    /**
     * Two scopes match when their service-fee flags are equal and their goods numbers are the
     * same. Two empty goods lists match. Each target goods number removes one entry from the
     * source set, so source [a, b] against target [a, a] fails on the second a.
     */
    private boolean payDeductionIsSame(PayDeduction source, PayDeduction target) {
        if (!CalculateStringUtil.safeEquals(source.getServiceFee(), target.getServiceFee())) {
            return false;
        }
        if (CollectionUtils.isEmpty(source.getPayDeductionGoodsList())) {
            if (CollectionUtils.isEmpty(target.getPayDeductionGoodsList())) {
                return true;
            } else {
                return false;
            }
        }

        if (CollectionUtils.isEmpty(target.getPayDeductionGoodsList())) {
            return false;
        }

        if (source.getPayDeductionGoodsList().size() != target.getPayDeductionGoodsList().size()) {
            return false;
        }

        Set<String> sourceGoodsSet = new HashSet<>();
        for (PayDeductionGoods sourceGoods : source.getPayDeductionGoodsList()) {
            sourceGoodsSet.add(sourceGoods.getGoodsNo());
        }
        for (PayDeductionGoods targetGoods : target.getPayDeductionGoodsList()) {
            String targetGoodsNo = targetGoods.getGoodsNo();
            if (!sourceGoodsSet.contains(targetGoodsNo)) {
                return false;
            }
            sourceGoodsSet.remove(targetGoodsNo);
        }

        return CollectionUtils.isEmpty(sourceGoodsSet);
    }

    private void calcPayDeduction(final Order order, final List<OrderPayCalcBO> cashVoucherPayCalcBOs) {
        for (OrderPayCalcBO orderPayCalcBO : cashVoucherPayCalcBOs) {
            AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            if (abstractOrderPayDetail.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                OfflineVoucherCashPayDetail offlineVoucherCashPayDetail = (OfflineVoucherCashPayDetail) abstractOrderPayDetail;
                continue;
            }
            if (abstractOrderPayDetail.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType()) {
                CouponCashPayDetail couponCashPayDetail = (CouponCashPayDetail) abstractOrderPayDetail;
                couponCashPayDetail.getOrderPayRule();
            }
        }

    }

    // 对于可叠加使用的优惠券、现金抵扣券，进行支付计算
    private void calcPayed(long maxDeductibleAmount, List<OrderPayCalcBO> orderPayCalcBOs, Map<String, Long> deductibleAmountOfOtherPayMap, OrderCalculateResult result, Map<String, OrderPayCalcSameDeductAggrBO> orderPayCalcSameDeductAggrBOMap, List<OrderPayCalcSameDeductAggrBO> orderPayCalcSameDeductAggrBOs) {
        // Settles stacked vouchers in list order. Each voucher's cap is the smallest of its own
        // budget, the overall remaining budget, its group's budget and every stored pair budget
        // with another group. The scope grows as vouchers are added, and a voucher pays min(cap,
        // scope total minus what earlier vouchers took). With an overall budget of 10000, a first
        // voucher whose goods total 3000 pays at most 3000. A second voucher that adds 4000 of
        // goods may then pay up to 4000.
        long remainMaxDeductibleAmount = maxDeductibleAmount;
        PayDeduction agg = new PayDeduction();
        for (int i = 0; i < orderPayCalcBOs.size(); i++) {
            OrderPayCalcBO orderPayCalcBO = orderPayCalcBOs.get(i);
            long curMaxDeductibleAmount = Math.min(orderPayCalcBO.getMaxDeductibleAmount(), remainMaxDeductibleAmount);
            // 计算与当前优惠券、现金抵扣券同效力的抵扣类不能超过抵扣条件上限金额
            OrderPayCalcSameDeductAggrBO aggrBO = orderPayCalcSameDeductAggrBOMap.get(orderPayCalcBO.getOrderPay().getPayNo());
            if (aggrBO != null) {
                curMaxDeductibleAmount = Math.min(curMaxDeductibleAmount, aggrBO.getMaxDeductibleAmount());
                for (OrderPayCalcSameDeductAggrBO otherAggrBO : orderPayCalcSameDeductAggrBOs) {
                    if (aggrBO.getId() == otherAggrBO.getId()) {
                        continue;
                    }
                    Long otherRemainMaxDeductibleAmount = deductibleAmountOfOtherPayMap.get(getSameDeductAggrKey(aggrBO, otherAggrBO));
                    if (otherRemainMaxDeductibleAmount != null) {
                        curMaxDeductibleAmount = Math.min(curMaxDeductibleAmount, otherRemainMaxDeductibleAmount);
                    }
                }
            }
            agg = unionPayDeduction(agg, orderPayCalcBO.getAbstractOrderPayDetail().getPayDeduction());
            long deductibleAmount = getDeductionGoodsApportionAmount(agg, result.getApportion());
            long apportionPayed = Math.min(curMaxDeductibleAmount,
                    deductibleAmount - (maxDeductibleAmount - remainMaxDeductibleAmount)
            );
            remainMaxDeductibleAmount -= apportionPayed;
            // The amount just paid is taken off the group's budget and every pair budget that
            // includes this group, so later vouchers see what is left.
            if (aggrBO != null) {
                aggrBO.setMaxDeductibleAmount(aggrBO.getMaxDeductibleAmount() - apportionPayed);
                for (OrderPayCalcSameDeductAggrBO otherAggrBO : orderPayCalcSameDeductAggrBOs) {
                    if (aggrBO.getId() == otherAggrBO.getId()) {
                        continue;
                    }
                    String targetSameDeductAggrKey = getSameDeductAggrKey(aggrBO, otherAggrBO);
                    Long targetRemainMaxDeductibleAmount = deductibleAmountOfOtherPayMap.get(targetSameDeductAggrKey);
                    if (targetRemainMaxDeductibleAmount != null) {
                        deductibleAmountOfOtherPayMap.put(targetSameDeductAggrKey, targetRemainMaxDeductibleAmount - apportionPayed);
                    }
                }
            }
            orderPayCalcBO.getAbstractOrderPayDetail().setPayed(apportionPayed);
        }
    }

    /**
     * Builds the pair key with the smaller id first, so ids 2 and 1 both give "1.2", which matches
     * the keys made in calcSameDeductOtherPayDeductibleAmount.
     */
    private String getSameDeductAggrKey(OrderPayCalcSameDeductAggrBO source, OrderPayCalcSameDeductAggrBO target) {
        return source.getId() < target.getId() ? (source.getId() + "." + target.getId()) : (target.getId() + "." + source.getId());
    }

    /**
     * For each unordered pair of groups, stores the apportioned total of the combined scope of all
     * their vouchers under the key "lowId.highId".
     */
    private Map<String, Long> calcSameDeductOtherPayDeductibleAmount(List<OrderPayCalcSameDeductAggrBO> orderPayCalcSameDeductAggrBOs, OrderCalculateResult result) {
        Map<String, Long> res = new HashMap<>();
        for (OrderPayCalcSameDeductAggrBO source : orderPayCalcSameDeductAggrBOs) {
            for (OrderPayCalcSameDeductAggrBO target : orderPayCalcSameDeductAggrBOs) {
                if (source.getId() >= target.getId()) {
                    continue;
                }
                String key = source.getId() + "." + target.getId();
                PayDeduction agg = new PayDeduction();
                for (OrderPayCalcBO sourceCalcBO : source.getCashVoucherPayCalcBOs()) {
                    agg = unionPayDeduction(agg, sourceCalcBO.getAbstractOrderPayDetail().getPayDeduction());
                }
                for (OrderPayCalcBO targetCalcBO : target.getCashVoucherPayCalcBOs()) {
                    agg = unionPayDeduction(agg, targetCalcBO.getAbstractOrderPayDetail().getPayDeduction());
                }
                long deductibleAmount = getDeductionGoodsApportionAmount(agg, result.getApportion());
                res.put(key, deductibleAmount);
            }
        }
        return res;
    }

    /**
     * Stores a combined deductible amount for each ordered pair of distinct pay numbers under
     * "source.target". The calculation gives the same value for both orders, so each pair gets two
     * equal entries.
     */
    private Map<String, Long> calcOtherRelatedPayDeductibleAmount(long maxDeductibleAmount, List<OrderPayCalcBO> orderPayCalcBOs, OrderCalculateResult result) {
        Map<String, Long> res = new HashMap<>();
        for (OrderPayCalcBO source : orderPayCalcBOs) {
            for (OrderPayCalcBO target : orderPayCalcBOs) {
                if (CalculateStringUtil.safeEquals(source.getOrderPay().getPayNo(), target.getOrderPay().getPayNo())) {
                    continue;
                }
                String sourceToTargetKey = source.getOrderPay().getPayNo() + "." + target.getOrderPay().getPayNo();
                long calcResult = calculateOtherRelatedPayDeductibleAmount(source, target, maxDeductibleAmount, result.getApportion());
                res.put(sourceToTargetKey, calcResult);
            }
        }
        return res;
    }

    /**
     * Only offline voucher cash and coupon cash details get a budget from their rule's deal value;
     * other detail types keep the maxDeductibleAmount they already had.
     */
    private void initPayCalcBOMaxDeductibleAmount(List<OrderPayCalcBO> orderPayCalcBOs) {
        for (OrderPayCalcBO orderPayCalcBO : orderPayCalcBOs) {
            AbstractOrderPayDetail abstractOrderPayDetail = orderPayCalcBO.getAbstractOrderPayDetail();
            if (abstractOrderPayDetail.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                long dealValue = ((OfflineVoucherCashPayDetail) abstractOrderPayDetail).getOrderPayRule().getDealValue();
                orderPayCalcBO.setMaxDeductibleAmount(dealValue);
                continue;
            }
            if (abstractOrderPayDetail.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType()) {
                long dealValue = ((CouponCashPayDetail) abstractOrderPayDetail).getOrderPayRule().getDealValue();
                orderPayCalcBO.setMaxDeductibleAmount(dealValue);
            }
        }
    }

    /**
     * Adds the service fee apportion when the serviceFee flag is "1", and the total apportioned
     * price of every listed goods found in the apportion map. With fee 500 and goods priced 2000
     * and 3000, the result is 5500. A goods number listed twice is counted twice.
     */
    private long getDeductionGoodsApportionAmount(PayDeduction payDeduction, OrderApportion apportion) {
        long res = 0L;
        if (payDeduction == null) {
            return res;
        }

        if (CalculateStringUtil.safeEquals(payDeduction.getServiceFee(), "1")) {
            res += apportion.getServiceFeeApportion();
        }

        Map<String, GoodsApportion> goodsApportionMap = apportion.getGoodsApportionMap();
        if (!CollectionUtils.isEmpty(payDeduction.getPayDeductionGoodsList()) && CalculateMapUtils.isNotEmpty(goodsApportionMap)) {
            for (PayDeductionGoods payDeductionGoods : payDeduction.getPayDeductionGoodsList()) {
                GoodsApportion goodsApportion = goodsApportionMap.get(payDeductionGoods.getGoodsNo());
                if (goodsApportion != null) {
                    res += goodsApportion.getTotalApportionPrice();
                }
            }
        }

        return res;
    }

    //计算两个支付合并后的总的最大可支付金额
    private long calculateOtherRelatedPayDeductibleAmount(OrderPayCalcBO source, OrderPayCalcBO target, long maxDeductibleAmount, OrderApportion apportion) {
        // If either pay is an offline voucher cash, the caller's maximum is returned instead of a
        // scope-based total.
        if (source.getOrderPay().getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() || target.getOrderPay().getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
            // 若任一支付为线下现金券，则返回条件中的最大可支付金额
            return maxDeductibleAmount;
        }
        return getDeductionGoodsApportionAmount(unionPayDeduction(source.getAbstractOrderPayDetail().getPayDeduction(), target.getAbstractOrderPayDetail().getPayDeduction()), apportion);
    }

    /**
     * Builds a new PayDeduction: serviceFee is "1" if either input has it, and the goods list
     * holds each goods number once, deduplicated through a HashSet, so order is not kept. The new
     * entries hold only the goods number. A null input adds nothing.
     */
    private PayDeduction unionPayDeduction(PayDeduction agg, PayDeduction target) {
        PayDeduction aggResult = new PayDeduction();
        Set<String> payDeductionGoodsNoSet = new HashSet<>();
        if (agg != null) {
            if (CalculateStringUtil.safeEquals(agg.getServiceFee(), "1")) {
                aggResult.setServiceFee("1");
            }
            if (CollectionUtils.isNotEmpty(agg.getPayDeductionGoodsList())) {
                for (PayDeductionGoods payDeductionGoods : agg.getPayDeductionGoodsList()) {
                    payDeductionGoodsNoSet.add(payDeductionGoods.getGoodsNo());
                }
            }
        }

        if (target != null) {
            if (CalculateStringUtil.safeEquals(target.getServiceFee(), "1")) {
                aggResult.setServiceFee("1");
            }
            if (CollectionUtils.isNotEmpty(target.getPayDeductionGoodsList())) {
                for (PayDeductionGoods payDeductionGoods : target.getPayDeductionGoodsList()) {
                    payDeductionGoodsNoSet.add(payDeductionGoods.getGoodsNo());
                }
            }
        }

        List<PayDeductionGoods> aggPayDeductionGoodsList = new ArrayList<>();
        for (String goodsNo : payDeductionGoodsNoSet) {
            PayDeductionGoods payDeductionGoods = new PayDeductionGoods();
            payDeductionGoods.setGoodsNo(goodsNo);
            aggPayDeductionGoodsList.add(payDeductionGoods);
        }
        aggResult.setPayDeductionGoodsList(aggPayDeductionGoodsList);
        return aggResult;
    }

    //获取多次支付中不需要减免的实收
    private long getGroupPayedPriceForNoNeedToChange(long price, OrderPay pay) {
        // Adds paid PAY records and subtracts cancelled refunds, the same way the main loop does,
        // but only for the non-reducible payment methods; any other record leaves the running
        // total unchanged.
        long calPayed=price;
        if (OrderPayTypeEnum.PAY.getCode().equals(pay.getType())
                && OrderPayStatusEnum.PAID.getStatus() == pay.getStatus()) {
            calPayed += pay.getPayed();
        }
        if (OrderPayTypeEnum.REFUND.getCode().equals(pay.getType())
                && OrderPayStatusEnum.CANCEL.getStatus().equals(pay.getStatus())) {
            calPayed -= pay.getPayed();
        }
        return calPayed;

    }

    //不需要减免实收的支付
    private boolean noNeedToChange(int paytype) {
        // Group pay, pigeon pay, CRM store pay and CRM point pay are the payment methods whose
        // amounts are never reduced by change.
        return PayMethodTypeEnum.isGroupPayType(paytype) ||PayMethodTypeEnum.isPigeonPayType(paytype)||
                paytype == PayMethodTypeEnum.CRM_STORE_PAY.getCode() || paytype == PayMethodTypeEnum.CRM_POINT_PAY.getCode();
    }

    /**
     * 判断是否进行未付款的支付计算
     */
    private boolean isCalUnpaid(OrderPay orderpay) {
        // True only for a PAY record whose method is deposit or debtor and whose status is UNPAID.
        return OrderPayTypeEnum.PAY.getCode().equals(orderpay.getType()) &&
                PAY_TYPE_UNPAID_CAL_AMOUNT.contains(orderpay.getPayType()) &&
                OrderPayStatusEnum.UNPAID.getStatus() == orderpay.getStatus();
    }

    /**
     * 获取应收
     */
    private long getReceivable(OrderCalculateParam param, OrderCalculateResult result, long calPayed, long payReceivable) {
        // When auto oddment applies, the receivable becomes the result's auto oddment amount and
        // the difference is stored as the order's autoOddment. For example, receivable 1234 and
        // amount 1200 give autoOddment 34 and receivable 1200. The reduction base price is then
        // lowered by 34, with a floor of 0. The order's oddment is cut to that price if it is
        // larger, or set to it whenever the receivable is 0 or less.
        if (needToDoAutoOddment(param, result.getAutoOddmentAmount(), calPayed)) {
            // 做自动抹零应收的初步变更
            param.getOrder().getBase().setAutoOddment(payReceivable - result.getAutoOddmentAmount());
            payReceivable = result.getAutoOddmentAmount();
            // 订单优惠部分金额取决于自动抹零金额
            result.setReductionBasePrice(Math.max(0, result.getReductionBasePrice() - param.getOrder().getBase().getAutoOddment()));
            if (param.getOrder().getBase().getOddment() > result.getReductionBasePrice() || payReceivable <= 0) {
                param.getOrder().getBase().setOddment(result.getReductionBasePrice());
            }

        }
        // A negative receivable is reported as 0.
        return Math.max(payReceivable, 0L);
    }

    /**
     * Outside cash mode, auto oddment always applies. In cash mode it needs at least one valid
     * pay, every valid pay must be change, change-cancel or cashier, and the paid total must reach
     * the auto oddment amount.
     */
    private boolean needToDoAutoOddment(OrderCalculateParam param, long calculateAutoOddment, long calPayed) {
        List<OrderPay> validPays = OrderPayUtils.filterInvalidOrderPay(param.getOrder().getPays());
        // 自动抹零设置为现金收款
        if (OddmentPayTypeEnum.CASH.getCode() == param.getAutoOddmentPayType()) {
            if (CollectionUtils.isEmpty(validPays)) {
                return false;
            }
            for (OrderPay orderPay : validPays) {
                // 非现金支付，不做自动抹零处理
                if (OrderPayTypeEnum.CHANGE.getCode().intValue() != orderPay.getType()&&
                        OrderPayTypeEnum.CHANGE_CANCEL.getCode().intValue() != orderPay.getType()&&
                        PayMethodTypeEnum.CASHIER.getCode() != orderPay.getPayType()) {
                    return false;
                }
            }
            return calPayed >= calculateAutoOddment;
        }
        return true;
    }

    /**
     * Needs money still owed. In cash mode it also needs valid pays that are all change,
     * change-cancel or cashier, but, unlike needToDoAutoOddment, it has no paid-total threshold.
     */
    private boolean needToCalculateAutoOddment(OrderCalculateParam param, long calChangeOddment) {
        List<OrderPay> validPays;
        //无应找不处理
        if(calChangeOddment>=0L){
            return false;
        }
        validPays = OrderPayUtils.filterInvalidOrderPay(param.getOrder().getPays());
        //自动抹零方式为现金:仅允许现金收款及找零类支付
        if(OddmentPayTypeEnum.CASH.getCode() == param.getAutoOddmentPayType()){
            if(CollectionUtils.isEmpty(validPays)){
                return false;
            }
            for(OrderPay orderPay : validPays){
                if(OrderPayTypeEnum.CHANGE.getCode().intValue() != orderPay.getType()
                        && OrderPayTypeEnum.CHANGE_CANCEL.getCode().intValue() != orderPay.getType()
                        &&PayMethodTypeEnum.CASHIER.getCode()!=orderPay.getPayType()) {
                    return false;
                }
            }
        }
        return true;

    }

}
