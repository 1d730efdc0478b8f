package com.sankuai.ng.retrofit2;

/**
 * 网络层拦截器（与 Interceptor 同一契约）
 */
public interface Interceptor2 extends Interceptor {
}
