/*
 * Builds a DiscountLimitRule from its config in one pass. The target list and the condition list
 * each go through their own converter, created once in the constructor and reused, while the limit
 * value is copied unchanged. Source and target names differ: targets becomes limitTargets and
 * limitCondition becomes limitConditions. These match the field mapping declared for
 * DiscountLimitRuleConfig in CampaignConverter's annotation.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.DiscountLimitRuleConfig;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitRule;

public final class DiscountLimitRuleConverter implements Converter<DiscountLimitRuleConfig, DiscountLimitRule> {

    /**
     * 每个层级的转换规则
     */
    private LimitTargetConverter limitTargetConverter;
    private LimitConditionConverter limitConditionConverter;

    public DiscountLimitRuleConverter() {
        limitTargetConverter = new LimitTargetConverter();
        limitConditionConverter = new LimitConditionConverter();
    }

    /**
     * 用于Obj，List传参转换
     */
    @Override
    public DiscountLimitRule convert(DiscountLimitRuleConfig config) {
        return convertLimitRule(config);
    }

    public final DiscountLimitRule convertLimitRule(DiscountLimitRuleConfig config) {
        DiscountLimitRule discountLimitRule = new DiscountLimitRule();

        discountLimitRule.setLimitTargets(ConfigConverter.convert(config.getTargets(), limitTargetConverter));
        discountLimitRule.setLimit(config.getLimit());
        discountLimitRule.setLimitConditions(ConfigConverter.convert(config.getLimitCondition(), limitConditionConverter));
        return discountLimitRule;
    }

}
