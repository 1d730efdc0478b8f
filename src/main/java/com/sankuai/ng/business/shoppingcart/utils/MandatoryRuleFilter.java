/*
 * Predicate over MandatoryDishSetting used by MandatoryDishUtils.hasMatchingGroup. A config passes
 * when its rule, people rule and group list are all non-null and that group list, passed with
 * MandatoryGroupFilter to Stream.anyMatch, yields true. The shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSetting;

/**
 * 判断必点配置中是否存在符合条件的分组.
 */
final class MandatoryRuleFilter implements Predicate {

    private static final MandatoryRuleFilter INSTANCE = new MandatoryRuleFilter();

    private MandatoryRuleFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        // The cast is unchecked: a non-MandatoryDishSetting argument throws ClassCastException,
        // and null throws NullPointerException at getRule.
        MandatoryDishSetting config
                = (MandatoryDishSetting) o;
        return config.getRule() != null
                && config.getRule().getPeopleRule() != null
                && config.getRule().getPeopleRule().getGroups() != null
                && com.annimon.stream.Stream.ofNullable(config.getRule().getPeopleRule().getGroups())
                    .anyMatch(MandatoryGroupFilter.getInstance());
    }
}
