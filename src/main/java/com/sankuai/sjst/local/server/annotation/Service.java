/*
 * Type marker with optional name; isTransactional defaults to true; CLASS retention by default.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Service {
    String name() default "";

    boolean isTransactional() default true;
}
