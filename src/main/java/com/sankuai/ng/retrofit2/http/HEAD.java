/*
 * Method annotation marking a HEAD request; its value defaults to an empty string and is kept for
 * runtime reflection.
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 发送HEAD请求
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HEAD {
    String value() default "";   // A relative or absolute path
}
