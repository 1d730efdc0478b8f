/*
 * 替身（stand-in）：代替点餐平台的编码库 orderdish-code 中的 @Display 注解——编码常量的显示名。
 */
package com.dianping.orderdish.code;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Display {
    String value();
}
