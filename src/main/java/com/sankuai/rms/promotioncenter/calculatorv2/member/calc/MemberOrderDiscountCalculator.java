/*
 * Runs the inherited order discount campaign calculation unchanged, only under the member order
 * discount type, which is set after the parent constructor has finished.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderDiscountCampaignCalculator;

/**
 * 整单会员折扣计算
 */
public class MemberOrderDiscountCalculator extends OrderDiscountCampaignCalculator {

    public MemberOrderDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
        globalDiscountType = GlobalDiscountType.MEMBER_ORDER_DISCOUNT;
    }
}
