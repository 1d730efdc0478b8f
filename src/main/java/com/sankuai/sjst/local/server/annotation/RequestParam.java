/*
 * Source-only parameter annotation for a request parameter name; unlike RequestCookie and
 * RequestBody, required defaults to false here.
 */
package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HttpServletRequest.getParameter
 **/
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RequestParam {
     String value() default "";

     boolean required() default false;

     String comments() default "";
}
