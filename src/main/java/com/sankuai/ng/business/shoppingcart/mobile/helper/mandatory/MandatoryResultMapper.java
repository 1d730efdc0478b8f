/*
 * Stateless shared function that converts the rule dialog's Boolean answer into
 * MandatoryRuleHelper's result code: true gives 1 and false gives 2.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper.mandatory;

import io.reactivex.functions.Function;

class MandatoryResultMapper implements Function<Boolean, Integer> {

    public static final MandatoryResultMapper INSTANCE = new MandatoryResultMapper();

    @Override
    public Integer apply(Boolean bool) throws Exception {
        return MandatoryRuleHelper.toResultCode(bool);
    }
}
