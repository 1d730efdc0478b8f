package com.meituan.servicecatalog.api.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务级别描述注解
 * 该注解不仅可以作为标准化的描述，同样是代码更完整的描述，
 * 通常服务包含相对应的实体definitions、相对应的方法paths
 * 可以描述http restful服务 也可以描述thrift服务
 */
@Retention(RetentionPolicy.SOURCE)
@Documented
@Target(ElementType.TYPE)
public @interface ServiceDoc {

    /**
     * 服务标识名称
     */
    String serviceName();

    /**
     * 服务的版本
     */
    String version();

    /**
     * 服务负责人
     */
    String owner();

    /**
     * 服务分组
     */
    String group();

    /**
     * 服务描述
     */
    String description() default "";

    /**
     * 接口描述
     */
    InterfaceDoc[] interfaces() default {};

    /**
     * 扩展信息
     */
    ExtensionDoc[] extensions() default {};


}
