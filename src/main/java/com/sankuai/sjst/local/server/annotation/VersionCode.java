/*
 * Marker with a required flag, true by default, and free-text comments.
 */
package com.sankuai.sjst.local.server.annotation;

public @interface VersionCode {
    boolean required() default true;

    String comments() default "";
}
