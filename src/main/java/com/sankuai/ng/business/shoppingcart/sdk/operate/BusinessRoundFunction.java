/*
 * Singleton implementing q. Its apply casts the argument to BusinessConfig3 and returns
 * getRound(), so arguments of any other config class throw ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;

/**
 * 业务轮候字段映射函数（内部使用）
 */
final class BusinessRoundFunction implements Function {

    private static final BusinessRoundFunction INSTANCE = new BusinessRoundFunction();

    private BusinessRoundFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object businessConfig) {
        return ((BusinessConfig3) businessConfig).getRound();
    }
}
