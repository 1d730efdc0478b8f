/*
 * Accepts a non-null MandatoryDishGroup of type 1 whose conditions include 2, the same test
 * isConfigApplicable makes when only FLAG_GROUP_CHECK is set. MandatoryRuleFilter applies it to
 * the people-rule groups of each config.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishGroup;

/**
 * 分组过滤器.
 */
final class MandatoryGroupFilter implements Predicate {

    private static final MandatoryGroupFilter INSTANCE = new MandatoryGroupFilter();

    private MandatoryGroupFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        MandatoryDishGroup group = (MandatoryDishGroup) o;
        // A null group or null conditions list fails the test instead of throwing.
        return group != null
                && group.getType() == 1
                && group.getConditions() != null
                && group.getConditions().contains(2);
    }
}
