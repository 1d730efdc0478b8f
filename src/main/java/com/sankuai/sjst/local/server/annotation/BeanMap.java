/*
 * Runtime-retained, inherited type annotation giving a bean name and a list of interfaces;
 * subclasses of an annotated class also report it.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BeanMap {
    String name() default "";
    Class[] mapIfaces() default {};

}
