/*
 * Static facade of alias methods over ApiObservableTransformers.observableTransformer. Every alias
 * without an argument goes through transformer to the no-argument form. Every alias that takes
 * shouldPost goes through transform(boolean) to the one-argument form. Nothing is added at this
 * level, so any change in behaviour belongs in ApiObservableTransformers.
 */
package com.sankuai.ng.common.network.rx;

import com.sankuai.ng.common.network.ApiResponse;

import io.reactivex.ObservableTransformer;

/**
 * 接口返回体统一处理的入口：拆出 ApiResponse 的 data，失败转为 ApiException 并交 ExceptionCenter 分类，
 * 在 io 线程订阅。各处调用所用的名字都指向 ApiObservableTransformers.observableTransformer；
 * 带 boolean 的形式决定 ExceptionCenter 是否投递事件（false 时只分类，不弹出强制处理）。
 */
public final class ApiTransformers {

    private ApiTransformers() {
        // Throwing here stops even reflective instantiation of this static-only holder.
        throw new UnsupportedOperationException();
    }

    /**
     * Root of every no-argument alias, so changing this one line changes all of them at once.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> transformer() {
        return ApiObservableTransformers.observableTransformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> transform() {
        return transformer();
    }

    /**
     * Root of every alias that takes shouldPost: create, handleResult and applyFlag all route
     * here.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> transform(boolean shouldPost) {
        return ApiObservableTransformers.observableTransformer(shouldPost);
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> create() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> create(boolean shouldPost) {
        return transform(shouldPost);
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> handleResponse() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> handleResult() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> handleResult(boolean shouldPost) {
        return transform(shouldPost);
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> applyFlag(boolean shouldPost) {
        return transform(shouldPost);
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> unwrapResponse() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> unwrap() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> defaultTransformer() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> apiTransformer() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> responseTransformer() {
        return transformer();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> applyTransformer() {
        return transformer();
    }

    /**
     * Despite its name, this adds no scheduling of its own; it returns exactly what transformer()
     * returns.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> applySchedulers() {
        return transformer();
    }
}
