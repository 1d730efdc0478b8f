/*
 * 按需取值：调用回调取得结果，回调抛出异常（如取值时遇到空对象）时返回给定的默认值。
 */
package com.sankuai.ng.commonutils;

public final class CallableHelper {

    private CallableHelper() {
    }

    /**
     * Any Exception thrown by call yields defaultValue, but Errors still propagate. A null
     * returned by call is passed back as null, not replaced.
     */
    public static Object callOrDefault(Callback callback, Object defaultValue) {
        try {
            return callback.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 取值的回调
     */
    public interface Callback {
        Object call() throws Exception;
    }
}
