/*
 * Stateless singleton implementing br through its method a. That method casts the argument to
 * BusinessConfig and returns isEnabled(), so enabled configs pass and disabled ones are rejected.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.ToBooleanFunction;
import com.sankuai.ng.config.sdk.business.BusinessConfig;

/**
 * 业务匹配谓词（内部使用）
 */
final class BusinessPredicate implements ToBooleanFunction {

    private static final BusinessPredicate INSTANCE = new BusinessPredicate();

    private BusinessPredicate() {
    }

    public static ToBooleanFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean applyAsBoolean(Object businessConfig) {
        return ((BusinessConfig) businessConfig).isEnabled();
    }
}
