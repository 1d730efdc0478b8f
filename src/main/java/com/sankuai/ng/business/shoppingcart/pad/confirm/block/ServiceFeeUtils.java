/*
 * Filters order service fees and renders a fee rule as a short display text chosen by the rule
 * type. getValidFees keeps valid fees whose rule price is not zero. describeFee guards against
 * null input before describeRule picks the text for the rule type.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ServiceFeeUtils {
    public static List<OrderServiceFee> getValidFees(List<OrderServiceFee> provideFees) {
        List<OrderServiceFee> validFees = new ArrayList<>();

        // Null or empty input, as EmptyChecks judges it, yields a new empty list and never null.
        if (EmptyChecks.isAnyEmpty(provideFees)) {
            return validFees;
        }

        for (OrderServiceFee fee : provideFees) {
            if (fee == null || !fee.valid) {
                continue;
            }
            // Fees with no rule pass this check and are kept; only a rule whose price is exactly
            // zero drops the fee.
            if (fee.rule != null && fee.rule.price == 0) {
                continue;
            }
            validFees.add(fee.deepCopy());
        }
        return validFees;
    }

    public static String describeFee(OrderServiceFee fee) {
        if (fee == null || fee.rule == null) {
            return "";
        }
        return describeRule(fee.rule);
    }

    /**
     * The type checks run in sequence, and the last match sets the text. A type that none of them
     * matches gives an empty string. A null rule fails on the first check; describeFee handles the
     * null case.
     */
    public static String describeRule(ServiceFeeRule feeRule) {
        String content = "";
        if (feeRule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            // "/位" marks a per-guest price, and "/桌" below marks a per-table price.
            content = MoneyUtils.format(Long.valueOf(feeRule.price)) + "/位";
        }

        if (feeRule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            content = MoneyUtils.format(Long.valueOf(feeRule.price)) + "/桌";
        }

        if (feeRule.type == ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()
                || feeRule.type == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType()) {
            // The percentage is followed by text meaning "of the spend amount".
            content = NumberUtils.format(feeRule.percentage) + "%的消费金额";
        }

        if (feeRule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
            TimeServiceFeeRule extendRule = (TimeServiceFeeRule) OrderServiceFeeUtils.getExtendRuleFromRule(feeRule);
            // A time-based rule without an extended rule returns "" at once and skips the
            // remaining checks.
            if (extendRule == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            builder.append(MoneyUtils.format(Long.valueOf(feeRule.price))).append("/").append(extendRule.getPeriod());
            // A period of 2 with the hour unit gives the formatted price, then "/2", then "小时".
            // Any other unit leaves the text without a unit word.
            if (extendRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()) {
                builder.append("小时");
            } else if (extendRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                builder.append("分钟");
            }
            content = builder.toString();
        }


        if (feeRule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
            content = ResourceUtils.getString(R.string.shopping_pad_order_service_fee_remind_makeup, MoneyUtils.format(Long.valueOf(feeRule.price)));
        }
        return content;
    }
}
