/*
 * Describes a delivery-fee coupon as either free delivery or a fixed reduction, chosen by
 * deliveryDiscountType, and converts it into a PromotionActionLevel for the calculator. getRule
 * and isValid treat only the reduce type as carrying a rule object. getPreferentialType reports
 * free delivery as GIFT and every other code as REDUCE. convertToLevel builds a level whose spend
 * condition is measured on goods that are not delivery fees and whose discount targets the
 * delivery-fee goods.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.AdditionalFeeDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.biz.GoodsBooleanCharacterDistributeCondition;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AbstractRule;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.AdditionalFeeReduceRule;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.ConditionGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.DiscountGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.DiscountProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionAction;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.GoodsDetailTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsActualTotalPriceProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsIsValidDeliveryFeeProperty;
import com.sankuai.sjst.rms.promotioncenter.calculator.enums.ConditionOperationTypeEnum;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class DeliveryCouponRule {

    /**
     * 折扣类型 {@link AdditionalFeeDiscountType}
     */
    private int deliveryDiscountType;
    /**
     * 直减规则
     */
    private AdditionalFeeReduceRule deliveryReduceRule;

    /**
     * An unknown type code gives null, and so does free delivery because it has no amount rule.
     * Only the reduce type returns deliveryReduceRule.
     */
    public AbstractRule getRule() {
        AdditionalFeeDiscountType type = AdditionalFeeDiscountType.valueOf(deliveryDiscountType);
        if (type == null) {
            return null;
        }
        switch (type) {
            case ADDITIONAL_FEE_REDUCE:
                return deliveryReduceRule;
            case ADDITIONAL_FEE_FREE:
            default:
                return null;
        }
    }

    /**
     * Only the reduce type requires deliveryReduceRule. Every other code, including unknown ones,
     * counts as valid.
     */
    public Boolean isValid() {
        // 直减配送券对应的规则为空
        if (deliveryDiscountType == AdditionalFeeDiscountType.ADDITIONAL_FEE_REDUCE.getValue()) {
            return deliveryReduceRule != null;
        }
        return true;
    }

    public PreferentialTypeEnum getPreferentialType() {
        // Any code other than free delivery, including unknown ones, maps to REDUCE.
        return deliveryDiscountType == AdditionalFeeDiscountType.ADDITIONAL_FEE_FREE.getValue() ? PreferentialTypeEnum.GIFT : PreferentialTypeEnum.REDUCE;
    }

    /**
     * 转换成营销活动阶梯
     */
    public PromotionActionLevel convertToLevel(Long code) {
        PromotionActionLevel promotionActionLevel = new PromotionActionLevel();

        ConditionGoodsLimit conditionGoodsLimit = new ConditionGoodsLimit();
        // The spend threshold is measured on goods whose valid-delivery-fee flag is false, summing
        // their actual total price.
        conditionGoodsLimit.setConditionList(Lists.newArrayList(new GoodsBooleanCharacterDistributeCondition(
                GoodsIsValidDeliveryFeeProperty.INSTANCE,
                ConditionOperationTypeEnum.EQ.getCode(), Lists.newArrayList(false))));
        conditionGoodsLimit.setThresholdProperty(Lists.newArrayList(GoodsActualTotalPriceProperty.INSTANCE));
        // A positive code becomes the threshold, and null, zero or a negative code means no limit.
        // For example, code 3000 gives threshold 3000, while code 0 gives
        // NO_LIMIT_THRESHOLD_VALUE.
        if (code != null && code > 0) {
            conditionGoodsLimit.setThresholdValue(BigDecimal.valueOf(code));
        } else {
            conditionGoodsLimit.setThresholdValue(ConditionGoodsLimit.NO_LIMIT_THRESHOLD_VALUE);
        }
        promotionActionLevel.setConditionGoodsLimit(conditionGoodsLimit);

        DiscountGoodsLimit discountGoodsLimit = new DiscountGoodsLimit();
        // The discount applies only to goods flagged as valid delivery fees. It covers all of them
        // in one pass and executes at most once.
        discountGoodsLimit.setCondition(new GoodsBooleanCharacterDistributeCondition(
                GoodsIsValidDeliveryFeeProperty.INSTANCE,
                ConditionOperationTypeEnum.EQ.getCode(), Lists.newArrayList(true)));
        discountGoodsLimit.setPerTimeThreshold(DiscountGoodsLimit.ALL_DISCOUNTABLE_GOODS_COUNT);
        discountGoodsLimit.setMaxExecuteTime(1);
        promotionActionLevel.setDiscountGoodsLimit(discountGoodsLimit);

        promotionActionLevel.setCanDiscountOneGoodsMultiTimes(true);
        DiscountProperty discountProperty = new DiscountProperty();
        discountProperty.setType(GoodsDetailTypeEnum.CURRENT_GOODS.getCode());
        discountProperty.setPropertyList(Lists.newArrayList(GoodsActualTotalPriceProperty.INSTANCE));
        promotionActionLevel.setPromotionTargetList(Lists.newArrayList(discountProperty));
        promotionActionLevel.setRepeatable(true);
        PromotionAction promotionAction = new PromotionAction();
        // A reduce coupon carries its configured reduction, while free delivery and any other type
        // carry zero. For the reduce type deliveryReduceRule must be non-null here, which is the
        // same condition isValid checks.
        promotionAction.setValue(AdditionalFeeDiscountType.ADDITIONAL_FEE_REDUCE.getValue() == deliveryDiscountType ?
                BigDecimal.valueOf(deliveryReduceRule.getValue()) : BigDecimal.ZERO);
        promotionActionLevel.setPromotionActionList(Lists.newArrayList(promotionAction));
        return promotionActionLevel;
    }
}
