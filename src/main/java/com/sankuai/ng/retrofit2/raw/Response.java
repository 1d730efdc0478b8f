/*
 * Read-only view of a raw HTTP response: its URL, status code, reason text, header list and body,
 * as RawResponse stores them.
 */
package com.sankuai.ng.retrofit2.raw;

import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.ResponseBody;

import java.util.List;

/**
 * 底层调用工厂返回的原始 HTTP 响应
 */
public interface Response {

    String url();

    int code();

    String reason();

    List<Header> headers();

    ResponseBody body();
}
