package com.sankuai.ng.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 请求体：类型、长度与写出
 */
public abstract class RequestBody {

    public abstract String contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(OutputStream out) throws IOException;
}
