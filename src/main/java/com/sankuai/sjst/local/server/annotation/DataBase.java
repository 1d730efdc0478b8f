package com.sankuai.sjst.local.server.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库表实例
 **/
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface DataBase {
    /**
     * 当前数据库版本更新升级类
     */
    Class<?> update() default void.class;
}
