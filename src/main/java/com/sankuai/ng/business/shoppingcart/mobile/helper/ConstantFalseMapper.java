/*
 * Reusable RxJava function that discards the batch-update result and delegates to
 * StockWarningHelper.alwaysFalse, so every value becomes false.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import io.reactivex.functions.Function;

class ConstantFalseMapper implements Function<Boolean, Boolean> {

    public static final ConstantFalseMapper INSTANCE = new ConstantFalseMapper();

    @Override
    public Boolean apply(Boolean result) throws Exception {
        return StockWarningHelper.alwaysFalse(result);
    }

}
