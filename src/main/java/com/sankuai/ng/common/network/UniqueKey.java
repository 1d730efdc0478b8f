/*
 * Marks a service interface with the factory key that NetworkManager.getService reads by
 * reflection, which needs the runtime retention declared here.
 */
package com.sankuai.ng.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 唯一标识 用于选择创建服务的组件工厂
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface UniqueKey {
     String value() default "";
}
