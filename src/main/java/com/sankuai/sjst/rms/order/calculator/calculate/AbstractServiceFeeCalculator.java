/*
 * Computes an order's service fee and adds it into the order totals, chosen by the order's union
 * type. A normal order goes to calculateNormalOrderServiceFee and a parent union order goes to
 * calculateUnionOrderServiceFee; subclasses implement both, and any other union type leaves the
 * order untouched. doCalculateServiceFee is the shared helper: it picks a pricing formula from the
 * fee rule's type, stores the result on the fee and returns it. The fill methods then add that
 * amount onto whatever amount and receivable the base already holds.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateNumberUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public abstract class AbstractServiceFeeCalculator implements ICalculator {

    /**
     * Value of the fee's manual flag meaning the time-based fee was set by hand; such a fee keeps
     * its stored total instead of being recomputed.
     */
    private static int MANUAL = 1;
    /**
     * Milliseconds in one minute; the hour step is derived below as this value times 60.
     */
    private static long MINUTE_MILLS = 60 * 1000;

    @Override
    public void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        if(OrderUnionTypeEnum.NORMAL.getCode() == param.getOrder().getBase().getUnionType()) {
            calculateNormalOrderServiceFee(param.getOrder());
        }
        if(OrderUnionTypeEnum.PARENT.getCode() == param.getOrder().getBase().getUnionType()) {
            calculateUnionOrderServiceFee(param.getOrder());
        }
    }

    abstract void calculateNormalOrderServiceFee(Order order);

    abstract void calculateUnionOrderServiceFee(Order order);

    protected boolean normalOrderHasServiceFee(Order order) {
        return order.getServiceFee() != null;
    }

    /**
     * Returns true as soon as any sub-order carries a fee; a null or empty sub list means no fee.
     */
    protected boolean unionOrderHasServiceFee(Order order) {
        if(CollectionUtils.isEmpty(order.getSubs())) {
            return false;
        }
        for(SubOrder subOrder : order.getSubs()) {
            if(subOrder.getServiceFee() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 without touching anything when there is no fee. Otherwise at most one branch
     * matches the rule type, an unknown type leaves 0, and the result is stored as the fee's total
     * price before being returned. Percentages are whole-number percents divided by 100, so a rule
     * of 10 on an amount of 2000 gives 200.
     */
    protected long doCalculateServiceFee(Order order, OrderBase base, OrderServiceFee serviceFee) {
        if(serviceFee == null) {
            return 0L;
        }
        long totalPrice = 0L;
        // 固定金额
        if(ServiceFeeTypeEnum.FIXED_AMOUNT.getType() == serviceFee.getRule().getType()) {
            totalPrice = serviceFee.getRule().getPrice();
        }
        // 按客数计算（以每人计算）
        if(ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType() == serviceFee.getRule().getType()) {
            totalPrice = CalculateNumberUtils.multiplyWithLongResult(new BigDecimal(serviceFee.getCount()), serviceFee.getRule().getPrice());
        }
        // 按订单原价百分比计算
        if(ServiceFeeTypeEnum.PERCENTAGE_ORI.getType() == serviceFee.getRule().getType()) {
            totalPrice = CalculateNumberUtils.multiplyWithLongResult(new BigDecimal(serviceFee.getRule().getPercentage()/ 100.00), base.getAmount());
        }
        // 按订单折扣后百分比计算
        if(ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() == serviceFee.getRule().getType()) {
            totalPrice = CalculateNumberUtils.multiplyWithLongResult(new BigDecimal(serviceFee.getRule().getPercentage()/ 100.00), base.getReceivable());
        }
        // 补足金额
        if(ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType() == serviceFee.getRule().getType()) {
            // 赠送订单服务费不计算
            if (DiscountTransformUtils.isOrderFree(order)){
                totalPrice = 0;
            }else{
                // The make-up fee tops the receivable up to the rule price: a price of 5000 with a
                // receivable of 3200 gives 1800, and a receivable at or above the price is clamped
                // to 0 just below.
                totalPrice = serviceFee.getRule().getPrice() - base.getReceivable();
            }
            if(totalPrice <= 0) {
                totalPrice = 0;
            }
        }
        // 时间区间计算
        if(ServiceFeeTypeEnum.TIME_BASED.getType() == serviceFee.getRule().getType()) {
            totalPrice = calculateTimeBaseServiceFee(serviceFee);
        }
        serviceFee.setTotalPrice(totalPrice);
        return totalPrice;
    }


    /**
     * 计算时间区间类型的服务费用
     *
     * @param serviceFee 服务费用
     * @return 时间区间类型服务费用
     */
    private long calculateTimeBaseServiceFee(OrderServiceFee serviceFee) {
        // 手工设置的服务费用，不会再根据规则计算
        if (serviceFee.getManual() == MANUAL) {
            // A manual fee returns the total already stored on it, which doCalculateServiceFee
            // then writes back unchanged.
            return serviceFee.getTotalPrice();
        }
        if (ServiceFeeTypeEnum.TIME_BASED.getType() != serviceFee.getRule().getType()) {
            return 0;
        }
        // The extended rule JSON gives the billing period and unit; the input JSON gives start and
        // end times, which the unit arithmetic below treats as milliseconds.
        TimeServiceFeeRule timeServiceFeeRule = CalculateGsonUtil.json2T(serviceFee.getRule().getExtendRule(), TimeServiceFeeRule.class);
        // 拿不到时间区间的计算规则时等同于没有开启
        if (Objects.isNull(timeServiceFeeRule)) {
            return 0L;
        }
        TimeServiceFeeInput timeServiceFeeInput = CalculateGsonUtil.json2T(serviceFee.getRule().getInput(), TimeServiceFeeInput.class);
        // 调用方没有传入起止时间则不进行时间区间计算服务费
        if (Objects.isNull(timeServiceFeeInput) || Objects.isNull(timeServiceFeeInput.getStartTime())
                || Objects.isNull(timeServiceFeeInput.getEndTime())) {
            return 0L;
        }
        long diffTime = timeServiceFeeInput.getEndTime() - timeServiceFeeInput.getStartTime();
        if (diffTime <= 0) {
            return 0L;
        }
        // Only the hour code uses hour-long steps; every other unit code is treated as minutes.
        long timeUnit = (ServiceFeeTimeUnitEnum.HOUR.getCode() == timeServiceFeeRule.getTimeUnit()) ? MINUTE_MILLS * 60 : MINUTE_MILLS;
        // 根据包时计费时长与时间单位计算出每个计费中对应的毫秒时长
        long fixedMils = timeServiceFeeRule.getPeriod() * timeUnit;
        if (fixedMils <= 0) {
            return 0L;
        }
        // Counts billed periods, rounding up so a started period is charged in full: 95 minutes
        // against a 30-minute period gives 3.17, billed as 4 periods.
        long rate = BigDecimal.valueOf(diffTime).divide(BigDecimal.valueOf(fixedMils), 0, RoundingMode.UP).longValue();
        // 计费周期数与单价相乘
        return serviceFee.getRule().getPrice() * rate;
    }

    /**
     * Does nothing when the order's fee is marked invalid, so the base fee and totals are then
     * left as they were. The fee object is dereferenced without a null check, so callers need one
     * present. The same amount is added to both amount and receivable.
     */
    protected void fillNormalOrderServiceFee(Order order, long totalPrice) {
        if(!order.getServiceFee().isValid()) {
            return;
        }
        order.getBase().setServiceFee(totalPrice);
        order.getBase().setAmount(order.getBase().getAmount() + order.getBase().getServiceFee());
        order.getBase().setReceivable(order.getBase().getReceivable() + order.getBase().getServiceFee());
    }

    /**
     * Unlike the normal-order version there is no validity check; the total is always written and
     * added.
     */
    protected void fillUnionOrderServiceFee(Order order, long totalPrice) {
        order.getBase().setServiceFee(totalPrice);
        order.getBase().setAmount(order.getBase().getAmount() + order.getBase().getServiceFee());
        order.getBase().setReceivable(order.getBase().getReceivable() + order.getBase().getServiceFee());
    }
}
