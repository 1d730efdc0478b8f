/*
 * Method annotation that sets a write timeout; its default of 60000 equals the connect and read
 * timeout defaults, which are documented in milliseconds.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息写入超时
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WriteTimeout {
    long timeout() default 60000;
}
