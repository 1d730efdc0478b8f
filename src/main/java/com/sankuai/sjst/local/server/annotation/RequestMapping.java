/*
 * Source-only annotation for types and methods giving a name, path and list of HTTP methods, all
 * empty by default, plus free-text notes.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface RequestMapping {

	String name() default "";

	String path() default "";

	RequestMethod[] method() default {};

	/**
	 * 接口说明
	 */
	String notes() default "";

}
