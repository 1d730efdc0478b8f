/*
 * 券规则计算器的基类：给出规则适用的商品、匹配规则、校验已用的券明细是否仍满足规则、把规则的优惠算到券明细上。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AbstractRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.result.AbstractRuleMatchResult;

import java.util.List;

/**
 * Base for rule calculators. For one rule, a subclass filters the order's goods, matches the rule,
 * rechecks a coupon detail already applied, and computes the discount into that detail.
 */
public abstract class AbstractRuleCalculator {

    /**
     * Handed in through each subclass constructor and kept for the subclass to use.
     */
    protected CalculatorConfig calculatorConfig;

    public AbstractRuleCalculator(CalculatorConfig calculatorConfig) {
        this.calculatorConfig = calculatorConfig;
    }

    /**
     * Each abstract method takes the rule as AbstractRule. The shown subclass casts it to its own
     * rule type, so passing another rule type throws ClassCastException.
     */
    public abstract List<GoodsInfo> getSuitableGoodsList(List<GoodsInfo> goodsInfoList, AbstractRule rule);

    public abstract AbstractRuleMatchResult matchRule(OrderInfo orderInfo, AbstractRule rule, List<GoodsInfo> suitableGoodsList, Object context);

    /**
     * 为 null 表示券明细仍满足规则
     */
    public abstract ConflictDiscountDetailInfo checkRule(OrderInfo orderInfo, AbstractRule rule, CouponDetail couponDetail);

    /**
     * Returns nothing: the discount amount and the goods lists are written into couponDetail.
     */
    public abstract void calculateRule(OrderInfo orderInfo, AbstractRule rule, CouponDetail couponDetail);
}
