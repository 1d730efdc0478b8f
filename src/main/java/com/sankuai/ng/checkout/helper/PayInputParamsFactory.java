/*
 * Builds the amount fields for payment input dialogs from the current order. Mark-type and cash
 * pays both start from receivable minus paid, add back an existing unsettled pay of the same type,
 * and pick a default and a receivable price. Cash params also decide whether auto oddment applies,
 * combining needAutoOddment with isOnlyCashPay. needAutoOddment prefers the order's stored oddment
 * rule over the shop's oddment config and refuses adjusted orders. The oddment from
 * AutoOddmentUtil is then subtracted, and getOddmentEnum follows the same rule-then-config choice
 * to pick the oddment type.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.checkout.bean.CashPayInputParams;
import com.sankuai.ng.checkout.bean.CommonMarkPayInputParams;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OddmentChannelEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.order.calculator.util.AutoOddmentUtil;

import java.util.List;

/**
 * 支付输入参数构建
 *
 */
public final class PayInputParamsFactory {


    private PayInputParamsFactory() {
    }

    /**
     * 标记类支付填写参数
     *
     * @param payType 支付方式id
     * @return 参数
     */
    public static CommonMarkPayInputParams createMarkPayParams(int payType) {
        return createMarkPayParams(payType, false);
    }

    /**
     * 标记类支付填写参数
     *
     * @param payType 支付方式id
     * @param isCash  为 true 时不计入已存在的同类支付金额
     * @return 参数
     */
    public static CommonMarkPayInputParams createMarkPayParams(int payType, boolean isCash) {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        // 剩余应收
        long restReceivable = order.getBase().getReceivable() - order.getBase().getPayed();
        // 如果已经存在该类型的支付，默认值为已经存在的金额
        long payedPrice = getPaidAmountByType(payType, order);
        long receivableWithPaid = restReceivable;
        if (payedPrice > 0) {
            receivableWithPaid = restReceivable + payedPrice;
        }
        CommonMarkPayInputParams params = new CommonMarkPayInputParams();
        // 支付方式名称展示
        params.title = PayHelper.getDisplayPayTypeName(payType);
        if (isCash) {
            params.defaultPrice = restReceivable;
            params.receivablePrice = restReceivable;
        } else {
            params.defaultPrice = payedPrice > 0 ? payedPrice : receivableWithPaid;
            params.receivablePrice = receivableWithPaid;
        }
        return params;
    }

    /**
     * 现金支付填写参数
     *
     * @return 参数
     */
    public static CashPayInputParams createCashPayParams() {
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        // 剩余应收
        long restReceivable = order.getBase().getReceivable() - order.getBase().getPayed();
        // 如果已经存在该类型的支付，默认值为已经存在的金额
        long payedPrice = getPaidAmountByType(PayTypeEnum.CASHIER.getTypeId(), order);

        // 是否展示抹零
        boolean showAutoOddment = isOnlyCashPay(order, needAutoOddment(order));

        // The existing cash pay is added back before oddment is subtracted, so the receivable
        // shown covers re-entering that pay.
        if (payedPrice > 0) {
            restReceivable += payedPrice;
        }
        long autoOddment = 0L;
        if (showAutoOddment) {
            // 抹零
            // The oddment is computed from the full order receivable rather than the remaining
            // amount, using the type from getOddmentEnum. E.g. if it
            // yields 50 on a receivable of 10050 with nothing paid, the receivable shown is 10000.
            autoOddment = AutoOddmentUtil.getAutoOddment(order.getBase().getReceivable(), getOddmentEnum(order));
            restReceivable -= autoOddment;
            // 计算结果为 0 时取订单上的抹零金额
            if (autoOddment == 0L && order.getBase().getAutoOddment() != 0) {
                autoOddment = order.getBase().getAutoOddment();
            }
        }

        CashPayInputParams params = new CashPayInputParams();
        // An existing cash pay is used as the default; otherwise the default is the receivable
        // after oddment.
        params.defaultPrice = payedPrice > 0 ? payedPrice : restReceivable;
        params.receivablePrice = restReceivable;
        params.autoOddment = autoOddment;
        params.showAutoOddment = showAutoOddment;
        // 支付方式名称展示
        params.title = PayHelper.getDisplayPayTypeName(PayTypeEnum.CASHIER.getTypeId());
        return params;
    }

    /**
     * 根据支付类型获取该类型已经存在的支付金额，不存在则返回0
     *
     * @param payType 支付类型
     * @param order   订单信息
     * @return long
     */
    public static long getPaidAmountByType(int payType, Order order) {
        if (order == null || CollectionUtils2.isEmpty(order.getPays())) {
            return 0;
        }
        // Returns the first unsettled PAY entry of the type rather than a sum; settled entries and
        // entries of other pay kinds are skipped.
        for (OrderPay pay : order.getPays()) {
            if (pay == null) {
                continue;
            }
            if (pay.getPayType() == payType && pay.getType() == OrderPayTypeEnum.PAY && !pay.isSettled()) {
                return pay.getPayed();
            }
        }
        return 0;
    }

