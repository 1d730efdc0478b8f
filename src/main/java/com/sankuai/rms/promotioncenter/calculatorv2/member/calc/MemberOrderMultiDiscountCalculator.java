/*
 * Runs the inherited multi-rule order discount campaign calculation unchanged, only under the
 * member order multi discount type, which is set once the parent constructor has finished.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderMultiDiscountCampaignCalculator;

/**
 * 会员整单多规折扣计算
 */
public class MemberOrderMultiDiscountCalculator extends OrderMultiDiscountCampaignCalculator {

    public MemberOrderMultiDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
        globalDiscountType = GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT;
    }

}
