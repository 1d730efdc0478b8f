/*
 * Method annotation that gives the HTTP method as a string instead of a dedicated annotation; path
 * defaults to empty and hasBody defaults to false.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 这是一个扩展的替代方案，可用于其他方法
 * 注解，用于HTTP方法的其他请求。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HTTP {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
