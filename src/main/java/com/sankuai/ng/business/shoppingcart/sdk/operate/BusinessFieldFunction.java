/*
 * Singleton implementing q. Its apply casts the argument to BusinessConfig2 and returns
 * getValue(), so arguments of any other config class throw ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;

/**
 * 业务字段映射函数（内部使用）
 */
final class BusinessFieldFunction implements Function {

    private static final BusinessFieldFunction INSTANCE = new BusinessFieldFunction();

    private BusinessFieldFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object businessConfig) {
        return ((BusinessConfig2) businessConfig).getValue();
    }
}
