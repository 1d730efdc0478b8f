package com.sankuai.ng.retrofit2;

import java.util.List;

/**
 * 接口调用的结果：2xx 时 body 为转换后的对象，否则 errorBody 为原始响应体
 */
public final class Response<T> {

    private final com.sankuai.ng.retrofit2.raw.Response rawResponse;
    private final T body;
    private final ResponseBody errorBody;

    private Response(com.sankuai.ng.retrofit2.raw.Response rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body, com.sankuai.ng.retrofit2.raw.Response rawResponse) {
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ResponseBody body, com.sankuai.ng.retrofit2.raw.Response rawResponse) {
        return new Response<>(rawResponse, null, body);
    }

    public com.sankuai.ng.retrofit2.raw.Response raw() {
        return rawResponse;
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.reason();
    }

    public List<Header> headers() {
        return rawResponse.headers();
    }

    public boolean isSuccessful() {
        int code = rawResponse.code();
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return "Response{code=" + code() + ", url=" + rawResponse.url() + "}";
    }
}
