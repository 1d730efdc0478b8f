/*
 * Turns a ServiceFeeRule into the text shown under a fee's name by branching on rule.type.
 * Per-guest and fixed fees show the price with a per-person or per-table suffix, and both
 * percentage types show the percentage. Time-based fees show the price per period and unit, and
 * make-up fees show a prefix followed by the price. Any other type leaves the text empty.
 */
package com.sankuai.ng.checkout.pad.view.servicefee;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;

class ServiceFeeTextFormatter {
    private static final String LOG_TAG = "PadServiceFeeUtils";

    // Builds the display text of a service fee rule; unknown types yield an empty string.
    static String formatRule(ServiceFeeRule rule) {
        String rst = "";
        // rule must be non-null, because its type is read before any check.
        if (rule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            rst = NumberUtils.formatMoney(rule.price) + "/位";
        } else if (rule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            rst = NumberUtils.formatMoney(rule.price) + "/桌";
        } else if (rule.type != ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() && rule.type != ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()) {
            if (rule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
                // The extended rule is cast to TimeServiceFeeRule. When it is null, the error is
                // logged and the result stays an empty string.
                TimeServiceFeeRule timeServiceFeeRule = (TimeServiceFeeRule)OrderServiceFeeUtils.getExtendRuleFromRule(rule);
                if (timeServiceFeeRule == null) {
                    Logger2.e("PadServiceFeeUtils", "时间服务费timeServiceFeeRule 为空！");
                } else {
                    StringBuilder sb = new StringBuilder();
                    // For example, a period of 2 with the hour code gives formatMoney(price) +
                    // "/2" + "小时". A unit code that is neither hour nor minute adds no unit at
                    // all.
                    sb.append(NumberUtils.formatMoney(rule.price)).append("/").append(timeServiceFeeRule.getPeriod());
                    if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()) {
                        sb.append("小时");
                    } else if (timeServiceFeeRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                        sb.append("分钟");
                    }

                    rst = sb.toString();
                }
            } else if (rule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
                rst = "消费补齐" + NumberUtils.formatMoney(rule.price);
            }
        } else {
            rst = NumberUtils.format(rule.percentage) + "%的消费金额";
        }

        return rst;
    }
}
