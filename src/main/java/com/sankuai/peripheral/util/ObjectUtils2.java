/*
 * 对象工具：参数非空检查。
 */
package com.sankuai.peripheral.util;

public final class ObjectUtils2 {

    private ObjectUtils2() {
    }

    /**
     * Returns the argument so the check can sit inside an assignment; message becomes the
     * exception text.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
