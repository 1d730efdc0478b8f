/*
 * Gives the short-named callback readable aliases: onNext and next both advance the interceptor
 * chain, and onComplete ends it with a code.
 */
package com.sankuai.waimai.router.core;

/**
 * 拦截器回调（可读名）：onNext/next 继续，onComplete(resultCode) 结束跳转
 */
public interface UriCallback extends f {

    default void onNext() {
        a();
    }

    default void next() {
        a();
    }

    default void onComplete(int resultCode) {
        a(resultCode);
    }

    /**
     * 以可读名使用任意回调
     */
    static UriCallback of(final f callback) {
        // An existing UriCallback is returned as is and anything else gets a forwarding adapter,
        // so wrapping never stacks.
        if (callback instanceof UriCallback) {
            return (UriCallback) callback;
        }
        return new UriCallback() {
            @Override
            public void a() {
                callback.a();
            }

            @Override
            public void a(int resultCode) {
                callback.a(resultCode);
            }
        };
    }
}
