/*
 * 安全取值：取值出错或取到 null 时返回默认值。
 */
package com.sankuai.ng.commonutils;

public final class SafeUtils {

    public interface ValueSupplier {
        Object get();
    }

    private SafeUtils() {
    }

    /**
     * Catches Exception only, so Errors still propagate. A throwing supplier and a null result
     * both give defaultValue, which may itself be null.
     */
    public static Object getOrDefault(ValueSupplier supplier, Object defaultValue) {
        try {
            Object value = supplier.get();
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
