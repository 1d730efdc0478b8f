package com.sankuai.ng.retrofit2;

/**
 * Call 异步结果回调（在 Retrofit 的 callbackExecutor 上回调）
 */
public interface Callback<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
