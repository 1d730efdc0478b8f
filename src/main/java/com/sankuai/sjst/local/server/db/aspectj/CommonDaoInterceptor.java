package com.sankuai.sjst.local.server.db.aspectj;

/**
 * DAO 异常切面的回调：GenericDao 的数据库操作抛出异常后调用 afterThrowing
 */
public interface CommonDaoInterceptor {

    void afterThrowing(Throwable e);
}
