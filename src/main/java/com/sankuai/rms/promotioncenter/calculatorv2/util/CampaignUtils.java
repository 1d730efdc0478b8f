/*
 * Helpers for campaign display text, plus a per-type attribute check that delegates to a newly
 * built CalculatorConfig. Display values are integers scaled down: discount 85 shows as "8.5" and
 * 90 as "9", and amount 1250 shows as "12.5".
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;

import java.math.BigDecimal;

/**
 * @description: 营销活动工具类
 */
public class CampaignUtils {

    /**
     * 根据优惠类型判断该类型营销活动关联商户属性是否支持折扣营销活动
     */
    public static boolean isAttrSupportDiscountForType(GlobalDiscountType discountType) {
        CalculatorConfig calculatorConfig = new CalculatorConfig();
        return calculatorConfig.isAttrSupportDiscountForType(discountType);
    }

    public static String getDiscountRateDisplayString(int discount) {
        return DigitUtils.getDisplayStringWithoutTrailingZeros(new BigDecimal(discount).movePointLeft(1));
    }

    public static String getAmountDisplayString(long amount) {
        return DigitUtils.getDisplayStringWithoutTrailingZeros(new BigDecimal(amount).movePointLeft(2));
    }

}
