/*
 * Parameter annotation that adds a URL query parameter; its name is the required value, its value
 * comes from the argument, and encoded defaults to false.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP请求参数添加字段名和值到URL中
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Query {
    String value();
    boolean encoded() default false;
}
