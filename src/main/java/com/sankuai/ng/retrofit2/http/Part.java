/*
 * Parameter annotation for one part of a multipart request; the part name defaults to empty and
 * the encoding defaults to "binary".
 */
package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * POST请求的Part。提供的变量默认被认为是
 * 多部分形式数据参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Part {
    String name() default "";
    String encoding() default "binary";
}
