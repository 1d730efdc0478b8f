/*
 * Returns the provider's value, or the default when the value is null or the provider throws a
 * RuntimeException, for example an NPE from a null link in a.getB().getC(). Errors are not caught.
 */
package com.sankuai.ng.commonutils;

/**
 * 取值工具：按给定的读法取一个值，读不到（结果为 null，或读的途中有一环为空而抛出异常）时用默认值
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    /**
     * 一个值的读法
     */
    public interface Provider {
        Object get();
    }

    public static Object getOrDefault(Provider provider, Object defaultValue) {
        try {
            Object value = provider.get();
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
