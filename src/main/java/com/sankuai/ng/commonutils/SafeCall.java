/*
 * 安全调用：执行一个取值动作，动作抛出异常或取不到值（null）时返回给定的默认值。
 */
package com.sankuai.ng.commonutils;

public final class SafeCall {

    private SafeCall() {
    }

    /**
     * Unlike Runnable, call() may throw checked exceptions, and getOrDefault turns those into the
     * default as well.
     */
    public interface Action {
        Object call() throws Exception;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Action action, T defaultValue) {
        try {
            Object value = action.call();
            // The cast is unchecked, so a value of another type is returned here and surfaces only
            // where the caller uses it as T.
            return value == null ? defaultValue : (T) value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
