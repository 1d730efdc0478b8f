/*
 * Describes one exception a documented method throws, by required class plus optional code,
 * description and remark; kept in class files only.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 异常描述，一般描述异常错误码或描述
 */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ExceptionDoc {
    String description() default "";

    Class<?> exceptionType();

    /**
     * An omitted code reads as Long.MIN_VALUE, the same as one set to that value.
     */
    long code() default Long.MIN_VALUE;

    String remark() default "";
}
