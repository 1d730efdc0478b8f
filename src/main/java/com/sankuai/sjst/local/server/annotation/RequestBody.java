/*
 * Documented, source-only parameter annotation for a request body: type chooses a
 * GenericRequestBody resolver (DefaultType unless set), param names a key defaulting to the string
 * type, and required defaults to true.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RequestBody {
    /**
     * 根据类型加载不同的entity类，类似FastJson的AutoType
     */
    Class<? extends GenericRequestBody> type() default GenericRequestBody.DefaultType.class;

    String param() default "type";

    boolean required() default true;

    String comments() default "";
}
