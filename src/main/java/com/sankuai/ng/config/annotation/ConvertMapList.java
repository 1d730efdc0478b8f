/*
 * Runtime-retained type annotation that declares a list of class conversions with an optional
 * package. Each conversion names a source class, a target class, an optional converter name and
 * optional field-name pairs.
 */
package com.sankuai.ng.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConvertMapList {

    String pkg() default "";

    Data[] value();

    @interface Data {

        /**
         * 原类型
         */
        Class from();

        /**
         * 转换之后的类型
         */
        Class to();

        String convertName() default "";

        Field[] fields() default {};

    }

    @interface Field {

        String from();

        String to();

    }

}
