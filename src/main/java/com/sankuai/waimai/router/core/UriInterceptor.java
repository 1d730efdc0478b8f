/*
 * Lets an interceptor be written with readable names; the handler's short-named call is forwarded
 * to intercept with a wrapped callback.
 */
package com.sankuai.waimai.router.core;

/**
 * 路由拦截器（可读名）：intercept 处理完后调用 callback.onNext() 继续，或 onComplete(code) 结束
 */
public interface UriInterceptor extends h {

    void intercept(UriRequest request, UriCallback callback);

    @Override
    default void a(i request, f callback) {
        intercept(request, UriCallback.of(callback));
    }
}
