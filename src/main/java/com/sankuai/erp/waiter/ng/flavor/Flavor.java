package com.sankuai.erp.waiter.ng.flavor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description Flavor限制范围
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Flavor {
    /**
     * 正常点餐版
     */
    int MODE_DEFAULT = 0;

    /**
     * Pad版
     */
    int MODE_PAD = 1;

    /**
     * 自助点餐版
     */
    int MODE_SELF_SERVICE = 2;
}
