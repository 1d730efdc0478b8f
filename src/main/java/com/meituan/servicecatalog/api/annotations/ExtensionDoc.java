/*
 * Holds one named extension entry, with required name and content and an optional style and
 * format; kept in class files only.
 */
package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ExtensionDoc {
    String name();
    String style() default "Text";
    String content();

    /**
     * 内容格式（如 URL）
     */
    String format() default "";
}
