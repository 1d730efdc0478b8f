/*
 * responseType returns the type fixed at construction; adapt wraps each incoming Call in a new
 * ApiCall on every invocation and keeps no state between calls.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.CallAdapter;

import java.lang.reflect.Type;

/**
 * 把 Call&lt;ApiResponse&lt;T&gt;&gt; 适配成 CloudApi 方法声明的 ApiCall&lt;T&gt;；
 * 响应体按 ApiCallAdapterFactory 构造的 ApiResponse&lt;T&gt; 类型解析
 */
public class ApiCallAdapter<T> implements CallAdapter<ApiResponse<T>, ApiCall<T>> {
    private final Type responseType;

    public ApiCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public ApiCall<T> adapt(Call<ApiResponse<T>> call) {
        return new ApiCall<>(call);
    }
}
