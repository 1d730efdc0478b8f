/*
 * Runtime annotation carrying inclusive length bounds, min 0 and max Integer.MAX_VALUE by default,
 * which StringLenChecker reads when DataLenCheckHelper validates a field.
 */
package com.sankuai.erp.wx.util.annocheck;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataLen {
    int max() default Integer.MAX_VALUE;

    int min() default 0;
}
