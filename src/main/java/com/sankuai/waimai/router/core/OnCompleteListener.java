/*
 * Adapts the short-named listener calls made by the handler to onSuccess and onError, so
 * implementers only write the readable pair.
 */
package com.sankuai.waimai.router.core;

/**
 * 跳转结束的监听（可读名）
 */
public interface OnCompleteListener extends d {

    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);

    @Override
    default void a(i request) {
        onSuccess(request);
    }

    @Override
    default void a(i request, int resultCode) {
        onError(request, resultCode);
    }
}
