/*
 * Answers display questions about an order. One method formats its service-fee rule as text.
 * Others check its dishes for price-modified or weighed items. Another collects the goods numbers
 * covered by member-price discounts. Each dish check has an Order overload that converts the order
 * to OrderDishBeans through OrderUtil2 and delegates to the List overload. The discount lookup
 * converts each OrderDiscount to a detail object and filters it by discount mode.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.utils;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OrderInfoUtils {

    public static String getServiceFeeText(Order order) {
        // An empty string stands for no service fee, whichever link in order, fee or rule is
        // missing.
        if (order == null || order.serviceFee == null || order.serviceFee.rule == null) {
            return "";
        }
        ServiceFeeRule serviceFeeRule = order.serviceFee.rule;
        // Per-customer and fixed-amount rules both show the money-formatted price, so the text
        // alone does not tell them apart; both percentage types show the formatted percentage.
        if (serviceFeeRule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            //按人收取
            return MoneyUtils.formatMoneyWithSymbol(serviceFeeRule.price, true) + "";
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            //按单收取
            return MoneyUtils.formatMoneyWithSymbol(serviceFeeRule.price, true) + "";
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() || serviceFeeRule.type == ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()) {
            //按百分比收取
            return NumberUtils.formatNumber(serviceFeeRule.percentage) + "";
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
            //按时间收取
            TimeServiceFeeRule extendRuleFromRule = (TimeServiceFeeRule) OrderServiceFeeUtils.getExtendRuleFromRule(serviceFeeRule);
            // A time-based rule without an extended rule yields an empty string rather than a
            // price without a period.
            if (extendRuleFromRule == null) {
                return "";
            }
            // The text is built as formatted price, then "/", then the period, then a suffix
            // chosen by the time unit code.
            StringBuilder feeString = new StringBuilder();
            feeString.append(MoneyUtils.formatMoneyWithSymbol(serviceFeeRule.price, true));
            feeString.append("/").append(extendRuleFromRule.getPeriod());
            if (extendRuleFromRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()) {
                feeString.append("");
            } else if (extendRuleFromRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                feeString.append("");
            }
            return feeString.toString();
        } else if (serviceFeeRule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
            //设置补齐金额
            return AppUtils.getString(R.string.nw_pad_order_service_fee_remind_makeup);
        }
        // Any rule type not matched above produces an empty string.
        return "";
    }

    /**
     * 判断订单中是否有改价菜。
     *
     * @param order 需要判断的订单
     * @return true 如果存在改价菜；false 如果订单不存在或不存在改价菜
     */
    public static boolean hasModifiedPriceDish(Order order) {
        return hasModifiedPriceDish(OrderUtil2.buildDishBeans(order));
    }

    /**
     * 判断菜品列表是否有改价菜。
     *
     * @param dishes 需要判断的菜品列表
     * @return true 如果存在改价菜；false 如果订单不存在或不存在改价菜
     */
    public static boolean hasModifiedPriceDish(List<OrderDishBean> dishes) {
        if (CollectionUtils2.isEmpty(dishes)) {
            return false;
        }
        for (OrderDishBean orderDishBean : dishes) {
            // A value of exactly 1 counts as modified; beans with a null dish are skipped, and the
            // scan stops at the first match.
            if (orderDishBean.dish != null && orderDishBean.dish.priceModified == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断订单中是否有称重菜。
     *
     * @param order 需要判断的订单
     * @return true 如果存在称重菜；false 如果订单不存在或不存在称重菜
     */
    public static boolean hasWeightDish(Order order) {
        return hasWeightDish(OrderUtil2.buildDishBeans(order));
    }

    /**
     * 判断菜品列表是否有称重菜。
     *
     * @param dishes 需要判断的菜品列表
     * @return true 如果存在称重菜；false 如果订单不存在或不存在称重菜
     */
    public static boolean hasWeightDish(List<OrderDishBean> dishes) {
        if (CollectionUtils2.isEmpty(dishes)) {
            return false;
        }
        for (OrderDishBean orderDishBean : dishes) {
            // Same early-exit scan as the price check, keyed on the isWeight flag.
            if (orderDishBean.dish != null && orderDishBean.dish.isWeight) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取会员优惠的商品Set
     */
    public static Set<String> getVipDiscountGoodsSet(Order order) {
        List<String> vipDiscountGoodsList = getVipDiscountGoodsList(order);
        // Copying into a set removes goods numbers that several member-price discounts share.
        return new HashSet<>(vipDiscountGoodsList);
    }

    /**
     * Asks only for VIP mode, so, for example, an order with a member-price discount on goods A
     * and B plus a campaign discount on C yields [A, B].
     */
    public static List<String> getVipDiscountGoodsList(Order order) {
        return getDiscountGoodsNos(order, DiscountMode.VIP.getValue());
    }

    /**
     * 获取优惠选项的商品编号
     *
     * @param order         订单
     * @param discountModes 优惠模式
     * @return 商品编号列表
     */
    private static List<String> getDiscountGoodsNos(Order order, int... discountModes) {
        // Returns a new empty list rather than null, so callers can iterate or copy the result
        // directly.
        if (order == null || CollectionUtils2.isEmpty(order.discounts)) {
            return new ArrayList<>();
        }
        List<String> discountGoodsNos = new ArrayList<>();
        for (OrderDiscount discount : order.getDiscounts()) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            // Each discount is tested against every requested mode, so a mode passed twice adds
            // its goods twice.
            for (int discountMode : discountModes) {
                if (discountDetail.getDiscountMode() == discountMode) {
                    //会员模式下只取会员价优惠的商品
                    if (discountMode == DiscountMode.VIP.getValue()) {
                        // VIP-mode details of any type other than MemberPriceDiscountDetail
                        // contribute nothing.
                        if (discountDetail instanceof MemberPriceDiscountDetail) {
                            discountGoodsNos.addAll(discountDetail.getDiscountGoodsNoList());
                        }
                    } else {
                        discountGoodsNos.addAll(discountDetail.getDiscountGoodsNoList());
                    }
                }
            }
        }
        return discountGoodsNos;
    }
}
