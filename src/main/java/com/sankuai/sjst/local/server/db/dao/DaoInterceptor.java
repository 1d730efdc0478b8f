package com.sankuai.sjst.local.server.db.dao;

import com.j256.ormlite.stmt.Where;

/**
 * DAO 拦截器：查询、删除、更新语句生成前可改写其 where 子句（where 为 null 表示无条件），
 * 数据库操作抛出异常后收到 afterThrowing
 */
public interface DaoInterceptor {

    void interceptQuery(Class clazz, Where where);

    void interceptDelete(Class clazz, Where where);

    void interceptUpdate(Class clazz, Where where);

    void afterThrowing(Throwable e);
}
