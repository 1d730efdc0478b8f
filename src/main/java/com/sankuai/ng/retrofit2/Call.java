package com.sankuai.ng.retrofit2;

import java.io.IOException;

/**
 * 接口方法的一次调用：同步 execute 或异步 enqueue，只能执行一次，clone 得到新的
 */
public interface Call<T> extends Cloneable {

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    Request request();
}
