/*
 * 标在购物车操作按钮的构建方法上：返回 null 表示此时不显示该按钮。
 */
package com.sankuai.ng.business.shoppingcart;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker with no members; it is dropped before class files are written, so it only
 * documents nullability on methods, fields and parameters.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface OperateButtonNullable {
}
