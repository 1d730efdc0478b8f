/*
 * One low-level HTTP call: execute runs it synchronously and returns a raw Response or throws
 * IOException, and cancel aborts it.
 */
package com.sankuai.ng.retrofit2.raw;

import com.sankuai.ng.retrofit2.Request;

import java.io.IOException;

/**
 * 底层的一次 HTTP 调用（OkHttp、长连接通道等实现）；Factory 按请求造调用
 */
public interface RawCall {

    Request request();

    Response execute() throws IOException;

    void cancel();

    interface Factory {
        RawCall get(Request request);
    }
}
