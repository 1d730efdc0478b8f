/*
 * 优惠校验结果用的空值判断：isNull / nonNull。
 */
package com.sankuai.sjst.rms.ls.discount.util;

/**
 * Holder of two null checks that cannot be instantiated; the checks work as method references such
 * as Validator::nonNull.
 */
public final class Validator {

    private Validator() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean nonNull(Object value) {
        return value != null;
    }
}
