/*
 * Method annotation that turns off logging of the request body, the response body or both, chosen
 * by one of the three string constants below. With no value given, it covers both.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否打印日志
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NoLog {
    /**
     * 控制日志
     * 1.request 请求体
     * 2.response 响应体
     * 3.all 请求体和响应体
     */
    String value() default ALL;

    String REQUEST = "request";
    String RESPONSE = "response";
    String ALL = "all";
}
