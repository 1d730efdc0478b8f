/*
 * Annotation kept in class files but not visible through runtime reflection, so it works as a
 * build-time marker rather than a runtime lookup source.
 */
package com.sankuai.ng.common.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记服务实现：interfaceClass 为对外接口，key 为登记名。
 * 登记表本身写在 ServiceLocator.registerServices 中
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceInterface {
    Class<?>[] interfaceClass();

    String[] key() default {};
}
