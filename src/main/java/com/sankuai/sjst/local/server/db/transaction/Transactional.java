/*
 * Method annotation, kept at runtime so reflection can read it, that names the module whose
 * database the method uses.
 */
package com.sankuai.sjst.local.server.db.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法在所给模块数据库的事务中执行（由 DefaultTransactionAspect 织入）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Transactional {

    String moduleName();
}
