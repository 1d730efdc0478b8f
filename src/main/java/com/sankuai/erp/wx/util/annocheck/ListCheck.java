/*
 * Marks a field whose value DataLenCheckHelper validates recursively; when type is List, the
 * default, each element of a non-empty list is validated.
 */
package com.sankuai.erp.wx.util.annocheck;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

/**
 * @description: 用于校验集合对象
 */
@Documented
@Inherited
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ListCheck {

    Class type() default List.class;
}
