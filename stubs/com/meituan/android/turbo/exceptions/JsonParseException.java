package com.meituan.android.turbo.exceptions;

/**
 * 替身（stand-in）：厂商 Turbo JSON 库的解析异常，转换器读写 JSON 出错时抛出。
 */
public class JsonParseException extends Exception {

    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
