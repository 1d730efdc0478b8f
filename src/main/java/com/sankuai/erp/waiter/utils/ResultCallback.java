package com.sankuai.erp.waiter.utils;

/**
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
public interface ResultCallback<T> {
    /**
     * 结果返回
     *
     * @param result 返回结果
     */
    void onResult(T result);
}