    /**
     * 是否只有现金支付
     *
     * @return true 是
     */
    public static boolean isOnlyCashPay(Order order, boolean isAutoOddingment) {
        if (!isAutoOddingment || order == null) {
            return false;
        }
        // Checks the pay operation's pays, not order.getPays(); an empty list counts as cash-only
        // and null entries are skipped.
        List<OrderPay> pays = DealOperations.getPayOperation().getPays();
        if (CollectionUtils2.isEmpty(pays)) {
            return true;
        }
        for (OrderPay pay : pays) {
            if (pay != null && pay.getPayType() != PayTypeEnum.CASHIER.getTypeId()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 是否需要自动抹零
     *
     * @return boolean
     */
    public static boolean needAutoOddment(Order order) {
        // 已经调价过不可抹零
        if (isAdjusted(order)) {
            return false;
        }
        // 未抹零过或无抹零规则时按配置判断
        if (order == null || order.getBase() == null || order.getBase().getStrikeCount() <= 0
                || StringUtils2.isEmpty(order.getBase().getAutoOddmentRule())) {
            return isCashOddmentApplicable(order, getOddmentConfig());
        }
        OddmentTO autoOddmentRule = JsonUtils.fromJson(order.getBase().getAutoOddmentRule(), OddmentTO.class);
        if (autoOddmentRule != null) {
            return isRuleOddmentApplicable(order, autoOddmentRule);
        } else {
            return isCashOddmentApplicable(order, getOddmentConfig());
        }
    }

    /**
     * 满足规则可支持抹零
     *
     * @param order 订单信息
     * @param rule  订单上的抹零规则
     * @return true 支持抹零
     */
    private static boolean isRuleOddmentApplicable(Order order, OddmentTO rule) {
        if (order == null || rule == null) {
            return false;
        }
        //非现金支付不可抹零
        if (rule.getPaymentType() != OddmentPayTypeEnum.CASH.getCode()) {
            return false;
        }
        //满足条件
        return OddmentChannelEnum.ALL.getCode() == rule.getChannel() ||
                (OddmentChannelEnum.EXCLUDE_DC.getCode() == rule.getChannel() && order.getBase().getSource() != OrderSourceEnum.DC);
    }

    /**
     * 按抹零配置判断是否支持抹零
     *
     * @param order 订单信息
     * @return true 支持抹零
     */
    private static boolean isCashOddmentApplicable(Order order, OddmentConfig oddmentConfig) {
        // Applies the same test as the rule version to the shop config; a missing config gives
        // false.
        if (order == null || oddmentConfig == null) {
            return false;
        }
        //非现金支付不可抹零
        if (oddmentConfig.getPaymentType() != OddmentPayTypeEnum.CASH.getCode()) {
            return false;
        }
        return OddmentChannelEnum.ALL.getCode() == oddmentConfig.getChannel() ||
                (OddmentChannelEnum.EXCLUDE_DC.getCode() == oddmentConfig.getChannel() && order.getBase().getSource() != OrderSourceEnum.DC);
    }

    /**
     * 获取抹零配置
     *
     * @return 抹零配置，可能为 null
     */
    private static OddmentConfig getOddmentConfig() {
        BusinessConfig3 businessConfig = DataServiceFacade.getConfigProvider().getBusinessConfig();
        return businessConfig == null ? null : businessConfig.getOddmentConfig();
    }

    /**
     * Uses the same order-rule-then-config order as needAutoOddment and falls back to NO_HANDLE
     * when no config exists.
     */
    private static OddmentEnum getOddmentEnum(Order order) {
        //订单是否被被抹零过的，没有抹零过,就需要根据配置
        if (order == null || order.getBase() == null || order.getBase().getStrikeCount() <= 0
                || StringUtils2.isEmpty(order.getBase().getAutoOddmentRule())) {
            OddmentConfig oddmentConfig = getOddmentConfig();
            if (oddmentConfig == null) {
                return OddmentEnum.NO_HANDLE;
            }
            return OddmentEnum.getOddmenEnum(oddmentConfig.getOddmentType());
        }
        OddmentTO autoOddmentRule =
                JsonUtils.fromJson(order.getBase().getAutoOddmentRule(), OddmentTO.class);
        if (autoOddmentRule != null) {
            return OddmentEnum.getOddmenEnum(autoOddmentRule.getType());
        } else {
            OddmentConfig oddmentConfig = getOddmentConfig();
            if (oddmentConfig == null) {
                return OddmentEnum.NO_HANDLE;
            }
            return OddmentEnum.getOddmenEnum(oddmentConfig.getOddmentType());
        }
    }

    /**
     * 是否已经调价
     *
     * @param order 订单信息
     * @return true 是
     */
    private static boolean isAdjusted(Order order) {
        // Only POSITIVE and NEGATIVE adjust types count; a null order counts as not adjusted.
        return order != null && (order.getBase().getAdjustType() == AdjustTypeEnum.POSITIVE || order.getBase().getAdjustType() == AdjustTypeEnum.NEGATIVE);
    }

}
