/*
 * 判空：列表为 null 或没有元素；金额/编号以负数（代码里的 -1）表示"没有"
 */
package com.sankuai.erp.waiter.service.core.utils;

import java.util.Collection;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Any negative value counts as empty and 0 counts as present: isEmpty(-1) is true, isEmpty(0)
     * is false.
     */
    public static boolean isEmpty(long value) {
        return value < 0;
    }
}
