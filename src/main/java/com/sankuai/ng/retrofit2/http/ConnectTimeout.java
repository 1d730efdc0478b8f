/*
 * Method annotation, read at runtime, that sets a connection timeout; the default of 60000
 * milliseconds is sixty seconds.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 连接超时（毫秒）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConnectTimeout {
    long timeout() default 60000;
}
