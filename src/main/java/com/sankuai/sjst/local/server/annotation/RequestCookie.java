/*
 * Documented, source-only parameter annotation naming a cookie, with a required flag defaulting to
 * true and free-text comments; compilation discards all of it.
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
public @interface RequestCookie {

    String value() default "";

    boolean required() default true;

    String comments() default "";
}
