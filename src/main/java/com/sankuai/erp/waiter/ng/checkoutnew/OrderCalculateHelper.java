/*
 * Computes an order's checkout amounts by building a calculation parameter and handing it to the
 * calculator library. calculate delegates to calculateWithReduce with a zero reduction. That
 * method picks the oddment rule through resolveOddment, sets the reduction and the order (the
 * original or a deep copy) and runs runCalculation. The rule is taken first from the order itself,
 * then from the business settings, and last from a default OddmentTO.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

/**
 * 订单结账金额计算
 */
public final class OrderCalculateHelper {

    public final static String TAG = "CalculateHelper";


    public OrderCalculateHelper() {
    }

    /**
     * 通过order计算订单价格,其中不考虑优惠券
     *
     * @param order 待计算订单
     * @param copy  是否对订单进行深拷贝
     * @return 计算结果
     */
    public static OrderCalculateResult calculate(Order order, boolean copy) {
        return OrderCalculateHelper.calculateWithReduce(order, 0L, copy);
    }


    /**
     * 通过order计算订单价格
     *
     * @param order        待计算订单
     * @param reduceAmount 减免金额
     * @param copy         是否对订单进行深拷贝
     * @return 计算结果
     */
    @NonNull
    public static OrderCalculateResult calculateWithReduce(Order order, long reduceAmount, boolean copy) {
        MemberLogger.logInfo(TAG, "[method = calculate] called with: order = [" + order + "], " +
                "reduceAmount = [" + reduceAmount + "], copy = [" + copy + "]");
        // oddmentTO is dereferenced at once, so resolveOddment has to return an object; its
        // paymentType and type are copied into the param.
        OddmentTO oddmentTO = resolveOddment(order);
        OrderCalculateParam param = new OrderCalculateParam();
        param.setAutoOddmentPayType(oddmentTO.paymentType);
        param.setAutoOddmentType(oddmentTO.type);
        param.setReduceAmount(reduceAmount);
        // With copy true the calculator receives a deep copy, so the caller's order object is not
        // the one placed in the param. With false the caller's own order is passed in.
        if (copy) {
            param.setOrder(OrderCopyUtils.copyOrder(order));
        } else {
            param.setOrder(order);
        }
        MemberLogger.logInfo(TAG, "[method = calculate] param: " + param);
        OrderCalculateResult result = runCalculation(param);
        MemberLogger.logFormatted(TAG, "[method = calculate] result:", result);
        return result;
    }


    /**
     * 解析目前使用的找零规则
     *
     * @return 找零规则
     */
    @NonNull
    public static OddmentTO resolveOddment(@NonNull Order order) {
        OrderBase base = order.getBase();

        // An order that already has a strike count and a stored rule keeps being calculated with
        // that stored JSON rule, even if the business setting has changed since.
        if (OrderUtil2.hasStrikeCount(base) && !TextUtils.isEmpty(base.autoOddmentRule)) {
            LoganLogger.info(TAG, "订单中有保存的抹零规则，配置:" + base.autoOddmentRule);
            // A parse failure is logged and falls through to the configured rule rather than
            // failing the calculation.
            try {
                return JsonUtils.fromJson(base.autoOddmentRule, OddmentTO.class);
            } catch (Exception ex) {
                LoganLogger.exception(ex);
                LoganLogger.error(TAG, "解析缓存的自动抹零规则失败, 规则:" + base.autoOddmentRule);
            }
        }
        // If there is no usable saved rule, the current business setting's oddment is used.
        if (ConfigCenter2.getInstance().getBusinessSettingConfig() != null) {
            return ConfigCenter2.getInstance().getBusinessSettingConfig().getOddment();
        }
        LoganLogger.error(TAG,"没有获取到找零规则");
        // This is the last resort when no business settings are loaded: a fresh OddmentTO with
        // default field values.
        return new OddmentTO();
    }

    @NonNull
    public static OrderCalculateResult runCalculation(OrderCalculateParam param) {
        return CalculateManager.calculate(param);
    }
}
