/*
 * 安全读取配置值：读取出错或读到 null 时返回调用方给的默认值。
 */
package com.sankuai.ng.commonutils;

public final class ReaderCallback {

    public interface Reader {
        Object read();
    }

    private ReaderCallback() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T readOrDefault(Reader reader, T defaultValue) {
        try {
            Object value = reader.read();
            // The cast to T is unchecked and erased, so a value of the wrong type is not caught
            // here. The ClassCastException appears where the caller uses the result.
            return value == null ? defaultValue : (T) value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
